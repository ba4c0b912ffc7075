/*
 * Looks up the fragment's container, content frame, two homework tabs, subject row, subject label
 * and arrow icon in the supplied view tree and writes them into the fragment's fields. It also
 * sends clicks on the two tabs and the subject row to the fragment's single onClick. The three
 * clickable views are also held here so unbind can detach their listeners. The constructor runs
 * once per view tree; unbind may be called at most once after it, and the instance is then spent.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CustomHomeworkReportFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private CustomHomeworkReportFragment target;

    /**
     * This view and the next two are kept only so unbind can remove their click listeners after
     * the fragment's own fields have been nulled.
     */
    private View normalHomeworkView;

    private View schoolHomeworkView;

    private View subjectView;

    @UiThread
    public CustomHomeworkReportFragment_ViewBinding(final CustomHomeworkReportFragment target, View source) {
        this.target = target;

        View view;
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mFlContent'", FrameLayout.class);
        // The lookup throws, naming both the field and onClick, when this id is absent from
        // source, so a layout without this tab cannot be bound.
        view = Utils.findRequiredView(source, R.id.tv_normal_homework, "field 'mTvNormalHomework' and method 'onClick'");
        target.mTvNormalHomework = Utils.castView(view, R.id.tv_normal_homework, "field 'mTvNormalHomework'", TextView.class);
        normalHomeworkView = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_school_homework, "field 'mTvSchoolHomework' and method 'onClick'");
        target.mTvSchoolHomework = Utils.castView(view, R.id.tv_school_homework, "field 'mTvSchoolHomework'", TextView.class);
        schoolHomeworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_subject, "field 'mLlSubject' and method 'onClick'");
        target.mLlSubject = Utils.castView(view, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
        subjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomHomeworkReportFragment target = this.target;
        // A second unbind throws here instead of doing nothing, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlContainer = null;
        target.mFlContent = null;
        target.mTvNormalHomework = null;
        target.mTvSchoolHomework = null;
        target.mLlSubject = null;
        target.mTvSubject = null;
        target.mIvArrow = null;

        // Listeners are removed before the references are dropped, since each anonymous listener
        // captures target and would otherwise keep the fragment reachable from the views.
        normalHomeworkView.setOnClickListener(null);
        normalHomeworkView = null;
        schoolHomeworkView.setOnClickListener(null);
        schoolHomeworkView = null;
        subjectView.setOnClickListener(null);
        subjectView = null;
    }
}
