/*
 * Settings screen with three controls: an auto-submit switch, a submit interval slider from 0 to
 * 1.5 s, and a choice between two submit delays. initView loads each control's starting value from
 * AppConfigPrefs, and every change is written straight back, so the screen has no separate save
 * step. The orientation follows the system auto-rotate setting: it is applied once at start and
 * again whenever RotationObserver sees that setting change.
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
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.bubbleseekbar.BubbleSeekBar;

/**
 * description: 功能设置
 */

public class ExamJudgmentSubmitSettingActivity extends BaseActivity {

    public static final String SCREEN_ORIENTATION = "screenOrientation";

    /**
     * The only two delays the option pair stores: tv_left_action picks SHORT_DELAY and
     * tv_right_action picks LONG_DELAY.
     */
    private static final int SHORT_DELAY = 200;
    private static final int LONG_DELAY = 500;

    @BindView(R.id.switch_auto_submit)
    SwitchCompat mSwitchAutoSubmit;
    @BindView(R.id.seek_bar)
    BubbleSeekBar mBubbleSeekBar;
    @BindView(R.id.tv_left_action)
    TextView mTvLeftAction;
    @BindView(R.id.tv_right_action)
    TextView mTvRightAction;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private RotationObserver rotationObserver;

    /**
     * Replaced by the stored value in loadDelay before any indicator is drawn.
     */
    private int submitDelay = SHORT_DELAY;
    private int screenOrientation;

    @Override
    public View getStatusTargetView() {
        return null;
    }

    private void initAutoSubmitSwitch() {
        // The listener is attached before setChecked. If the stored flag changes the switch state,
        // that first setChecked also writes the flag back.
        mSwitchAutoSubmit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppConfigPrefs.getInstance().setAutoSubmitConfig(isChecked);
            }
        });

        mSwitchAutoSubmit.setChecked(AppConfigPrefs.getInstance().isAutoSubmitConfig());
    }

    private void initDelaySeekBar() {
        // The stored interval becomes the slider's starting position.
        float intervalTime = AppConfigPrefs.getInstance().getIntervalTimeSubmitConfig();

        // 提交间隔范围 0~1.5s
        mBubbleSeekBar.getConfigBuilder()
                .min(0)
                .max(1.5f)
                .progress(intervalTime)
                .floatType()
                .sectionCount(5)
                .trackColor(ContextCompat.getColor(this, R.color.gray))
                .sectionTextColor(ContextCompat.getColor(this, R.color.gray_dark_text))
                .thumbTextColor(ContextCompat.getColor(this, R.color.gray_dark_text))
                .secondTrackColor(ContextCompat.getColor(this, R.color.blue))
                .thumbColor(ContextCompat.getColor(this, R.color.blue))
                .sectionTextInterval(1)
                .showSectionText()
                .sectionTextPosition(2)
                .autoAdjustSectionMark()
                .build();

        // Five sections across 0 to 1.5 put a mark every 0.3. These labels replace the slider's
        // own section texts at indices 0 to 5.
        mBubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                array.clear();
                array.put(0, "0.0s");
                array.put(1, "0.3s");
                array.put(2, "0.6s");
                array.put(3, "0.9s");
                array.put(4, "1.2s");
                array.put(5, "1.5s");
                return array;
            }
        });
        // Every progress change is stored immediately, whether or not the user made it. The other
        // two callbacks do nothing.
        mBubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                AppConfigPrefs.getInstance().setIntervalTimeSubmitConfig(progressFloat);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
    }

    private void loadDelay() {
        // The stored delay decides which of the two options is highlighted.
        submitDelay = AppConfigPrefs.getInstance().getSubmitAnimConfig();
        updateDelayIndicators();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
    }

    public void initView() {
        rotationObserver = new RotationObserver(new Handler());
        initToolbar();
        loadDelay();
        initAutoSubmitSwitch();
        initDelaySeekBar();
    }

    @OnClick({R.id.tv_left_action, R.id.tv_right_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left_action:
                submitDelay = SHORT_DELAY;
                AppConfigPrefs.getInstance().setSubmitAnimConfig(submitDelay);
                updateDelayIndicators();
                break;
            case R.id.tv_right_action:
                submitDelay = LONG_DELAY;
                AppConfigPrefs.getInstance().setSubmitAnimConfig(submitDelay);
                updateDelayIndicators();
                break;
        }
    }

    /**
     * Any value other than SHORT_DELAY highlights the right option, so a stored value that is
     * neither constant shows as the long delay.
     */
    private void updateDelayIndicators() {
        if (submitDelay == SHORT_DELAY) {
            mTvLeftAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvRightAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else {
            mTvLeftAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvRightAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_judgment_submit_setting);
        // 忽略DefaultOrientation，获取ScreenOrientation。
        screenOrientation = getIntent().getIntExtra(SCREEN_ORIENTATION, Configuration.ORIENTATION_LANDSCAPE);
        // The orientation is requested before initView builds the controls.
        applyInitialOrientation();

        initView();

        // Registered after initView, because initView creates the observer.
        rotationObserver.register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the observer exists only once initView has run.
        if (rotationObserver != null) {
            rotationObserver.unregister();
        }
    }


    /**
     * Watches only the exact ACCELEROMETER_ROTATION setting and re-applies the orientation on each
     * change, on the Handler created in initView.
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver resolver = getContentResolver();

        public RotationObserver(Handler handler) {
            super(handler);
        }

        public void register() {
            resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateOrientation();
        }
    }

    // 根据sensor开启情况更新UI

    private void updateOrientation() {
        // With auto-rotate on, the sensor decides the orientation. With it off, the screen is
        // locked to the orientation ScreenUtils reports now. If the setting is missing, the error
        // is printed and nothing changes.
        try {
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                //允许旋转时
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                //禁止旋转时
                if (ScreenUtils.isLandscape(this)) {
                    // 横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // 竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as updateOrientation, except that with rotation off it uses the intent's
     * screenOrientation, which defaults to landscape, instead of the current screen.
     */
    private void applyInitialOrientation() {
        try {
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                //允许旋转时
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                //禁止旋转时
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // 横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // 竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }
}
