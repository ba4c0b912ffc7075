/*
 * Binds the custom border student layout, a LinearLayout root, to typed references to a Button, a
 * RecyclerView and four TextViews. Both inflate overloads read
 * R.layout.fragment_custom_border_student and pass the root to bind. bind resolves the six
 * children by ID and either returns a fully populated binding or throws, naming the first missing
 * child.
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

public final class FragmentCustomBorderStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAsync;

  @NonNull
  public final TextView tvCountSetting;

  @NonNull
  public final TextView tvScoreSetting;

  @NonNull
  public final TextView tvView;

  private FragmentCustomBorderStudentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull RecyclerView recyclerView, @NonNull TextView tvAsync,
      @NonNull TextView tvCountSetting, @NonNull TextView tvScoreSetting,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.tvAsync = tvAsync;
    this.tvCountSetting = tvCountSetting;
    this.tvScoreSetting = tvScoreSetting;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomBorderStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and keeps no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomBorderStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false guarantees the returned view is the layout root, not the parent, so bind looks
    // up children in the right tree.
    View root = inflater.inflate(R.layout.fragment_custom_border_student, parent, false);
    // When attaching is requested, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomBorderStudentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A break from any failed lookup jumps past the return to the throw below, with id still
    // holding the failing ID.
    missingId: {
      // Lookups run in the order below; with btn_save present and recycler_view and tv_view both
      // absent, the error names recycler_view.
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

      id = R.id.tv_async;
      TextView tvAsync = rootView.findViewById(id);
      if (tvAsync == null) {
        break missingId;
      }

      id = R.id.tv_count_setting;
      TextView tvCountSetting = rootView.findViewById(id);
      if (tvCountSetting == null) {
        break missingId;
      }

      id = R.id.tv_score_setting;
      TextView tvScoreSetting = rootView.findViewById(id);
      if (tvScoreSetting == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root must also be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentCustomBorderStudentBinding((LinearLayout) rootView, btnSave, recyclerView,
          tvAsync, tvCountSetting, tvScoreSetting, tvView);
    }
    // The message reports a single ID, rendered by getResourceName, even when several children are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
