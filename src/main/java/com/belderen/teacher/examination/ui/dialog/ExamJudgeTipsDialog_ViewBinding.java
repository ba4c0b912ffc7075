/*
 * Connects the dialog's close icon and OK button to ExamJudgeTipsDialog.onClick and removes that
 * link on unbind. The constructor finds both views and attaches debouncing listeners, which drop
 * rapid repeat taps. unbind clears the listeners and the held references, and it can run only
 * once.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamJudgeTipsDialog_ViewBinding implements Unbinder {
    private ExamJudgeTipsDialog target;
    private View okView;
    private View closeView;

    /**
     * 设置目标对象
     */
    @UiThread
    public ExamJudgeTipsDialog_ViewBinding(final ExamJudgeTipsDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the text names the
        // missing binding in that error.
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * 反绑定
     */
    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            closeView.setOnClickListener((View.OnClickListener) null);
            closeView = null;
            okView.setOnClickListener((View.OnClickListener) null);
            okView = null;
        }
    }
}
