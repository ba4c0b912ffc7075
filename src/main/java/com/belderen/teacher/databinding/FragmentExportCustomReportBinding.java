/*
 * Binds the fragment_export_custom_report layout, whose root is a NestedScrollView rather than a
 * LinearLayout, to six typed child fields. The inflate overloads inflate the layout and pass the
 * result to bind, which checks each id in turn and either builds the binding or throws naming the
 * first absent id.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentExportCustomReportBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the layout root; bind casts to this type and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only by bind after all six lookups returned non-null views.
   */
  private FragmentExportCustomReportBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnOk, @NonNull CheckBox checkbox, @NonNull EditText etEmail,
      @NonNull ImageView ivEmail, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkbox = checkbox;
    this.etEmail = etEmail;
    this.ivEmail = ivEmail;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportCustomReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; attaching is done separately below, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentExportCustomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_export_custom_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to NestedScrollView at the end, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  public static FragmentExportCustomReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    // Every null lookup breaks to the throw after this block; when all six succeed, the return
    // inside the block ends the method first.
    missingId: {
      // Updating id before each lookup keeps it equal to the missing view's id at any break.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentExportCustomReportBinding((NestedScrollView) rootView, btnOk, checkbox,
          etEmail, ivEmail, llContainer, recyclerView);
    }
    // Example: with btn_ok present and checkbox absent, id is R.id.checkbox and the message ends
    // with id/checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
