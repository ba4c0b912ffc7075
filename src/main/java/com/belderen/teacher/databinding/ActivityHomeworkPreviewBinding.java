/*
 * Binds the homework preview layout, rooted in a CoordinatorLayout, to a list, a pull-to-refresh
 * container and several text and layout views. Callers get an instance from either inflate
 * overload or from bind on an existing root. bind fills the seven fields in lookup order and
 * throws with the first missing id's name as soon as one lookup returns null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityHomeworkPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final TextView tvTips;

  private ActivityHomeworkPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llDateTime, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvDueTime,
      @NonNull TextView tvGroupName, @NonNull TextView tvPushTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llDateTime = llDateTime;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvDueTime = tvDueTime;
    this.tvGroupName = tvGroupName;
    this.tvPushTime = tvPushTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, inflation returns the layout's own root; attaching
    // is left to the addView step below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_homework_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id so that a break leaves the failing id for the error message
    // after the block.
    missingId: {
      id = R.id.ll_date_time;
      LinearLayout llDateTime = rootView.findViewById(id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is referenced as R.id.swipeLayout, unlike the snake_case ids around it, so the
      // layout file must declare exactly that spelling for the lookup to succeed.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView tvDueTime = rootView.findViewById(id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      TextView tvPushTime = rootView.findViewById(id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups returned non-null views; the root cast
      // requires the bound view to be the CoordinatorLayout at the top of the layout.
      return new ActivityHomeworkPreviewBinding((CoordinatorLayout) rootView, llDateTime,
          recyclerView, swipeLayout, tvDueTime, tvGroupName, tvPushTime, tvTips);
    }
    // Resources.getResourceName converts the integer id into a readable package:type/entry string
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
