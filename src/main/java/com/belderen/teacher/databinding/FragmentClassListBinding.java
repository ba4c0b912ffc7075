/*
 * Binds the fragment_class_list layout: the LinearLayout root, also exposed as
 * llClassListContainer, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree and
 * passes it to bind. bind casts the root, then looks up the two other views by ID, throwing a
 * NullPointerException with the resource name of the first one missing.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClassListContainer;

  @NonNull
  public final RecyclerView rvClassList;

  /**
   * Only referenced here. bind sets no refresh listener and does not check that this view encloses
   * rvClassList, so that wiring stays with the caller.
   */
  @NonNull
  public final SwipeRefreshLayout srlClassList;

  private FragmentClassListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClassListContainer, @NonNull RecyclerView rvClassList,
      @NonNull SwipeRefreshLayout srlClassList) {
    this.rootView = rootView;
    this.llClassListContainer = llClassListContainer;
    this.rvClassList = rvClassList;
    this.srlClassList = srlClassList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the class list container.
      LinearLayout llClassListContainer = (LinearLayout) rootView;

      // The root cast just above raises ClassCastException before any lookup if the root is not a
      // LinearLayout. id is first assigned here, so the error path always reads a set value.
      id = R.id.rv_class_list;
      RecyclerView rvClassList = rootView.findViewById(id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.srl_class_list;
      SwipeRefreshLayout srlClassList = rootView.findViewById(id);
      if (srlClassList == null) {
        break missingId;
      }

      return new FragmentClassListBinding((LinearLayout) rootView, llClassListContainer,
          rvClassList, srlClassList);
    }
    // Example: with rv_class_list present and srl_class_list absent, the second check breaks and
    // the message names srl_class_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
