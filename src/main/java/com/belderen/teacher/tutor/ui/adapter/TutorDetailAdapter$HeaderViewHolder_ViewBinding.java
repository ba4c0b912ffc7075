/*
 * Connects each view field of the tutor detail header holder to the view with the matching id in
 * the header layout, and routes clicks on tv_more and iv_video_play to the holder's onClick. The
 * constructor performs every lookup up front. unbind reverses this by nulling all seventeen fields
 * and detaching both click listeners. It may run only once per instance, since the first call
 * clears target and a second call throws.
 */
package com.belderen.teacher.tutor.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public class TutorDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private TutorDetailAdapter.HeaderViewHolder target;

  /**
   * Keeps the tv_more view after binding so unbind can remove the click listener placed on it.
   */
  private View view2131297191;

  /**
   * Keeps the iv_video_play view so unbind can detach its click listener.
   */
  private View view2131298376;

  /**
   * Each required lookup throws if source lacks the id or the view has the wrong class, so the
   * header layout must contain every id used below.
   */
  @UiThread
  public TutorDetailAdapter$HeaderViewHolder_ViewBinding(final TutorDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvProblemSubject = Utils.findRequiredViewAsType(source, R.id.tv_problem_subject, "field 'mTvProblemSubject'", TextView.class);
    target.mLlProblemSubject = Utils.findRequiredViewAsType(source, R.id.ll_problem_subject, "field 'mLlProblemSubject'", LinearLayout.class);
    target.mRtExerciseMainContent = Utils.findRequiredViewAsType(source, R.id.rt_exercise_main_content, "field 'mRtExerciseMainContent'", FlexibleRichTextView.class);
    target.mLlSbOptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_sb_option_container, "field 'mLlSbOptionContainer'", LinearLayout.class);
    // Fetched as a plain View first because the same reference is both cast into the holder field
    // and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    view2131297191 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlExerciseContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_content_container, "field 'mLlExerciseContentContainer'", LinearLayout.class);
    target.mTvTutorialContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_content_title, "field 'mTvTutorialContentTitle'", TextView.class);
    target.mGvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'mGvPhotos'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'mIvVideoPlay' and method 'onClick'");
    target.mIvVideoPlay = Utils.castView(view, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
    view2131298376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTutorialContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_tutorial_content_container, "field 'mLlTutorialContentContainer'", LinearLayout.class);
    target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
    target.mTvDetailDifficultEmpty = Utils.findRequiredViewAsType(source, R.id.tv_detail_difficult_empty, "field 'mTvDetailDifficultEmpty'", TextView.class);
    target.mGvDetailList = Utils.findRequiredViewAsType(source, R.id.gv_detail_list, "field 'mGvDetailList'", GridView.class);
    target.mLlDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_detail_container, "field 'mLlDetailContainer'", LinearLayout.class);
    target.mTvTutorialContent = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_content, "field 'mTvTutorialContent'", TextView.class);
    target.mLlObjectExerciseRightAnswerContainer = Utils.findRequiredViewAsType(source, R.id.ll_object_exercise_right_answer_container, "field 'mLlObjectExerciseRightAnswerContainer'", LinearLayout.class);
    target.mTvQuestionRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_right_answer, "field 'mTvQuestionRightAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorDetailAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProblemSubject = null;
    target.mLlProblemSubject = null;
    target.mRtExerciseMainContent = null;
    target.mLlSbOptionContainer = null;
    target.mTvMore = null;
    target.mLlExerciseContentContainer = null;
    target.mTvTutorialContentTitle = null;
    target.mGvPhotos = null;
    target.mIvVideoPlay = null;
    target.mLlTutorialContentContainer = null;
    target.mTvDetailTitle = null;
    target.mTvDetailDifficultEmpty = null;
    target.mGvDetailList = null;
    target.mLlDetailContainer = null;
    target.mTvTutorialContent = null;
    target.mLlObjectExerciseRightAnswerContainer = null;
    target.mTvQuestionRightAnswer = null;

    // Removing the listeners matters because each anonymous listener holds the holder, which would
    // otherwise stay reachable from the views.
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
  }
}
