/*
 * Binds the views of the exam student-group analysis item layout into one object: an image, a
 * segmented tab bar, three text views and a pager, all under a LinearLayout root. Both inflate
 * overloads end in bind, and an already inflated root can also be passed to bind directly. bind
 * looks up each child by resource ID and throws as soon as one is absent, so any binding it
 * returns holds every view non-null.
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
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.MultiTouchViewPager;

public final class ItemExamStudentGroupAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvStudentGroupSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewStudentDetail;

  @NonNull
  public final MultiTouchViewPager viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemExamStudentGroupAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMark, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvStudentGroupSetting, @NonNull TextView tvTitle,
      @NonNull TextView tvViewStudentDetail, @NonNull MultiTouchViewPager viewPager) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.tabLayout = tabLayout;
    this.tvStudentGroupSetting = tvStudentGroupSetting;
    this.tvTitle = tvTitle;
    this.tvViewStudentDetail = tvViewStudentDetail;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamStudentGroupAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamStudentGroupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false because with true the inflater returns the parent instead
    // of the layout root; the root is added by hand afterwards so bind still receives the item's
    // own root.
    View root = inflater.inflate(R.layout.item_exam_student_group_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamStudentGroupAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, and id keeps the last ID
    // tried so the exception names exactly the view that was not found; lookups run in field order
    // and stop at the first miss.
    missingId: {
      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_student_group_setting;
      TextView tvStudentGroupSetting = rootView.findViewById(id);
      if (tvStudentGroupSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_student_detail;
      TextView tvViewStudentDetail = rootView.findViewById(id);
      if (tvViewStudentDetail == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MultiTouchViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // raises ClassCastException here.
      return new ItemExamStudentGroupAnalysisBinding((LinearLayout) rootView, ivMark, tabLayout,
          tvStudentGroupSetting, tvTitle, tvViewStudentDetail, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
