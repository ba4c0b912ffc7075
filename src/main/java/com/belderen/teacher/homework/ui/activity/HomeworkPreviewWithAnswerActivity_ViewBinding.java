/*
 * Wires the activity's toolbar, swipe-refresh layout and recycler view from an inflated view tree
 * into its fields, and clears them again. The constructor looks up each view by id and fails at
 * once if one is missing or has another type. unbind must come after the constructor and only
 * once: it drops the target, so a second call throws.
 */
package com.belderen.teacher.homework.ui.activity;

import android.view.View;

import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.homework.contract.ExerciseContract;
import com.belderen.teacher.homework.entity.ExerciseInfo;
import com.belderen.teacher.presenter.ExerciseDetailPresenter;
import com.belderen.teacher.homework.ui.adapter.HomeworkPreviewWithAnswerAdapter;
import com.belderen.teacher.utils.ScreenUtils;
import java.util.List;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of HomeworkPreviewWithAnswerActivity (the ButterKnife binding for its @BindView fields).
 */
public class HomeworkPreviewWithAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind, so null means the bindings are cleared.
     */
    private HomeworkPreviewWithAnswerActivity target;

    @UiThread
    public HomeworkPreviewWithAnswerActivity_ViewBinding(final HomeworkPreviewWithAnswerActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a missing or wrongly typed view is
        // reported by field name.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkPreviewWithAnswerActivity target = this.target;
        // A second unbind fails loudly here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the binding counts as released even though the
        // activity itself lives on.
        this.target = null;

        // After this the activity no longer holds these views, and any later use of the fields
        // sees null.
        target.mToolbar = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
