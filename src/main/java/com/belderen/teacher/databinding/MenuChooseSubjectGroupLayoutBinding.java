/*
 * Binds a menu layout rooted in a RelativeLayout to nine required children: a CheckBox, two
 * LinearLayouts, an AutoNextLineLinearLayout, two RecyclerViews and three TextViews. The two
 * RecyclerViews are told apart only by their ids, recycler_view_group and recycler_view_subject,
 * so swapping those ids in the layout would silently swap the fields. inflate builds the tree and
 * passes it to bind, which resolves the children in a fixed order and throws on the first missing
 * one. A successful bind yields fields that are all non-null for the life of the binding.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

public final class MenuChooseSubjectGroupLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llChoose;

  /**
   * Typed as the custom AutoNextLineLinearLayout, so the view under ll_top_container must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AutoNextLineLinearLayout llTopContainer;

  /**
   * Holds the RecyclerView found under recycler_view_group; recyclerViewSubject is the one under
   * recycler_view_subject.
   */
  @NonNull
  public final RecyclerView recyclerViewGroup;

  @NonNull
  public final RecyclerView recyclerViewSubject;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; bind is its only caller and passes all nine children after checking them for null.
   */
  private MenuChooseSubjectGroupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbChoose, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llChoose, @NonNull AutoNextLineLinearLayout llTopContainer,
      @NonNull RecyclerView recyclerViewGroup, @NonNull RecyclerView recyclerViewSubject,
      @NonNull TextView tvCancel, @NonNull TextView tvChoose, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.llBottomContainer = llBottomContainer;
    this.llChoose = llChoose;
    this.llTopContainer = llTopContainer;
    this.recyclerViewGroup = recyclerViewGroup;
    this.recyclerViewSubject = recyclerViewSubject;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChooseSubjectGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller then owns
    // adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChooseSubjectGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent. Attachment, if
    // requested, happens by hand on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_choose_subject_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChooseSubjectGroupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block exits by return on success or by break on the first failed lookup, so the throw
    // below runs only in the failure case.
    missingId: {
      id = R.id.cb_choose;
      CheckBox cbChoose = rootView.findViewById(id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = rootView.findViewById(id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      AutoNextLineLinearLayout llTopContainer = rootView.findViewById(id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_group;
      RecyclerView recyclerViewGroup = rootView.findViewById(id);
      if (recyclerViewGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view_subject;
      RecyclerView recyclerViewSubject = rootView.findViewById(id);
      if (recyclerViewSubject == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // All nine children are present here. The root cast fails with ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new MenuChooseSubjectGroupLayoutBinding((RelativeLayout) rootView, cbChoose,
          llBottomContainer, llChoose, llTopContainer, recyclerViewGroup, recyclerViewSubject,
          tvCancel, tvChoose, tvOk);
    }
    // For example, if ll_choose and tv_ok are both missing, the break happens at ll_choose, the
    // third lookup, so that id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
