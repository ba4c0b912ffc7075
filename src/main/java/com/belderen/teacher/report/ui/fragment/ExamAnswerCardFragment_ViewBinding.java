/*
 * Connects the answer-card fragment to its layout. The constructor finds four views by id and
 * stores each into the fragment's matching field. unbind sets those fields back to null, which is
 * the case the fragment's callbacks check for.
 */
package com.belderen.teacher.report.ui.fragment;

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

        // Each lookup raises an error naming the field if the id is missing or the view has
        // another type, so the layout must contain all four.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
        target.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'imageView'", SubsamplingScaleImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        ExamAnswerCardFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContainer = null;
        target.progressBar = null;
        target.mIvMark = null;
        target.imageView = null;

    }
}
