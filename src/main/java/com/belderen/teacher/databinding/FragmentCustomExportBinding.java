/*
 * Binds the custom export layout, whose root is a FrameLayout, to an object holding its OK button,
 * check box, email field, container, list and tips text. inflate builds the view tree and passes
 * its root to bind. bind looks up the six children in a fixed order and either constructs the
 * binding or throws, naming the first child it could not find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCustomExportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; instances come only from bind, after every child lookup has succeeded.
   */
  private FragmentCustomExportBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox checkbox, @NonNull EditText etEmail, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkbox = checkbox;
    this.etEmail = etEmail;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and the
    // addView below does the attaching; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_custom_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomExportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the right view: if
      // btn_ok is found but checkbox is not, id still holds R.id.checkbox when the break runs.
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

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCustomExportBinding((FrameLayout) rootView, btnOk, checkbox, etEmail,
          llContainer, recyclerView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
