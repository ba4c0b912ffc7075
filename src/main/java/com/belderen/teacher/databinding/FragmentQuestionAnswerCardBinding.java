/*
 * Binds fragment_question_answer_card, whose RelativeLayout root contains a TouchRelativeLayout
 * container, a VCircleIndicator and a VerticalViewPager. bind resolves them by ID in that order
 * and throws on the first absent one; the inflate overloads simply produce the root for bind. The
 * instance only stores references: it attaches no listeners and does not connect the indicator to
 * the pager.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.correct.ui.view.TouchRelativeLayout;
import com.belderen.teacher.view.VCircleIndicator;
import com.belderen.teacher.view.VerticalViewPager;

public final class FragmentQuestionAnswerCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named containerLayout but filled from rl_container; it is a child found under the root, not
   * the root itself.
   */
  @NonNull
  public final TouchRelativeLayout containerLayout;

  @NonNull
  public final VCircleIndicator circleIndicator;

  @NonNull
  public final VerticalViewPager viewPager;

  private FragmentQuestionAnswerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchRelativeLayout containerLayout, @NonNull VCircleIndicator circleIndicator,
      @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.circleIndicator = circleIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout parameters are built for it; the view is added below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_question_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionAnswerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_container;
      // findViewById's result is assigned to a project view type, so a view with this ID of
      // another class throws ClassCastException instead of taking the null path.
      TouchRelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.vci_indicator;
      VCircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.vertical_view_pager;
      VerticalViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentQuestionAnswerCardBinding((RelativeLayout) rootView, containerLayout,
          circleIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
