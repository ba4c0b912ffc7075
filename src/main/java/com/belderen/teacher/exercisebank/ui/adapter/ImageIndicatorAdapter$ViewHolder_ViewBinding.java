/*
 * Binds an ImageIndicatorAdapter.ViewHolder. The constructor finds the index label and the divider
 * by id, stores them in the holder, and forwards debounced clicks on the label to its onClick.
 * unbind clears them, and only once.
 */
package com.belderen.teacher.exercisebank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ImageIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageIndicatorAdapter.ViewHolder target;

  private View imgIndexView;

  @UiThread
  public ImageIndicatorAdapter$ViewHolder_ViewBinding(final ImageIndicatorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the label is fetched once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_img_index, "field 'mTvImgIndex' and method 'onClick'");
    target.mTvImgIndex = Utils.castView(view, R.id.tv_img_index, "field 'mTvImgIndex'", TextView.class);
    imgIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageIndicatorAdapter.ViewHolder target = this.target;
    // The first unbind cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvImgIndex = null;
    target.mVDivider = null;

    imgIndexView.setOnClickListener(null);
    imgIndexView = null;
  }
}
