/*
 * Binds the three annotated views of TutorSubjectiveDetailActivity by id and clears them in
 * unbind: the main rich text, the question container and the scroll view. There are no click
 * bindings, so unbind only has fields to null.
 */
package com.belderen.teacher.tutor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class TutorSubjectiveDetailActivity_ViewBinding implements Unbinder {

    private TutorSubjectiveDetailActivity target;

    @UiThread
    public TutorSubjectiveDetailActivity_ViewBinding(TutorSubjectiveDetailActivity target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorSubjectiveDetailActivity_ViewBinding(TutorSubjectiveDetailActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view is not of the given type.
        target.mTvSubjectiveMainContent = Utils.findRequiredViewAsType(source, R.id.tv_subjective_main_content, "field 'mTvSubjectiveMainContent'", FlexibleRichTextView.class);
        target.mLlSubjectiveDetailQuestionContainer = Utils.findRequiredViewAsType(source, R.id.ll_subjective_detail_question_container, "field 'mLlSubjectiveDetailQuestionContainer'", LinearLayout.class);
        target.mNsvSubjectiveDetail = Utils.findRequiredViewAsType(source, R.id.nsv_subjective_detail, "field 'mNsvSubjectiveDetail'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TutorSubjectiveDetailActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSubjectiveMainContent = null;
        target.mLlSubjectiveDetailQuestionContainer = null;
        target.mNsvSubjectiveDetail = null;
    }
}
