/*
 * Wraps an inflated photo preview layout whose root is a FrameLayout, and holds its close and
 * index TextViews, a MultiTouchViewPager and a nested binding for the view under loading. inflate
 * inflates menu_multi_photo_preview_layout and hands the result to bind. bind resolves each
 * required id and either returns a fully populated instance or throws NullPointerException naming
 * the first id it could not find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.MultiTouchViewPager;

public final class MenuMultiPhotoPreviewLayoutBinding implements ViewBinding {
  
  @NonNull
  private final FrameLayout rootView;
  
  /**
   * Holds the VaryviewLoadingBinding built from the view under loading, so code reaches that
   * included layout's views through this object rather than through a raw View.
   */
  @NonNull
  public final VaryviewLoadingBinding loading;
  
  @NonNull
  public final TextView tvClose;
  
  @NonNull
  public final TextView tvIndex;
  
  @NonNull
  public final MultiTouchViewPager viewPager;
  
  private MenuMultiPhotoPreviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VaryviewLoadingBinding loading, @NonNull TextView tvClose, @NonNull TextView tvIndex,
      @NonNull MultiTouchViewPager viewPager) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvClose = tvClose;
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMultiPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; attaching happens afterwards through
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static MenuMultiPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_multi_photo_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMultiPhotoPreviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // loading is checked first, so when it is absent the error names loading even if later ids are
    // also missing.
    missingId: {
      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      VaryviewLoadingBinding binding_loading = VaryviewLoadingBinding.bind(loading);

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MultiTouchViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another class ends in ClassCastException here
      // rather than in the missing-view message.
      return new MenuMultiPhotoPreviewLayoutBinding((FrameLayout) rootView, binding_loading,
          tvClose, tvIndex, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
