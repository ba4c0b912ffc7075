/*
 * Binds the activity_search_school layout: a CoordinatorLayout root holding an EditText, an
 * ImageView, a RecyclerView, a LinearLayout and a TextView. An instance comes from either inflate
 * overload, or from bind applied to a tree that already exists. bind resolves all five child views
 * by id and either returns a fully populated binding or throws, so no field is null once
 * construction has finished.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivitySearchSchoolBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed LinearLayout to match the layout element; if that element changes type, the assignment
   * from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchSchoolBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlSearch,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below so that bind gets
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_search_school, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSchoolBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup; id still holds the id that
    // failed when control reaches the code after it.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Only reached with all five views found; the root itself must be a CoordinatorLayout or the
      // cast throws.
      return new ActivitySearchSchoolBinding((CoordinatorLayout) rootView, etSearch, ivSearch,
          recyclerView, rlSearch, tvSearch);
    }
    // For example, if both iv_search and tv_search are absent, only iv_search is reported, because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
