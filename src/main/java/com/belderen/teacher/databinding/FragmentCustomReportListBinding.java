/*
 * Binds the custom report list layout to an object exposing thirteen child views: three arrow
 * images, four LinearLayout containers, the RecyclerView with its SwipeRefreshLayout, and four
 * TextViews. inflate builds the tree from the layout and passes its root to bind. bind resolves
 * every child by id in a fixed order inside one labeled block, so a single exit path reports
 * whichever child was missing first; only when all thirteen are found does it construct the
 * binding. The fields are public and final, so callers read them directly and never look the views
 * up again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCustomReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

  @NonNull
  public final ImageView ivTypeArrow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvType;

  /**
   * Private; its fourteen arguments arrive from bind in the same order as the fields, root first.
   */
  private FragmentCustomReportListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSubjectArrow,
      @NonNull ImageView ivTypeArrow, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llSubject, @NonNull LinearLayout llType,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvCustom, @NonNull TextView tvDate, @NonNull TextView tvSubject,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSubjectArrow = ivSubjectArrow;
    this.ivTypeArrow = ivTypeArrow;
    this.llContainer = llContainer;
    this.llCustom = llCustom;
    this.llSubject = llSubject;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvCustom = tvCustom;
    this.tvDate = tvDate;
    this.tvSubject = tvSubject;
    this.tvType = tvType;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build the root's layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater; true with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_custom_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomReportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.iv_type_arrow;
      ImageView ivTypeArrow = rootView.findViewById(id);
      if (ivTypeArrow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // The lookups run in the same alphabetical order as the fields; with several views absent,
      // the first in this order is reported, so recycler_view wins over swipeLayout and tv_custom.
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

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new FragmentCustomReportListBinding((LinearLayout) rootView, ivArrow, ivSubjectArrow,
          ivTypeArrow, llContainer, llCustom, llSubject, llType, recyclerView, swipeLayout,
          tvCustom, tvDate, tvSubject, tvType);
    }
    // This is reached only through a break, so id holds the failing view's id; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
