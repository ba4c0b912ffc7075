/*
 * Connects ChildHomeworkFragment's view fields to the views of its inflated layout by ID and
 * routes clicks on the hand-out type row, homework type row, filter row and filter label to the
 * fragment's onClick through DebouncingOnClickListener. The constructor assigns all fields at
 * once, and a required lookup throws if an ID is missing from the layout. The four clickable views
 * are kept so unbind can remove their listeners. After unbind every bound field is null again, and
 * a second unbind throws IllegalStateException.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ChildHomeworkFragment_ViewBinding
        implements Unbinder {
    private ChildHomeworkFragment target;

    /**
     * Held only so unbind can remove the click listener set on it.
     */
    private View viewHandOutType;
    private View viewHomeworkType;
    private View viewFilter;
    private View viewFilterText;

    @UiThread
    public ChildHomeworkFragment_ViewBinding(final ChildHomeworkFragment target,
                                             View source) {
        this.target = target;

        // Each required lookup throws with the quoted field description when the view is absent,
        // so a layout without one of these IDs fails at bind time rather than on first use.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_hand_out_type, "field 'mLlHandOutType' and method 'onClick'");
        target.mLlHandOutType = Utils.castView(view, R.id.ll_hand_out_type, "field 'mLlHandOutType'", LinearLayout.class);
        viewHandOutType = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvHandoutType = Utils.findRequiredViewAsType(source, R.id.tv_handout_type, "field 'mTvHandoutType'", TextView.class);
        target.mIvHandoutTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_handout_type_arrow, "field 'mIvHandoutTypeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_homework_type, "field 'mLlHomeworkType' and method 'onClick'");
        target.mLlHomeworkType = Utils.castView(view, R.id.ll_homework_type, "field 'mLlHomeworkType'", LinearLayout.class);
        viewHomeworkType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvHomeworkType = Utils.findRequiredViewAsType(source, R.id.tv_homework_type, "field 'mTvHomeworkType'", TextView.class);
        target.mIvHomeworkTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_homework_type_arrow, "field 'mIvHomeworkTypeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter' and method 'onClick'");
        target.mLlFilter = Utils.castView(view, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        viewFilterText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'mIvFilterArrow'", ImageView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the fields be cleared through it after this.target is set
        // to null.
        ChildHomeworkFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target here makes any second unbind fail at the check above.
        this.target = null;

        target.mLlHandOutType = null;
        target.mTvHandoutType = null;
        target.mIvHandoutTypeArrow = null;
        target.mLlHomeworkType = null;
        target.mTvHomeworkType = null;
        target.mIvHomeworkTypeArrow = null;
        target.mLlFilter = null;
        target.mTvFilter = null;
        target.mIvFilterArrow = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listeners means the views no longer hold listeners that reference the
        // fragment.
        viewHandOutType.setOnClickListener(null);
        viewHandOutType = null;
        viewHomeworkType.setOnClickListener(null);
        viewHomeworkType = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewFilterText.setOnClickListener(null);
        viewFilterText = null;
    }
}
