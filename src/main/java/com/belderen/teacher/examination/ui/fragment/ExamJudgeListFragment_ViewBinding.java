/*
 * Pulls the swipe-to-refresh container and the RecyclerView out of the fragment's inflated layout
 * and assigns them to the fragment's fields, and later sets them back to null. The fields are
 * written from this class, so in the fragment they must be visible to the package, not private.
 * The constructor runs once per created view and unbind once per destroyed view.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.view.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.squareup.otto.Subscribe;
import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.examination.entity.ExamJudgeListEntity;
import com.belderen.teacher.examination.ui.activity.ExamJudgmentLandscapeActivity;
import com.belderen.teacher.examination.ui.adapter.ExamJudgeListAdapter;
import com.belderen.teacher.contract2.JudgeListContract;
import com.belderen.teacher.event2.JudgeQuestionCache;
import com.belderen.teacher.judge.presenter.JudgeListPresenter;
import java.util.List;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of ExamJudgeListFragment (the ButterKnife binding for its @BindView fields).
 */
public class ExamJudgeListFragment_ViewBinding implements Unbinder {
    /**
     * Not null between construction and unbind; unbind relies on this to detect a second call.
     */
    private ExamJudgeListFragment target;

    @UiThread
    public ExamJudgeListFragment_ViewBinding(final ExamJudgeListFragment target, View source) {
        this.target = target;

        // Both lookups are required: a missing or wrongly typed R.id.swipeLayout or
        // R.id.recycler_view view throws here, so the fragment never gets a half-bound layout.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamJudgeListFragment target = this.target;
        // A repeated unbind throws IllegalStateException instead of quietly doing nothing, so a
        // double release shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the destroyed view hierarchy be garbage-collected
        // while the fragment object itself stays alive.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
