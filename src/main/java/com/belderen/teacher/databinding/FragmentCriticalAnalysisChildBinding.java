/*
 * Binds the critical analysis child layout, a LinearLayout root, to typed references to two
 * LinearLayouts, two RecyclerViews and two TextViews. Both inflate overloads load
 * R.layout.fragment_critical_analysis_child and finish in bind. bind finds the six children by ID
 * in a fixed order, builds the binding through the private constructor, and throws on the first
 * child it cannot find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentCriticalAnalysisChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLeftContainer;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final TextView tvLeftTitleName;

  @NonNull
  public final TextView tvTitle;

  private FragmentCriticalAnalysisChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llLeftContainer,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerRight,
      @NonNull TextView tvLeftTitleName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llLeftContainer = llLeftContainer;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.tvLeftTitleName = tvLeftTitleName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCriticalAnalysisChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attach false, giving an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriticalAnalysisChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater returns this layout's own root, which bind needs;
    // with true it would return the parent.
    View root = inflater.inflate(R.layout.fragment_critical_analysis_child, parent, false);
    // Attaching is done manually, so the parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCriticalAnalysisChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id equal to the child that was
    // not found.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = rootView.findViewById(id);
      if (llLeftContainer == null) {
        break missingId;
      }

      // The left list is checked before the right one; if both are absent, recycler_left is the
      // one reported.
      id = R.id.recycler_left;
      RecyclerView recyclerLeft = rootView.findViewById(id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = rootView.findViewById(id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.tv_left_title_name;
      TextView tvLeftTitleName = rootView.findViewById(id);
      if (tvLeftTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor runs only after all six lookups succeed; the cast requires the layout's
      // root to be a LinearLayout.
      return new FragmentCriticalAnalysisChildBinding((LinearLayout) rootView, llContainer,
          llLeftContainer, recyclerLeft, recyclerRight, tvLeftTitleName, tvTitle);
    }
    // getResourceName converts the stored integer ID into its resource name, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
