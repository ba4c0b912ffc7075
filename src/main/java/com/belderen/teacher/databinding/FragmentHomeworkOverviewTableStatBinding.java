/*
 * Binds the fragment_homework_overview_table_stat layout, a LinearLayout root with one
 * ScrollablePanel, by the same inflate-then-bind path as the other bindings. bind throws a
 * NullPointerException naming scrollable_panel if that view is absent.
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

public final class FragmentHomeworkOverviewTableStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ScrollablePanel panel;

  private FragmentHomeworkOverviewTableStatBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollablePanel scrollablePanel) {
    this.root = rootView;
    this.panel = scrollablePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeworkOverviewTableStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkOverviewTableStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the LinearLayout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_homework_overview_table_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkOverviewTableStatBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, its id is reported below the block.
    int id;
    missingId: {
      id = R.id.scrollable_panel;
      ScrollablePanel scrollablePanel = rootView.findViewById(id);
      if (scrollablePanel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException; the missing-view
      // message below can only name scrollable_panel, since it is the only id looked up.
      return new FragmentHomeworkOverviewTableStatBinding((LinearLayout) rootView, scrollablePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
