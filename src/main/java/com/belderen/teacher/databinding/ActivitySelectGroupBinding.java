/*
 * Binds the activity_select_group layout: a CoordinatorLayout root and nine required views. These
 * are a FrameLayout, two ImageViews, two LinearLayouts, a Toolbar and three TextViews. The inflate
 * overloads create the tree and pass its root to bind. bind checks the views in a fixed order and
 * either builds an immutable binding holding all of them or throws, naming the first id not found.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivitySelectGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, so it is the root of the tree only when
   * bind was given the layout root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivGroupType;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llGroupType;

  /**
   * Typed as the AppCompat Toolbar, not the platform one; the layout element at this id must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The argument order matches the lookup order in bind. Because two ImageViews, two LinearLayouts
   * and three TextViews share types, a swap among same-typed arguments would compile but store the
   * wrong view in a field.
   */
  private ActivitySelectGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView ivGrade, @NonNull ImageView ivGroupType,
      @NonNull LinearLayout llGrade, @NonNull LinearLayout llGroupType, @NonNull Toolbar toolbar,
      @NonNull TextView tvGrade, @NonNull TextView tvGroupType, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivGrade = ivGrade;
    this.ivGroupType = ivGroupType;
    this.llGrade = llGrade;
    this.llGroupType = llGroupType;
    this.toolbar = toolbar;
    this.tvGrade = tvGrade;
    this.tvGroupType = tvGroupType;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching afterwards keeps the returned View equal
    // to the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_select_group, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupBinding bind(@NonNull View rootView) {
    int id;
    // id records the view currently being looked up, so after any break it still holds the id that
    // came back null.
    missingId: {
      // content is looked up first, so if it is missing it is reported ahead of any other absent
      // view.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView ivGrade = rootView.findViewById(id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_group_type;
      ImageView ivGroupType = rootView.findViewById(id);
      if (ivGroupType == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = rootView.findViewById(id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_group_type;
      LinearLayout llGroupType = rootView.findViewById(id);
      if (llGroupType == null) {
        break missingId;
      }

      // A view of another class at R.id.toolbar makes the assignment throw ClassCastException
      // instead of reaching the missing-view path.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = rootView.findViewById(id);
      if (tvGroupType == null) {
        break missingId;
      }

      // Last lookup; tv_toolbar_title is reported only when all eight earlier views were found.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only with all nine views present; the cast throws ClassCastException for a root
      // that is not a CoordinatorLayout.
      return new ActivitySelectGroupBinding((CoordinatorLayout) rootView, content, ivGrade,
          ivGroupType, llGrade, llGroupType, toolbar, tvGrade, tvGroupType, tvToolbarTitle);
    }
    // Worked case: with iv_grade and tv_grade both missing, the message ends in id/iv_grade,
    // because that view is checked second and tv_grade seventh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
