/*
 * Holds the root and single tips text of the dialog_custom_report_tips layout. The inflate
 * overloads delegate to bind, which throws with the id's resource name if tv_tips is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * ViewBinding for {@link R.layout#dialog_custom_report_tips} layout resource file.
 */
public final class DialogCustomReportTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tipsText;

  private DialogCustomReportTipsBinding(@NonNull LinearLayout root, @NonNull TextView tipsText) {
    this.root = root;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCustomReportTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomReportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_custom_report_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomReportTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(R.id.tv_tips);
      if (tipsText == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout.
      return new DialogCustomReportTipsBinding((LinearLayout) rootView, tipsText);
    }
    // Only tv_tips can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
