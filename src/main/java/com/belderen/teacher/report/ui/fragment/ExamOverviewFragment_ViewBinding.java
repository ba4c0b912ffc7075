/*
 * Connects the exam overview fragment to its layout. The constructor looks up views by id and
 * stores most of them into the fragment's fields. It gives ten views a click listener that
 * forwards to the fragment's single onClick, so that method must tell them apart by the view it
 * receives. The ten clickable views are also kept here so unbind can remove their listeners.
 * unbind nulls every field it set and every kept view, and may run only once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.RadarChart;
import com.belderen.teacher.R;
import com.belderen.teacher.view.MultiTouchViewPager;

public class ExamOverviewFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; it becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    private ExamOverviewFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners. Three of them also fill fragment
     * fields; the other seven are reachable only through these references.
     */
    private View absentNameView;
    private View viewMatchNumDetailView;
    private View viewStudentDetailView;
    private View customBestPassRateView;
    private View viewKnowledgeDetailView;
    private View viewQuestionTypeDetailView;
    private View viewQuestionNoDetailView;
    private View ivMarkView;
    private View studentGroupSettingView;
    private View matchNumberSettingView;

    /**
     * Runs on the UI thread with source being the inflated fragment view. Any missing id or wrong
     * view type stops binding with an error naming the field or method.
     */
    @UiThread
    public ExamOverviewFragment_ViewBinding(final ExamOverviewFragment target, View source) {
        this.target = target;

        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field, and kept untyped for the listener, so field and listener share one instance.
        View view = Utils.findRequiredView(source, R.id.tv_custom_best_pass_rate, "field 'mTvCustomBestPassRate' and method 'onClick'");
        target.mTvCustomBestPassRate = Utils.castView(view, R.id.tv_custom_best_pass_rate, "field 'mTvCustomBestPassRate'", TextView.class);
        this.customBestPassRateView = view;
        // The anonymous listener captures target, which is why unbind later removes it; every
        // click reaches target.onClick with the tapped view.
        customBestPassRateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The lookups from here on only fill fields and attach no listener, until iv_mark below.
        target.mTvTestNumberTips = Utils.findRequiredViewAsType(source, R.id.tv_test_number_tips, "field 'mTvTestNumberTips'", TextView.class);
        target.mTabLayoutOverview = Utils.findRequiredViewAsType(source, R.id.tab_layout_overview, "field 'mTabLayoutOverview'", SegmentTabLayout.class);
        target.mViewPagerOverview = Utils.findRequiredViewAsType(source, R.id.view_pager_overview, "field 'mViewPagerOverview'", ViewPager.class);
        target.mTabLayoutScoreDistribution = Utils.findRequiredViewAsType(source, R.id.tab_layout_score_distribution, "field 'mTabLayoutScoreDistribution'", SegmentTabLayout.class);
        target.mViewPagerScoreDistribution = Utils.findRequiredViewAsType(source, R.id.view_pager_score_distribution, "field 'mViewPagerScoreDistribution'", ViewPager.class);
        target.mTabLayoutMatchNum = Utils.findRequiredViewAsType(source, R.id.tab_layout_match_num, "field 'mTabLayoutMatchNum'", SegmentTabLayout.class);
        target.mViewPagerMatchNum = Utils.findRequiredViewAsType(source, R.id.view_pager_match_num, "field 'mViewPagerMatchNum'", ViewPager.class);
        target.mViewPagerScroller = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'mViewPagerScroller'", NestedScrollView.class);
        target.mLlSubjectScoreContrast = Utils.findRequiredViewAsType(source, R.id.ll_subject_score_contrast, "field 'mLlSubjectScoreContrast'", LinearLayout.class);
        target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
        target.mTvContrastGroup = Utils.findRequiredViewAsType(source, R.id.tv_contrast_group, "field 'mTvContrastGroup'", TextView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mRadarChart = Utils.findRequiredViewAsType(source, R.id.radar_chart, "field 'mRadarChart'", RadarChart.class);
        target.mRecyclerViewClassName = Utils.findRequiredViewAsType(source, R.id.recycler_view_class_name, "field 'mRecyclerViewClassName'", RecyclerView.class);
        // iv_mark is both a field and a click target, bound the same way as the best-pass-rate
        // text above; the student group setting text that follows repeats the pattern.
        view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'onClick'");
        target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
        this.ivMarkView = view;
        ivMarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_student_group_setting, "field 'mTvStudentGroupSetting' and method 'onClick'");
        target.mTvStudentGroupSetting = Utils.castView(view, R.id.tv_student_group_setting, "field 'mTvStudentGroupSetting'", TextView.class);
        this.studentGroupSettingView = view;
        studentGroupSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two use the generic ids tab_layout and view_pager. The pager is typed as
        // MultiTouchViewPager, unlike the other pagers, so the view at that id must be that class
        // or a subclass.
        target.mTabLayoutStudentGroupAnalysis = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayoutStudentGroupAnalysis'", SegmentTabLayout.class);
        target.mViewPagerStudentGroupAnalysis = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPagerStudentGroupAnalysis'", MultiTouchViewPager.class);
        target.mLlKnowledgeScoreStat = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_score_stat, "field 'mLlKnowledgeScoreStat'", LinearLayout.class);
        target.mTabLayoutKnowledgeScore = Utils.findRequiredViewAsType(source, R.id.tab_layout_knowledge_score, "field 'mTabLayoutKnowledgeScore'", SegmentTabLayout.class);
        target.mViewPagerKnowledgeScore = Utils.findRequiredViewAsType(source, R.id.view_pager_knowledge_score, "field 'mViewPagerKnowledgeScore'", ViewPager.class);
        target.mLlQuestionTypeScoreStat = Utils.findRequiredViewAsType(source, R.id.ll_question_type_score_stat, "field 'mLlQuestionTypeScoreStat'", LinearLayout.class);
        target.mTabLayoutQuestionTypeScore = Utils.findRequiredViewAsType(source, R.id.tab_layout_question_type_score, "field 'mTabLayoutQuestionTypeScore'", SegmentTabLayout.class);
        target.mViewPagerQuestionTypeScore = Utils.findRequiredViewAsType(source, R.id.view_pager_question_type_score, "field 'mViewPagerQuestionTypeScore'", ViewPager.class);
        target.mLlQuestionNoScoreStat = Utils.findRequiredViewAsType(source, R.id.ll_question_no_score_stat, "field 'mLlQuestionNoScoreStat'", LinearLayout.class);
        target.mTabLayoutQuestionNoScore = Utils.findRequiredViewAsType(source, R.id.tab_layout_question_no_score, "field 'mTabLayoutQuestionNoScore'", SegmentTabLayout.class);
        target.mViewPagerQuestionNoScore = Utils.findRequiredViewAsType(source, R.id.view_pager_question_no_score, "field 'mViewPagerQuestionNoScore'", ViewPager.class);
        // The last field-only view; everything after this is bound for clicks only.
        target.mExpandableButton = Utils.findRequiredViewAsType(source, R.id.button_expandable, "field 'mExpandableButton'", AllAngleExpandableButton.class);


        // Click-only view: its description mentions only the method, and the view is stored solely
        // in this binding object.
        this.absentNameView = Utils.findRequiredView(source, R.id.tv_absent_name, "method 'onClick'");
        absentNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        this.viewMatchNumDetailView = Utils.findRequiredView(source, R.id.tv_view_match_num_detail, "method 'onClick'");
        viewMatchNumDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        this.viewStudentDetailView = Utils.findRequiredView(source, R.id.tv_view_student_detail, "method 'onClick'");
        viewStudentDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        this.viewKnowledgeDetailView = Utils.findRequiredView(source, R.id.tv_view_knowledge_detail, "method 'onClick'");
        viewKnowledgeDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        this.viewQuestionTypeDetailView = Utils.findRequiredView(source, R.id.tv_view_question_type_detail, "method 'onClick'");
        viewQuestionTypeDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        this.viewQuestionNoDetailView = Utils.findRequiredView(source, R.id.tv_view_question_no_detail, "method 'onClick'");
        viewQuestionNoDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Last of the click-only views; like the others, it is unhooked in unbind at the end of
        // the listener cleanup.
        this.matchNumberSettingView = Utils.findRequiredView(source, R.id.tv_match_number_setting, "method 'onClick'");
        matchNumberSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Overrides must call super. This method clears the fields in the order the constructor set
     * them, then detaches the listeners.
     */
    @CallSuper
    @Override
    public void unbind() {
        ExamOverviewFragment target = this.target;
        // Throws on a second call because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without keeping them reachable.
        target.mTvCustomBestPassRate = null;
        target.mTvTestNumberTips = null;
        target.mTabLayoutOverview = null;
        target.mViewPagerOverview = null;
        target.mTabLayoutScoreDistribution = null;
        target.mViewPagerScoreDistribution = null;
        target.mTabLayoutMatchNum = null;
        target.mViewPagerMatchNum = null;
        target.mViewPagerScroller = null;
        target.mLlSubjectScoreContrast = null;
        target.mTvGradeName = null;
        target.mTvContrastGroup = null;
        target.mTvGroupName = null;
        target.mRadarChart = null;
        target.mRecyclerViewClassName = null;
        target.mIvMark = null;
        target.mTvStudentGroupSetting = null;
        target.mTabLayoutStudentGroupAnalysis = null;
        target.mViewPagerStudentGroupAnalysis = null;
        target.mLlKnowledgeScoreStat = null;
        target.mTabLayoutKnowledgeScore = null;
        target.mViewPagerKnowledgeScore = null;
        target.mLlQuestionTypeScoreStat = null;
        target.mTabLayoutQuestionTypeScore = null;
        target.mViewPagerQuestionTypeScore = null;
        target.mLlQuestionNoScoreStat = null;
        target.mTabLayoutQuestionNoScore = null;
        target.mViewPagerQuestionNoScore = null;
        target.mExpandableButton = null;

        // Removing each listener drops the view's reference to the anonymous listener, and through
        // it to the fragment; each kept view is then nulled. Without this step, any view still
        // alive would keep the fragment reachable.
        customBestPassRateView.setOnClickListener(null);
        customBestPassRateView = null;
        ivMarkView.setOnClickListener(null);
        ivMarkView = null;
        studentGroupSettingView.setOnClickListener(null);
        studentGroupSettingView = null;
        absentNameView.setOnClickListener(null);
        absentNameView = null;
        viewMatchNumDetailView.setOnClickListener(null);
        viewMatchNumDetailView = null;
        viewStudentDetailView.setOnClickListener(null);
        viewStudentDetailView = null;
        viewKnowledgeDetailView.setOnClickListener(null);
        viewKnowledgeDetailView = null;
        viewQuestionTypeDetailView.setOnClickListener(null);
        viewQuestionTypeDetailView = null;
        viewQuestionNoDetailView.setOnClickListener(null);
        viewQuestionNoDetailView = null;
        // The tenth and last kept view; after it, the binding holds no views and no target.
        matchNumberSettingView.setOnClickListener(null);
        matchNumberSettingView = null;
    }
}
