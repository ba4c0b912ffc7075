/*
 * Wraps the question-rate layout, whose top view must be a LinearLayout, and exposes two of its
 * child views as final fields. Both inflate overloads end in bind. bind is the only caller of the
 * private constructor, so a binding is created only after every required view has been found. If a
 * view is missing, bind throws a NullPointerException that names that view's resource entry.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentHomeworkQuestionRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeworkQuestionRateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkQuestionRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkQuestionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it can supply layout params while the
    // returned view is still the inflated root itself. Attaching is done separately below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homework_question_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkQuestionRateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeworkQuestionRateBinding((LinearLayout) rootView, llContainer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
