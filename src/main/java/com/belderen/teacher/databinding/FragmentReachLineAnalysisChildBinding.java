/*
 * Binds the child layout of the reach-line analysis: inflate creates the view tree and bind
 * resolves six child views by id, in the order they are declared. These are two LinearLayouts, two
 * RecyclerViews and two TextViews. An instance exists only after every lookup has succeeded, so
 * the public fields are never null. A missing id makes bind throw a NullPointerException naming
 * that id instead.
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

public final class FragmentReachLineAnalysisChildBinding implements ViewBinding {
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

  private FragmentReachLineAnalysisChildBinding(@NonNull LinearLayout rootView,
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
  public static FragmentReachLineAnalysisChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReachLineAnalysisChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, while a non-null parent still
    // provides layout parameters; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_reach_line_analysis_child, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReachLineAnalysisChildBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block. Because id is set before each lookup,
    // the message names the first missing view in this sequence, such as ll_left_container when it
    // and recycler_right are both absent.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = (LinearLayout) rootView.findViewById(id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = (RecyclerView) rootView.findViewById(id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = (RecyclerView) rootView.findViewById(id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.tv_left_title_name;
      TextView tvLeftTitleName = (TextView) rootView.findViewById(id);
      if (tvLeftTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another type fails with
      // ClassCastException even when all six children were found.
      return new FragmentReachLineAnalysisChildBinding((LinearLayout) rootView, llContainer,
          llLeftContainer, recyclerLeft, recyclerRight, tvLeftTitleName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
