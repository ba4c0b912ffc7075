/*
 * Binds the homework score group layout to an object holding its root LinearLayout, a save button
 * and a RecyclerView. inflate creates the view tree, and bind resolves the two children in order,
 * returning the binding only when both are present.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCustomHomeworkScoreGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after both children were found.
   */
  private FragmentCustomHomeworkScoreGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomHomeworkScoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomHomeworkScoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_homework_score_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomHomeworkScoreGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: when both children are missing, btn_save is named
      // because the block breaks at the first failure.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCustomHomeworkScoreGroupBinding((LinearLayout) rootView, btnSave,
          recyclerView);
    }
    // getResourceName expands the numeric id into its package:type/entry form, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
