/*
 * Binds the views of a ReportWeightScoreSettingFragment to that fragment's view fields and sends
 * clicks on the check box and on the save button to the fragment's onClick. unbind reverses this
 * by clearing the fields and removing both click listeners.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportWeightScoreSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set back to null by unbind, which uses the null value to reject a
     * second call.
     */
    private ReportWeightScoreSettingFragment target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners after the
     * fragment fields are cleared.
     */
    private View viewCbIcon;

    private View viewBtnSave;

    @UiThread
    public ReportWeightScoreSettingFragment_ViewBinding(final ReportWeightScoreSettingFragment target, View source) {
        this.target = target;

        View view;
        target.mRlTopContainer = Utils.findRequiredViewAsType(source, R.id.rl_top_container, "field 'mRlTopContainer'", RelativeLayout.class);
        target.mTvScoreTips = Utils.findRequiredViewAsType(source, R.id.tv_score_tips, "field 'mTvScoreTips'", TextView.class);
        // The view is found as a plain View first because it both fills mCbIcon and gets a
        // listener; the description string is only the text of the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.cb_icon, "field 'mCbIcon' and method 'onClick'");
        target.mCbIcon = Utils.castView(view, R.id.cb_icon, "field 'mCbIcon'", CheckBox.class);
        viewCbIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
        target.mTvResetDefault = Utils.findRequiredViewAsType(source, R.id.tv_reset_default, "field 'mTvResetDefault'", TextView.class);
        // The save button has no fragment field and is bound only for its click. It shares onClick
        // with the check box, so onClick has to tell the two apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportWeightScoreSettingFragment target = this.target;
        // Calling unbind twice fails here, before the nulled listener fields would be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTopContainer = null;
        target.mTvScoreTips = null;
        target.mCbIcon = null;
        target.mRecyclerView = null;
        target.mCbDefault = null;
        target.mTvResetDefault = null;

        viewCbIcon.setOnClickListener(null);
        viewCbIcon = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
