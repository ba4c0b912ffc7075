/*
 * Connects JudgeSettingMenu's annotated view fields to views in an inflated layout and sends five
 * clickable views to its onClick, then undoes both on unbind. The constructor looks up each view
 * by id and casts it to the field's type; a missing required view makes the lookup fail. A private
 * reference to each clickable view is kept so that unbind can remove its listener. unbind works
 * once per binding; a second call throws, which the menu's onDismiss catches.
 */
package com.belderen.teacher.examination.ui.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class JudgeSettingMenu_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses this to detect a repeated
     * call.
     */
    private JudgeSettingMenu target;

    /**
     * Kept only so that unbind can detach the click listeners after the target's fields are
     * cleared.
     */
    private View viewSingleKeyboardPanel;
    private View viewDoubleKeyboardPanel;
    private View viewStepKeyboardPanel;
    private View viewJudgeScoreSetting;
    private View viewSubmitSetting;

    /**
     * Must run on the UI thread with the inflated menu layout as source. Each field assignment
     * names its field and method in the message used when the lookup fails.
     */
    @UiThread
    public JudgeSettingMenu_ViewBinding(final JudgeSettingMenu target, View source) {
        this.target = target;

        View view;
        target.mLlKeyboardPanel = Utils.findRequiredViewAsType(source, R.id.ll_keyboard_panel, "field 'mLlKeyboardPanel'", LinearLayout.class);
        target.mLlKeyboardPanel2 = Utils.findRequiredViewAsType(source, R.id.ll_keyboard_panel2, "field 'mLlKeyboardPanel2'", LinearLayout.class);
        target.mTvKeyboardPanel = Utils.findRequiredViewAsType(source, R.id.tv_keyboard_panel, "field 'mTvKeyboardPanel'", TextView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        view = Utils.findRequiredView(source, R.id.tv_single_keyboard_panel, "field 'mTvSingleKeyboardPanel' and method 'onClick'");
        target.mTvSingleKeyboardPanel = Utils.castView(view, R.id.tv_single_keyboard_panel, "field 'mTvSingleKeyboardPanel'", TextView.class);
        viewSingleKeyboardPanel = view;
        // The debounced listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_double_keyboard_panel, "field 'mTvDoubleKeyboardPanel' and method 'onClick'");
        target.mTvDoubleKeyboardPanel = Utils.castView(view, R.id.tv_double_keyboard_panel, "field 'mTvDoubleKeyboardPanel'", TextView.class);
        viewDoubleKeyboardPanel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_step_keyboard_panel, "field 'mTvStepKeyboardPanel' and method 'onClick'");
        target.mTvStepKeyboardPanel = Utils.castView(view, R.id.tv_step_keyboard_panel, "field 'mTvStepKeyboardPanel'", TextView.class);
        viewStepKeyboardPanel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_judge_score_setting, "field 'mTvJudgeScoreSetting' and method 'onClick'");
        target.mTvJudgeScoreSetting = Utils.castView(view, R.id.tv_judge_score_setting, "field 'mTvJudgeScoreSetting'", TextView.class);
        viewJudgeScoreSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The divider views are only assigned, with no listener, because they take no clicks.
        target.mMidLine = Utils.findRequiredView(source, R.id.mid_line, "field 'mMidLine'");
        view = Utils.findRequiredView(source, R.id.tv_submit_setting, "field 'mTvSubmitSetting' and method 'onClick'");
        target.mTvSubmitSetting = Utils.castView(view, R.id.tv_submit_setting, "field 'mTvSubmitSetting'", TextView.class);
        viewSubmitSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    }

    /**
     * Clears the menu's view fields, then the listeners, so the menu holds no view references
     * after dismissal.
     */
    @CallSuper
    @Override
    public void unbind() {
        JudgeSettingMenu target = this.target;
        // A second unbind fails here before any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind on this binding fails at the check above.
        this.target = null;

        target.mLlKeyboardPanel = null;
        target.mLlKeyboardPanel2 = null;
        target.mTvKeyboardPanel = null;
        target.mLine = null;
        target.mTvSingleKeyboardPanel = null;
        target.mTvDoubleKeyboardPanel = null;
        target.mTvStepKeyboardPanel = null;
        target.mTvJudgeScoreSetting = null;
        target.mMidLine = null;
        target.mTvSubmitSetting = null;
        target.mTvTips = null;

        // Removing each listener drops the anonymous listener's captured reference to the menu.
        viewSingleKeyboardPanel.setOnClickListener(null);
        viewSingleKeyboardPanel = null;
        viewDoubleKeyboardPanel.setOnClickListener(null);
        viewDoubleKeyboardPanel = null;
        viewStepKeyboardPanel.setOnClickListener(null);
        viewStepKeyboardPanel = null;
        viewJudgeScoreSetting.setOnClickListener(null);
        viewJudgeScoreSetting = null;
        viewSubmitSetting.setOnClickListener(null);
        viewSubmitSetting = null;
    }
}
