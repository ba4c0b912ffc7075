/*
 * Binds the views of CustomScoreIntervalGroupFragment's layout to its fields and sends taps on six
 * views to the fragment's single onClick, which tells them apart by view id. Ten views are stored
 * on the fragment. Three clickable text views are stored both on the fragment and in this binder,
 * while the save, cancel and reset-to-system views exist only as binder fields. The constructor
 * throws if any id is missing from source. unbind may run once: it nulls the fragment's fields and
 * then detaches each listener through the binder's own references.
 */
package com.belderen.teacher.report.ui.fragment;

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
    /**
     * Holds the bound fragment until unbind and is null afterwards, which makes a repeat unbind
     * throw.
     */
    private CustomScoreIntervalGroupFragment target;

    @UiThread
    public CustomScoreIntervalGroupFragment_ViewBinding(final CustomScoreIntervalGroupFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call fails with the quoted field name if the id is absent
        // from source or the view is not of the given class.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        // Fetched as a plain View first, so the same instance can be cast into the fragment field
        // and also kept here for unbind to clear its listener.
        View view1 = Utils.findRequiredView(source, R.id.tv_fix_score_section_setting, "field 'mTvFixScoreSectionSetting' and method 'onClick'");
        target.mTvFixScoreSectionSetting = Utils.castView(view1, R.id.tv_fix_score_section_setting, "field 'mTvFixScoreSectionSetting'", TextView.class);
        mTvFixScoreSectionSetting = view1;
        // Each listener passes on the tapped view itself, so the fragment's onClick gets the view
        // whose id it switches on.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_use_score_rate_setting, "field 'mTvUseScoreRateSetting' and method 'onClick'");
        target.mTvUseScoreRateSetting = Utils.castView(view2, R.id.tv_use_score_rate_setting, "field 'mTvUseScoreRateSetting'", TextView.class);
        mTvUseScoreRateSetting = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_use_score_range, "field 'mTvUseScoreRange' and method 'onClick'");
        target.mTvUseScoreRange = Utils.castView(view3, R.id.tv_use_score_range, "field 'mTvUseScoreRange'", TextView.class);
        mTvUseScoreRange = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerViewScoreRange = Utils.findRequiredViewAsType(source, R.id.recycler_view_score_range, "field 'mRecyclerViewScoreRange'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        // The last three views are looked up only for their click handlers; the fragment has no
        // field for them.
        View view4 = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSave = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        btnCancel = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_reset_to_system_settings, "method 'onClick'");
        tvResetToSystemSettings = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomScoreIntervalGroupFragment target = this.target;
        // Throwing on a null target keeps a second unbind from calling setOnClickListener on
        // references that were already nulled.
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

        // Listeners are detached after the fragment fields are cleared; this order works because
        // these references belong to the binder, not the fragment.
        mTvFixScoreSectionSetting.setOnClickListener(null);
        mTvFixScoreSectionSetting = null;
        mTvUseScoreRateSetting.setOnClickListener(null);
        mTvUseScoreRateSetting = null;
        mTvUseScoreRange.setOnClickListener(null);
        mTvUseScoreRange = null;
        btnSave.setOnClickListener(null);
        btnSave = null;
        btnCancel.setOnClickListener(null);
        btnCancel = null;
        tvResetToSystemSettings.setOnClickListener(null);
        tvResetToSystemSettings = null;
    }

    private View mTvFixScoreSectionSetting;
    private View mTvUseScoreRateSetting;
    private View mTvUseScoreRange;
    private View btnSave;
    private View btnCancel;
    /**
     * Like the five fields above, set in the constructor and nulled in unbind after its listener
     * is removed.
     */
    private View tvResetToSystemSettings;
}
