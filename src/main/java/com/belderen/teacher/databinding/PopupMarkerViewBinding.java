/*
 * Binds the popup_marker_view layout, exposing its RelativeLayout root and the tv_content TextView
 * through typed fields. Inflation and binding are split, so a view inflated elsewhere can also be
 * wrapped by calling bind directly.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class PopupMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Looked up by the id tv_content, not by the field name content.
   */
  @NonNull
  public final TextView content;

  private PopupMarkerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent) {
    this.root = rootView;
    this.content = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root's layout parameters come from
    // parent. Attaching with a null parent throws on addView.
    View root = inflater.inflate(R.layout.popup_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMarkerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new PopupMarkerViewBinding((RelativeLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
