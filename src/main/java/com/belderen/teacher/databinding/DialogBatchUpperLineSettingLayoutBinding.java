/*
 * Binds the views of the dialog_batch_upper_line_setting_layout resource to typed final fields:
 * two buttons, three text inputs, four text views, a list and a plain view. Both inflate overloads
 * end in bind, and bind may also be called on an existing tree. bind looks up all eleven IDs in
 * order and builds the binding only when none is missing, so every field of an instance is
 * non-null and fixed once set.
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

public final class DialogBatchUpperLineSettingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. It is the view passed to bind, cast only after all
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RecyclerView recyclerView;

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
   * Reachable only through bind, which has already null-checked each view passed here.
   */
  private DialogBatchUpperLineSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etFirst,
      @NonNull EditText etSecond, @NonNull EditText etThird, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.etThird = etThird;
    this.recyclerView = recyclerView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root as a LinearLayout, sparing callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given container LayoutParams, and the
   * caller must place it.
   */
  @NonNull
  public static DialogBatchUpperLineSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpperLineSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's LayoutParams can be built from it. false keeps the return
    // value the layout root that bind expects, instead of parent.
    View root = inflater.inflate(R.layout.dialog_batch_upper_line_setting_layout, parent, false);
    // parent must not be null when attachToParent is true, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning if any required view is missing under rootView.
   */
  @NonNull
  public static DialogBatchUpperLineSettingLayoutBinding bind(@NonNull View rootView) {
    // Outlives the labeled block, so after a break it still holds the ID that was not found.
    int id;
    // A failed lookup breaks here and skips straight to the throw. Lookups after it are not
    // attempted, so only the first missing ID in this order is reported.
    missingId: {
      // Assigned before the lookup. If, say, et_second is missing, id is R.id.et_second when
      // control reaches the message.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The LinearLayout cast comes after all eleven lookups. A root of another type gives
      // ClassCastException, not the missing-view message.
      return new DialogBatchUpperLineSettingLayoutBinding((LinearLayout) rootView, btnCancel, btnOk,
          etFirst, etSecond, etThird, recyclerView, tvFirst, tvSecond, tvThird, tvTitle, viewLine);
    }
    // Converts the ID to its package:type/entry resource name, so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
