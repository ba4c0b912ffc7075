/*
 * Binds the report overview layout: inflate builds the view tree from the layout resource, and
 * bind resolves ten child views by id, storing them with the LinearLayout root in public final
 * fields. bind checks each lookup in a fixed order before calling the private constructor, so a
 * returned binding has no null field. The first missing id ends binding with a
 * NullPointerException that names it. Callers may also skip inflate and pass an existing tree to
 * bind, which must then have a LinearLayout root.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentReportOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind stores whatever view class the layout uses for bg_cover
   * without a cast.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final LinearLayout llChooseGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvTips;

  private FragmentReportOverviewBinding(@NonNull LinearLayout rootView, @NonNull View bgCover,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivGroupArrow,
      @NonNull LinearLayout llChooseGroup, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTool, @NonNull TextView tvCancel, @NonNull TextView tvChooseGroup,
      @NonNull TextView tvModule, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.flContainer = flContainer;
    this.ivGroupArrow = ivGroupArrow;
    this.llChooseGroup = llChooseGroup;
    this.recyclerView = recyclerView;
    this.rlTool = rlTool;
    this.tvCancel = tvCancel;
    this.tvChooseGroup = tvChooseGroup;
    this.tvModule = tvModule;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and takes no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while a
    // non-null parent still provides layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_report_overview, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportOverviewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. For example, if
    // tv_cancel and tv_tips are both absent, the exception names tv_cancel.
    missingId: {
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = (ImageView) rootView.findViewById(id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_group;
      LinearLayout llChooseGroup = (LinearLayout) rootView.findViewById(id);
      if (llChooseGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = (RelativeLayout) rootView.findViewById(id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView tvChooseGroup = (TextView) rootView.findViewById(id);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_module;
      TextView tvModule = (TextView) rootView.findViewById(id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new FragmentReportOverviewBinding((LinearLayout) rootView, bgCover, flContainer,
          ivGroupArrow, llChooseGroup, recyclerView, rlTool, tvCancel, tvChooseGroup, tvModule,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
