/*
 * Binds the item_download_detail_layout layout: a LinearLayout root holding four text views. Both
 * inflate overloads hand the inflated root to bind. bind finds each text view once in a fixed
 * order and throws a NullPointerException naming the first absent id, so a returned instance has
 * all four fields set.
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

public final class ItemDownloadDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGenerateOrNot;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * Private; only bind calls it, with views it has already checked.
   */
  private ItemDownloadDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvGenerateOrNot,
      @NonNull TextView tvGroupName, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGenerateOrNot = tvGenerateOrNot;
    this.tvGroupName = tvGroupName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated item itself. The parent only shapes layout params unless attachToParent
    // triggers addView.
    View root = inflater.inflate(R.layout.item_download_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks tv_content, tv_generate_or_not, tv_group_name and tv_subject_name in that order. If
    // tv_group_name and tv_subject_name are both missing, the error names tv_group_name.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_generate_or_not;
      TextView tvGenerateOrNot = rootView.findViewById(id);
      if (tvGenerateOrNot == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ItemDownloadDetailLayoutBinding((LinearLayout) rootView, tvContent,
          tvGenerateOrNot, tvGroupName, tvSubjectName);
    }
    // Converts the failing numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
