/*
 * Binds the rank-group screen layout to typed references. inflate turns the layout resource into a
 * view tree and passes its root to bind, which looks up the save button, the RecyclerView and the
 * tips text by id and stores them with the root in one holder of final fields. The constructor is
 * private, so instances come only from these static methods. If a required view is absent, binding
 * stops with an exception naming its id.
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

public final class ActivityCustomRankGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTips;

  private ActivityCustomRankGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed so it can supply layout parameters, but attachToRoot is false so the
    // call returns the inflated root; with true, LayoutInflater would return the parent instead,
    // so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_custom_rank_group, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomRankGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class fails here
      // with ClassCastException, even after all three lookups succeed.
      return new ActivityCustomRankGroupBinding((LinearLayout) rootView, btnSave, recyclerView,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
