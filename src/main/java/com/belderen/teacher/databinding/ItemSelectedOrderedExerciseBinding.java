/*
 * Binds the item_selected_ordered_exercise layout and exposes three LinearLayouts, a RatingBar,
 * three TextViews and a divider View. It also exposes the RelativeLayout root a second time as
 * rlExerciseItemContainer. The inflate overloads build the tree and pass its root to bind. Bind
 * finds eight children by ID and throws on the first one that is absent. The root itself needs no
 * lookup, so rlExerciseItemContainer and getRoot refer to the same object.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemSelectedOrderedExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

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
  public final TextView tvExerciseIdForDebug;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View vDivider;

  private ItemSelectedOrderedExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llExerciseContentContainer,
      @NonNull LinearLayout llExerciseSubjectContainer, @NonNull LinearLayout llSbOptionContainer,
      @NonNull RatingBar rbDifficultDegree, @NonNull RelativeLayout rlExerciseItemContainer,
      @NonNull TextView rtExerciseMainContent, @NonNull TextView tvExerciseIdForDebug,
      @NonNull TextView tvMore, @NonNull View vDivider) {
    this.root = rootView;
    this.llExerciseContentContainer = llExerciseContentContainer;
    this.llExerciseSubjectContainer = llExerciseSubjectContainer;
    this.llSbOptionContainer = llSbOptionContainer;
    this.rbDifficultDegree = rbDifficultDegree;
    this.rlExerciseItemContainer = rlExerciseItemContainer;
    this.rtExerciseMainContent = rtExerciseMainContent;
    this.tvExerciseIdForDebug = tvExerciseIdForDebug;
    this.tvMore = tvMore;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectedOrderedExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedOrderedExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here. Attaching happens in the next step,
    // where a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_selected_ordered_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedOrderedExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the first miss exits the block with id naming that
    // view, and the later lookups never run.
    missingId: {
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
      // A view with this ID that is not a RatingBar fails with a ClassCastException at this
      // assignment, not with the missing-view exception.
      RatingBar rbDifficultDegree = rootView.findViewById(id);
      if (rbDifficultDegree == null) {
        break missingId;
      }

      // No lookup is made because this container is the root itself. The step cannot break out,
      // and a failed cast here raises a ClassCastException. id still holds rb_difficult_degree's
      // ID, but it is overwritten before the next check.
      RelativeLayout rlExerciseItemContainer = (RelativeLayout) rootView;

      id = R.id.rt_exercise_main_content;
      TextView rtExerciseMainContent = rootView.findViewById(id);
      if (rtExerciseMainContent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_id_for_debug;
      TextView tvExerciseIdForDebug = rootView.findViewById(id);
      if (tvExerciseIdForDebug == null) {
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

      // rootView is passed twice, once as the binding root and once as rlExerciseItemContainer, so
      // changes through either field affect the same view.
      return new ItemSelectedOrderedExerciseBinding((RelativeLayout) rootView,
          llExerciseContentContainer, llExerciseSubjectContainer, llSbOptionContainer,
          rbDifficultDegree, rlExerciseItemContainer, rtExerciseMainContent, tvExerciseIdForDebug,
          tvMore, vDivider);
    }
    // Only a break reaches this point, and id then names the first missing child among the eight
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
