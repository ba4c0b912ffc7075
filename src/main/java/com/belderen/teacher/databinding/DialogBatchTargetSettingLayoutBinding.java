/*
 * Binds the views of the dialog_batch_target_setting_layout resource to typed final fields, so
 * callers reach its buttons, text inputs, radio group, spinner, list and other child views without
 * their own lookups. Either inflate overload creates the view tree and hands its root to bind. A
 * caller can also call bind directly on a tree it has already inflated. bind resolves all
 * seventeen child IDs in a fixed order and calls the private constructor only once every one has
 * been found. So an instance always has every field set, and no field changes after construction.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class DialogBatchTargetSettingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view bind received, cast to
   * RelativeLayout only after every lookup succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final EditText etThird;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDouble;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialSpinner spinner;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself copies the references without checking them.
   */
  private DialogBatchTargetSettingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etFirst,
      @NonNull EditText etSecond, @NonNull EditText etThird,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llSubject,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDouble, @NonNull RadioButton rbSingle,
      @NonNull RecyclerView recyclerView, @NonNull MaterialSpinner spinner,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.etThird = etThird;
    this.llBottomContainer = llBottomContainer;
    this.llSubject = llSubject;
    this.radioGroup = radioGroup;
    this.rbDouble = rbDouble;
    this.rbSingle = rbSingle;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no LayoutParams from a
   * container. The caller must attach or show it.
   */
  @NonNull
  public static DialogBatchTargetSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchTargetSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from the parent's type.
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must search and cast.
    View root = inflater.inflate(R.layout.dialog_batch_target_setting_layout, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView, which findViewById also matches itself against. If
   * any view is absent, it throws before a binding is created.
   */
  @NonNull
  public static DialogBatchTargetSettingLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, when a break leaves the block, it still holds
    // the ID that was being looked up, which is the missing one.
    int id;
    // Every null check breaks out of this block, skipping the constructor and falling through to
    // the throw. Only the first missing view in this order is reported, even if later ones are
    // missing too.
    missingId: {
      // Setting id before each findViewById is what makes the error name the right view. For
      // example, if btn_cancel is found but btn_ok is not, id equals R.id.btn_ok when the break
      // runs.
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

      id = R.id.et_first;
      EditText etFirst = rootView.findViewById(id);
      if (etFirst == null) {
        break missingId;
      }

      id = R.id.et_second;
      EditText etSecond = rootView.findViewById(id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.et_third;
      EditText etThird = rootView.findViewById(id);
      if (etThird == null) {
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

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_double;
      RadioButton rbDouble = rootView.findViewById(id);
      if (rbDouble == null) {
        break missingId;
      }

      id = R.id.rb_single;
      RadioButton rbSingle = rootView.findViewById(id);
      if (rbSingle == null) {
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

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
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

      // The cast runs only after all seventeen lookups pass. A tree whose root is another view
      // type therefore fails with ClassCastException rather than the missing-ID error.
      return new DialogBatchTargetSettingLayoutBinding((RelativeLayout) rootView, btnCancel, btnOk,
          etFirst, etSecond, etThird, llBottomContainer, llSubject, radioGroup, rbDouble, rbSingle,
          recyclerView, spinner, tvFirst, tvSecond, tvThird, tvTitle, viewLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example one
    // ending in id/btn_ok, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
