/*
 * Connects ChooseOptionMenu's annotated fields and its onClick handler to views of an inflated
 * layout, and undoes both in unbind. ButterKnife.bind creates one of these and returns it as the
 * menu's Unbinder. The constructor assigns the two containers, the list and OK. It routes OK,
 * select-all, clear-all and Cancel through debouncing listeners to one onClick, which switches on
 * view id. The menu's onDismiss calls unbind once per bind.
 */
package com.belderen.teacher.report.ui.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ChooseOptionMenu_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; it marks whether the bindings are still live.
   */
  private ChooseOptionMenu target;

  private View tvOkView;

  /**
   * Select-all, clear-all and Cancel have no fields on the menu, so these references keep them for
   * removing their listeners.
   */
  private View tvAllView;

  private View tvAllNotView;

  private View tvCancelView;

  @UiThread
  public ChooseOptionMenu_ViewBinding(final ChooseOptionMenu target, View source) {
    this.target = target;

    View view;
    // The text names the field in the error raised when the layout lacks the id or the view has
    // another type.
    target.mLlTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'mLlTopContainer'", LinearLayout.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_not, "method 'onClick'");
    tvAllNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOptionMenu target = this.target;
    // The target is cleared first, so only one unbind succeeds; the menu's onDismiss catches the
    // exception thrown here on a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTopContainer = null;
    target.mLlBottomContainer = null;
    target.mRecyclerView = null;
    target.mTvOk = null;

    // Removing the listeners drops their references to the menu.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvAllNotView.setOnClickListener(null);
    tvAllNotView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
