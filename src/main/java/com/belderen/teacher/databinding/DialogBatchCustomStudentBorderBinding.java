/*
 * Maps the dialog_batch_custom_student_border layout onto typed fields: two buttons, a text input
 * and two text views. Inflating always routes the new root through bind. bind returns a holder
 * only when all five children are present and otherwise throws with the missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class DialogBatchCustomStudentBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Set from the view with ID et_value, under a field name that does not mirror that ID.
   */
  @NonNull
  public final EditText valueInput;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  private DialogBatchCustomStudentBorderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etValue,
      @NonNull TextView tvAfter, @NonNull TextView tvBefore) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.valueInput = etValue;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBatchCustomStudentBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchCustomStudentBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives matching layout params. The root is added by
    // addView below, and only on request, so bind always receives the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_batch_custom_student_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchCustomStudentBorderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, with tv_after absent
    // the block exits while id is R.id.tv_after, and tv_before is never searched for.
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

      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = rootView.findViewById(id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = rootView.findViewById(id);
      if (tvBefore == null) {
        break missingId;
      }

      // Runs once all five views are found; the LinearLayout cast requires the layout's top
      // element to be that type.
      return new DialogBatchCustomStudentBorderBinding((LinearLayout) rootView, btnCancel, btnOk,
          etValue, tvAfter, tvBefore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
