/*
 * Binds the item_exercise_type_name_layout layout, a LinearLayout with four text views, to typed
 * public fields. inflate creates the tree and passes its root to bind. bind looks the four ids up
 * in order and returns the binding, or throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemExerciseTypeNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDifficultRate;

  @NonNull
  public final TextView tvDistinction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * Called only from bind with four already-checked views, so every field is non-null from
   * construction on.
   */
  private ItemExerciseTypeNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDifficultRate, @NonNull TextView tvDistinction, @NonNull TextView tvName,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.tvDifficultRate = tvDifficultRate;
    this.tvDistinction = tvDistinction;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseTypeNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseTypeNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that adding to the parent happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_exercise_type_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseTypeNameLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_difficult_rate;
      TextView tvDifficultRate = rootView.findViewById(id);
      if (tvDifficultRate == null) {
        break missingId;
      }

      id = R.id.tv_distinction;
      TextView tvDistinction = rootView.findViewById(id);
      if (tvDistinction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new ItemExerciseTypeNameLayoutBinding((LinearLayout) rootView, tvDifficultRate,
          tvDistinction, tvName, tvScore);
    }
    // For example, with tv_distinction absent, the first lookup succeeds, the second breaks out,
    // and the message carries tv_distinction's resource name; tv_name and tv_score are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
