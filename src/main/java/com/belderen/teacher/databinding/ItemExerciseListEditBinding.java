/*
 * Binds the RelativeLayout-rooted item_exercise_list_edit layout to typed fields for its check
 * box, rating bar, containers, text views and divider. inflate creates the tree and hands its root
 * to bind. bind looks up each child id in a fixed order and either builds the binding or throws
 * naming the first missing id. The root plays two roles: it is the private rootView returned by
 * getRoot and also the public rlExerciseItemContainer.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExerciseListEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbExerciseItemSelect;

  @NonNull
  public final LinearLayout llExerciseContentContainer;

  @NonNull
  public final LinearLayout llExerciseSubjectContainer;

  @NonNull
  public final LinearLayout llSbOptionContainer;

  @NonNull
  public final RatingBar rbDifficultDegree;

  @NonNull
  public final RelativeLayout rlExerciseItemContainer;

  @NonNull
  public final TextView rtExerciseMainContent;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as plain View, so bind accepts any kind of view under v_divider; only its absence makes
   * binding fail.
   */
  @NonNull
  public final View vDivider;

  private ItemExerciseListEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExerciseItemSelect, @NonNull LinearLayout llExerciseContentContainer,
      @NonNull LinearLayout llExerciseSubjectContainer, @NonNull LinearLayout llSbOptionContainer,
      @NonNull RatingBar rbDifficultDegree, @NonNull RelativeLayout rlExerciseItemContainer,
      @NonNull TextView rtExerciseMainContent, @NonNull TextView tvMore, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbExerciseItemSelect = cbExerciseItemSelect;
    this.llExerciseContentContainer = llExerciseContentContainer;
    this.llExerciseSubjectContainer = llExerciseSubjectContainer;
    this.llSbOptionContainer = llSbOptionContainer;
    this.rbDifficultDegree = rbDifficultDegree;
    this.rlExerciseItemContainer = rlExerciseItemContainer;
    this.rtExerciseMainContent = rtExerciseMainContent;
    this.tvMore = tvMore;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is added by addView
    // below, and bind then runs on that same root.
    View root = inflater.inflate(R.layout.item_exercise_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseListEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb_exercise_item_select;
      CheckBox cbExerciseItemSelect = rootView.findViewById(id);
      if (cbExerciseItemSelect == null) {
        break missingId;
      }

      id = R.id.ll_exercise_content_container;
      LinearLayout llExerciseContentContainer = rootView.findViewById(id);
      if (llExerciseContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_exercise_subject_container;
      LinearLayout llExerciseSubjectContainer = rootView.findViewById(id);
      if (llExerciseSubjectContainer == null) {
        break missingId;
      }

      id = R.id.ll_sb_option_container;
      LinearLayout llSbOptionContainer = rootView.findViewById(id);
      if (llSbOptionContainer == null) {
        break missingId;
      }

      id = R.id.rb_difficult_degree;
      RatingBar rbDifficultDegree = rootView.findViewById(id);
      if (rbDifficultDegree == null) {
        break missingId;
      }

      // This is not a lookup: the root is reused as rlExerciseItemContainer. The step sits between
      // the rating bar and main content checks without a null test, so it never changes which id
      // is reported. Its cast throws ClassCastException for a non-RelativeLayout root, but only
      // after the five earlier lookups have succeeded.
      RelativeLayout rlExerciseItemContainer = (RelativeLayout) rootView;

      id = R.id.rt_exercise_main_content;
      TextView rtExerciseMainContent = rootView.findViewById(id);
      if (rtExerciseMainContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The same cast already ran for rlExerciseItemContainer, so by this point the root is known
      // to be a RelativeLayout.
      return new ItemExerciseListEditBinding((RelativeLayout) rootView, cbExerciseItemSelect,
          llExerciseContentContainer, llExerciseSubjectContainer, llSbOptionContainer,
          rbDifficultDegree, rlExerciseItemContainer, rtExerciseMainContent, tvMore, vDivider);
    }
    // id is the last value assigned before the break. For instance, if ll_sb_option_container is
    // missing, the check box and both earlier containers were found and the message names
    // ll_sb_option_container, while later ids such as tv_more are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
