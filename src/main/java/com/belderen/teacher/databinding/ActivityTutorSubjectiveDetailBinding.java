/*
 * Gives typed access to three views of the activity_tutor_subjective_detail layout under a
 * CoordinatorLayout root: a LinearLayout, a NestedScrollView and a FlexibleRichTextView. Both
 * inflate overloads end in bind, which either returns an instance holding all three views or
 * throws, so no field is ever null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;

public final class ActivityTutorSubjectiveDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llSubjectiveDetailQuestionContainer;

  @NonNull
  public final NestedScrollView nsvSubjectiveDetail;

  @NonNull
  public final FlexibleRichTextView tvSubjectiveMainContent;

  private ActivityTutorSubjectiveDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llSubjectiveDetailQuestionContainer,
      @NonNull NestedScrollView nsvSubjectiveDetail,
      @NonNull FlexibleRichTextView tvSubjectiveMainContent) {
    this.rootView = rootView;
    this.llSubjectiveDetailQuestionContainer = llSubjectiveDetailQuestionContainer;
    this.nsvSubjectiveDetail = nsvSubjectiveDetail;
    this.tvSubjectiveMainContent = tvSubjectiveMainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have nothing to build layout
   * parameters from, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityTutorSubjectiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorSubjectiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off for the inflater, so it returns the layout's own root. The explicit
    // addView below attaches that root only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tutor_subjective_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorSubjectiveDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If both nsv_subjective_detail and tv_subjective_main_content are
    // absent, the error names nsv_subjective_detail, the first one checked.
    missingId: {
      id = R.id.ll_subjective_detail_question_container;
      LinearLayout llSubjectiveDetailQuestionContainer = rootView.findViewById(id);
      if (llSubjectiveDetailQuestionContainer == null) {
        break missingId;
      }

      id = R.id.nsv_subjective_detail;
      NestedScrollView nsvSubjectiveDetail = rootView.findViewById(id);
      if (nsvSubjectiveDetail == null) {
        break missingId;
      }

      id = R.id.tv_subjective_main_content;
      FlexibleRichTextView tvSubjectiveMainContent = rootView.findViewById(id);
      if (tvSubjectiveMainContent == null) {
        break missingId;
      }

      // The CoordinatorLayout cast follows all three lookups, so a root of another class that
      // holds every id throws ClassCastException here instead.
      return new ActivityTutorSubjectiveDetailBinding((CoordinatorLayout) rootView,
          llSubjectiveDetailQuestionContainer, nsvSubjectiveDetail, tvSubjectiveMainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
