/*
 * Inflates or wraps the view tree of R.layout.fragment_knowledge_analysis_child and returns one
 * object holding typed references to its root and seven descendant views. Both inflate overloads
 * end in bind, which finds each view by id once, so callers read fields instead of repeating
 * findViewById. The constructor is private, so instances come only from bind, and every field is
 * non-null once bind returns.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class FragmentKnowledgeAnalysisChildBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns. bind casts the passed view to this type, so a root
   * of another class fails with ClassCastException, but only after all seven lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final RelativeLayout rlTreeViewContainer;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  private FragmentKnowledgeAnalysisChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerRight,
      @NonNull RelativeLayout rlTreeViewContainer, @NonNull TextView tvExpand,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerRight = recyclerRight;
    this.rlTreeViewContainer = rlTreeViewContainer;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeAnalysisChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root stays detached and gets no
    // layout params generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeAnalysisChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build the root's layout params. Adding the
    // root to the parent is left to the next step.
    View root = inflater.inflate(R.layout.fragment_knowledge_analysis_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeAnalysisChildBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return. id still holds the last
    // id tried, so if tv_name were absent, the message would name the tv_name resource in
    // package:id/entry form.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_right;
      RecyclerView recyclerRight = rootView.findViewById(id);
      if (recyclerRight == null) {
        break missingId;
      }

      id = R.id.rl_tree_view_container;
      RelativeLayout rlTreeViewContainer = rootView.findViewById(id);
      if (rlTreeViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentKnowledgeAnalysisChildBinding((LinearLayout) rootView, llContainer,
          recyclerRight, rlTreeViewContainer, tvExpand, tvName, tvScore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
