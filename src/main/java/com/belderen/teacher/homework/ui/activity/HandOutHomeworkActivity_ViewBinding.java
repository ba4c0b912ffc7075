/*
 * Binds the five views that HandOutHomeworkActivity declares from a root view and routes clicks on
 * the right bottom-bar button to the activity's onClick; unbind undoes both.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HandOutHomeworkActivity_ViewBinding implements Unbinder {
  private HandOutHomeworkActivity target;

  private View rightBtnView;

  @UiThread
  public HandOutHomeworkActivity_ViewBinding(HandOutHomeworkActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandOutHomeworkActivity_ViewBinding(final HandOutHomeworkActivity target, View source) {
    this.target = target;

    View view;
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mRvHandOutInfo = Utils.findRequiredViewAsType(source, R.id.rv_hand_out_info, "field 'mRvHandOutInfo'", RecyclerView.class);
    target.mTvBottomBarLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bar_left_btn, "field 'mTvBottomBarLeftBtn'", TextView.class);
    // The right button is kept as rightBtnView so that unbind can remove its listener.
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one.
    view = Utils.findRequiredView(source, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn' and method 'onClick'");
    target.mTvBottomBarRightBtn = Utils.castView(view, R.id.tv_bottom_bar_right_btn, "field 'mTvBottomBarRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar_container, "field 'mRlBottomBarContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandOutHomeworkActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listener stops the activity and its views from keeping each other
    // reachable after unbind.
    target.mLlContainer = null;
    target.mRvHandOutInfo = null;
    target.mTvBottomBarLeftBtn = null;
    target.mTvBottomBarRightBtn = null;
    target.mRlBottomBarContainer = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
