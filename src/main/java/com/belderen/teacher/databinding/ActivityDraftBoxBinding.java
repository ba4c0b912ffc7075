/*
 * Inflates or wraps a layout rooted at a CoordinatorLayout and exposes six children: an ImageView,
 * a LinearLayout, a RecyclerView, a SwipeRefreshLayout, a Toolbar and a TextView. bind resolves
 * them by ID in field order, stopping at the first absent one, and only a complete set reaches the
 * private constructor, so no field of a returned instance is null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityDraftBoxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivOperationArrow;

  /**
   * Bound from R.id.ll_operation; operation below comes from R.id.tv_operation, a separate
   * TextView.
   */
  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Its ID is R.id.swipeLayout, in camel case unlike the snake-case IDs around it, so renaming it
   * in the layout means matching that spelling here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView operation;

  private ActivityDraftBoxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivOperationArrow, @NonNull LinearLayout llOperation,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView operation) {
    this.rootView = rootView;
    this.ivOperationArrow = ivOperationArrow;
    this.llOperation = llOperation;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.operation = operation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; parent only supplies layout params, and the check below
    // adds the root when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_draft_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup is the arrow image, so if several views are missing the exception names
    // iv_operation_arrow before any later ID; a view found under an ID but of another class throws
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.iv_operation_arrow;
      ImageView ivOperationArrow = rootView.findViewById(id);
      if (ivOperationArrow == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.tv_operation;
      TextView operation = rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout; another root type throws ClassCastException after all six
      // lookups.
      return new ActivityDraftBoxBinding((CoordinatorLayout) rootView, ivOperationArrow, llOperation,
          recyclerView, swipeLayout, toolbar, operation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
