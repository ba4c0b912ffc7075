/*
 * Binds fragment_new_question_type_stat, whose root LinearLayout is exposed both through getRoot
 * and as containerLayout, so both refer to one object. bind needs a single lookup, the
 * ScrollablePanel, and throws if that view is absent.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public final class FragmentNewQuestionTypeStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ScrollablePanel scrollablePanel;

  private FragmentNewQuestionTypeStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ScrollablePanel scrollablePanel) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.scrollablePanel = scrollablePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewQuestionTypeStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewQuestionTypeStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_question_type_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewQuestionTypeStatBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container view.
    LinearLayout containerLayout = (LinearLayout) rootView;

    // The cast just above already throws ClassCastException for a root that is not a LinearLayout,
    // before this lookup runs. With only one required view there is no labeled block, so the ID is
    // written directly in both the lookup and the error path.
    ScrollablePanel scrollablePanel = rootView.findViewById(R.id.scrollable_panel);
    if (scrollablePanel == null) {
      // The readable resource name goes into the exception message instead of the raw integer.
      String missingId = rootView.getResources().getResourceName(R.id.scrollable_panel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentNewQuestionTypeStatBinding((LinearLayout) rootView, containerLayout,
        scrollablePanel);
  }
}
