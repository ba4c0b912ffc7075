/*
 * Wraps the activity_course layout, exposing its FrameLayout, search ImageView, Toolbar and
 * schedule TextView as public final fields. The inflate overloads inflate the layout and pass the
 * root to bind. Bind finds each view by id, in field order, and builds the object only if all four
 * exist. Otherwise it throws naming the first missing one.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * searchIcon is bound to id iv_search and scheduleText to tv_schedule; content and toolbar use
   * ids matching their names.
   */
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView scheduleText;

  private ActivityCourseBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView ivSearch, @NonNull Toolbar toolbar, @NonNull TextView tvSchedule) {
    this.rootView = rootView;
    this.content = content;
    this.searchIcon = ivSearch;
    this.toolbar = toolbar;
    this.scheduleText = tvSchedule;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked for, happens in the next
    // step and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, leaving id set to the lookup that failed; if
    // iv_search is absent, toolbar and tv_schedule are never searched.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      // All four views were found; the cast assumes the layout's root is a CoordinatorLayout.
      return new ActivityCourseBinding((CoordinatorLayout) rootView, content, ivSearch, toolbar,
          tvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null fields honest: a broken layout fails
    // here with the view's name rather than later at an unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
