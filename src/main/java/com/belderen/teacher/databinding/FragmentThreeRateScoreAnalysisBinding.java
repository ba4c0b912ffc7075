/*
 * Binds the fragment_three_rate_score_analysis layout to typed final fields. Both inflate
 * overloads end in bind, which looks up twelve child views in a fixed order and passes them, with
 * the root, to the private constructor. If any id is absent, no binding is built and the exception
 * names the first missing id. Unlike the student distribution binding, this one has no filter
 * views and binds rl_tool as a RelativeLayout. Code shared between the two screens therefore can't
 * assume llFilter, tvFilter or a LinearLayout tool view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SegmentTabLayoutFB;

public final class FragmentThreeRateScoreAnalysisBinding implements ViewBinding {
  /**
   * The root is read through getRoot. bind casts it to LinearLayout, so the layout's top element
   * must be one.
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
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivSubjectArrow;

  @NonNull
  public final LinearLayout llChooseGroup;

  @NonNull
  public final LinearLayout llChooseSubject;

  /**
   * Assigned as RelativeLayout straight from the lookup. A view of another class at rl_tool throws
   * ClassCastException rather than taking the missing-id path.
   */
  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final SegmentTabLayoutFB tabLayout;

  @NonNull
  public final TextView tvChooseGroup;

  @NonNull
  public final TextView tvChooseSubject;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentThreeRateScoreAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull View bgCover, @NonNull FrameLayout content, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGroupArrow, @NonNull ImageView ivSubjectArrow,
      @NonNull LinearLayout llChooseGroup, @NonNull LinearLayout llChooseSubject,
      @NonNull RelativeLayout rlTool, @NonNull SegmentTabLayoutFB tabLayout,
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
    this.rlTool = rlTool;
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

  /**
   * Inflates with no parent and without attaching, so the layout parameters on the root element
   * have no container to build them.
   */
  @NonNull
  public static FragmentThreeRateScoreAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeRateScoreAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for
    // parent, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_three_rate_score_analysis, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeRateScoreAnalysisBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run from bg_cover to tv_more, and the first miss ends the block. With both content
    // and tv_more absent, only content is named.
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

      id = R.id.rl_tool;
      RelativeLayout rlTool = rootView.findViewById(id);
      if (rlTool == null) {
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

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is not looked up by id. The cast requires a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentThreeRateScoreAnalysisBinding((LinearLayout) rootView, bgCover, content,
          flContainer, ivGroupArrow, ivSubjectArrow, llChooseGroup, llChooseSubject, rlTool,
          tabLayout, tvChooseGroup, tvChooseSubject, tvMore);
    }
    // Reached only through a break. id then holds the id whose lookup returned null, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
