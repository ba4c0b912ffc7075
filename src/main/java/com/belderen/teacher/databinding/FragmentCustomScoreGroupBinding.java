/*
 * Binds the score group layout, a LinearLayout root with a save Button, two LinearLayout
 * containers, a RecyclerView and four TextViews, to typed fields. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and passes the root to bind. bind
 * looks up the eight children and only then calls the private constructor, so a binding that
 * exists has every field set.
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

public final class FragmentCustomScoreGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAsync;

  @NonNull
  public final TextView tvAvgSetting;

  @NonNull
  public final TextView tvCustomSetting;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so bind is the only place an instance is made, and it passes only views it has
   * checked for null.
   */
  private FragmentCustomScoreGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llTitleContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAsync,
      @NonNull TextView tvAvgSetting, @NonNull TextView tvCustomSetting,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llContainer = llContainer;
    this.llTitleContainer = llTitleContainer;
    this.recyclerView = recyclerView;
    this.tvAsync = tvAsync;
    this.tvAvgSetting = tvAvgSetting;
    this.tvCustomSetting = tvCustomSetting;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomScoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only shapes the layout parameters; the root is
   * added by hand only when attachToParent is true. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentCustomScoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_score_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomScoreGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The label gives every failed check one exit past the return. id is assigned before each
    // lookup, so after a break it holds the ID that came back null; with tv_async absent, id is
    // R.id.tv_async.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      // llContainer and llTitleContainer are both LinearLayouts and are told apart only by their
      // IDs, so they must stay distinct in the layout.
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = rootView.findViewById(R.id.ll_title_container);
      if (llTitleContainer == null) {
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

      id = R.id.tv_avg_setting;
      TextView tvAvgSetting = rootView.findViewById(R.id.tv_avg_setting);
      if (tvAvgSetting == null) {
        break missingId;
      }

      id = R.id.tv_custom_setting;
      TextView tvCustomSetting = rootView.findViewById(R.id.tv_custom_setting);
      if (tvCustomSetting == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(R.id.tv_view);
      if (tvView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the four TextViews share a type, so a swap would
      // compile yet bind the wrong views. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentCustomScoreGroupBinding((LinearLayout) rootView, btnSave, llContainer,
          llTitleContainer, recyclerView, tvAsync, tvAvgSetting, tvCustomSetting, tvView);
    }
    // Reports the failure as a NullPointerException carrying the full resource name; a missing
    // tv_view gives a message ending in id/tv_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
