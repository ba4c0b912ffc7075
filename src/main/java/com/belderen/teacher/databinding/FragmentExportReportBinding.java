/*
 * Binds the fragment_export_report layout, whose root is a LinearLayout, to eight typed child
 * fields. Both inflate overloads inflate that layout and pass it to bind. bind looks up the
 * children by id in a fixed order, builds the binding when all are found, and otherwise throws
 * with the resource name of the first missing id.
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

public final class FragmentExportReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout llExportClass;

  @NonNull
  public final LinearLayout llExportContent;

  @NonNull
  public final LinearLayout llExportSubject;

  @NonNull
  public final TextView tvExportClass;

  @NonNull
  public final TextView tvExportContent;

  @NonNull
  public final TextView tvExportSubject;

  /**
   * Private, so a binding can only come from bind, which has checked all eight views for null.
   */
  private FragmentExportReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etEmail, @NonNull LinearLayout llExportClass,
      @NonNull LinearLayout llExportContent, @NonNull LinearLayout llExportSubject,
      @NonNull TextView tvExportClass, @NonNull TextView tvExportContent,
      @NonNull TextView tvExportSubject) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etEmail = etEmail;
    this.llExportClass = llExportClass;
    this.llExportContent = llExportContent;
    this.llExportSubject = llExportSubject;
    this.tvExportClass = tvExportClass;
    this.tvExportContent = tvExportContent;
    this.tvExportSubject = tvExportSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is done by addView below; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_export_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search rootView's subtree, and the final cast needs rootView itself to be a
   * LinearLayout.
   */
  @NonNull
  public static FragmentExportReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception.
    int id;
    // A null lookup breaks out of this block to the throw; only a full set of views reaches the
    // return inside it.
    missingId: {
      // R.id.btn_ok and R.id.et_email are single constants shared by every layout that declares
      // those names, so bind matches them in whichever tree it is given.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ll_export_class;
      LinearLayout llExportClass = rootView.findViewById(id);
      if (llExportClass == null) {
        break missingId;
      }

      id = R.id.ll_export_content;
      LinearLayout llExportContent = rootView.findViewById(id);
      if (llExportContent == null) {
        break missingId;
      }

      id = R.id.ll_export_subject;
      LinearLayout llExportSubject = rootView.findViewById(id);
      if (llExportSubject == null) {
        break missingId;
      }

      id = R.id.tv_export_class;
      TextView tvExportClass = rootView.findViewById(id);
      if (tvExportClass == null) {
        break missingId;
      }

      id = R.id.tv_export_content;
      TextView tvExportContent = rootView.findViewById(id);
      if (tvExportContent == null) {
        break missingId;
      }

      id = R.id.tv_export_subject;
      TextView tvExportSubject = rootView.findViewById(id);
      if (tvExportSubject == null) {
        break missingId;
      }

      return new FragmentExportReportBinding((LinearLayout) rootView, btnOk, etEmail, llExportClass,
          llExportContent, llExportSubject, tvExportClass, tvExportContent, tvExportSubject);
    }
    // Example: if btn_ok, et_email and ll_export_class are found but ll_export_content is not, id
    // is R.id.ll_export_content and the message ends with id/ll_export_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
