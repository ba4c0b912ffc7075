/*
 * Connects ExamListActivity's fields and click handler to its layout through ButterKnife. The
 * constructor finds each required view by id and stores it in the activity's fields, then gives
 * the three filter rows debounced listeners that forward to the activity's onClick. unbind
 * reverses this by clearing the fields and removing the listeners, and it can run only once.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind clears it so that a second call throws.
     */
    private ExamListActivity target;

    /**
     * The clickable rows are kept only so that unbind can remove their listeners.
     */
    private View viewConditionDistrict;
    private View viewConditionYear;
    private View viewConditionType;

    @UiThread
    public ExamListActivity_ViewBinding(ExamListActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.mTvConditionDistrict = Utils.findRequiredViewAsType(source, R.id.tv_condition_district, "field 'mTvConditionDistrict'", TextView.class);
        target.mIvConditionDistrictArrow = Utils.findRequiredViewAsType(source, R.id.iv_condition_district_arrow, "field 'mIvConditionDistrictArrow'", ImageView.class);
        target.mTvConditionYear = Utils.findRequiredViewAsType(source, R.id.tv_condition_year, "field 'mTvConditionYear'", TextView.class);
        target.mIvConditionYearArrow = Utils.findRequiredViewAsType(source, R.id.iv_condition_year_arrow, "field 'mIvConditionYearArrow'", ImageView.class);
        target.mTvConditionType = Utils.findRequiredViewAsType(source, R.id.tv_condition_type, "field 'mTvConditionType'", TextView.class);
        target.mIvConditionTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_condition_type_arrow, "field 'mIvConditionTypeArrow'", ImageView.class);
        target.mLlFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'mLlFooter'", LinearLayout.class);
        target.mRvExamList = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'mRvExamList'", RecyclerView.class);
        target.mSrlExamList = Utils.findRequiredViewAsType(source, R.id.srl_exam_list, "field 'mSrlExamList'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_condition_district, "method 'onClick'");
        viewConditionDistrict = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot open a popup
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_condition_year, "method 'onClick'");
        viewConditionYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_condition_type, "method 'onClick'");
        viewConditionType = view;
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
        ExamListActivity target = this.target;
        // Fails fast on a second unbind instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Removing the listeners drops the click handlers' references to the activity.
        viewConditionDistrict.setOnClickListener(null);
        viewConditionDistrict = null;
        viewConditionYear.setOnClickListener(null);
        viewConditionYear = null;
        viewConditionType.setOnClickListener(null);
        viewConditionType = null;
    }

}
