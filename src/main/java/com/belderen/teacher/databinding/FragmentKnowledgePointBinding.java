/*
 * Wraps R.layout.fragment_knowledge_point in a holder with typed references to its root and one
 * child RelativeLayout. Both inflate overloads lead into bind, which performs the single lookup.
 * llTreeViewContainer and getRoot return the same root object.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentKnowledgePointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTreeViewContainer;

  @NonNull
  public final RelativeLayout rlTreeViewContainer;

  /**
   * Private, so bind is the only place that builds an instance, and it does so only after the
   * lookup has succeeded.
   */
  private FragmentKnowledgePointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTreeViewContainer, @NonNull RelativeLayout rlTreeViewContainer) {
    this.rootView = rootView;
    this.llTreeViewContainer = llTreeViewContainer;
    this.rlTreeViewContainer = rlTreeViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given, even though attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.fragment_knowledge_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgePointBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root doubles as this container, so it can never be reported missing. A root of another
      // type fails the cast here instead.
      LinearLayout llTreeViewContainer = (LinearLayout) rootView;

      id = R.id.rl_tree_view_container;
      RelativeLayout rlTreeViewContainer = rootView.findViewById(id);
      if (rlTreeViewContainer == null) {
        break missingId;
      }

      return new FragmentKnowledgePointBinding((LinearLayout) rootView, llTreeViewContainer,
          rlTreeViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
