/*
 * Gives typed access to the toolbar_tab resource: an AppBarLayout root with a Toolbar, title and
 * operation texts, and a RelativeLayout plus a SlidingTabLayoutFB. inflate creates the tree and
 * passes it to bind. bind resolves five required children in a fixed order and throws a
 * NullPointerException naming the first that is absent. There is no appBar field, so the root is
 * reachable only through getRoot.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.SlidingTabLayoutFB;

public final class ToolbarTabBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final RelativeLayout rlTabContainer;

  @NonNull
  public final SlidingTabLayoutFB tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvToolbarTitle;

  private ToolbarTabBinding(@NonNull AppBarLayout rootView, @NonNull RelativeLayout rlTabContainer,
      @NonNull SlidingTabLayoutFB tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvOperation, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.rlTabContainer = rlTabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvOperation = tvOperation;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach off means the binding always wraps the layout's own root. parent may
    // be null only when attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.toolbar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID just searched. For example, a layout
    // with rl_tab_container but no tab_layout fails with tab_layout's name, and toolbar is never
    // looked for.
    missingId: {
      id = R.id.rl_tab_container;
      RelativeLayout rlTabContainer = rootView.findViewById(id);
      if (rlTabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayoutFB tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new ToolbarTabBinding((AppBarLayout) rootView, rlTabContainer, tabLayout, toolbar,
          tvOperation, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
