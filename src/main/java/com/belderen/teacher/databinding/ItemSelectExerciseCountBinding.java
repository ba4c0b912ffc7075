/*
 * Binds the item_select_exercise_count layout and exposes five required TextViews as typed fields
 * under a RelativeLayout root. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child by ID. It returns a binding only when all five are found and otherwise throws an exception
 * naming the first missing ID. The constructor sets each view reference once, and the binding
 * keeps no other state.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemSelectExerciseCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView ivMinus;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final TextView tvExerciseTypeCount;

  @NonNull
  public final TextView tvExerciseTypeName;

  @NonNull
  public final TextView tvSelectedCount;

  private ItemSelectExerciseCountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivMinus, @NonNull TextView ivPlus, @NonNull TextView tvExerciseTypeCount,
      @NonNull TextView tvExerciseTypeName, @NonNull TextView tvSelectedCount) {
    this.root = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvExerciseTypeCount = tvExerciseTypeCount;
    this.tvExerciseTypeName = tvExerciseTypeName;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectExerciseCountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout parameters from, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectExerciseCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching layout parameters, and
    // attaching is done separately below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_select_exercise_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectExerciseCountBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored in id before each search, so a failed lookup breaks out with id still
    // holding that view's ID, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_minus;
      TextView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      TextView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_exercise_type_count;
      TextView tvExerciseTypeCount = rootView.findViewById(id);
      if (tvExerciseTypeCount == null) {
        break missingId;
      }

      id = R.id.tv_exercise_type_name;
      TextView tvExerciseTypeName = rootView.findViewById(id);
      if (tvExerciseTypeName == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = rootView.findViewById(id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // Every view was found, but the cast still fails with a ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ItemSelectExerciseCountBinding((RelativeLayout) rootView, ivMinus, ivPlus,
          tvExerciseTypeCount, tvExerciseTypeName, tvSelectedCount);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // the layout lacks rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
