/*
 * Binds CourseSearchActivity's four view fields by id, taking them from the window's decor view or
 * from a given root. Clicks on the search text and the delete icon are routed to its onClick. Each
 * required lookup throws if the id is missing or the view has the wrong type. unbind clears the
 * fields and listeners; a second call throws.
 */
package com.belderen.teacher.live.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CourseSearchActivity_ViewBinding implements Unbinder {

    private CourseSearchActivity target;

    /**
     * Kept so unbind can remove the click listeners it set on these views.
     */
    private View searchView;
    private View deleteView;

    @UiThread
    public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        searchView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so one tap triggers only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This local shadows the field until the next assignment stores it.
        View deleteView = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = Utils.castView(deleteView, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        this.deleteView = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSearchActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mTvSearch = null;
        target.mIvDelete = null;
        target.mRecyclerView = null;

        searchView.setOnClickListener(null);
        searchView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
