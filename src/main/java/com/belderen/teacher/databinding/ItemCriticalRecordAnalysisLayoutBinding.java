/*
 * Binds the item_critical_record_analysis layout, whose LinearLayout root contains three TextViews
 * looked up by id. Both inflate overloads end in bind, which checks tv_down_count, tv_name and
 * tv_up_count in that order and throws a NullPointerException naming the first one not found.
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

public final class ItemCriticalRecordAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView downCountView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView upCountView;

  private ItemCriticalRecordAnalysisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDownCount, @NonNull TextView tvName, @NonNull TextView tvUpCount) {
    this.root = rootView;
    this.downCountView = tvDownCount;
    this.nameView = tvName;
    this.upCountView = tvUpCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCriticalRecordAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCriticalRecordAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root, not parent; the view is added by
    // hand below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_critical_record_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCriticalRecordAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_down_count;
      TextView tvDownCount = rootView.findViewById(id);
      if (tvDownCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_up_count;
      TextView tvUpCount = rootView.findViewById(id);
      if (tvUpCount == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; casting a root that is not a LinearLayout
      // throws ClassCastException.
      return new ItemCriticalRecordAnalysisLayoutBinding((LinearLayout) rootView, tvDownCount,
          tvName, tvUpCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
