/*
 * Binds the views of the fragment_homework layout to typed fields so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: from inflate, which
 * builds the layout and hands its root to bind, or by calling bind directly on a root that is
 * already inflated. bind looks up every required id in a fixed order. It either returns a fully
 * populated instance or throws on the first id it cannot find, so an existing instance never holds
 * a null view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final ImageView ivHandoutTypeArrow;

  @NonNull
  public final ImageView ivHomeworkTypeArrow;

  @NonNull
  public final ImageView ivTaskTypeArrow;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandOutType;

  @NonNull
  public final LinearLayout llHomeworkType;

  @NonNull
  public final LinearLayout llTaskType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to the same object.
   */
  @NonNull
  public final LinearLayout rlHomeworkListContainer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHandoutType;

  @NonNull
  public final TextView tvHomeworkType;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter once all lookups have succeeded.
   */
  private FragmentHomeworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilterArrow,
      @NonNull ImageView ivHandoutTypeArrow, @NonNull ImageView ivHomeworkTypeArrow,
      @NonNull ImageView ivTaskTypeArrow, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llHandOutType, @NonNull LinearLayout llHomeworkType,
      @NonNull LinearLayout llTaskType, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlHomeworkListContainer, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvFilter, @NonNull TextView tvHandoutType,
      @NonNull TextView tvHomeworkType, @NonNull TextView tvOperation,
      @NonNull TextView tvTaskType, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivFilterArrow = ivFilterArrow;
    this.ivHandoutTypeArrow = ivHandoutTypeArrow;
    this.ivHomeworkTypeArrow = ivHomeworkTypeArrow;
    this.ivTaskTypeArrow = ivTaskTypeArrow;
    this.llFilter = llFilter;
    this.llHandOutType = llHandOutType;
    this.llHomeworkType = llHomeworkType;
    this.llTaskType = llTaskType;
    this.recyclerView = recyclerView;
    this.rlHomeworkListContainer = rlHomeworkListContainer;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
    this.tvHandoutType = tvHandoutType;
    this.tvHomeworkType = tvHomeworkType;
    this.tvOperation = tvOperation;
    this.tvTaskType = tvTaskType;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it yet; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_homework, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, so when a break leaves the block, id still names
      // the view that was not found; ids after it are never checked.
      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = rootView.findViewById(id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.iv_handout_type_arrow;
      ImageView ivHandoutTypeArrow = rootView.findViewById(id);
      if (ivHandoutTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_homework_type_arrow;
      ImageView ivHomeworkTypeArrow = rootView.findViewById(id);
      if (ivHomeworkTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_task_type_arrow;
      ImageView ivTaskTypeArrow = rootView.findViewById(id);
      if (ivTaskTypeArrow == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_hand_out_type;
      LinearLayout llHandOutType = rootView.findViewById(id);
      if (llHandOutType == null) {
        break missingId;
      }

      id = R.id.ll_homework_type;
      LinearLayout llHomeworkType = rootView.findViewById(id);
      if (llHomeworkType == null) {
        break missingId;
      }

      id = R.id.ll_task_type;
      LinearLayout llTaskType = rootView.findViewById(id);
      if (llTaskType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The container is the root itself, so it has no lookup and cannot cause a break; an earlier
      // missing view still exits first.
      LinearLayout rlHomeworkListContainer = (LinearLayout) rootView;

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_handout_type;
      TextView tvHandoutType = rootView.findViewById(id);
      if (tvHandoutType == null) {
        break missingId;
      }

      id = R.id.tv_homework_type;
      TextView tvHomeworkType = rootView.findViewById(id);
      if (tvHomeworkType == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when every findViewById above returned non-null.
      return new FragmentHomeworkBinding((LinearLayout) rootView, ivFilterArrow, ivHandoutTypeArrow,
          ivHomeworkTypeArrow, ivTaskTypeArrow, llFilter, llHandOutType, llHomeworkType, llTaskType,
          recyclerView, rlHomeworkListContainer, swipeLayout, toolbar, tvFilter, tvHandoutType,
          tvHomeworkType, tvOperation, tvTaskType, tvToolbarTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing tv_filter
    // yields a message ending in id/tv_filter; bind throws NullPointerException rather than
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
