/*
 * Binds the student list activity's views to a root view and sends clicks on the bottom bar's left
 * button to target.onClick, which handles only that id. The left button is the only view that gets
 * a listener, so it is the only one kept for unbind. Unbind nulls every bound field, then detaches
 * that listener.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MarkingStdListActivity_ViewBinding implements Unbinder {
  private MarkingStdListActivity target;

  private View leftBtnView;

  @UiThread
  public MarkingStdListActivity_ViewBinding(MarkingStdListActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkingStdListActivity_ViewBinding(final MarkingStdListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'mRvStudentList'", RecyclerView.class);
    // findRequiredView fails when this id is missing from the layout and quotes the description in
    // the error.
    view = Utils.findRequiredView(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn' and method 'onClick'");
    target.mTvBottomBarLeftBtn = Utils.castView(view, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener ignores rapid repeated taps, so the commit action runs at most once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBottomBarRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
    target.mLlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_container, "field 'mLlBottomBarContainer'", LinearLayout.class);
    target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
    target.mLlContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'mLlContentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkingStdListActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvStudentList = null;
    target.mTvBottomBarLeftBtn = null;
    target.mTvBottomBarRightBtn = null;
    target.mLlBottomBarContainer = null;
    target.mRlBottomBarContainer = null;
    target.mLlContentContainer = null;

    // The listener is removed so the button no longer keeps a reference that leads back to the
    // activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
