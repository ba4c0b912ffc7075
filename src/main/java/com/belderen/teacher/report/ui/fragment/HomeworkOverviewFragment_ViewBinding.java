/*
 * Binds a HomeworkOverviewFragment to its inflated layout. The constructor looks up each required
 * view under the given source view and stores thirteen of them in the fragment's fields. It also
 * wires seven clickable views to the fragment's single onClick through debounced listeners. The
 * binding keeps its own references to those seven views so unbind can detach their listeners
 * later, including the six that have no field on the fragment. unbind can run once after
 * construction; a second call throws because the target reference is cleared first.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.teacher.R;

public class HomeworkOverviewFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. The constructor sets it and unbind nulls it, and that null is how a
     * repeated unbind is detected.
     */
    private HomeworkOverviewFragment target;

    /**
     * These click views are kept only so unbind can remove their listeners. Six of them
     * (viewAbsentName through viewExport) are never stored on the fragment, so these fields are
     * the only route back to them.
     */
    private View viewCustomBestPassRate;
    private View viewAbsentName;
    private View viewStudentRankDetail;
    private View viewKnowledgeDetail;
    private View viewQuestionTypeDetail;
    private View viewQuestionNoDetail;
    private View viewExport;

    @UiThread
    public HomeworkOverviewFragment_ViewBinding(final HomeworkOverviewFragment target, View source) {
        this.target = target;

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mNestedScrollView'", NestedScrollView.class);
        // This view is both a field and a click target. It is found once as a plain View and cast
        // for the field, and the same instance is kept for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_custom_best_pass_rate, "field 'mTvCustomBestPassRate' and method 'onClick'");
        target.mTvCustomBestPassRate = Utils.castView(view, R.id.tv_custom_best_pass_rate, "field 'mTvCustomBestPassRate'", TextView.class);
        viewCustomBestPassRate = view;
        // DebouncingOnClickListener forwards to doClick only when its shared flag allows. A second
        // tap that arrives before the main thread re-enables the flag is dropped rather than
        // handled twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding ends at the same target.onClick with the
                // clicked view, so that one method receives clicks from seven different ids.
                target.onClick(p0);
            }
        });
        target.mTvTestNumberTips = Utils.findRequiredViewAsType(source, R.id.tv_test_number_tips, "field 'mTvTestNumberTips'", TextView.class);
        target.mTabLayoutOverview = Utils.findRequiredViewAsType(source, R.id.tab_layout_overview, "field 'mTabLayoutOverview'", SegmentTabLayout.class);
        target.mViewPagerOverview = Utils.findRequiredViewAsType(source, R.id.view_pager_overview, "field 'mViewPagerOverview'", ViewPager.class);
        target.mTabLayoutScoreDistribution = Utils.findRequiredViewAsType(source, R.id.tab_layout_score_distribution, "field 'mTabLayoutScoreDistribution'", SegmentTabLayout.class);
        target.mViewPagerScoreDistribution = Utils.findRequiredViewAsType(source, R.id.view_pager_score_distribution, "field 'mViewPagerScoreDistribution'", ViewPager.class);
        target.mTabLayoutQuestionNoScore = Utils.findRequiredViewAsType(source, R.id.tab_layout_question_no_score, "field 'mTabLayoutQuestionNoScore'", SegmentTabLayout.class);
        target.mViewPagerQuestionNoScore = Utils.findRequiredViewAsType(source, R.id.view_pager_question_no_score, "field 'mViewPagerQuestionNoScore'", ViewPager.class);
        target.mTabLayoutKnowledgeScore = Utils.findRequiredViewAsType(source, R.id.tab_layout_knowledge_score, "field 'mTabLayoutKnowledgeScore'", SegmentTabLayout.class);
        target.mViewPagerKnowledgeScore = Utils.findRequiredViewAsType(source, R.id.view_pager_knowledge_score, "field 'mViewPagerKnowledgeScore'", ViewPager.class);
        target.mTabLayoutQuestionTypeScore = Utils.findRequiredViewAsType(source, R.id.tab_layout_question_type_score, "field 'mTabLayoutQuestionTypeScore'", SegmentTabLayout.class);
        target.mViewPagerQuestionTypeScore = Utils.findRequiredViewAsType(source, R.id.view_pager_question_type_score, "field 'mViewPagerQuestionTypeScore'", ViewPager.class);
        // From here on, views are bound for clicks only, so the description mentions just the
        // method and no cast is done. The local view variable is reused for each one.
        view = Utils.findRequiredView(source, R.id.tv_absent_name, "method 'onClick'");
        viewAbsentName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_student_rank_detail, "method 'onClick'");
        viewStudentRankDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_knowledge_detail, "method 'onClick'");
        viewKnowledgeDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_question_type_detail, "method 'onClick'");
        viewQuestionTypeDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_question_no_detail, "method 'onClick'");
        viewQuestionNoDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_export, "method 'onClick'");
        viewExport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * An overriding unbind must call this one so the fields and listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeworkOverviewFragment target = this.target;
        // The reference is nulled right after this check, so the check is what makes unbind
        // one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the thirteen fields drops the fragment's references to the view tree, so views
        // from a torn-down layout are not kept alive through the fragment.
        target.mNestedScrollView = null;
        target.mTvCustomBestPassRate = null;
        target.mTvTestNumberTips = null;
        target.mTabLayoutOverview = null;
        target.mViewPagerOverview = null;
        target.mTabLayoutScoreDistribution = null;
        target.mViewPagerScoreDistribution = null;
        target.mTabLayoutQuestionNoScore = null;
        target.mViewPagerQuestionNoScore = null;
        target.mTabLayoutKnowledgeScore = null;
        target.mViewPagerKnowledgeScore = null;
        target.mTabLayoutQuestionTypeScore = null;
        target.mViewPagerQuestionTypeScore = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures target, so leaving them set would let each of the seven views keep the fragment
        // reachable.
        viewCustomBestPassRate.setOnClickListener(null);
        viewCustomBestPassRate = null;
        viewAbsentName.setOnClickListener(null);
        viewAbsentName = null;
        viewStudentRankDetail.setOnClickListener(null);
        viewStudentRankDetail = null;
        viewKnowledgeDetail.setOnClickListener(null);
        viewKnowledgeDetail = null;
        viewQuestionTypeDetail.setOnClickListener(null);
        viewQuestionTypeDetail = null;
        viewQuestionNoDetail.setOnClickListener(null);
        viewQuestionNoDetail = null;
        viewExport.setOnClickListener(null);
        viewExport = null;
    }
}
