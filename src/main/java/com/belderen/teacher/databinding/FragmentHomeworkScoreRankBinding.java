/*
 * Binds the score-rank layout: a LinearLayout root holding a search EditText, a ScrollablePanel
 * and an AdaptiveTableLayout. Each of these is checked for presence before the binding object is
 * built. Callers either inflate through one of the two inflate overloads or pass an already
 * inflated view to bind. Because the constructor is private and only bind calls it, every public
 * field is non-null once a binding exists.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanel;

public final class FragmentHomeworkScoreRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ScrollablePanel scrollablePanel;

  @NonNull
  public final AdaptiveTableLayout tableLayout;

  private FragmentHomeworkScoreRankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ScrollablePanel scrollablePanel,
      @NonNull AdaptiveTableLayout tableLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.scrollablePanel = scrollablePanel;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkScoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes produce no LayoutParams, so the caller
    // that later adds getRoot() to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkScoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_homework_score_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkScoreRankBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A break exits this labeled block with id still holding the ID of the lookup that just
    // failed. For example, if et_search and scrollable_panel are found but tableLayout is not, the
    // error names tableLayout.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.scrollable_panel;
      ScrollablePanel scrollablePanel = rootView.findViewById(R.id.scrollable_panel);
      if (scrollablePanel == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      AdaptiveTableLayout tableLayout = rootView.findViewById(R.id.tableLayout);
      if (tableLayout == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top view is a LinearLayout; a different root class
      // fails here with ClassCastException.
      return new FragmentHomeworkScoreRankBinding((LinearLayout) rootView, etSearch,
          scrollablePanel, tableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
