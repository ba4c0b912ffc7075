/*
 * Binds the views of the fragment_student_distribution_analysis layout to typed final fields, so
 * callers don't repeat id lookups. Both inflate overloads end in bind. bind looks up fifteen child
 * views by id and passes them, with the root, to the private constructor. bind can also be called
 * directly on a view that is already inflated. A binding is only built once every child is found,
 * because bind throws before construction if any id is absent. The object holds view references
 * and no other state.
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

public final class FragmentStudentDistributionAnalysisBinding implements ViewBinding {
  /**
   * The root is kept private and read through getRoot. bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers must cast it before using any widget-specific method.
   */
  @NonNull
  public final View bgCover;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

  @NonNull
  public final LinearLayout llChooseGroup;

  @NonNull
  public final LinearLayout llChooseSubject;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llTool;

  /**
   * The lookup assigns this straight to SegmentTabLayoutFB. If a view of another class sits at
   * tab_layout, the assignment throws ClassCastException; the null check only catches absence.
   */
  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvChooseSubject;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments map to the fields of the same name, one to one.
   */
  private FragmentStudentDistributionAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull FrameLayout content, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivFilterArrow, @NonNull ImageView ivGroupArrow,
      @NonNull ImageView ivSubjectArrow, @NonNull LinearLayout llChooseGroup,
      @NonNull LinearLayout llChooseSubject, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llTool, @NonNull SegmentTabLayoutFB tabLayout,
      @NonNull TextView tvChooseGroup, @NonNull TextView tvChooseSubject, @NonNull TextView tvFilter,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.content = content;
    this.flContainer = flContainer;
    this.ivFilterArrow = ivFilterArrow;
    this.ivGroupArrow = ivGroupArrow;
    this.ivSubjectArrow = ivSubjectArrow;
    this.llChooseGroup = llChooseGroup;
    this.llChooseSubject = llChooseSubject;
    this.llFilter = llFilter;
    this.llTool = llTool;
    this.tabLayout = tabLayout;
    this.tvChooseGroup = tvChooseGroup;
    this.tvChooseSubject = tvChooseSubject;
    this.tvFilter = tvFilter;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters on the layout's root
   * element have no container to build them. Use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static FragmentStudentDistributionAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentDistributionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_student_distribution_analysis, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentDistributionAnalysisBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in the order below, and the first miss ends the block. If both tv_filter and
    // tv_more were absent, the message would name only tv_filter; restoring tv_filter would then
    // surface tv_more on the next run.
    missingId: {
      id = R.id.bg_cover;
      View bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = rootView.findViewById(id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = rootView.findViewById(id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_group;
      LinearLayout llChooseGroup = rootView.findViewById(id);
      if (llChooseGroup == null) {
        break missingId;
      }

      id = R.id.ll_choose_subject;
      LinearLayout llChooseSubject = rootView.findViewById(id);
      if (llChooseSubject == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_group;
      TextView tvChooseGroup = rootView.findViewById(id);
      if (tvChooseGroup == null) {
        break missingId;
      }

      id = R.id.tv_choose_subject;
      TextView tvChooseSubject = rootView.findViewById(id);
      if (tvChooseSubject == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is taken as given rather than looked up by id. The cast requires it to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentStudentDistributionAnalysisBinding((LinearLayout) rootView, bgCover,
          content, flContainer, ivFilterArrow, ivGroupArrow, ivSubjectArrow, llChooseGroup,
          llChooseSubject, llFilter, llTool, tabLayout, tvChooseGroup, tvChooseSubject, tvFilter,
          tvMore);
    }
    // Reached only through a break. id still holds the last value assigned, which is the id whose
    // lookup returned null, and getResourceName turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
