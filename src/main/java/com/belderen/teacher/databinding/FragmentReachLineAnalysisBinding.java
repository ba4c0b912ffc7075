/*
 * Binds the reach-line-analysis layout: inflate builds the view tree and hands it to bind, which
 * looks up twelve child views by id in a fixed order. Those views are kept with the LinearLayout
 * root in public final fields. The fields are set only through the private constructor, after
 * every lookup has succeeded, so none is null on a returned instance. If any lookup fails, bind
 * stops at that id and throws a NullPointerException naming it, so a layout edit that drops or
 * renames one of these ids shows up at bind time rather than as a later null dereference.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SegmentTabLayoutFB;

public final class FragmentReachLineAnalysisBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind stores it without a cast and the layout may use any view class
   * for bg_cover.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

  @NonNull
  public final LinearLayout llChooseGroup;

  @NonNull
  public final LinearLayout llChooseSubject;

  @NonNull
  public final LinearLayout llTool;

  /**
   * bind casts the view found under tab_layout to SegmentTabLayoutFB, so any other view class
   * there throws ClassCastException.
   */
  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvChooseSubject;

  @NonNull
  public final TextView tvMore;

  private FragmentReachLineAnalysisBinding(@NonNull LinearLayout rootView, @NonNull View bgCover,
      @NonNull FrameLayout content, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGroupArrow, @NonNull ImageView ivSubjectArrow,
      @NonNull LinearLayout llChooseGroup, @NonNull LinearLayout llChooseSubject,
      @NonNull LinearLayout llTool, @NonNull SegmentTabLayoutFB tabLayout,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvChooseSubject,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.content = content;
    this.flContainer = flContainer;
    this.ivGroupArrow = ivGroupArrow;
    this.ivSubjectArrow = ivSubjectArrow;
    this.llChooseGroup = llChooseGroup;
    this.llChooseSubject = llChooseSubject;
    this.llTool = llTool;
    this.tabLayout = tabLayout;
    this.tvChooseGroup = tvChooseGroup;
    this.tvChooseSubject = tvChooseSubject;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReachLineAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReachLineAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs to cast to LinearLayout; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_reach_line_analysis, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReachLineAnalysisBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // missing view. When several ids are missing, only the first in this order is reported: if
    // tv_choose_group and tv_more are both absent, the message names tv_choose_group.
    missingId: {
      id = R.id.bg_cover;
      // findViewById searches rootView itself as well as its descendants.
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = (ImageView) rootView.findViewById(id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = (ImageView) rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_group;
      LinearLayout llChooseGroup = (LinearLayout) rootView.findViewById(id);
      if (llChooseGroup == null) {
        break missingId;
      }

      id = R.id.ll_choose_subject;
      LinearLayout llChooseSubject = (LinearLayout) rootView.findViewById(id);
      if (llChooseSubject == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = (LinearLayout) rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayoutFB tabLayout = (SegmentTabLayoutFB) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView tvChooseGroup = (TextView) rootView.findViewById(id);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_choose_subject;
      TextView tvChooseSubject = (TextView) rootView.findViewById(id);
      if (tvChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentReachLineAnalysisBinding((LinearLayout) rootView, bgCover, content,
          flContainer, ivGroupArrow, ivSubjectArrow, llChooseGroup, llChooseSubject, llTool,
          tabLayout, tvChooseGroup, tvChooseSubject, tvMore);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
