/*
 * Connects CourseFragment's annotated fields to views found under a root view and sends clicks on
 * the date, grade and subject views to its onClick. The constructor looks up each required id and
 * casts it to the expected type. It keeps the three clickable views so that unbind can remove
 * their listeners later. unbind nulls every field and listener and may run only once per binding.
 */
package com.belderen.teacher.live.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CourseFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set to null by unbind to mark the binding as cleared.
     */
    private CourseFragment target;

    /**
     * The three clickable views, kept so unbind can detach their click listeners.
     */
    private View viewLlGrade;
    private View viewLlSubject;
    private View viewTvDate;

    @UiThread
    public CourseFragment_ViewBinding(final CourseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
        target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        viewTvDate = view;
        // The debouncing listener ignores rapid repeated clicks before passing the view to
        // onClick, which branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grade, "field 'mLlGrade' and method 'onClick'");
        target.mLlGrade = Utils.castView(view, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
        viewLlGrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that take no clicks are only looked up and cast, with no listener set.
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mIvGradeArrow = Utils.findRequiredViewAsType(source, R.id.iv_grade_arrow, "field 'mIvGradeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_subject, "field 'mLlSubject' and method 'onClick'");
        target.mLlSubject = Utils.castView(view, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
        viewLlSubject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.mIvSubjectArrow = Utils.findRequiredViewAsType(source, R.id.iv_subject_arrow, "field 'mIvSubjectArrow'", ImageView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseFragment target = this.target;
        // The target is cleared before the fields, so a second unbind fails with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate = null;
        target.mLlGrade = null;
        target.mTvGrade = null;
        target.mIvGradeArrow = null;
        target.mLlSubject = null;
        target.mTvSubject = null;
        target.mIvSubjectArrow = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // Listeners are removed so the views no longer call the fragment once it has been unbound.
        viewTvDate.setOnClickListener(null);
        viewTvDate = null;
        viewLlGrade.setOnClickListener(null);
        viewLlGrade = null;
        viewLlSubject.setOnClickListener(null);
        viewLlSubject = null;
    }
}
