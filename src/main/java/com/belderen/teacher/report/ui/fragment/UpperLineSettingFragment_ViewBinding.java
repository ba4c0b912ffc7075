/*
 * Connects an UpperLineSettingFragment to its layout. The constructor looks up the recycler view
 * and the checkbox and assigns them to the fragment's fields. It also routes clicks on the
 * reset-default and save views to the fragment's onClick. unbind undoes all of this and can be
 * called only once.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class UpperLineSettingFragment_ViewBinding implements Unbinder {
    private UpperLineSettingFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View resetDefaultView;
    private View saveView;

    @UiThread
    public UpperLineSettingFragment_ViewBinding(final UpperLineSettingFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or the view has the wrong type, so a
        // layout change fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
        resetDefaultView = view;
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap does not send two reloads or saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UpperLineSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind finds null and throws.
        this.target = null;

        target.mRecyclerView = null;
        target.mCbDefault = null;

        resetDefaultView.setOnClickListener(null);
        resetDefaultView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
