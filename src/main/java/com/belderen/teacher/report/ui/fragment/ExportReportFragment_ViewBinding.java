/*
 * ButterKnife binding for ExportReportFragment. The constructor finds the four annotated views in
 * the inflated layout and assigns them to the fragment's fields. It also attaches debounced click
 * listeners to the three picker rows and the confirm button, and each listener forwards to
 * onClick. The clicked views are kept in fields so that unbind can detach their listeners and
 * clear every reference. unbind may be called only once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * {@link ExportReportFragment} ViewBinding
 */

public class ExportReportFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; set to null on unbind, which also serves as the already-unbound
     * marker.
     */
    private ExportReportFragment target;

    /**
     * Views that carry click listeners, held so that unbind can remove those listeners.
     */
    private View view2131297334;
    private View view2131297336;
    private View view2131297335;
    private View view2131296535;

    @UiThread
    public ExportReportFragment_ViewBinding(final ExportReportFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change surfaces here.
        target.mTvExportClass = Utils.findRequiredViewAsType(source, R.id.tv_export_class, "field 'mTvExportClass'", TextView.class);
        target.mTvExportSubject = Utils.findRequiredViewAsType(source, R.id.tv_export_subject, "field 'mTvExportSubject'", TextView.class);
        target.mTvExportContent = Utils.findRequiredViewAsType(source, R.id.tv_export_content, "field 'mTvExportContent'", TextView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        // Each listener passes on the actual clicked view, so onClick can switch on its id.
        view = Utils.findRequiredView(source, R.id.ll_export_class, "method 'onClick'");
        view2131297334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_export_subject, "method 'onClick'");
        view2131297336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_export_content, "method 'onClick'");
        view2131297335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button goes through the same onClick; its id selects the validation and
        // report branch.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view2131296535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target to a local, then clears the field first so that any later unbind call
        // throws.
        ExportReportFragment target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of dereferencing views that were already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvExportClass = null;
        target.mTvExportSubject = null;
        target.mTvExportContent = null;
        target.mEtEmail = null;

        // Detaches each listener before dropping the view reference, so the views no longer call
        // into the fragment.
        view2131297334.setOnClickListener(null);
        view2131297334 = null;
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;
        view2131296535.setOnClickListener(null);
        view2131296535 = null;
    }
}
