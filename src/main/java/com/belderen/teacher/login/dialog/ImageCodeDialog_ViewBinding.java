/*
 * Connects ImageCodeDialog to its inflated layout: it finds and casts the code field, the image
 * and the progress bar into the dialog's fields. It also sends clicks on the reload text and the
 * OK button to the dialog's single onClick, which tells them apart by view id. unbind clears those
 * fields and listeners, and it throws if called a second time.
 */
package com.belderen.teacher.login.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.progress.CircularProgressBar;

public class ImageCodeDialog_ViewBinding implements Unbinder {
  private ImageCodeDialog target;

  /**
   * Both click views are kept only so that unbind can remove their listeners.
   */
  private View getImageCodeView;

  private View okView;

  @UiThread
  public ImageCodeDialog_ViewBinding(final ImageCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class. The description string names the field in that error.
    target.mEtImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'mEtImageCode'", EditText.class);
    target.mIvImageCode = Utils.findRequiredViewAsType(source, R.id.iv_image_code, "field 'mIvImageCode'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_get_image_code, "method 'onClick'");
    getImageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okView = view;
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
    ImageCodeDialog target = this.target;
    // A null target shows the bindings were already cleared, so a second unbind fails right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtImageCode = null;
    target.mIvImageCode = null;
    target.mProgressBar = null;

    getImageCodeView.setOnClickListener(null);
    getImageCodeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
