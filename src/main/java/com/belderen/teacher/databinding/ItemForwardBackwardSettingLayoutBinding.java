/*
 * Binds the item_forward_backward_setting_layout row, a RelativeLayout with two edit texts, two
 * text views and two plain views, to typed fields. inflate builds the tree and passes it to bind,
 * which looks up all six children by id. bind returns a binding only when every child exists;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemForwardBackwardSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etBackward;

  @NonNull
  public final EditText etForward;

  /**
   * Typed as a plain View, so bind takes it without a cast and accepts any view kind with this id;
   * line below is handled the same way.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacherName;

  private ItemForwardBackwardSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBackward, @NonNull EditText etForward, @NonNull View icon,
      @NonNull View line, @NonNull TextView tvName, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.etBackward = etBackward;
    this.etForward = etForward;
    this.icon = icon;
    this.line = line;
    this.tvName = tvName;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardBackwardSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardBackwardSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attach is false. addView below then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.item_forward_backward_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardBackwardSettingLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups run in the fixed order et_backward, et_forward, icon, line, tv_name,
    // tv_teacher_name. A break leaves id at the failing entry, so with both edit texts present and
    // icon absent, the message names R.id.icon.
    missingId: {
      id = R.id.et_backward;
      EditText etBackward = (EditText) rootView.findViewById(id);
      if (etBackward == null) {
        break missingId;
      }

      id = R.id.et_forward;
      EditText etForward = (EditText) rootView.findViewById(id);
      if (etForward == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = (TextView) rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemForwardBackwardSettingLayoutBinding((RelativeLayout) rootView, etBackward,
          etForward, icon, line, tvName, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
