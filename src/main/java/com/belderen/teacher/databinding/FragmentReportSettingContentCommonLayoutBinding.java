/*
 * Holds typed references into the fragment_report_setting_content_common_layout tree: an arrow
 * image, a mode row, a RecyclerView and two TextViews, plus the root. inflate builds the tree and
 * passes it to bind, which finds each child by id and either returns the filled instance or
 * throws, naming the first absent view. The public container field and the private rootView point
 * to the same LinearLayout.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentReportSettingContentCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout mode;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tips;

  private FragmentReportSettingContentCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout container, @NonNull LinearLayout mode,
      @NonNull RecyclerView recycler, @NonNull TextView name, @NonNull TextView tips) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.mode = mode;
    this.recycler = recycler;
    this.name = name;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the container field, so either can be used to attach or measure the whole
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentReportSettingContentCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSettingContentCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent; the
    // addView below then attaches it on request. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_report_setting_content_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSettingContentCommonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id set to the view just looked up; e.g. if iv_arrow exists but ll_mode
    // does not, the throw reports ll_mode and recycler_view, tv_name and tv_tips are never looked
    // up.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // The root itself serves as container with no id lookup, so this step can fail only by
      // ClassCastException when the root is not a LinearLayout, never through a break.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_mode;
      LinearLayout mode = rootView.findViewById(id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new FragmentReportSettingContentCommonLayoutBinding((LinearLayout) rootView, arrow,
          container, mode, recycler, name, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
