/*
 * Binds ten views of the CustomScoreIntervalGroupFragment layout into its fields and routes the
 * clicks of six views to its onClick. Three views, for the fixed score section, the score rate and
 * the score range, are both stored in fields and clickable. Save, cancel and reset-to-system only
 * get listeners, and the remaining views are plain fields. unbind clears the fields, removes the
 * listeners and drops the views kept here.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomScoreIntervalGroupFragment_ViewBinding implements Unbinder {
    private CustomScoreIntervalGroupFragment target;

    private View fixScoreSectionSettingView;
    private View useScoreRateSettingView;
    private View useScoreRangeView;
    private View saveView;
    private View cancelView;
    private View resetToSystemSettingsView;

    @UiThread
    public CustomScoreIntervalGroupFragment_ViewBinding(final CustomScoreIntervalGroupFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted
        // field name appears in the error message when the view is missing or has another type.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        // The view is kept both in the target field and in a field here. The copy here lets unbind
        // remove the listener after the target field has been nulled.
        view = Utils.findRequiredView(source, R.id.tv_fix_score_section_setting, "field 'mTvFixScoreSectionSetting' and method 'onClick'");
        target.mTvFixScoreSectionSetting = Utils.castView(view, R.id.tv_fix_score_section_setting, "field 'mTvFixScoreSectionSetting'", TextView.class);
        fixScoreSectionSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use_score_rate_setting, "field 'mTvUseScoreRateSetting' and method 'onClick'");
        target.mTvUseScoreRateSetting = Utils.castView(view, R.id.tv_use_score_rate_setting, "field 'mTvUseScoreRateSetting'", TextView.class);
        useScoreRateSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use_score_range, "field 'mTvUseScoreRange' and method 'onClick'");
        target.mTvUseScoreRange = Utils.castView(view, R.id.tv_use_score_range, "field 'mTvUseScoreRange'", TextView.class);
        useScoreRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These five views are only stored in fields and get no click listener.
        target.mRecyclerViewScoreRange = Utils.findRequiredViewAsType(source, R.id.recycler_view_score_range, "field 'mRecyclerViewScoreRange'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // Save, cancel and reset-to-system have no target field; the fields here are the only
        // handles unbind has on them.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_to_system_settings, "method 'onClick'");
        resetToSystemSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A local copy of target is taken so its fields can still be nulled after this.target is
     * cleared. A second call throws because the target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CustomScoreIntervalGroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContent = null;
        target.mCheckBox = null;
        target.mTvFixScoreSectionSetting = null;
        target.mTvUseScoreRateSetting = null;
        target.mTvUseScoreRange = null;
        target.mRecyclerViewScoreRange = null;
        target.mRecyclerView = null;
        target.mLlContainer = null;
        target.mEtValue = null;
        target.mTvTips = null;

        // Removing each listener stops the views from calling back into the fragment once its
        // fields are cleared.
        fixScoreSectionSettingView.setOnClickListener(null);
        fixScoreSectionSettingView = null;
        useScoreRateSettingView.setOnClickListener(null);
        useScoreRateSettingView = null;
        useScoreRangeView.setOnClickListener(null);
        useScoreRangeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        resetToSystemSettingsView.setOnClickListener(null);
        resetToSystemSettingsView = null;
    }
}
