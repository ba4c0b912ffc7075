/*
 * Binds the export groups layout, whose root is a LinearLayout, to three typed views: a save
 * button, a RecyclerView and a text view. inflate builds the tree from
 * R.layout.activity_export_groups and passes it to bind. bind either returns a binding holding all
 * three views or throws, naming the first id it could not find.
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

public final class ActivityExportGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView chooseText;

  /**
   * Field names differ from the parameter names: btnSave is stored as saveButton, and tvChoose as
   * chooseText.
   */
  private ActivityExportGroupsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.saveButton = btnSave;
    this.recyclerView = recyclerView;
    this.chooseText = tvChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The addView call below adds it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_export_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportGroupsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the lookup and is reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // R.id.recycler_view also appears in other layouts here, but the lookup is confined to this
      // root's subtree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which matches getRoot's return
      // type.
      return new ActivityExportGroupsBinding((LinearLayout) rootView, btnSave, recyclerView,
          tvChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
