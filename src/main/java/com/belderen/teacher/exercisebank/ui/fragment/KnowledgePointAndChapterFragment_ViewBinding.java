/*
 * Connects the tree container field of KnowledgePointAndChapterFragment to its view. The
 * constructor looks it up by id and type, and unbind sets the field back to null.
 */
package com.belderen.teacher.exercisebank.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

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

  @CallSuper
  @Override
  public void unbind() {
    KnowledgePointAndChapterFragment target = this.target;
    // A second unbind throws because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTreeViewContainer = null;
  }
}
