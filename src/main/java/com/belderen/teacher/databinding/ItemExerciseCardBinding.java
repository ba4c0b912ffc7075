/*
 * Binds the exercise card item layout, exposing a selection checkbox, four LinearLayout
 * containers, a rating bar and four text views. bind looks up nine children by ID in order and
 * throws NullPointerException naming the first one missing. The tenth field,
 * llExerciseItemContainer, is not looked up but taken from the root, so it and getRoot return the
 * same LinearLayout object and any change made through one shows through the other.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExerciseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectedExerciseOperation;

  @NonNull
  public final LinearLayout llExerciseContentContainer;

  /**
   * Always the same instance as the root returned by getRoot, set in bind without a findViewById
   * call.
   */
  @NonNull
  public final LinearLayout llExerciseItemContainer;

  @NonNull
  public final LinearLayout llExerciseSubjectContainer;

  @NonNull
  public final LinearLayout llSbOptionContainer;

  @NonNull
  public final RatingBar rbDifficultDegree;

  @NonNull
  public final TextView rtExerciseMainContent;

  @NonNull
  public final TextView tvDifficultRate;

  @NonNull
  public final TextView tvExerciseIdForDebug;

  @NonNull
  public final TextView tvMore;

  private ItemExerciseCardBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectedExerciseOperation,
      @NonNull LinearLayout llExerciseContentContainer,
      @NonNull LinearLayout llExerciseItemContainer,
      @NonNull LinearLayout llExerciseSubjectContainer, @NonNull LinearLayout llSbOptionContainer,
      @NonNull RatingBar rbDifficultDegree, @NonNull TextView rtExerciseMainContent,
      @NonNull TextView tvDifficultRate, @NonNull TextView tvExerciseIdForDebug,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.cbSelectedExerciseOperation = cbSelectedExerciseOperation;
    this.llExerciseContentContainer = llExerciseContentContainer;
    this.llExerciseItemContainer = llExerciseItemContainer;
    this.llExerciseSubjectContainer = llExerciseSubjectContainer;
    this.llSbOptionContainer = llSbOptionContainer;
    this.rbDifficultDegree = rbDifficultDegree;
    this.rtExerciseMainContent = rtExerciseMainContent;
    this.tvDifficultRate = tvDifficultRate;
    this.tvExerciseIdForDebug = tvExerciseIdForDebug;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the card's own root; with attachToParent
    // true the root is added to a non-null parent afterwards and bind still gets the card root.
    View root = inflater.inflate(R.layout.item_exercise_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups happen once per call, so callers that bind the same view repeatedly should keep the
   * returned object rather than call bind again.
   */
  @NonNull
  public static ItemExerciseCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a miss can report exactly which ID was not found.
      id = R.id.cb_selected_exercise_operation;
      CheckBox cbSelectedExerciseOperation = rootView.findViewById(id);
      if (cbSelectedExerciseOperation == null) {
        break missingId;
      }

      id = R.id.ll_exercise_content_container;
      LinearLayout llExerciseContentContainer = rootView.findViewById(id);
      if (llExerciseContentContainer == null) {
        break missingId;
      }

      // The item container is the root layout itself.
      LinearLayout llExerciseItemContainer = (LinearLayout) rootView;

      // The root cast just above runs between the second and third lookups, so a root that is not
      // a LinearLayout throws ClassCastException here before any later lookup.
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

      id = R.id.rt_exercise_main_content;
      TextView rtExerciseMainContent = rootView.findViewById(id);
      if (rtExerciseMainContent == null) {
        break missingId;
      }

      id = R.id.tv_difficult_rate;
      TextView tvDifficultRate = rootView.findViewById(id);
      if (tvDifficultRate == null) {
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

      // The root is passed twice, once as rootView and once as llExerciseItemContainer, which is
      // why both fields refer to one view; the cast was already done above.
      return new ItemExerciseCardBinding(llExerciseItemContainer, cbSelectedExerciseOperation,
          llExerciseContentContainer, llExerciseItemContainer, llExerciseSubjectContainer,
          llSbOptionContainer, rbDifficultDegree, rtExerciseMainContent, tvDifficultRate,
          tvExerciseIdForDebug, tvMore);
    }
    // If cb_selected_exercise_operation or ll_exercise_content_container is missing, the root cast
    // is never reached, so those cases end here with the NullPointerException even when the root
    // is of another type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
