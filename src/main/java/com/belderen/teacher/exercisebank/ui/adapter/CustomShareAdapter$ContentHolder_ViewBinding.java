/*
 * Links CustomShareAdapter.ContentHolder to its row: the constructor fills mTvName and routes
 * clicks on the ll_item container to the holder's onClick. unbind clears the field, detaches the
 * listener and throws if called a second time.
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

public class CustomShareAdapter$ContentHolder_ViewBinding implements Unbinder {
    private CustomShareAdapter.ContentHolder target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View clickView;

    @UiThread
    public CustomShareAdapter$ContentHolder_ViewBinding(final CustomShareAdapter.ContentHolder target, View source) {
        this.target = target;


        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);

        clickView = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, then forwards the view to ContentHolder.onClick.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomShareAdapter.ContentHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvName = null;

        // Detaching the listener breaks the link from the view back to the holder once the binding
        // is released.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
