/*
 * Fills ProblemExamCatalogDialog's close-icon and recycler-view fields from the inflated layout.
 * It sends clicks on the close icon and the OK button to the dialog's onClick through debouncing
 * listeners, which drop rapid repeat taps. unbind reverses this by nulling the dialog's fields,
 * the listeners and this object's references. It can run only once.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ProblemExamCatalogDialog_ViewBinding implements Unbinder {
    private ProblemExamCatalogDialog target;
    private View okView;
    private View closeView;

    /**
     * 设置目标对象
     */
    @UiThread
    public ProblemExamCatalogDialog_ViewBinding(final ProblemExamCatalogDialog target, View source) {
        this.target = target;

        // The same view serves as the field and as the click source; castView throws if it is not
        // an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // If recycler_view is missing, this throws during bind, so setupRecyclerView never sees a
        // null grid.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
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
        // A local copy keeps the dialog reachable so its fields can be cleared after this.target
        // is nulled.
        ProblemExamCatalogDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After unbind, the dialog's mIvClose and mRecyclerView are null.
            target.mIvClose = null;
            target.mRecyclerView = null;
            closeView.setOnClickListener((View.OnClickListener) null);
            closeView = null;
            okView.setOnClickListener((View.OnClickListener) null);
            okView = null;
        }
    }
}
