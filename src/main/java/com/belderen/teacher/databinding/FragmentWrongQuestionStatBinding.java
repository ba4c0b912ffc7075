/*
 * Binds the views of layout fragment_wrong_question_stat, whose root is a LinearLayout holding a
 * divider, an AwesomeTabBar and a ViewPager. Both inflate methods end in bind, which looks the
 * three children up by ID in a fixed order. It then either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belderen.teacher.R;
import com.belderen.teacher.view.awesometablayout.AwesomeTabBar;

public final class FragmentWrongQuestionStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AwesomeTabBar tabBar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentWrongQuestionStatBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AwesomeTabBar tabBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuestionStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuestionStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; with attachToParent true the root is added
    // explicitly below, so a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_wrong_question_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuestionStatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is divider, tabBar, view_pager; if several are missing, the message names the
      // earliest of these.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tabBar;
      AwesomeTabBar tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a non-LinearLayout root holding
      // every child throws ClassCastException here.
      return new FragmentWrongQuestionStatBinding((LinearLayout) rootView, divider, tabBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
