/*
 * Binds the menu_report_subject_config_layout resource to typed fields: a RecyclerView, a CheckBox
 * with its label and row, and a bottom container with ok and cancel TextViews. The inflate methods
 * create the layout unattached, add it to a parent if asked, then call bind. bind resolves all
 * seven IDs and either constructs the binding with a LinearLayout root or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuReportSubjectConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llChoose;

  /**
   * The binding only exposes this RecyclerView and sets no adapter or layout manager on it, so
   * callers must configure it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvOk;

  private MenuReportSubjectConfigLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbChoose, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llChoose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvChoose, @NonNull TextView tvOk) {
    this.root = rootView;
    this.cbChoose = cbChoose;
    this.llBottomContainer = llBottomContainer;
    this.llChoose = llChoose;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuReportSubjectConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates with no parent and no attachment, so the root receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuReportSubjectConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_report_subject_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuReportSubjectConfigLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID, looks up the view and breaks on null. The checks run in the order
    // cb_choose, ll_bottom_container, ll_choose, recycler_view, tv_cancel, tv_choose, tv_ok.
    missingId: {
      id = R.id.cb_choose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = rootView.findViewById(id);
      if (llChoose == null) {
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

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // This point is reached only with all seven views non-null. The root cast requires the
      // layout root to be a LinearLayout.
      return new MenuReportSubjectConfigLayoutBinding((LinearLayout) rootView, cbChoose,
          llBottomContainer, llChoose, recyclerView, tvCancel, tvChoose, tvOk);
    }
    // Example: with recycler_view absent, id equals that ID when the break happens. The message
    // reports recycler_view even if tv_cancel is also missing, because checking stops at the first
    // gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
