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

/**
 * Binding for fragment_custom_homework_report_list. It holds sixteen required child views plus the
 * LinearLayout root.
 */
public final class FragmentCustomHomeworkReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHomeworkTypeArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

  @NonNull
  public final ImageView ivTypeArrow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llHomeworkType;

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
  public final TextView tvHomeworkType;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvType;

  /**
   * Private. Instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentCustomHomeworkReportListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivHomeworkTypeArrow,
      @NonNull ImageView ivSubjectArrow, @NonNull ImageView ivTypeArrow,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llHomeworkType, @NonNull LinearLayout llSubject,
      @NonNull LinearLayout llType, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvCustom, @NonNull TextView tvDate,
      @NonNull TextView tvHomeworkType, @NonNull TextView tvSubject, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHomeworkTypeArrow = ivHomeworkTypeArrow;
    this.ivSubjectArrow = ivSubjectArrow;
    this.ivTypeArrow = ivTypeArrow;
    this.llContainer = llContainer;
    this.llCustom = llCustom;
    this.llHomeworkType = llHomeworkType;
    this.llSubject = llSubject;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvCustom = tvCustom;
    this.tvDate = tvDate;
    this.tvHomeworkType = tvHomeworkType;
    this.tvSubject = tvSubject;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomHomeworkReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when attachToParent is true. In that
   * case parent must be non-null.
   */
  @NonNull
  public static FragmentCustomHomeworkReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_homework_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing view and ClassCastException for a view of the wrong
   * class.
   */
  @NonNull
  public static FragmentCustomHomeworkReportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order. The first missing one ends the search, so later gaps show up
    // only after it is fixed.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_homework_type_arrow;
      ImageView ivHomeworkTypeArrow = (ImageView) rootView.findViewById(id);
      if (ivHomeworkTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = (ImageView) rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.iv_type_arrow;
      ImageView ivTypeArrow = (ImageView) rootView.findViewById(id);
      if (ivTypeArrow == null) {
        break missingId;
      }

      // Found by id here, unlike the setting fragments where the root is the container.
      // findViewById also matches the root itself if it carries this id.
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = (LinearLayout) rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_homework_type;
      LinearLayout llHomeworkType = (LinearLayout) rootView.findViewById(id);
      if (llHomeworkType == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = (LinearLayout) rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout spells this id swipeLayout, not with underscores, so both names must change
      // together.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = (TextView) rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_homework_type;
      TextView tvHomeworkType = (TextView) rootView.findViewById(id);
      if (tvHomeworkType == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = (TextView) rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCustomHomeworkReportListBinding((LinearLayout) rootView, ivArrow,
          ivHomeworkTypeArrow, ivSubjectArrow, ivTypeArrow, llContainer, llCustom, llHomeworkType,
          llSubject, llType, recyclerView, swipeLayout, tvCustom, tvDate, tvHomeworkType, tvSubject,
          tvType);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
