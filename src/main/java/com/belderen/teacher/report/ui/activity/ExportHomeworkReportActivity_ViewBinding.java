/*
 * Binds ExportHomeworkReportActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id under source, casts it where a field needs a
 * concrete type and assigns it straight into the activity's fields. The select-all checkbox, the
 * three share rows and the OK button also get debouncing listeners that forward to the activity's
 * onClick. unbind must be called at most once: it nulls every field it set and removes the
 * listeners, using view references kept only for that purpose.
 */
package com.belderen.teacher.report.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExportHomeworkReportActivity_ViewBinding implements Unbinder {
    private ExportHomeworkReportActivity target;

    /**
     * Kept only so unbind can clear the click listeners on these views.
     */
    private View viewCheckbox;
    private View viewEmail;
    private View viewWechat;
    private View viewQq;
    private View viewOk;

    @UiThread
    public ExportHomeworkReportActivity_ViewBinding(ExportHomeworkReportActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExportHomeworkReportActivity_ViewBinding(final ExportHomeworkReportActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView variants fail with the quoted description when the id is absent, so
        // a layout missing any of these views breaks binding at construction.
        target.mCkAllClass = Utils.findRequiredViewAsType(source, R.id.ck_all_class, "field 'mCkAllClass'", CheckBox.class);
        // The select-all checkbox is both a field and a click source, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onClick'");
        target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        viewCheckbox = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'mIvEmail'", ImageView.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
        target.mIvQQ = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'mIvQQ'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_email, "method 'onClick'");
        viewEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewOk = view;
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
        ExportHomeworkReportActivity target = this.target;
        // Clearing target first makes a second call fail here instead of touching views that are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mCkAllClass = null;
        target.mCheckBox = null;
        target.mRecyclerView = null;
        target.mIvEmail = null;
        target.mEtEmail = null;
        target.mIvWechat = null;
        target.mIvQQ = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, each of which
        // captures the activity.
        viewCheckbox.setOnClickListener(null);
        viewCheckbox = null;
        viewEmail.setOnClickListener(null);
        viewEmail = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
