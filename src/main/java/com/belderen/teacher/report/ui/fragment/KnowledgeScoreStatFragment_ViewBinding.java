/*
 * Connects a KnowledgeScoreStatFragment to the views of its inflated layout and later releases
 * them. The constructor looks up each view by id in source with Butter Knife's Utils, checks its
 * type, and stores it in the matching package-visible field of the fragment. unbind clears the
 * same fields and drops the fragment reference.
 */
package com.belderen.teacher.report.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.SyncHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeScoreStatFragment_ViewBinding implements Unbinder {
    private KnowledgeScoreStatFragment mFragment;

    @UiThread
    public KnowledgeScoreStatFragment_ViewBinding(KnowledgeScoreStatFragment target, View source) {
        mFragment = target;

        // Each lookup is required: a missing id or a view of another type makes Utils throw, and
        // the quoted field name appears in the message.
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvEmpty'", TextView.class);
        target.mLlTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'mLlTitleContainer'", LinearLayout.class);
        // The divider line is kept as a plain View, so it needs no type check.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRightTitleLl = Utils.findRequiredViewAsType(source, R.id.right_title_ll, "field 'mRightTitleLl'", LinearLayout.class);
        target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'mLeftRecyclerView'", RecyclerView.class);
        target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recycler_view, "field 'mRightRecyclerView'", RecyclerView.class);
        target.mTitleHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.title_horizontal_scroll_view, "field 'mTitleHorizontalScrollView'", SyncHorizontalScrollView.class);
        target.mContentHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.content_horizontal_scroll_view, "field 'mContentHorizontalScrollView'", SyncHorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeScoreStatFragment target = mFragment;
        // A second unbind fails at once, because the fragment reference is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mFragment = null;
        // Clearing the fields lets the fragment outlive its views without keeping references to
        // them.
        target.mTvEmpty = null;
        target.mLlTitleContainer = null;
        target.mLine = null;
        target.mRefreshLayout = null;
        target.mNestedScrollView = null;
        target.mRightTitleLl = null;
        target.mLeftRecyclerView = null;
        target.mRightRecyclerView = null;
        target.mTitleHorizontalScrollView = null;
        target.mContentHorizontalScrollView = null;
    }
}
