/*
 * Binds the views of the fragment_exam_review layout, ten children under a RelativeLayout root, to
 * public fields. inflate builds the tree and delegates to bind. bind finds each child by ID under
 * the root and constructs the binding only when all ten are present; otherwise it throws with the
 * name of the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.belderen.teacher.R;

public final class FragmentExamReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the given view to that type after every
   * child is found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AllAngleExpandableButton buttonExpandable;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager viewPager;

  private FragmentExamReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AllAngleExpandableButton buttonExpandable, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llMore, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull ScrollableLayout scrollableLayout,
      @NonNull TextView tvAnalysisTitle, @NonNull TextView tvMore,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonExpandable = buttonExpandable;
    this.llColor = llColor;
    this.llContainer = llContainer;
    this.llMore = llMore;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.scrollableLayout = scrollableLayout;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvMore = tvMore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root comes back unattached, and the caller is
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes the root's layout params. Attaching
    // happens just below, and only when requested; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_exam_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamReviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block knows which one failed.
    int id;
    // Lookups run top to bottom, and the first null exits the block. If ll_container and ll_more
    // are both absent, id still equals R.id.ll_container on exit, and only that name reaches the
    // exception.
    missingId: {
      id = R.id.button_expandable;
      AllAngleExpandableButton buttonExpandable = rootView.findViewById(id);
      if (buttonExpandable == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = rootView.findViewById(id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tv_analysis_title;
      TextView tvAnalysisTitle = rootView.findViewById(id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all ten views exist. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      return new FragmentExamReviewBinding((RelativeLayout) rootView, buttonExpandable, llColor,
          llContainer, llMore, llTop, recyclerView, scrollableLayout, tvAnalysisTitle, tvMore,
          viewPager);
    }
    // Converts the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
