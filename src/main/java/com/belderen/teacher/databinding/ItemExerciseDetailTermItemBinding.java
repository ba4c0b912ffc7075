/*
 * Binds the item_exercise_detail_term_item layout to typed fields for its progress bar and two
 * text views, and also exposes the root itself as llContainer. inflate creates the tree and passes
 * its root to bind. bind checks the three child ids in order and builds the binding, or throws
 * naming the first id it could not find.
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
import com.belderen.teacher.view.roundcornerprogressbar.RoundCornerProgressBar;

public final class ItemExerciseDetailTermItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemExerciseDetailTermItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RoundCornerProgressBar progressBar,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseDetailTermItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseDetailTermItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise_detail_term_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseDetailTermItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root is taken as llContainer without an id lookup, so llContainer and getRoot() return
      // the same view and this step has no null check. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.progressBar;
      // The generic findViewById result is cast to RoundCornerProgressBar on assignment, so a view
      // of another type under this id throws ClassCastException instead of reaching the null
      // check.
      RoundCornerProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemExerciseDetailTermItemBinding((LinearLayout) rootView, llContainer,
          progressBar, tvCount, tvName);
    }
    // For example, if tv_count is absent, the message names tv_count even when tv_name is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
