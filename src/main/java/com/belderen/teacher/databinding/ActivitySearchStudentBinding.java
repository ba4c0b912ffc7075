/*
 * Binds the activity_search_student layout to four required views: an EditText, a RecyclerView, a
 * LinearLayout and a TextView, all beneath a CoordinatorLayout root. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing root to bind. bind checks the
 * views in a fixed order and throws on the first missing one, naming it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivitySearchStudentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlSearch;

  /**
   * The only TextView bound here; its id is tv_search_tips, not tv_search.
   */
  @NonNull
  public final TextView tvSearchTips;

  private ActivitySearchStudentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlSearch, @NonNull TextView tvSearchTips) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvSearchTips = tvSearchTips;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the View returned is always the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_search_student, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStudentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so after a break it identifies the view that could
    // not be found.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView tvSearchTips = rootView.findViewById(id);
      if (tvSearchTips == null) {
        break missingId;
      }

      // The cast succeeds only if the given root is a CoordinatorLayout; any other root type
      // throws ClassCastException.
      return new ActivitySearchStudentBinding((CoordinatorLayout) rootView, etSearch, recyclerView,
          rlSearch, tvSearchTips);
    }
    // The exception text carries the full resource name, for example one ending in
    // id/recycler_view if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
