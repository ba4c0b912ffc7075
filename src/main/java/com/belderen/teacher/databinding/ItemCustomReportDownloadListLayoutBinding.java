/*
 * Holds typed references to the children of item_custom_report_download_list_layout: a
 * LinearLayout and ten TextViews under a RelativeLayout root. Callers get an instance from either
 * inflate overload, which inflates the layout and passes it to bind, or from bind on a view they
 * already have. bind finds each of the eleven children by id in a fixed order and builds the
 * object only when all are present, so every public field is non-null afterwards.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ItemCustomReportDownloadListLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as RelativeLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatus;

  private ItemCustomReportDownloadListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInfo, @NonNull TextView tvContent, @NonNull TextView tvCreateDate,
      @NonNull TextView tvDetail, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvProgress, @NonNull TextView tvRetry, @NonNull TextView tvShare,
      @NonNull TextView tvSource, @NonNull TextView tvStatus) {
    this.root = rootView;
    this.llInfo = llInfo;
    this.tvContent = tvContent;
    this.tvCreateDate = tvCreateDate;
    this.tvDetail = tvDetail;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
    this.tvShare = tvShare;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCustomReportDownloadListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the layout file are not turned into
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomReportDownloadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params, and the branch below
    // does the adding. Passing attachToParent as true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_custom_report_download_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomReportDownloadListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_info;
      // The result of findViewById is cast to the local's type, so a view with this id but of
      // another class throws ClassCastException instead of reaching the null check.
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemCustomReportDownloadListLayoutBinding((RelativeLayout) rootView, llInfo,
          tvContent, tvCreateDate, tvDetail, tvEmail, tvName, tvProgress, tvRetry, tvShare,
          tvSource, tvStatus);
    }
    // Reached only by a break, so id holds the first missing child. For example, it holds
    // R.id.tv_share when the eight lookups before it succeeded, and getResourceName turns it into
    // a readable package:id/tv_share name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
