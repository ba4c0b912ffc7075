/*
 * Wraps a LinearLayout-rooted menu layout and seven required children: a CheckBox, two
 * LinearLayouts, a RecyclerView and three TextViews. Callers either inflate, which creates the
 * tree and passes it to bind, or call bind directly on an existing tree. bind finds each child by
 * id and builds the binding only when all seven exist; otherwise it throws, naming the first id it
 * failed to find.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class MenuChooseSubjectLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvOk;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private MenuChooseSubjectLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llChoose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel, @NonNull TextView tvChoose,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.llBottomContainer = llBottomContainer;
    this.llChoose = llChoose;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChooseSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout_ attributes on the XML root have no container to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChooseSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false returns the layout's own root, which bind needs. If
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.menu_choose_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChooseSubjectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below. Each assigns id first, so a break reports exactly the view
    // that was null.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // all seven lookups succeed.
      return new MenuChooseSubjectLayoutBinding((LinearLayout) rootView, cbChoose, llBottomContainer,
          llChoose, recyclerView, tvCancel, tvChoose, tvOk);
    }
    // For example, if recycler_view and tv_ok are both missing, recycler_view is checked fourth
    // and breaks first, so the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
