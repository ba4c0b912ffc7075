/*
 * Shows a right-edge popup menu of judging settings over a dimmed activity window: the user picks
 * a keyboard panel style or opens the score-layout or submit-setting screen. Either show or
 * showForTask first copies its arguments into fields, then inflates and binds the layout, sets
 * each row from the score award list, the task flags and the stored panel style, and finally opens
 * the popup. onClick later reads those same fields, saves a chosen style in AppConfigPrefs and
 * posts events through ClientHolder's client. On dismissal the window alpha is restored, the
 * callback runs and the bindings are cleared, so bound views are null until the next show.
 */
package com.belderen.teacher.examination.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belderen.teacher.R;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.event2.ExamJudgeCache;
import com.belderen.teacher.event2.ScoreSettingHolder;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentScoreSettingActivity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentSubmitSettingActivity;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.log.Logger;

import java.util.List;

/**
 * 阅卷设置菜单
 */
public class JudgeSettingMenu implements PopupWindow.OnDismissListener {

    /**
     * Bound views are filled by ButterKnife during show or showForTask and set to null again when
     * onDismiss unbinds.
     */
    @BindView(R.id.ll_keyboard_panel)
    LinearLayout mLlKeyboardPanel;
    @BindView(R.id.ll_keyboard_panel2)
    LinearLayout mLlKeyboardPanel2;
    @BindView(R.id.tv_keyboard_panel)
    TextView mTvKeyboardPanel;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_single_keyboard_panel)
    TextView mTvSingleKeyboardPanel;
    @BindView(R.id.tv_double_keyboard_panel)
    TextView mTvDoubleKeyboardPanel;
    @BindView(R.id.tv_step_keyboard_panel)
    TextView mTvStepKeyboardPanel;
    @BindView(R.id.tv_judge_score_setting)
    TextView mTvJudgeScoreSetting;
    @BindView(R.id.mid_line)
    View mMidLine;
    @BindView(R.id.tv_submit_setting)
    TextView mTvSubmitSetting;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Returned by ButterKnife.bind in each show call and released once in onDismiss.
     */
    private Unbinder viewUnbinder;
    /**
     * Null until a show call, and set back to null only by dismiss().
     */
    private PopupWindow popupWindow;
    private Activity activity;

    /**
     * These four flags are written only by showForTask; show leaves them at whatever an earlier
     * call set, or false on a fresh instance.
     */
    private boolean isSchoolTask;
    private boolean isHomework;
    private boolean isByQuestion;
    private boolean showScoreSetting;
    private long taskInfoId;
    private long questionId;
    private float totalScore;
    /**
     * A non-null, non-empty list means scoring by score points, which locks the keyboard panel
     * choice and shows the tips row.
     */
    private List<Float> scoreAwardList;
    /**
     * May be null; it is passed as-is into every ScoreSettingHolder event that onClick posts.
     */
    private ExamJudgmentScoreSettingEntity settingEntity;
    private DismissListener callBack;

    /**
     * Changes the alpha of the whole activity window: 0.5 when the menu opens and 1.0 in
     * onDismiss.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Used only by show(). With score points, the stored style is ignored and the double panel is
     * always drawn as selected. Without score points, the stored style decides through
     * applyPanelType. The submit-setting row is not touched in the score-point branch, so it keeps
     * its layout default there.
     */
    private void updateScorePanel() {
        if (scoreAwardList != null && scoreAwardList.size() > 0) {
            //按评分点打分时键盘面板不可切换
            mTvSingleKeyboardPanel.setEnabled(false);
            mTvDoubleKeyboardPanel.setEnabled(false);
            mTvStepKeyboardPanel.setEnabled(false);
            //单人单面显示为灰色
            mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp_enable, 0, 0, 0);
            //单人多面默认设置为蓝色
            mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp_enable, 0, 0, 0);
            //显示判分版式
            mLlKeyboardPanel2.setVisibility(View.VISIBLE);
            mTvJudgeScoreSetting.setVisibility(View.VISIBLE);
            mMidLine.setVisibility(View.VISIBLE);
        } else {
            //可切换
            mTvSingleKeyboardPanel.setEnabled(true);
            mTvDoubleKeyboardPanel.setEnabled(true);
            mTvStepKeyboardPanel.setEnabled(true);
            // Reading the preference each time makes the menu reflect the last style chosen in
            // onClick.
            int panelType = AppConfigPrefs.getInstance().getPanelStyleConfig();
            applyPanelType(panelType);
        }
    }

    /**
     * Used only by showForTask. The checks run in a fixed priority: a school task first hides
     * every keyboard and layout control, even when score points exist; then score points lock the
     * panel; otherwise the homework mapping applies. The school branch changes visibility only,
     * leaving enabled states and icons as inflated.
     */
    private void updatePanelVisibility() {
        if (isSchoolTask) {
            //校内考试隐藏键盘面板设置和判分版式设置
            mTvKeyboardPanel.setVisibility(View.GONE);
            mLlKeyboardPanel.setVisibility(View.GONE);
            mLlKeyboardPanel2.setVisibility(View.GONE);
            mTvJudgeScoreSetting.setVisibility(View.GONE);
            mMidLine.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else if (scoreAwardList != null && scoreAwardList.size() > 0) {
            //按评分点打分时键盘面板不可切换
            mTvSingleKeyboardPanel.setEnabled(false);
            mTvDoubleKeyboardPanel.setEnabled(false);
            mTvStepKeyboardPanel.setEnabled(false);
            //单人单面显示为灰色
            mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp_enable, 0, 0, 0);
            //单人多面默认设置为蓝色
            mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp_enable, 0, 0, 0);
            //显示判分版式
            mLlKeyboardPanel2.setVisibility(isByQuestion ? View.VISIBLE : View.GONE);
            mTvJudgeScoreSetting.setVisibility(showScoreSetting ? View.VISIBLE : View.GONE);
            mMidLine.setVisibility(showScoreSetting ? View.VISIBLE : View.GONE);
        } else {
            //可切换
            mTvSingleKeyboardPanel.setEnabled(true);
            mTvDoubleKeyboardPanel.setEnabled(true);
            mTvStepKeyboardPanel.setEnabled(true);
            int panelType = AppConfigPrefs.getInstance().getPanelStyleConfig();
            applyHomeworkPanelType(panelType);
        }
    }

    /**
     * Maps a stored style to its highlighted icon and visible entries. Only 3 and 1 have their own
     * branches; any other value, such as 2 or an unset default, takes the multi-face branch. For
     * example, 2 shows both entries with the divider and highlights the double panel. The divider
     * is visible only when both the score-layout and submit entries are visible.
     */
    private void applyPanelType(int panelType) {
        if (panelType == 3) {
            //分步阅卷显示判分版式设置，不显示提交设置
            mTvJudgeScoreSetting.setVisibility(View.VISIBLE);
            mMidLine.setVisibility(View.GONE);
            mTvSubmitSetting.setVisibility(View.GONE);
            mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
        } else if (panelType == 1) {
            //单人单面，不显示判分版式设置，显示提交设置
            mTvJudgeScoreSetting.setVisibility(View.GONE);
            mMidLine.setVisibility(View.GONE);
            mTvSubmitSetting.setVisibility(View.VISIBLE);
            mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        } else {
            //单人多面，显示判分版式设置和提交设置
            mTvJudgeScoreSetting.setVisibility(View.VISIBLE);
            mMidLine.setVisibility(View.VISIBLE);
            mTvSubmitSetting.setVisibility(View.VISIBLE);
            mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
        }
    }

    /**
     * The homework variant of applyPanelType. When not judging by question, the second panel row
     * is hidden and there is no step branch. When judging by question, it uses the same three-way
     * mapping, except that the score-layout entry also requires showScoreSetting.
     */
    private void applyHomeworkPanelType(int panelType) {
        if (!isByQuestion) {
            mLlKeyboardPanel2.setVisibility(View.GONE);
            mTvJudgeScoreSetting.setVisibility(View.GONE);
            mMidLine.setVisibility(View.GONE);

            // A stored 3 falls into the else branch here, so the double panel is highlighted and
            // the submit entry is shown.
            if (panelType == 1) {
                //单人单面，不显示判分版式设置，显示提交设置
                mTvJudgeScoreSetting.setVisibility(View.GONE);
                mMidLine.setVisibility(View.GONE);
                mTvSubmitSetting.setVisibility(View.VISIBLE);
                mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
                mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
                mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            } else {
                //单人多面，按showScoreSetting显示判分版式设置
                mTvJudgeScoreSetting.setVisibility(showScoreSetting ? View.VISIBLE : View.GONE);
                mMidLine.setVisibility(showScoreSetting ? View.VISIBLE : View.GONE);
                mTvSubmitSetting.setVisibility(View.VISIBLE);
                mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
                mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
                mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            }
        } else {
            if (panelType == 3) {
                //分步阅卷显示判分版式设置，不显示提交设置
                mTvJudgeScoreSetting.setVisibility(showScoreSetting ? View.VISIBLE : View.GONE);
                mMidLine.setVisibility(View.GONE);
                mTvSubmitSetting.setVisibility(View.GONE);
                mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
                mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
                mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
            } else if (panelType == 1) {
                //单人单面，不显示判分版式设置，显示提交设置
                mTvJudgeScoreSetting.setVisibility(View.GONE);
                mMidLine.setVisibility(View.GONE);
                mTvSubmitSetting.setVisibility(View.VISIBLE);
                mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
                mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
                mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            } else {
                //单人多面，按showScoreSetting显示判分版式设置
                mTvJudgeScoreSetting.setVisibility(showScoreSetting ? View.VISIBLE : View.GONE);
                mMidLine.setVisibility(showScoreSetting ? View.VISIBLE : View.GONE);
                mTvSubmitSetting.setVisibility(View.VISIBLE);
                mTvSingleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
                mTvDoubleKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_blue_circle_layer_13dp, 0, 0, 0);
                mTvStepKeyboardPanel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_ic_gray_circle_layer_13dp, 0, 0, 0);
            }
        }
    }

    /**
     * Dismissing fires onDismiss through the listener. Clearing the field then makes isShowing
     * return false and updateSize do nothing.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Entry point for exam judging. The order matters: fields are set before binding, binding
     * comes before updateScorePanel reads the views, and the popup is built last.
     */
    public void show(Activity activity, View anchor, long taskInfoId, long questionId, float totalScore,
                     List<Float> scoreAwardList, ExamJudgmentScoreSettingEntity settingEntity, DismissListener callBack) {
        this.activity = activity;
        this.taskInfoId = taskInfoId;
        this.questionId = questionId;
        this.totalScore = totalScore;
        this.scoreAwardList = scoreAwardList;
        this.settingEntity = settingEntity;
        if (this.settingEntity != null) {
            // Clears the entity's setting flag each time the menu opens, before the same object
            // can be sent in a ScoreSettingHolder event.
            this.settingEntity.setSetting(false);
        }
        this.callBack = callBack;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.menu_judge_setting_layout, null);
        // Binding must precede any access to the view fields below; the returned unbinder is
        // released in onDismiss.
        viewUnbinder = ButterKnife.bind(this, contentView);
        // A null list and an empty list both hide the tips.
        if (scoreAwardList != null && scoreAwardList.size() > 0) {
            mTvTips.setVisibility(View.VISIBLE);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
        updateScorePanel();

        int width = ScreenUtils.dp2px(activity, 220.0F);
        // Height is the real screen height minus the anchor's height; for example, a 1920 px
        // screen and a 144 px anchor give 1776 px.
        int height = ScreenUtils.getRealScreenHeight(activity) - anchor.getHeight();
        // The popup is created focusable, and a background drawable is set before outside touches
        // are enabled, so that touching outside the popup dismisses it.
        popupWindow = new PopupWindow(contentView, width, height, true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(colorDrawable);
        setWindowAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // The menu is pinned to the right edge and moved down by the anchor's height, matching the
        // height computed above.
        popupWindow.showAtLocation(anchor, Gravity.RIGHT, 0, anchor.getHeight());
    }

    /**
     * Follows the same sequence as show, but also stores the task flags and sets the rows through
     * updatePanelVisibility; isHomework is later passed on to the score-setting screen.
     */
    public void showForTask(Activity activity, View anchor, boolean isSchoolTask, boolean isHomework,
                            boolean isByQuestion, boolean showScoreSetting, long taskInfoId, long questionId, float totalScore,
                            List<Float> scoreAwardList, ExamJudgmentScoreSettingEntity settingEntity, DismissListener callBack) {
        this.activity = activity;
        this.isSchoolTask = isSchoolTask;
        this.isHomework = isHomework;
        this.isByQuestion = isByQuestion;
        this.showScoreSetting = showScoreSetting;
        this.taskInfoId = taskInfoId;
        this.questionId = questionId;
        this.totalScore = totalScore;
        this.scoreAwardList = scoreAwardList;
        this.settingEntity = settingEntity;
        if (this.settingEntity != null) {
            this.settingEntity.setSetting(false);
        }
        this.callBack = callBack;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.menu_judge_setting_layout, null);
        viewUnbinder = ButterKnife.bind(this, contentView);
        if (scoreAwardList != null && scoreAwardList.size() > 0) {
            mTvTips.setVisibility(View.VISIBLE);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
        updatePanelVisibility();

        int width = ScreenUtils.dp2px(activity, 220.0F);
        int height = ScreenUtils.getRealScreenHeight(activity) - anchor.getHeight();
        popupWindow = new PopupWindow(contentView, width, height, true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(colorDrawable);
        setWindowAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.showAtLocation(anchor, Gravity.RIGHT, 0, anchor.getHeight());
    }

    public void updateSize(int width, int height) {
        if (popupWindow != null) {
            popupWindow.update(width, height);
        }
    }

    /**
     * ButterKnife's debounced listeners route five views here. Because they are disabled in
     * score-point mode, the three style choices do not reach this method then. A style choice is
     * applied on screen, saved, then broadcast. Each of the two settings entries closes the menu
     * and starts a screen.
     */
    @OnClick({R.id.tv_single_keyboard_panel, R.id.tv_double_keyboard_panel, R.id.tv_step_keyboard_panel,
            R.id.tv_judge_score_setting, R.id.tv_submit_setting})
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_single_keyboard_panel: {
                int panelType = AppConfigPrefs.getInstance().getPanelStyleConfig();
                // An ExamJudgeCache event is posted only when leaving a stored step style (3).
                // Switching between 1 and 2 does not post it.
                if (panelType == 3) {
                    //切换至其它非分步阅卷模式
                    ClientHolder.getClient().post(new ExamJudgeCache());
                }
                // applyPanelType is used here in both show modes, so its plain mapping replaces
                // whatever applyHomeworkPanelType set.
                applyPanelType(1);

                //保存默认配置
                AppConfigPrefs.getInstance().setPanelStyleConfig(1);

                //发送设置变更事件
                ClientHolder.getClient().post(new ScoreSettingHolder(settingEntity));
            }
            break;
            case R.id.tv_double_keyboard_panel: {
                int panelType = AppConfigPrefs.getInstance().getPanelStyleConfig();
                if (panelType == 3) {
                    //切换至其它非分步阅卷模式
                    ClientHolder.getClient().post(new ExamJudgeCache());
                }
                applyPanelType(2);

                //保存默认配置
                AppConfigPrefs.getInstance().setPanelStyleConfig(2);

                //发送设置变更事件
                ClientHolder.getClient().post(new ScoreSettingHolder(settingEntity));
            }
            break;
            case R.id.tv_step_keyboard_panel: {
                // Choosing the step style never posts ExamJudgeCache, whatever the previous style
                // was.
                applyPanelType(3);

                //保存默认配置
                AppConfigPrefs.getInstance().setPanelStyleConfig(3);

                //发送设置变更事件
                ClientHolder.getClient().post(new ScoreSettingHolder(settingEntity));
            }
            break;
            case R.id.tv_judge_score_setting: {
                // Closing the menu runs onDismiss, which unbinds the views. From here on this
                // branch uses only plain fields and the activity.
                popupWindow.dismiss();
                // The value is 2 in landscape and 1 in portrait.
                int screenOrientation = ScreenUtils.isLandscape(activity) ? 2 : 1;
                bundle = new Bundle();
                bundle.putInt("screenOrientation", screenOrientation);
                bundle.putBoolean("isHomework", isHomework);
                bundle.putLong("taskInfoId", taskInfoId);
                bundle.putLong("questionId", questionId);
                bundle.putFloat("totalScore", totalScore);
                // Read from preferences, so this reflects a style chosen earlier in this same
                // menu.
                int panelType = AppConfigPrefs.getInstance().getPanelStyleConfig();
                bundle.putInt("panelType", panelType);
                // The list is copied into a float[] for the Bundle. A null list omits the
                // "scoreAward" key, and an empty list sends a zero-length array.
                if (scoreAwardList != null) {
                    float[] scoreAward = new float[scoreAwardList.size()];
                    for (int i = 0; i < scoreAwardList.size(); i++) {
                        scoreAward[i] = scoreAwardList.get(i);
                    }
                    bundle.putFloatArray("scoreAward", scoreAward);
                }
                Intent intent = new Intent(activity, ExamJudgmentScoreSettingActivity.class);
                // If the target activity is already in the task, the activities above it are
                // finished rather than a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            break;
            // Only the orientation is passed to the submit-setting screen.
            case R.id.tv_submit_setting: {
                popupWindow.dismiss();
                int screenOrientation = ScreenUtils.isLandscape(activity) ? 2 : 1;
                bundle = new Bundle();
                bundle.putInt("screenOrientation", screenOrientation);
                Intent intent = new Intent(activity, ExamJudgmentSubmitSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Runs on every dismissal path: an outside touch, dismiss(), or the popup being closed from
     * onClick.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
        if (callBack != null) {
            callBack.onDismiss();
        }
        // The binding's unbind throws IllegalStateException on a second call; that case is caught
        // and only logged.
        try {
            viewUnbinder.unbind();
        } catch (Exception e) {
            Logger.d("JudgeSettingMenu:", "Bindings already cleared.");
        }
    }

    /**
     * Lets the caller react once the menu has closed and the window alpha has been restored.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
