/*
 * Wraps activity_photo_pager under a CoordinatorLayout root: bind looks up the container
 * RelativeLayout, the ll_image_title row and the tv_image_title text, in that order, and keeps
 * them in final fields. inflate builds the tree first and then defers to bind, so both paths run
 * the same checks. getRoot hands back the same root view that was given to bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityPhotoPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llImageTitle;

  @NonNull
  public final TextView tvImageTitle;

  private ActivityPhotoPagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout llImageTitle,
      @NonNull TextView tvImageTitle) {
    this.root = rootView;
    this.container = container;
    this.llImageTitle = llImageTitle;
    this.tvImageTitle = tvImageTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent is used only for layout params, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_photo_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Here the view under container must be a RelativeLayout. ActivityPhotoPickerBinding reads
      // the same id as a FrameLayout, so each layout decides the class, and a mismatch throws
      // ClassCastException.
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_image_title;
      LinearLayout llImageTitle = (LinearLayout) rootView.findViewById(id);
      if (llImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = (TextView) rootView.findViewById(id);
      if (tvImageTitle == null) {
        // A miss here comes after both earlier finds, so id is tv_image_title, and that is the
        // name reported.
        break missingId;
      }

      return new ActivityPhotoPagerBinding((CoordinatorLayout) rootView, container, llImageTitle,
          tvImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
