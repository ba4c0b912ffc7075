/*
 * Connects ProblemExamListFragment to the RecyclerView and SwipeRefreshLayout of its inflated view
 * by assigning them to fields the fragment reads later, and releases them on unbind. The calls
 * must come in a fixed order. First construct the binding with the fragment and its root view once
 * the layout is inflated. Then call unbind exactly once when that view goes away.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.examination.entity.ProblemExamListEntity;
import com.belderen.teacher.examination.ui.activity.ProblemExamListActivity;
import com.belderen.teacher.examination.ui.adapter.ProblemExamListAdapter;
import com.belderen.teacher.contract2.ProblemExamListContract;
import com.belderen.teacher.event2.PageViewState;
import com.belderen.teacher.judge.presenter.ProblemExamListPresenter;
import java.util.List;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of ProblemExamListFragment (the ButterKnife binding for its @BindView fields).
 */
public class ProblemExamListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only so unbind can reach it; nulling it marks the binding as used up.
     */
    private ProblemExamListFragment target;

    @UiThread
    public ProblemExamListFragment_ViewBinding(final ProblemExamListFragment target, View source) {
        this.target = target;

        // source is the root of the inflated layout. The lookup goes by id, so a view with the
        // right id but the wrong class fails the type check and throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemExamListFragment target = this.target;
        // Callers must keep this Unbinder and call unbind only once; each new view needs a new
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's mRecyclerView and mSwipeRefreshLayout are null, so code that
        // runs after the view is torn down must check them first.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
