/*
 * Holds typed references to the three children of item_custom_report_template_header under a
 * RelativeLayout root: an ImageView, a plain View and a TextView. Each inflate path ends in bind,
 * which returns a binding only after all three ids are found.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCustomReportTemplateHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so the lookup accepts a child of any class with this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private ItemCustomReportTemplateHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull View line, @NonNull TextView tvName) {
    this.root = rootView;
    this.icon = icon;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomReportTemplateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReportTemplateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches as false during inflation and adds to the parent afterwards only when asked; a null
    // parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.item_custom_report_template_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReportTemplateHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ItemCustomReportTemplateHeaderBinding((RelativeLayout) rootView, icon, line,
          tvName);
    }
    // Example: if icon and line exist but tv_name does not, id is R.id.tv_name and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
