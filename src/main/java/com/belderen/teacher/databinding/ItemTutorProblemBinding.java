/*
 * Holds typed references to the views of the tutor problem list item, looked up once by id so
 * callers can reach them directly. Either inflate overload inflates the layout unattached, adds
 * the root to the parent only when asked, and then hands the root to bind. bind looks up each of
 * the ten child views in a fixed order and passes them, with the root cast to RelativeLayout, to
 * the private constructor. If any lookup returns null it throws rather than building a partial
 * binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

/**
 * Every public field is final and set once in the constructor, so an instance always points at the
 * same view objects under the root it was bound to.
 */
public final class ItemTutorProblemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView redCircle;

  @NonNull
  public final LinearLayout exerciseContentContainer;

  @NonNull
  public final LinearLayout problemSubjectLayout;

  @NonNull
  public final LinearLayout sbOptionContainer;

  @NonNull
  public final FlexibleRichTextView exerciseMainContent;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView problemSubjectText;

  private ItemTutorProblemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRedCircle, @NonNull LinearLayout llExerciseContentContainer,
      @NonNull LinearLayout llProblemSubject, @NonNull LinearLayout llSbOptionContainer,
      @NonNull FlexibleRichTextView rtExerciseMainContent, @NonNull TextView tvCheck,
      @NonNull TextView tvDetail, @NonNull TextView tvMore, @NonNull TextView tvProblemSubject) {
    this.rootView = rootView;
    this.avatar = ivAvatar;
    this.redCircle = ivRedCircle;
    this.exerciseContentContainer = llExerciseContentContainer;
    this.problemSubjectLayout = llProblemSubject;
    this.sbOptionContainer = llSbOptionContainer;
    this.exerciseMainContent = rtExerciseMainContent;
    this.check = tvCheck;
    this.detail = tvDetail;
    this.more = tvMore;
    this.problemSubjectText = tvProblemSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, because inflating
    // attached would return the parent instead of the layout root; the root is added by hand below
    // so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.item_tutor_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorProblemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each break leaves the block with id still holding the id of the lookup that failed, skipping
    // the return; reaching the return means all ten views were found.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_red_circle;
      ImageView ivRedCircle = (ImageView) rootView.findViewById(id);
      if (ivRedCircle == null) {
        break missingId;
      }

      id = R.id.ll_exercise_content_container;
      LinearLayout llExerciseContentContainer = (LinearLayout) rootView.findViewById(id);
      if (llExerciseContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_problem_subject;
      LinearLayout llProblemSubject = (LinearLayout) rootView.findViewById(id);
      if (llProblemSubject == null) {
        break missingId;
      }

      id = R.id.ll_sb_option_container;
      LinearLayout llSbOptionContainer = (LinearLayout) rootView.findViewById(id);
      if (llSbOptionContainer == null) {
        break missingId;
      }

      id = R.id.rt_exercise_main_content;
      FlexibleRichTextView rtExerciseMainContent = (FlexibleRichTextView) rootView.findViewById(id);
      if (rtExerciseMainContent == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_problem_subject;
      TextView tvProblemSubject = (TextView) rootView.findViewById(id);
      if (tvProblemSubject == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemTutorProblemBinding((RelativeLayout) rootView, ivAvatar, ivRedCircle,
          llExerciseContentContainer, llProblemSubject, llSbOptionContainer, rtExerciseMainContent,
          tvCheck, tvDetail, tvMore, tvProblemSubject);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so if the tv_more
    // lookup failed the message ends in id/tv_more rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
