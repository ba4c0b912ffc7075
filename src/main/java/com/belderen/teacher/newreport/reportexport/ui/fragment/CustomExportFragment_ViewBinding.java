/*
 * Looks up the custom export fragment's container, checkbox, tips label, list and email field and
 * assigns them to its fields. It also routes clicks on the checkbox and the confirm button to the
 * fragment's onClick. unbind clears those fields and both listeners, so the fragment must not
 * touch its views after unbinding.
 */
package com.belderen.teacher.newreport.reportexport.ui.fragment;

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

public class CustomExportFragment_ViewBinding implements Unbinder {
    private CustomExportFragment target;

    private View viewCheckbox;
    private View viewBtnOk;

    @UiThread
    public CustomExportFragment_ViewBinding(final CustomExportFragment target, View source) {
        this.target = target;

        View view;
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        // The checkbox is both a bound field and a click source, so the raw view is also kept in
        // viewCheckbox for removing its listener later.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onClick'");
        target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        viewCheckbox = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one, so a quick double
        // tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy of target is taken before the field is cleared, so the view fields can
        // still be nulled afterwards. A second call throws.
        CustomExportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
        target.mCheckBox = null;
        target.mTvTips = null;
        target.mRecyclerView = null;
        target.mEtEmail = null;

        viewCheckbox.setOnClickListener(null);
        viewCheckbox = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
