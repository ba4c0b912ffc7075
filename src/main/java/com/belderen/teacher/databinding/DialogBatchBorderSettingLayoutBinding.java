/*
 * Binds the dialog_batch_border_setting_layout: a LinearLayout root holding cancel and OK buttons,
 * three down/upper pairs of EditTexts with matching TextViews, a list, a title and a divider view.
 * inflate produces the root and hands it to bind. bind resolves the seventeen child ids one after
 * another and builds the binding from them, or throws naming the first id that is not found. Field
 * names pair with ids by level and side: et_ ids fill the Input fields and tv_ ids fill the Text
 * fields.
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

public final class DialogBatchBorderSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  /**
   * Filled from et_first_down. The other five EditText fields follow the same et_ level and down
   * or upper naming.
   */
  @NonNull
  public final EditText firstDownInput;

  @NonNull
  public final EditText firstUpperInput;

  @NonNull
  public final EditText secondDownInput;

  @NonNull
  public final EditText secondUpperInput;

  @NonNull
  public final EditText thirdDownInput;

  @NonNull
  public final EditText thirdUpperInput;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from tv_first_down. Each TextView field mirrors the EditText of the same level and
   * side, for example secondUpperText with secondUpperInput.
   */
  @NonNull
  public final TextView firstDownText;

  @NonNull
  public final TextView firstUpperText;

  @NonNull
  public final TextView secondDownText;

  @NonNull
  public final TextView secondUpperText;

  @NonNull
  public final TextView thirdDownText;

  @NonNull
  public final TextView thirdUpperText;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a plain View from view_line, so it offers only View methods unless cast.
   */
  @NonNull
  public final View divider;

  /**
   * Takes the seventeen children in the order bind finds them. Arguments of the same type, such as
   * the six EditTexts, can be swapped without a compile error, so this parameter list and the call
   * in bind must change together.
   */
  private DialogBatchBorderSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull EditText firstDownInput,
      @NonNull EditText firstUpperInput, @NonNull EditText secondDownInput,
      @NonNull EditText secondUpperInput, @NonNull EditText thirdDownInput,
      @NonNull EditText thirdUpperInput, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstDownText, @NonNull TextView firstUpperText,
      @NonNull TextView secondDownText, @NonNull TextView secondUpperText,
      @NonNull TextView thirdDownText, @NonNull TextView thirdUpperText,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.firstDownInput = firstDownInput;
    this.firstUpperInput = firstUpperInput;
    this.secondDownInput = secondDownInput;
    this.secondUpperInput = secondUpperInput;
    this.thirdDownInput = thirdDownInput;
    this.thirdUpperInput = thirdUpperInput;
    this.recyclerView = recyclerView;
    this.firstDownText = firstDownText;
    this.firstUpperText = firstUpperText;
    this.secondDownText = secondDownText;
    this.secondUpperText = secondUpperText;
    this.thirdDownText = thirdDownText;
    this.thirdUpperText = thirdUpperText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchBorderSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchBorderSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. A true attachToParent requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_batch_border_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchBorderSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run buttons first, then inputs, the list, labels, the title and the divider. If
      // et_second_down and tv_title are both missing, only et_second_down is reported.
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

      // Each EditText result is cast at assignment. A view with this id that is not an EditText
      // throws ClassCastException rather than reaching the null check.
      id = R.id.et_first_down;
      EditText firstDownInput = rootView.findViewById(id);
      if (firstDownInput == null) {
        break missingId;
      }

      id = R.id.et_first_upper;
      EditText firstUpperInput = rootView.findViewById(id);
      if (firstUpperInput == null) {
        break missingId;
      }

      id = R.id.et_second_down;
      EditText secondDownInput = rootView.findViewById(id);
      if (secondDownInput == null) {
        break missingId;
      }

      id = R.id.et_second_upper;
      EditText secondUpperInput = rootView.findViewById(id);
      if (secondUpperInput == null) {
        break missingId;
      }

      id = R.id.et_third_down;
      EditText thirdDownInput = rootView.findViewById(id);
      if (thirdDownInput == null) {
        break missingId;
      }

      id = R.id.et_third_upper;
      EditText thirdUpperInput = rootView.findViewById(id);
      if (thirdUpperInput == null) {
        break missingId;
      }

      // Sits between the inputs and the labels, so a missing recycler_view is reported before any
      // tv_ id is queried.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_first_down;
      TextView firstDownText = rootView.findViewById(id);
      if (firstDownText == null) {
        break missingId;
      }

      id = R.id.tv_first_upper;
      TextView firstUpperText = rootView.findViewById(id);
      if (firstUpperText == null) {
        break missingId;
      }

      id = R.id.tv_second_down;
      TextView secondDownText = rootView.findViewById(id);
      if (secondDownText == null) {
        break missingId;
      }

      id = R.id.tv_second_upper;
      TextView secondUpperText = rootView.findViewById(id);
      if (secondUpperText == null) {
        break missingId;
      }

      id = R.id.tv_third_down;
      TextView thirdDownText = rootView.findViewById(id);
      if (thirdDownText == null) {
        break missingId;
      }

      id = R.id.tv_third_upper;
      TextView thirdUpperText = rootView.findViewById(id);
      if (thirdUpperText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Fetched as View, so any view type carrying view_line passes this check.
      id = R.id.view_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen lookups succeed. The positional
      // arguments must keep the constructor's order, since fields of equal type cannot be told
      // apart by the compiler.
      return new DialogBatchBorderSettingLayoutBinding((LinearLayout) rootView, cancelButton,
          okButton, firstDownInput, firstUpperInput, secondDownInput, secondUpperInput,
          thirdDownInput, thirdUpperInput, recyclerView, firstDownText, firstUpperText,
          secondDownText, secondUpperText, thirdDownText, thirdUpperText, titleText, divider);
    }
    // Builds the message from the id held at the break, in package:type/entry form. An id these
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
