/*
 * Gives typed access to the views of the fragment_custom_homework_report layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up seven views by id in a fixed
 * order and passes them with the root to the private constructor. A missing view makes bind throw
 * a NullPointerException that names its id, so an instance never holds a null field.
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

public final class FragmentCustomHomeworkReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llSubject;

  /**
   * Found by id, so it is a separate field from rootView even though both are RelativeLayouts.
   * findViewById checks the view it is called on first, so if the root itself carried
   * rl_container, both fields would hold the root.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvNormalHomework;

  @NonNull
  public final TextView tvSchoolHomework;

  @NonNull
  public final TextView tvSubject;

  private FragmentCustomHomeworkReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView ivArrow, @NonNull LinearLayout llSubject,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvNormalHomework,
      @NonNull TextView tvSchoolHomework, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.content = content;
    this.ivArrow = ivArrow;
    this.llSubject = llSubject;
    this.rlContainer = rlContainer;
    this.tvNormalHomework = tvNormalHomework;
    this.tvSchoolHomework = tvSchoolHomework;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomHomeworkReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomHomeworkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off for the inflater, so it returns this layout's own root. addView below
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_homework_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomHomeworkReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the app's own R.id.content, a different constant from android.R.id.content. It
      // therefore matches only a view declared with the app's id, never one carrying the framework
      // content id.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Example: if tv_normal_homework is absent, content, iv_arrow, ll_subject and rl_container
      // are found first, and the error names tv_normal_homework. The last two text views are never
      // looked up.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_subject;
      LinearLayout llSubject = rootView.findViewById(id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_normal_homework;
      TextView tvNormalHomework = rootView.findViewById(id);
      if (tvNormalHomework == null) {
        break missingId;
      }

      id = R.id.tv_school_homework;
      TextView tvSchoolHomework = rootView.findViewById(id);
      if (tvSchoolHomework == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all seven lookups, so a root of another class throws
      // ClassCastException here.
      return new FragmentCustomHomeworkReportBinding((RelativeLayout) rootView, content, ivArrow,
          llSubject, rlContainer, tvNormalHomework, tvSchoolHomework, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
