/*
 * Gives typed access to the views of the fragment_child_homework layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up eleven views by id and reuses
 * the root itself as the twelfth, the list container. If any lookup fails, bind throws and names
 * that id. Otherwise it passes all twelve views and the root to the private constructor, so no
 * field is ever null.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentChildHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final ImageView ivHandoutTypeArrow;

  @NonNull
  public final ImageView ivHomeworkTypeArrow;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandOutType;

  @NonNull
  public final LinearLayout llHomeworkType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Points to the same object as rootView and getRoot(). bind takes it from the root rather than
   * by id, so it can never be reported missing, and changes made through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayout rlHomeworkListContainer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHandoutType;

  @NonNull
  public final TextView tvHomeworkType;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored without
   * checks.
   */
  private FragmentChildHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterArrow, @NonNull ImageView ivHandoutTypeArrow,
      @NonNull ImageView ivHomeworkTypeArrow, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llHandOutType, @NonNull LinearLayout llHomeworkType,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlHomeworkListContainer,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvFilter,
      @NonNull TextView tvHandoutType, @NonNull TextView tvHomeworkType) {
    this.rootView = rootView;
    this.ivFilterArrow = ivFilterArrow;
    this.ivHandoutTypeArrow = ivHandoutTypeArrow;
    this.ivHomeworkTypeArrow = ivHomeworkTypeArrow;
    this.llFilter = llFilter;
    this.llHandOutType = llHandOutType;
    this.llHomeworkType = llHomeworkType;
    this.recyclerView = recyclerView;
    this.rlHomeworkListContainer = rlHomeworkListContainer;
    this.swipeLayout = swipeLayout;
    this.tvFilter = tvFilter;
    this.tvHandoutType = tvHandoutType;
    this.tvHomeworkType = tvHomeworkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must attach getRoot itself, and the root's layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off so the inflater returns this layout's root, which bind needs. addView
    // below attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if ll_filter and tv_filter are both absent, the three arrow lookups pass. The block
    // is then left at ll_filter with id still holding it, and tv_filter is never looked up.
    missingId: {
      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = rootView.findViewById(id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.iv_handout_type_arrow;
      ImageView ivHandoutTypeArrow = rootView.findViewById(id);
      if (ivHandoutTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_homework_type_arrow;
      ImageView ivHomeworkTypeArrow = rootView.findViewById(id);
      if (ivHomeworkTypeArrow == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_hand_out_type;
      LinearLayout llHandOutType = rootView.findViewById(id);
      if (llHandOutType == null) {
        break missingId;
      }

      id = R.id.ll_homework_type;
      LinearLayout llHomeworkType = rootView.findViewById(id);
      if (llHomeworkType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The list container is the root view itself.
      LinearLayout rlHomeworkListContainer = (LinearLayout) rootView;

      // The root is cast to LinearLayout for the list container just before this step. So a root
      // of another class throws ClassCastException after recycler_view is found and before
      // swipeLayout or the three text views are looked up.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_handout_type;
      TextView tvHandoutType = rootView.findViewById(id);
      if (tvHandoutType == null) {
        break missingId;
      }

      id = R.id.tv_homework_type;
      TextView tvHomeworkType = rootView.findViewById(id);
      if (tvHomeworkType == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups passed and the root cast has already succeeded
      // once.
      return new FragmentChildHomeworkBinding((LinearLayout) rootView, ivFilterArrow,
          ivHandoutTypeArrow, ivHomeworkTypeArrow, llFilter, llHandOutType, llHomeworkType,
          recyclerView, rlHomeworkListContainer, swipeLayout, tvFilter, tvHandoutType,
          tvHomeworkType);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
