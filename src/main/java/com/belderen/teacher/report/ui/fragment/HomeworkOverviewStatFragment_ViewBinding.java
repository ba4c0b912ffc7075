/*
 * Binds a HomeworkOverviewStatFragment to its layout. The constructor finds each required view
 * under source, assigns thirty-eight views to the fragment's fields, and attaches debounced click
 * listeners to three of them, all calling the fragment's onClick. unbind reverses this once: it
 * clears the target reference, then every field, then the three listeners. Because the listener
 * views are also held here, unbind can reach them after the fragment's own fields are already
 * null.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public class HomeworkOverviewStatFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind nulls it, which is how a repeated unbind is detected.
     */
    private HomeworkOverviewStatFragment target;

    /**
     * These are kept for unbind only. Each view also lands in a fragment field, but unbind nulls
     * those fields first and then uses these copies to remove the listeners.
     */
    private View viewHomeworkRank;
    private View viewJudgeRate;
    private View viewOverviewMore;

    @UiThread
    public HomeworkOverviewStatFragment_ViewBinding(final HomeworkOverviewStatFragment target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRootView'", LinearLayout.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        // Rows that are both fields and click targets are looked up once as a View. castView then
        // checks the class for the field, while the same object gets the listener. The description
        // mentions both uses so a failure names them.
        View view = Utils.findRequiredView(source, R.id.ll_homework_rank, "field 'mLlHomeworkRank' and method 'onClick'");
        target.mLlHomeworkRank = Utils.castView(view, R.id.ll_homework_rank, "field 'mLlHomeworkRank'", LinearLayout.class);
        viewHomeworkRank = view;
        // After one click is delivered, further clicks on debounced views are ignored until the
        // main thread re-enables them. A quick double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick with the tapped view. That method has
                // to tell ll_homework_rank, ll_judge_rate and tv_overview_more apart by itself.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_judge_rate, "field 'mLlJudgeRate' and method 'onClick'");
        target.mLlJudgeRate = Utils.castView(view, R.id.ll_judge_rate, "field 'mLlJudgeRate'", LinearLayout.class);
        viewJudgeRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from here up to the panel are display-only. They are bound as typed fields
        // with no listeners, so unbind only needs to null them.
        target.mLlFullScore = Utils.findRequiredViewAsType(source, R.id.ll_full_score, "field 'mLlFullScore'", LinearLayout.class);
        target.mLlAvgScore = Utils.findRequiredViewAsType(source, R.id.ll_avg_score, "field 'mLlAvgScore'", LinearLayout.class);
        target.mLlMidScore = Utils.findRequiredViewAsType(source, R.id.ll_mid_score, "field 'mLlMidScore'", LinearLayout.class);
        target.mLlMaxScore = Utils.findRequiredViewAsType(source, R.id.ll_max_score, "field 'mLlMaxScore'", LinearLayout.class);
        target.mLlMinScore = Utils.findRequiredViewAsType(source, R.id.ll_min_score, "field 'mLlMinScore'", LinearLayout.class);
        target.mLlBestRate = Utils.findRequiredViewAsType(source, R.id.ll_best_rate, "field 'mLlBestRate'", LinearLayout.class);
        target.mLlGoodRate = Utils.findRequiredViewAsType(source, R.id.ll_good_rate, "field 'mLlGoodRate'", LinearLayout.class);
        target.mLlPassRate = Utils.findRequiredViewAsType(source, R.id.ll_pass_rate, "field 'mLlPassRate'", LinearLayout.class);
        target.mTvHomeworkRank = Utils.findRequiredViewAsType(source, R.id.tv_homework_rank, "field 'mTvHomeworkRank'", TextView.class);
        target.mTvJudgingRate = Utils.findRequiredViewAsType(source, R.id.tv_judging_rate, "field 'mTvJudgingRate'", TextView.class);
        target.mTvFullScore = Utils.findRequiredViewAsType(source, R.id.tv_full_score, "field 'mTvFullScore'", TextView.class);
        target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
        target.mTvMidScore = Utils.findRequiredViewAsType(source, R.id.tv_mid_score, "field 'mTvMidScore'", TextView.class);
        target.mTvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'mTvMaxScore'", TextView.class);
        target.mTvMinScore = Utils.findRequiredViewAsType(source, R.id.tv_min_score, "field 'mTvMinScore'", TextView.class);
        target.mTvBestRate = Utils.findRequiredViewAsType(source, R.id.tv_best_rate, "field 'mTvBestRate'", TextView.class);
        target.mTvGoodRate = Utils.findRequiredViewAsType(source, R.id.tv_good_rate, "field 'mTvGoodRate'", TextView.class);
        target.mTvPassRate = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate, "field 'mTvPassRate'", TextView.class);
        // Seven statistics (average through pass rate) each get a value, a name and a grade text
        // view. Full score has only its value view, so there are 8 + 7 + 7 = 22 score text views
        // in total.
        target.mTvAvgScoreName = Utils.findRequiredViewAsType(source, R.id.tv_avg_score_name, "field 'mTvAvgScoreName'", TextView.class);
        target.mTvMidScoreName = Utils.findRequiredViewAsType(source, R.id.tv_mid_score_name, "field 'mTvMidScoreName'", TextView.class);
        target.mTvMaxScoreName = Utils.findRequiredViewAsType(source, R.id.tv_max_score_name, "field 'mTvMaxScoreName'", TextView.class);
        target.mTvMinScoreName = Utils.findRequiredViewAsType(source, R.id.tv_min_score_name, "field 'mTvMinScoreName'", TextView.class);
        target.mTvBestRateName = Utils.findRequiredViewAsType(source, R.id.tv_best_rate_name, "field 'mTvBestRateName'", TextView.class);
        target.mTvGoodRateName = Utils.findRequiredViewAsType(source, R.id.tv_good_rate_name, "field 'mTvGoodRateName'", TextView.class);
        target.mTvPassRateName = Utils.findRequiredViewAsType(source, R.id.tv_pass_rate_name, "field 'mTvPassRateName'", TextView.class);
        target.mTvGradeAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_grade_avg_score, "field 'mTvGradeAvgScore'", TextView.class);
        target.mTvGradeMidScore = Utils.findRequiredViewAsType(source, R.id.tv_grade_mid_score, "field 'mTvGradeMidScore'", TextView.class);
        target.mTvGradeMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_grade_max_score, "field 'mTvGradeMaxScore'", TextView.class);
        target.mTvGradeMinScore = Utils.findRequiredViewAsType(source, R.id.tv_grade_min_score, "field 'mTvGradeMinScore'", TextView.class);
        target.mTvGradeBestRate = Utils.findRequiredViewAsType(source, R.id.tv_grade_best_rate, "field 'mTvGradeBestRate'", TextView.class);
        target.mTvGradeGoodRate = Utils.findRequiredViewAsType(source, R.id.tv_grade_good_rate, "field 'mTvGradeGoodRate'", TextView.class);
        target.mTvGradePassRate = Utils.findRequiredViewAsType(source, R.id.tv_grade_pass_rate, "field 'mTvGradePassRate'", TextView.class);
        target.mScrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'mScrollablePanel'", ScrollablePanel.class);
        // The description strings feed the exception messages, so they use the fragment's field
        // name mTvMore even though the id is tv_overview_more.
        view = Utils.findRequiredView(source, R.id.tv_overview_more, "field 'mTvMore' and method 'onClick'");
        target.mTvMore = Utils.castView(view, R.id.tv_overview_more, "field 'mTvMore'", TextView.class);
        viewOverviewMore = view;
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
        HomeworkOverviewStatFragment target = this.target;
        // target is nulled on the next line, so a second call fails here instead of running the
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty-eight fields are nulled, one for each assignment in the constructor, so the
        // fragment keeps no view from a torn-down layout.
        target.mRootView = null;
        target.mLlContainer = null;
        target.mLlHomeworkRank = null;
        target.mLlJudgeRate = null;
        target.mLlFullScore = null;
        target.mLlAvgScore = null;
        target.mLlMidScore = null;
        target.mLlMaxScore = null;
        target.mLlMinScore = null;
        target.mLlBestRate = null;
        target.mLlGoodRate = null;
        target.mLlPassRate = null;
        target.mTvHomeworkRank = null;
        target.mTvJudgingRate = null;
        target.mTvFullScore = null;
        target.mTvAvgScore = null;
        target.mTvMidScore = null;
        target.mTvMaxScore = null;
        target.mTvMinScore = null;
        target.mTvBestRate = null;
        target.mTvGoodRate = null;
        target.mTvPassRate = null;
        target.mTvAvgScoreName = null;
        target.mTvMidScoreName = null;
        target.mTvMaxScoreName = null;
        target.mTvMinScoreName = null;
        target.mTvBestRateName = null;
        target.mTvGoodRateName = null;
        target.mTvPassRateName = null;
        target.mTvGradeAvgScore = null;
        target.mTvGradeMidScore = null;
        target.mTvGradeMaxScore = null;
        target.mTvGradeMinScore = null;
        target.mTvGradeBestRate = null;
        target.mTvGradeGoodRate = null;
        target.mTvGradePassRate = null;
        target.mScrollablePanel = null;
        target.mTvMore = null;

        // The listeners hold the final target captured by the constructor, so they are cleared
        // before the view references are dropped. Otherwise each of the three views would keep the
        // fragment reachable after unbind.
        viewHomeworkRank.setOnClickListener(null);
        viewHomeworkRank = null;
        viewJudgeRate.setOnClickListener(null);
        viewJudgeRate = null;
        viewOverviewMore.setOnClickListener(null);
        viewOverviewMore = null;
    }
}
