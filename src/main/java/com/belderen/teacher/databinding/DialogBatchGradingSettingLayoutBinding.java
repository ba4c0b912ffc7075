/*
 * Gives the dialog_batch_grading_setting layout a typed holder for its two buttons, bottom
 * container, list, title and divider line, all stored in final fields. Inflation and binding form
 * one path: each inflate call ends in bind. bind searches the root and its descendants for six IDs
 * and returns a holder only when all are found.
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

public final class DialogBatchGradingSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this constructor, after confirming each view exists.
   */
  private DialogBatchGradingSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout llBottomContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llBottomContainer = llBottomContainer;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBatchGradingSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is unattached and its layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchGradingSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the return value as the new root. Inflating
    // with true would return parent, and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.dialog_batch_grading_setting_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchGradingSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // There are six lookups in order, and a break exits with id naming the failed one. For
    // example, a missing ll_bottom_container stops the sequence before recycler_view, tv_title and
    // view_line are tried.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Needs the layout's outer element to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DialogBatchGradingSettingLayoutBinding((LinearLayout) rootView, btnCancel, btnOk,
          llBottomContainer, recyclerView, tvTitle, viewLine);
    }
    // getResourceName gives the full form, so a missing recycler_view yields "Missing required
    // view with ID: com.belderen.teacher:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
