/*
 * Connects TutorListFragment's three view fields to views in its inflated layout, and clears them
 * again in unbind.
 */
package com.belderen.teacher.tutor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class TutorListFragment_ViewBinding implements Unbinder {
  private TutorListFragment target;

  @UiThread
  public TutorListFragment_ViewBinding(TutorListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id or when the view there has another
    // type.
    target.mLlFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'mLlFooter'", LinearLayout.class);
    target.mRvTutorList = Utils.findRequiredViewAsType(source, R.id.rv_tutor_list, "field 'mRvTutorList'", RecyclerView.class);
    target.mSrlTutorList = Utils.findRequiredViewAsType(source, R.id.srl_tutor_list, "field 'mSrlTutorList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorListFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment with no references to the old views, which is why
    // its view null checks exist.
    target.mLlFooter = null;
    target.mRvTutorList = null;
    target.mSrlTutorList = null;
  }
}
