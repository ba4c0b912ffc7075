/*
 * Connects ExamAnswerCardFragment's four view fields to views in its inflated layout, and
 * disconnects them. The constructor looks up each id in source and casts the view to the field's
 * type, throwing if a view is absent or has the wrong type. unbind sets the fields back to null
 * and may run only once.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;

public class ExamAnswerCardFragment_ViewBinding implements Unbinder {
  private ExamAnswerCardFragment target;

  @UiThread
  public ExamAnswerCardFragment_ViewBinding(ExamAnswerCardFragment target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
    target.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnswerCardFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
    target.progressBar = null;
    target.mIvMark = null;
    target.imageView = null;
  }
}
