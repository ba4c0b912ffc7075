/*
 * Binds the fragment_exam_judgment_tips layout: a FrameLayout root with a button, an icon, a
 * message text, a LinearLayout container and a loading section wrapped in its own nested
 * VaryviewLoadingBinding. Both inflate overloads hand the new tree to bind. bind resolves every
 * view or throws with the resource name of the first one that is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentExamJudgmentTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button doButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  /**
   * This is a nested binding rather than a view; bind builds it from the view with the ID loading.
   */
  @NonNull
  public final VaryviewLoadingBinding loadingBinding;

  @NonNull
  public final TextView message;

  private FragmentExamJudgmentTipsBinding(@NonNull FrameLayout rootView, @NonNull Button doButton,
      @NonNull ImageView icon, @NonNull LinearLayout container,
      @NonNull VaryviewLoadingBinding loadingBinding, @NonNull TextView message) {
    this.rootView = rootView;
    this.doButton = doButton;
    this.icon = icon;
    this.container = container;
    this.loadingBinding = loadingBinding;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamJudgmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamJudgmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exam_judgment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamJudgmentTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_do;
      Button doButton = (Button) rootView.findViewById(id);
      if (doButton == null) {
        break missingId;
      }

      id = R.id.iv_label;
      // The icon field is taken from the ID iv_label.
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      // The view is fetched as a plain View and checked for null before
      // VaryviewLoadingBinding.bind runs, so an absent loading view is reported here under the ID
      // loading.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // This runs before tv_message is looked up, so any exception raised inside the nested bind
      // surfaces before a missing tv_message would be reported.
      VaryviewLoadingBinding loadingBinding = VaryviewLoadingBinding.bind(loading);

      id = R.id.tv_message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw ClassCastException.
      return new FragmentExamJudgmentTipsBinding((FrameLayout) rootView, doButton, icon, container,
          loadingBinding, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
