/*
 * Binds the item_custom_avg_score layout, which has a LinearLayout root holding an EditText and a
 * TextView. bind looks up et_value and tv_task and throws a NullPointerException naming whichever
 * is missing first; container is not looked up but taken from the root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCustomAvgScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText valueEditText;

  /**
   * Same object as root and getRoot(); bind assigns it from the root view rather than by id, so it
   * can never fail a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView taskView;

  private ItemCustomAvgScoreBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull LinearLayout llContainer, @NonNull TextView tvTask) {
    this.root = rootView;
    this.valueEditText = etValue;
    this.container = llContainer;
    this.taskView = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomAvgScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomAvgScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's root; the manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_custom_avg_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomAvgScoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      // The root view itself is the container.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      // The root and container arguments are the same cast rootView; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ItemCustomAvgScoreBinding((LinearLayout) rootView, etValue, llContainer, tvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
