/*
 * Settings screen for marking that shows and saves three settings: the keyboard panel choice
 * (single or double), the auto-submit switch and the auto-submit interval. Each change is written
 * straight to AppConfigPrefs. onCreate first locks or frees the screen orientation, then builds
 * the widgets from the stored values. It then registers a content observer on the system
 * auto-rotate setting, so the orientation is worked out again whenever the user toggles that
 * setting. Picking a panel also posts a KeyboardPanelChangedEvent, and the observer is
 * unregistered in onDestroy.
 */
package com.belderen.teacher.examination.ui.activity;

import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.examination.event.KeyboardPanelChangedEvent;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.bubbleseekbar.BubbleSeekBar;

/**
 * @desc 阅卷设置界面
 */

public class ExamJudgmentSettingActivity extends BaseActivity {
    /**
     * Intent extra holding a Configuration.ORIENTATION_* value for the opening screen. When it is
     * absent it defaults to landscape, and while auto-rotate is off any value other than landscape
     * is treated as portrait.
     */
    public static final String SCREEN_ORIENTATION_KEY = "screenOrientation";

    @BindView(R.id.tv_single_keyboard_panel)
    TextView mTvSingleKeyboardPanel;
    @BindView(R.id.tv_double_keyboard_panel)
    TextView mTvDoubleKeyboardPanel;
    @BindView(R.id.switch_auto_submit)
    SwitchCompat mSwitchAutoSubmit;
    @BindView(R.id.seek_bar)
    BubbleSeekBar mBubbleSeekBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created in initSettings, registered at the end of onCreate and unregistered in onDestroy.
     */
    private RotationObserver mRotationObserver;
    private int mScreenOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_judgment_setting);
        mScreenOrientation = getIntent().getIntExtra(SCREEN_ORIENTATION_KEY, Configuration.ORIENTATION_LANDSCAPE);
        initOrientation();
        // initSettings must run before the register call below because it is what constructs
        // mRotationObserver; in the reverse order the register call would throw a
        // NullPointerException.
        initSettings();
        // 注册监听自动旋转屏幕设置
        mRotationObserver.register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initSettings has built the observer.
        if (mRotationObserver != null) {
            mRotationObserver.unregister();
        }
    }

    public void initSettings() {
        // new Handler() binds to the current thread's looper. This runs from onCreate on the main
        // thread, so onChange and the orientation change it triggers run there too.
        mRotationObserver = new RotationObserver(new Handler());
        setupToolbar();
        initKeyboardPanel();
        initAutoSubmitSwitch();
        initSeekBar();
    }

    private void initKeyboardPanel() {
        int panelType = AppConfigPrefs.getInstance().getPanelStyleConfig();
        // Reapplies the stored type, which also writes the same value back to prefs.
        updateKeyboardPanel(panelType);
    }

    private void initAutoSubmitSwitch() {
        // The listener is attached before the saved state is restored. So setChecked below fires
        // it whenever the saved value differs from the switch's current state, writing that same
        // value back.
        mSwitchAutoSubmit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppConfigPrefs.getInstance().setAutoSubmitConfig(isChecked);
            }
        });
        mSwitchAutoSubmit.setChecked(AppConfigPrefs.getInstance().isAutoSubmitConfig());
    }

    private void initSeekBar() {
        float duration = AppConfigPrefs.getInstance().getIntervalTimeSubmitConfig();
        // A range of 0.6 to 1.5 seconds split into 3 sections gives steps of (1.5 - 0.6) / 3 =
        // 0.3. That places marks at 0.6, 0.9, 1.2 and 1.5, which the custom labels below name by
        // index 0 to 3.
        mBubbleSeekBar.getConfigBuilder().min(0.6f).max(1.5f)
                .progress(duration).floatType().sectionCount(3)
                .trackColor(ContextCompat.getColor(this, R.color.gray))
                .sectionTextColor(ContextCompat.getColor(this, R.color.gray_dark_text))
                .thumbTextColor(ContextCompat.getColor(this, R.color.gray_dark_text))
                .secondTrackColor(ContextCompat.getColor(this, R.color.blue))
                .thumbColor(ContextCompat.getColor(this, R.color.blue))
                .sectionTextInterval(1).showSectionText().sectionTextPosition(2).autoAdjustSectionMark().build();
        mBubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                // The supplied array is cleared and refilled so only these four labels show; its
                // keys must match the section indices 0 to sectionCount.
                array.clear();
                array.put(0, "0.6s");
                array.put(1, "0.9s");
                array.put(2, "1.2s");
                array.put(3, "1.5s");
                return array;
            }
        });
        mBubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only this callback persists the value, so the interval is saved as the float
                // progress in seconds when the seek bar reports its final value, not on each
                // intermediate change.
                AppConfigPrefs.getInstance().setIntervalTimeSubmitConfig(progressFloat);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * Highlights and saves the chosen panel before posting KeyboardPanelChangedEvent, so a
     * listener that reads AppConfigPrefs on the event sees the new type; type 1 is single and 2 is
     * double.
     */
    @OnClick({R.id.tv_single_keyboard_panel, R.id.tv_double_keyboard_panel})
    public void onClick(View view) {
        // Only the two panel views are bound to this handler, so one of the cases always applies.
        switch (view.getId()) {
            case R.id.tv_single_keyboard_panel:
                updateKeyboardPanel(1);
                break;
            case R.id.tv_double_keyboard_panel:
                updateKeyboardPanel(2);
                break;

        }
        // 通知键盘状态改变
        EventBusManager.getInstance().post(new KeyboardPanelChangedEvent());
    }

    private void updateKeyboardPanel(int type) {
        // Any type other than 1 highlights the double panel, so a stored value such as 0 shows as
        // double.
        if (type == 1) {
            mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else {
            mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
        }
        // Persisting here sends both the initial display and clicks through one path that keeps
        // prefs and the highlighted option in step.
        AppConfigPrefs.getInstance().setPanelStyleConfig(type);
    }

    /**
     * 配置ToolBar
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    private void initOrientation() {
        try {
            // ACCELEROMETER_ROTATION is 1 when system auto-rotate is on, and the activity then
            // follows the sensor; otherwise it is fixed to the orientation passed in the intent.
            if (Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 1) {//判断是开启自动旋转
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                if (mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            // If the setting cannot be read, the requested orientation is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Runs from the observer after start-up. Unlike initOrientation, it locks to whatever
     * orientation is on screen now, so switching auto-rotate off keeps the current layout instead
     * of going back to the intent value.
     */
    private void refreshOrientation() {
        try {
            if (Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 1) {//判断是开启自动旋转
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                if (ScreenUtils.isLandscape(this)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 自旋监听
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            refreshOrientation();
        }

        public void register() {
            // notifyForDescendants is false, so only changes to this exact setting URI call
            // onChange.
            mResolver.registerContentObserver(Settings.System.getUriFor(
                    Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregister() {
            mResolver.unregisterContentObserver(this);
        }
    }
}
