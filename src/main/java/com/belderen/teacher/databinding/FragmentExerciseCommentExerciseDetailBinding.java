/*
 * Gives typed access to the views of the fragment_exercise_comment_exercise_detail layout. inflate
 * builds the view tree from the resource, and bind fetches each required child of that tree by ID
 * and hands them all to the private constructor. The root must itself be a SplitLinearLayout, and
 * it also serves as sllExerciseContainer, so both fields refer to the same object. If any required
 * ID is not found, bind names it in a NullPointerException rather than returning a partial
 * binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SplitLinearLayout;

public final class FragmentExerciseCommentExerciseDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind passes this same object in as
   * sllExerciseContainer.
   */
  @NonNull
  private final SplitLinearLayout rootView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final RelativeLayout rlQuestionList;

  @NonNull
  public final SplitLinearLayout sllExerciseContainer;

  @NonNull
  public final ScrollView svExerciseContent;

  @NonNull
  public final TextView tvExerciseContent;

  @NonNull
  public final ViewPager viewPager;

  private FragmentExerciseCommentExerciseDetailBinding(@NonNull SplitLinearLayout rootView,
      @NonNull ImageView handle, @NonNull RelativeLayout rlQuestionList,
      @NonNull SplitLinearLayout sllExerciseContainer, @NonNull ScrollView svExerciseContent,
      @NonNull TextView tvExerciseContent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.handle = handle;
    this.rlQuestionList = rlQuestionList;
    this.sllExerciseContainer = sllExerciseContainer;
    this.svExerciseContent = svExerciseContent;
    this.tvExerciseContent = tvExerciseContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SplitLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseCommentExerciseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseCommentExerciseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attach is forced to false so the inflater returns
    // the layout's own root rather than parent, and any adding is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_exercise_comment_exercise_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseCommentExerciseDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.handle;
      ImageView handle = rootView.findViewById(R.id.handle);
      if (handle == null) {
        break missingId;
      }

      id = R.id.rl_question_list;
      RelativeLayout rlQuestionList = rootView.findViewById(R.id.rl_question_list);
      if (rlQuestionList == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is cast, so a root of another type throws
      // ClassCastException here, after handle and rl_question_list have already been found.
      SplitLinearLayout sllExerciseContainer = (SplitLinearLayout) rootView;

      id = R.id.sv_exercise_content;
      ScrollView svExerciseContent = rootView.findViewById(R.id.sv_exercise_content);
      if (svExerciseContent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_content;
      TextView tvExerciseContent = rootView.findViewById(R.id.tv_exercise_content);
      if (tvExerciseContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentExerciseCommentExerciseDetailBinding((SplitLinearLayout) rootView, handle,
          rlQuestionList, sllExerciseContainer, svExerciseContent, tvExerciseContent, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
