/*
 * Binds the header of a tutor detail screen, which gathers two grid views, a video-play image, six
 * linear containers, a rich-text view and seven text views under one LinearLayout root. inflate
 * creates the layout and hands its root to bind, and bind can also be called on any view that
 * already holds these children. bind looks up the seventeen children one by one in a fixed order,
 * stops at the first that is null and throws with its resource name. A returned binding therefore
 * has every field set. All fields are final and set once by the private constructor, so each
 * binding reflects exactly one inflated view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public final class ItemTutorDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GridView gvDetailList;

  @NonNull
  public final GridView gvPhotos;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llDetailContainer;

  @NonNull
  public final LinearLayout llExerciseContentContainer;

  @NonNull
  public final LinearLayout llObjectExerciseRightAnswerContainer;

  @NonNull
  public final LinearLayout llProblemSubject;

  @NonNull
  public final LinearLayout llSbOptionContainer;

  @NonNull
  public final LinearLayout llTutorialContentContainer;

  @NonNull
  public final FlexibleRichTextView rtExerciseMainContent;

  @NonNull
  public final TextView tvDetailDifficultEmpty;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvProblemSubject;

  @NonNull
  public final TextView tvQuestionRightAnswer;

  @NonNull
  public final TextView tvTutorialContent;

  @NonNull
  public final TextView tvTutorialContentTitle;

  /**
   * Only bind calls this, after every lookup returned non-null; the argument order must match the
   * parameter list, because many parameters share a type and swapping two LinearLayouts would
   * compile yet bind the wrong views.
   */
  private ItemTutorDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvDetailList, @NonNull GridView gvPhotos, @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout llDetailContainer, @NonNull LinearLayout llExerciseContentContainer,
      @NonNull LinearLayout llObjectExerciseRightAnswerContainer,
      @NonNull LinearLayout llProblemSubject, @NonNull LinearLayout llSbOptionContainer,
      @NonNull LinearLayout llTutorialContentContainer,
      @NonNull FlexibleRichTextView rtExerciseMainContent,
      @NonNull TextView tvDetailDifficultEmpty, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvMore, @NonNull TextView tvProblemSubject,
      @NonNull TextView tvQuestionRightAnswer, @NonNull TextView tvTutorialContent,
      @NonNull TextView tvTutorialContentTitle) {
    this.root = rootView;
    this.gvDetailList = gvDetailList;
    this.gvPhotos = gvPhotos;
    this.ivVideoPlay = ivVideoPlay;
    this.llDetailContainer = llDetailContainer;
    this.llExerciseContentContainer = llExerciseContentContainer;
    this.llObjectExerciseRightAnswerContainer = llObjectExerciseRightAnswerContainer;
    this.llProblemSubject = llProblemSubject;
    this.llSbOptionContainer = llSbOptionContainer;
    this.llTutorialContentContainer = llTutorialContentContainer;
    this.rtExerciseMainContent = rtExerciseMainContent;
    this.tvDetailDifficultEmpty = tvDetailDifficultEmpty;
    this.tvDetailTitle = tvDetailTitle;
    this.tvMore = tvMore;
    this.tvProblemSubject = tvProblemSubject;
    this.tvQuestionRightAnswer = tvQuestionRightAnswer;
    this.tvTutorialContent = tvTutorialContent;
    this.tvTutorialContentTitle = tvTutorialContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTutorDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent; the
    // caller adds the view wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the header's root rather than parent; the addView below
    // attaches it and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tutor_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block's only exits are the return at its end and the breaks, so the code after it runs
    // only when a view is missing.
    missingId: {
      // Each findViewById result is assigned to a typed local, so a view with the right id but a
      // different class fails here with ClassCastException rather than the NullPointerException
      // below.
      id = R.id.gv_detail_list;
      GridView gvDetailList = rootView.findViewById(id);
      if (gvDetailList == null) {
        break missingId;
      }

      id = R.id.gv_photos;
      GridView gvPhotos = rootView.findViewById(id);
      if (gvPhotos == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_detail_container;
      LinearLayout llDetailContainer = rootView.findViewById(id);
      if (llDetailContainer == null) {
        break missingId;
      }

      id = R.id.ll_exercise_content_container;
      LinearLayout llExerciseContentContainer = rootView.findViewById(id);
      if (llExerciseContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_object_exercise_right_answer_container;
      LinearLayout llObjectExerciseRightAnswerContainer = rootView.findViewById(id);
      if (llObjectExerciseRightAnswerContainer == null) {
        break missingId;
      }

      id = R.id.ll_problem_subject;
      LinearLayout llProblemSubject = rootView.findViewById(id);
      if (llProblemSubject == null) {
        break missingId;
      }

      id = R.id.ll_sb_option_container;
      LinearLayout llSbOptionContainer = rootView.findViewById(id);
      if (llSbOptionContainer == null) {
        break missingId;
      }

      id = R.id.ll_tutorial_content_container;
      LinearLayout llTutorialContentContainer = rootView.findViewById(id);
      if (llTutorialContentContainer == null) {
        break missingId;
      }

      // The order of lookups decides the message; e.g. if rt_exercise_main_content and tv_more
      // were both absent, id is R.id.rt_exercise_main_content at the break, so that one is named.
      id = R.id.rt_exercise_main_content;
      FlexibleRichTextView rtExerciseMainContent = rootView.findViewById(id);
      if (rtExerciseMainContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_difficult_empty;
      TextView tvDetailDifficultEmpty = rootView.findViewById(id);
      if (tvDetailDifficultEmpty == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_problem_subject;
      TextView tvProblemSubject = rootView.findViewById(id);
      if (tvProblemSubject == null) {
        break missingId;
      }

      id = R.id.tv_question_right_answer;
      TextView tvQuestionRightAnswer = rootView.findViewById(id);
      if (tvQuestionRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_content;
      TextView tvTutorialContent = rootView.findViewById(id);
      if (tvTutorialContent == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_content_title;
      TextView tvTutorialContentTitle = rootView.findViewById(id);
      if (tvTutorialContentTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all seventeen lookups, so a wrong root
      // type surfaces only once missing children have been ruled out.
      return new ItemTutorDetailHeaderBinding((LinearLayout) rootView, gvDetailList, gvPhotos,
          ivVideoPlay, llDetailContainer, llExerciseContentContainer,
          llObjectExerciseRightAnswerContainer, llProblemSubject, llSbOptionContainer,
          llTutorialContentContainer, rtExerciseMainContent, tvDetailDifficultEmpty, tvDetailTitle,
          tvMore, tvProblemSubject, tvQuestionRightAnswer, tvTutorialContent,
          tvTutorialContentTitle);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
