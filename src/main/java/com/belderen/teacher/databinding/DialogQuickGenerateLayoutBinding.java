/*
 * Binds the dialog_quick_generate_layout views under a LinearLayout root. These are three input
 * fields for start, end and step with matching labels, a title, a divider view, and OK and cancel
 * buttons. inflate creates the tree and passes it to bind, which checks ten IDs one by one and
 * builds the binding only when all of them resolve. The binding holds references only and reads no
 * input text.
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

public final class DialogQuickGenerateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  /**
   * endInput comes from R.id.et_end, startInput from R.id.et_start and stepInput from
   * R.id.et_step. bind and the constructor both handle them in end, start, step order, which
   * matches the alphabetical order of the IDs.
   */
  @NonNull
  public final EditText endInput;

  @NonNull
  public final EditText startInput;

  @NonNull
  public final EditText stepInput;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView stepLabel;

  @NonNull
  public final TextView title;

  /**
   * divider is typed as a plain View and comes from R.id.view_line, so any widget-specific call on
   * it needs a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments must follow the declared order. Swapping two EditText or two TextView arguments
   * would still compile, because they share a type, but the fields would then point at the wrong
   * views.
   */
  private DialogQuickGenerateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull EditText endInput,
      @NonNull EditText startInput, @NonNull EditText stepInput, @NonNull TextView endLabel,
      @NonNull TextView startLabel, @NonNull TextView stepLabel, @NonNull TextView title,
      @NonNull View divider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.endInput = endInput;
    this.startInput = startInput;
    this.stepInput = stepInput;
    this.endLabel = endLabel;
    this.startLabel = startLabel;
    this.stepLabel = stepLabel;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickGenerateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickGenerateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root itself is returned; addView attaches it only on
    // request, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_quick_generate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickGenerateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The ten lookups run in alphabetical ID order. A layout missing both et_start and tv_title
    // reports et_start, because it is checked first.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.et_end;
      EditText endInput = rootView.findViewById(id);
      if (endInput == null) {
        break missingId;
      }

      id = R.id.et_start;
      EditText startInput = rootView.findViewById(id);
      if (startInput == null) {
        break missingId;
      }

      id = R.id.et_step;
      EditText stepInput = rootView.findViewById(id);
      if (stepInput == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView endLabel = rootView.findViewById(id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startLabel = rootView.findViewById(id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView stepLabel = rootView.findViewById(id);
      if (stepLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogQuickGenerateLayoutBinding((LinearLayout) rootView, cancelButton, okButton,
          endInput, startInput, stepInput, endLabel, startLabel, stepLabel, title, divider);
    }
    // getResourceName turns the failing numeric ID into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
