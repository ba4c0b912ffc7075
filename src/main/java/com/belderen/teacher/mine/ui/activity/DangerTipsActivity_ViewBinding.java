/*
 * Connects the danger-tips layout to DangerTipsActivity. It finds the confirmation input and the
 * next button, sends the button's clicks to onClick, and clears both in unbind.
 */
package com.belderen.teacher.mine.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class DangerTipsActivity_ViewBinding implements Unbinder {

    private DangerTipsActivity target;

    private View viewNext;

    @UiThread
    public DangerTipsActivity_ViewBinding(DangerTipsActivity target) {
        // Uses the decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DangerTipsActivity_ViewBinding(final DangerTipsActivity target, View source) {
        this.target = target;

        View view;
        target.mEtConfig = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'mEtConfig'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        viewNext = view;
        // Debouncing drops a second tap that arrives before the main thread re-enables clicks.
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
        DangerTipsActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtConfig = null;

        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
