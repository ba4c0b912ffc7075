/*
 * Binds the student target number layout, a LinearLayout root with a save Button, a RecyclerView
 * and two TextViews, to typed fields. inflate builds the view tree and hands it to bind, which
 * checks all four children before the private constructor runs, so a returned binding has no null
 * field.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCustomStudentTargetNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAsync;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so bind is the only source of instances.
   */
  private FragmentCustomStudentTargetNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull RecyclerView recyclerView, @NonNull TextView tvAsync,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.tvAsync = tvAsync;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomStudentTargetNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the parent only shapes layout parameters, and the root is added
   * by hand when attachToParent is true. A null parent with true throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentCustomStudentTargetNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_student_target_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomStudentTargetNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view; with tv_async absent,
    // id is R.id.tv_async and tv_view is never looked up.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_async;
      TextView tvAsync = rootView.findViewById(R.id.tv_async);
      if (tvAsync == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(R.id.tv_view);
      if (tvView == null) {
        break missingId;
      }

      // tvAsync and tvView are both TextViews, so swapping them would still compile; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new FragmentCustomStudentTargetNumberBinding((LinearLayout) rootView, btnSave,
          recyclerView, tvAsync, tvView);
    }
    // The message carries the full resource name, for example ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
