/*
 * Wraps the inflated student-info dialog layout and exposes its title frame, arrow and close
 * images, two recycler views, group-selection layout, group name, proportion and title texts, and
 * shade view as typed final fields. Both inflate factories create the layout root and pass it to
 * bind. Bind looks up the ten children in a fixed order and builds the binding only when every one
 * is present. Otherwise it throws a NullPointerException naming the first ID it could not find.
 * The root must be a RelativeLayout, because bind casts it unchecked.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogStudentInfoLayoutBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; all public fields hang beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * A separate list from recyclerView; each is looked up by its own ID, recycler_group and
   * recycler_view.
   */
  @NonNull
  public final RecyclerView groupRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout selectGroupLayout;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView proportionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View shadeView;

  /**
   * Private, so the only way to get an instance is bind, which guarantees no field is null.
   */
  private DialogStudentInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivArrow, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerGroup, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSelectGroup, @NonNull TextView tvGroupName,
      @NonNull TextView tvProportion, @NonNull TextView tvTitle, @NonNull View viewShade) {
    this.rootView = rootView;
    this.titleLayout = flTitle;
    this.arrowImage = ivArrow;
    this.closeImage = ivClose;
    this.groupRecycler = recyclerGroup;
    this.recyclerView = recyclerView;
    this.selectGroupLayout = rlSelectGroup;
    this.groupNameText = tvGroupName;
    this.proportionText = tvProportion;
    this.titleText = tvTitle;
    this.shadeView = viewShade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root keeps whatever layout parameters
    // inflation gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that root is the layout's own top view; attaching
    // happens separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_student_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its ID.
    int id;
    // The labelled block gives every lookup a single exit to the error path, with id left set to
    // the ID that failed.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = (FrameLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      RecyclerView recyclerGroup = (RecyclerView) rootView.findViewById(id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_select_group;
      RelativeLayout rlSelectGroup = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = (TextView) rootView.findViewById(id);
      if (tvProportion == null) {
        break missingId;
      }

      // findViewById searches only rootView's subtree, so an ID name shared with other layouts
      // still resolves to this layout's title.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_shade;
      View viewShade = rootView.findViewById(id);
      if (viewShade == null) {
        break missingId;
      }

      return new DialogStudentInfoLayoutBinding((RelativeLayout) rootView, flTitle, ivArrow,
          ivClose, recyclerGroup, recyclerView, rlSelectGroup, tvGroupName, tvProportion, tvTitle,
          viewShade);
    }
    // Only a break reaches this line; the resource name of id turns the numeric ID into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
