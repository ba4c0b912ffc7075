/*
 * Binds a school row holder to its layout: the constructor finds the title view, puts it in the
 * holder's field and forwards its clicks to the holder's onClick. unbind reverses this and may be
 * called only once.
 */
package com.belderen.teacher.login.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SearchSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchSchoolAdapter.ViewHolder target;

  private View titleView;

  @UiThread
  public SearchSchoolAdapter$ViewHolder_ViewBinding(final SearchSchoolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // onClick once.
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
    SearchSchoolAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
