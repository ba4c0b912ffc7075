/*
 * Holds typed references to the activity_class_list layout's view pager and its included toolbar,
 * which is wrapped in its own ToolbarTabBinding. bind throws naming the first missing view, and
 * both inflate overloads finish through bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;

public final class ActivityClassListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included toolbar layout, built from the view whose id is include.
   */
  @NonNull
  public final ToolbarTabBinding toolbarTab;

  @NonNull
  public final ViewPager vpClassList;

  private ActivityClassListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarTabBinding toolbarTab, @NonNull ViewPager vpClassList) {
    this.rootView = rootView;
    this.toolbarTab = toolbarTab;
    this.vpClassList = vpClassList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include tag's view is found by its id and then handed to ToolbarTabBinding.bind, which
      // checks its own child views.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarTabBinding toolbarTab = ToolbarTabBinding.bind(include);

      // Checked only after the toolbar binding has been built.
      id = R.id.vp_class_list;
      ViewPager vpClassList = (ViewPager) rootView.findViewById(id);
      if (vpClassList == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast.
      return new ActivityClassListBinding((CoordinatorLayout) rootView, toolbarTab, vpClassList);
    }
    // Names whichever of the two ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
