/*
 * Binds R.layout.fragment_knowledge_stat into one holder with typed references to its root
 * LinearLayout and ten public view fields, among them two RecyclerViews, two
 * SyncHorizontalScrollViews, a NestedScrollView and a SmartRefreshLayout. inflate builds the tree
 * and passes its root to bind, which looks each view up by id in a fixed order and stops at the
 * first one that is absent. llContainer is not looked up: it is the root itself, so it and getRoot
 * share one object.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SyncHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentKnowledgeStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyncHorizontalScrollView contentHorizontalScrollView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  /**
   * Typed only as View, so callers get no subclass API from this field without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final LinearLayout rightTitleLl;

  @NonNull
  public final SyncHorizontalScrollView titleHorizontalScrollView;

  /**
   * Private. Its only caller is bind, which passes the root twice, once as rootView and once as
   * llContainer.
   */
  private FragmentKnowledgeStatBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView contentHorizontalScrollView,
      @NonNull RecyclerView leftRecyclerView, @NonNull View line, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llTitleContainer, @NonNull NestedScrollView nestScrollView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rightRecyclerView,
      @NonNull LinearLayout rightTitleLl,
      @NonNull SyncHorizontalScrollView titleHorizontalScrollView) {
    this.rootView = rootView;
    this.contentHorizontalScrollView = contentHorizontalScrollView;
    this.leftRecyclerView = leftRecyclerView;
    this.line = line;
    this.llContainer = llContainer;
    this.llTitleContainer = llTitleContainer;
    this.nestScrollView = nestScrollView;
    this.refreshLayout = refreshLayout;
    this.rightRecyclerView = rightRecyclerView;
    this.rightTitleLl = rightTitleLl;
    this.titleHorizontalScrollView = titleHorizontalScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false here. Attaching happens below, so the same root object is both
    // added to the parent and bound.
    View root = inflater.inflate(R.layout.fragment_knowledge_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeStatBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent, the exception names the first
      // one found missing, content_horizontal_scroll_view before the others.
      id = R.id.content_horizontal_scroll_view;
      SyncHorizontalScrollView contentHorizontalScrollView = rootView.findViewById(id);
      if (contentHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.left_recycler_view;
      RecyclerView leftRecyclerView = rootView.findViewById(id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so llContainer is never the view reported missing.
      // A root that is not a LinearLayout throws ClassCastException at this point, after the first
      // three lookups pass.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = rootView.findViewById(id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.nest_scroll_view;
      NestedScrollView nestScrollView = rootView.findViewById(id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_recycler_view;
      RecyclerView rightRecyclerView = rootView.findViewById(id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_title_ll;
      LinearLayout rightTitleLl = rootView.findViewById(id);
      if (rightTitleLl == null) {
        break missingId;
      }

      id = R.id.title_horizontal_scroll_view;
      SyncHorizontalScrollView titleHorizontalScrollView = rootView.findViewById(id);
      if (titleHorizontalScrollView == null) {
        break missingId;
      }

      return new FragmentKnowledgeStatBinding((LinearLayout) rootView, contentHorizontalScrollView,
          leftRecyclerView, line, llContainer, llTitleContainer, nestScrollView, refreshLayout,
          rightRecyclerView, rightTitleLl, titleHorizontalScrollView);
    }
    // Reached only via break. id is the last id assigned; for example, it is right_recycler_view
    // if every view before it was found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
