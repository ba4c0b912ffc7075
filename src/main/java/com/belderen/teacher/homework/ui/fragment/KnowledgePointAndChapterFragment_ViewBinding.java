/*
 * Connects KnowledgePointAndChapterFragment to its layout by finding the tree-view container in
 * the given root view by id and assigning it to the fragment's field; unbind sets that field back
 * to null. A missing or wrongly typed view makes the constructor throw, and a second call to
 * unbind throws because the target has already been cleared.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class KnowledgePointAndChapterFragment_ViewBinding implements Unbinder {
  private KnowledgePointAndChapterFragment target;

  @UiThread
  public KnowledgePointAndChapterFragment_ViewBinding(KnowledgePointAndChapterFragment target,
      View source) {
    this.target = target;

    target.mRlTreeViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_tree_view_container, "field 'mRlTreeViewContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePointAndChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTreeViewContainer = null;
  }
}
