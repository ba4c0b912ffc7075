/*
 * Binds a layout whose root is a FrameLayout to eleven required child views: a CheckBox, a
 * RecyclerView, a CircularProgressBar, two LinearLayouts and six TextViews. inflate creates the
 * view tree from the layout resource and passes it to bind. bind resolves every child by id in a
 * fixed order and returns a binding only when all eleven are present. The references are captured
 * once at construction, so if a view in the tree is later replaced, the field still points at the
 * old view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public final class MenuChooseStudentDistributionLayoutBinding implements ViewBinding {
  /**
   * Always the same object passed to bind, cast to FrameLayout; getRoot hands it back with that
   * narrowed type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbGuideLine;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final TextView loadingMsg;

  /**
   * bind assigns whatever findViewById returns for loading_progress to this type, so a view of
   * another class under that id fails there with ClassCastException rather than later.
   */
  @NonNull
  public final CircularProgressBar loadingProgress;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHighToLow;

  @NonNull
  public final TextView tvLowToHigh;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQuick;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private MenuChooseStudentDistributionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbGuideLine, @NonNull LinearLayout llBottomContainer,
      @NonNull TextView loadingMsg, @NonNull CircularProgressBar loadingProgress,
      @NonNull LinearLayout loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvHighToLow, @NonNull TextView tvLowToHigh,
      @NonNull TextView tvOk, @NonNull TextView tvQuick) {
    this.rootView = rootView;
    this.cbGuideLine = cbGuideLine;
    this.llBottomContainer = llBottomContainer;
    this.loadingMsg = loadingMsg;
    this.loadingProgress = loadingProgress;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvHighToLow = tvHighToLow;
    this.tvLowToHigh = tvLowToHigh;
    this.tvOk = tvOk;
    this.tvQuick = tvQuick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChooseStudentDistributionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate LayoutParams from, so layout_
    // attributes on the XML root are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChooseStudentDistributionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. inflate then returns the
    // inflated root itself, which bind requires, instead of returning parent.
    View root = inflater.inflate(R.layout.menu_choose_student_distribution_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChooseStudentDistributionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // The order matters only for which id is reported when several are missing.
    missingId: {
      id = R.id.cb_guide_line;
      CheckBox cbGuideLine = rootView.findViewById(id);
      if (cbGuideLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMsg = rootView.findViewById(id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CircularProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_high_to_low;
      TextView tvHighToLow = rootView.findViewById(id);
      if (tvHighToLow == null) {
        break missingId;
      }

      id = R.id.tv_low_to_high;
      TextView tvLowToHigh = rootView.findViewById(id);
      if (tvLowToHigh == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      TextView tvQuick = rootView.findViewById(id);
      if (tvQuick == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast still throws
      // ClassCastException if the inflated root is not a FrameLayout.
      return new MenuChooseStudentDistributionLayoutBinding((FrameLayout) rootView, cbGuideLine,
          llBottomContainer, loadingMsg, loadingProgress, loadingView, recyclerView, tvCancel,
          tvHighToLow, tvLowToHigh, tvOk, tvQuick);
    }
    // Example: if tv_ok and tv_quick are both missing, the tv_ok lookup comes first and breaks, so
    // the message names tv_ok and the tv_quick lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
