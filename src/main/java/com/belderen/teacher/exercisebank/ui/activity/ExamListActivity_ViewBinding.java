/*
 * Connects ExamListActivity to its layout. The constructor finds each required view by id in
 * source, stores it in the matching activity field, and attaches click listeners on the three
 * condition containers that forward to the activity's onClick. unbind undoes this by clearing the
 * target, nulling the fields and removing the listeners. The one-argument constructor uses the
 * window's decor view, so the content view must already be set when it runs.
 */
package com.belderen.teacher.exercisebank.ui.activity;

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

public class ExamListActivity_ViewBinding implements Unbinder {
    private ExamListActivity target;

    /**
     * These are kept only so that unbind can remove their click listeners.
     */
    private View viewConditionDistrict;
    private View viewConditionYear;
    private View viewConditionType;

    @UiThread
    public ExamListActivity_ViewBinding(ExamListActivity target) {
        // The decor view is searched, so setContentView must have run first or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.mTvConditionDistrict = Utils.findRequiredViewAsType(source, R.id.tv_condition_district,
                "field 'mTvConditionDistrict'", TextView.class);
        target.mIvConditionDistrictArrow = Utils.findRequiredViewAsType(source,
                R.id.iv_condition_district_arrow, "field 'mIvConditionDistrictArrow'", ImageView.class);
        target.mTvConditionYear = Utils.findRequiredViewAsType(source, R.id.tv_condition_year,
                "field 'mTvConditionYear'", TextView.class);
        target.mIvConditionYearArrow = Utils.findRequiredViewAsType(source,
                R.id.iv_condition_year_arrow, "field 'mIvConditionYearArrow'", ImageView.class);
        target.mTvConditionType = Utils.findRequiredViewAsType(source, R.id.tv_condition_type,
                "field 'mTvConditionType'", TextView.class);
        target.mIvConditionTypeArrow = Utils.findRequiredViewAsType(source,
                R.id.iv_condition_type_arrow, "field 'mIvConditionTypeArrow'", ImageView.class);
        target.mLlFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'mLlFooter'",
                LinearLayout.class);
        target.mRvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam_list,
                "field 'mRvExamList'", RecyclerView.class);
        target.mSrlExamList = Utils.findRequiredViewAsType(source, R.id.srl_exam_list,
                "field 'mSrlExamList'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_condition_district,
                "method 'onClick'");
        viewConditionDistrict = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread's
        // next pass, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_condition_year, "method 'onClick'");
        viewConditionYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_condition_type, "method 'onClick'");
        viewConditionType = view;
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
        // A second unbind throws, because target is cleared first and the cleared state is what
        // the check detects.
        ExamListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvConditionDistrict = null;
        target.mIvConditionDistrictArrow = null;
        target.mTvConditionYear = null;
        target.mIvConditionYearArrow = null;
        target.mTvConditionType = null;
        target.mIvConditionTypeArrow = null;
        target.mLlFooter = null;
        target.mRvExamList = null;
        target.mSrlExamList = null;

        // Removing the listeners stops these views from keeping a reference to the activity
        // through the forwarding callbacks.
        viewConditionDistrict.setOnClickListener(null);
        viewConditionDistrict = null;
        viewConditionYear.setOnClickListener(null);
        viewConditionYear = null;
        viewConditionType.setOnClickListener(null);
        viewConditionType = null;
    }
}
