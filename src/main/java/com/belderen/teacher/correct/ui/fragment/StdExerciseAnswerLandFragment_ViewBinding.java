/*
 * Binds the question list, question pager and answer container of StdExerciseAnswerLandFragment to
 * its fields, and unbind nulls them again.
 */
package com.belderen.teacher.correct.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

/**
 * 横屏答案界面的视图绑定
 */
public class StdExerciseAnswerLandFragment_ViewBinding implements Unbinder {
    private StdExerciseAnswerLandFragment target;

    @UiThread
    public StdExerciseAnswerLandFragment_ViewBinding(StdExerciseAnswerLandFragment target,
            View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or if the view there has a different type.
        target.mRvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_question_list,
                "field 'mRvQuestionList'", RecyclerView.class);
        target.mVpQuestion = Utils.findRequiredViewAsType(source, R.id.vp_question,
                "field 'mVpQuestion'", ViewPager.class);
        target.mLlMarkingAnswerContainer = Utils.findRequiredViewAsType(source,
                R.id.ll_marking_answer_container,
                "field 'mLlMarkingAnswerContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StdExerciseAnswerLandFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvQuestionList = null;
        target.mVpQuestion = null;
        target.mLlMarkingAnswerContainer = null;
    }
}
