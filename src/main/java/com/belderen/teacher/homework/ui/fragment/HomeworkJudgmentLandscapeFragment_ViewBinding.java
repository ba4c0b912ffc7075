/*
 * Connects the view fields of HomeworkJudgmentLandscapeFragment to the views in its layout, and
 * clears them again. The constructor looks up each id under source, checks the view's type and
 * assigns it to the matching field. unbind sets all those fields back to null and works once only.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.MySegmentTabLayout;

public class HomeworkJudgmentLandscapeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell a second call apart.
     */
    private HomeworkJudgmentLandscapeFragment target;

    @UiThread
    public HomeworkJudgmentLandscapeFragment_ViewBinding(HomeworkJudgmentLandscapeFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist under source with the given type; the quoted
        // field name is used to describe a failed lookup.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.mLlScoreContainer = Utils.findRequiredViewAsType(source, R.id.ll_score_container, "field 'mLlScoreContainer'", LinearLayout.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
        target.mRlPanelContainer = Utils.findRequiredViewAsType(source, R.id.rl_panel_container, "field 'mRlPanelContainer'", RelativeLayout.class);
        target.mTvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'mTvTabTitle'", TextView.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MySegmentTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MultiTouchViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkJudgmentLandscapeFragment target = this.target;
        // A second call to unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding keeps no reference to the fragment
        // once unbind has run.
        this.target = null;

        target.mFlContainer = null;
        target.mLlScoreContainer = null;
        target.mTvScore = null;
        target.mTvTotalScore = null;
        target.mRlPanelContainer = null;
        target.mTvTabTitle = null;
        target.mHorizontalScrollView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
