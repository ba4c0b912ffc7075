/*
 * Binds the four view fields of SearchTeacherInfoActivity to views found by id and routes clicks
 * on the search button and the clear icon to the activity's onClick. unbind undoes all of this.
 * The one-argument constructor searches the window's decor view. The two clickable views are kept
 * in fields so that unbind can remove their listeners.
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

public class SearchTeacherInfoActivity_ViewBinding implements Unbinder {
    private SearchTeacherInfoActivity target;

    private View viewSearch;
    private View viewDelete;

    @UiThread
    public SearchTeacherInfoActivity_ViewBinding(SearchTeacherInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTeacherInfoActivity_ViewBinding(final SearchTeacherInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewSearch = view;
        // Both buttons forward to the same onClick, which tells them apart by view id.
        // DebouncingOnClickListener drops taps that come too soon after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTeacherInfoActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mTvSearch = null;
        target.mIvDelete = null;
        target.mRecyclerView = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous classes.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
