/*
 * Binds the fragment_chapter layout to typed fields: an arrow image, a name label, a LinearLayout
 * menu container and a RelativeLayout, plus the LinearLayout root, which is exposed twice. inflate
 * builds the tree and passes it to bind. bind looks up four views by ID and throws a
 * NullPointerException naming the first one missing. The fifth public field comes from the root,
 * so it needs no lookup and cannot be the missing view.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuArrow;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final LinearLayout llTreeViewContainer;

  @NonNull
  public final RelativeLayout rlTreeViewContainer;

  @NonNull
  public final TextView tvMenuName;

  private FragmentChapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuArrow,
      @NonNull LinearLayout llMenuContainer, @NonNull LinearLayout llTreeViewContainer,
      @NonNull RelativeLayout rlTreeViewContainer, @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivMenuArrow = ivMenuArrow;
    this.llMenuContainer = llMenuContainer;
    // Refers to the same object as rootView, so a change made through either field applies to the
    // whole layout.
    this.llTreeViewContainer = llTreeViewContainer;
    this.rlTreeViewContainer = rlTreeViewContainer;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts to LinearLayout.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_menu_arrow;
      ImageView ivMenuArrow = rootView.findViewById(id);
      if (ivMenuArrow == null) {
        break missingId;
      }

      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = rootView.findViewById(id);
      if (llMenuContainer == null) {
        break missingId;
      }

      // The root view itself is the tree view container.
      LinearLayout llTreeViewContainer = (LinearLayout) rootView;

      // id still holds R.id.ll_menu_container until this assignment, because the root assignment
      // above does no lookup and cannot break.
      id = R.id.rl_tree_view_container;
      RelativeLayout rlTreeViewContainer = rootView.findViewById(id);
      if (rlTreeViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new FragmentChapterBinding((LinearLayout) rootView, ivMenuArrow, llMenuContainer,
          llTreeViewContainer, rlTreeViewContainer, tvMenuName);
    }
    // Reports the first missing ID in lookup order, for example the resource name of iv_menu_arrow
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
