/*
 * Binds R.layout.fragment_knowledge_point_and_chapter to an object holding its root and one
 * descendant. The root is exposed twice, through getRoot and as llTreeViewContainer, so both refer
 * to the same LinearLayout. Only rl_tree_view_container is looked up by id.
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

public final class FragmentKnowledgePointAndChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTreeViewContainer;

  @NonNull
  public final RelativeLayout rlTreeViewContainer;

  private FragmentKnowledgePointAndChapterBinding(@NonNull LinearLayout rootView,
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
  public static FragmentKnowledgePointAndChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgePointAndChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it is the separate step
    // below, run only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_knowledge_point_and_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgePointAndChapterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No lookup is needed because the passed root is the container. The cast throws
      // ClassCastException before any id check if the root is not a LinearLayout.
      LinearLayout llTreeViewContainer = (LinearLayout) rootView;

      id = R.id.rl_tree_view_container;
      RelativeLayout rlTreeViewContainer = rootView.findViewById(id);
      if (rlTreeViewContainer == null) {
        break missingId;
      }

      return new FragmentKnowledgePointAndChapterBinding((LinearLayout) rootView,
          llTreeViewContainer, rlTreeViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
