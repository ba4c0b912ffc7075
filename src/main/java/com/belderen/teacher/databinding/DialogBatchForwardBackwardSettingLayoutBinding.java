/*
 * Holds typed references for the dialog_batch_forward_backward_setting layout: OK and cancel
 * buttons, forward and backward text inputs with their labels, a subject row, a list, a
 * MaterialSpinner, a title, a bottom container and a divider line. Both inflate methods create the
 * tree from that layout and hand its root to bind; bind may also be called directly on a tree
 * inflated elsewhere. bind runs twelve ID lookups in a set order and builds the holder only when
 * every one finds a view, so no field is null once an instance exists.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class DialogBatchForwardBackwardSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etBackward;

  @NonNull
  public final EditText etForward;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * If the view with ID spinner is of another class, assigning the findViewById result to this
   * type in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView tvBackward;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private DialogBatchForwardBackwardSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etBackward,
      @NonNull EditText etForward, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llSubject, @NonNull RecyclerView recyclerView,
      @NonNull MaterialSpinner spinner, @NonNull TextView tvBackward, @NonNull TextView tvForward,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etBackward = etBackward;
    this.etForward = etForward;
    this.llBottomContainer = llBottomContainer;
    this.llSubject = llSubject;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.tvBackward = tvBackward;
    this.tvForward = tvForward;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBatchForwardBackwardSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached view that the caller must
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchForwardBackwardSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, because inflating with true would return parent
    // rather than the new root. Attaching is done separately below so that bind gets the right
    // view.
    View root = inflater.inflate(R.layout.dialog_batch_forward_backward_setting_layout, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchForwardBackwardSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that, on break, it names the view that was absent.
    // For example, if et_forward is missing, id equals R.id.et_forward and the remaining eight
    // lookups are skipped.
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

      id = R.id.et_backward;
      EditText etBackward = rootView.findViewById(id);
      if (etBackward == null) {
        break missingId;
      }

      id = R.id.et_forward;
      EditText etForward = rootView.findViewById(id);
      if (etForward == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      MaterialSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_backward;
      TextView tvBackward = rootView.findViewById(id);
      if (tvBackward == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = rootView.findViewById(id);
      if (tvForward == null) {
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

      // The cast to LinearLayout depends on the layout's outer element being a LinearLayout.
      return new DialogBatchForwardBackwardSettingLayoutBinding((LinearLayout) rootView, btnCancel,
          btnOk, etBackward, etForward, llBottomContainer, llSubject, recyclerView, spinner,
          tvBackward, tvForward, tvTitle, viewLine);
    }
    // The resource name is used rather than the integer so the message is readable, for example
    // ending in id/et_forward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
