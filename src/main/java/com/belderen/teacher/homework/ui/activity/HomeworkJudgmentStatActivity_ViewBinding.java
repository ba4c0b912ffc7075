/*
 * Looks up the toolbar, count and rate texts, progress bar, recycler view and container of
 * HomeworkJudgmentStatActivity in the given source view and stores them in the activity's fields.
 * unbind sets those same fields back to null. Binding and unbinding pair one to one: the target is
 * kept only between the two calls. Both are marked for the UI thread.
 */
package com.belderen.teacher.homework.ui.activity;

import android.view.View;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.idlefish.flutterboost.FlutterBoost;
import butterknife.BindView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.homework.contract.JudgmentStatContract;
import com.belderen.teacher.homework.entity.HomeworkJudgmentStatEntity;
import com.belderen.teacher.presenter.JudgmentStatPresenter;
import com.belderen.teacher.homework.ui.adapter.HomeworkScoreStatusAdapter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of HomeworkJudgmentStatActivity (the ButterKnife binding for its @BindView fields).
 */
public class HomeworkJudgmentStatActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept only until unbind, which sets it to null.
     */
    private HomeworkJudgmentStatActivity target;

    @UiThread
    public HomeworkJudgmentStatActivity_ViewBinding(final HomeworkJudgmentStatActivity target, View source) {
        this.target = target;

        // Each ButterKnife lookup throws when the id is absent from the source view or the view is
        // not of the given class, and names the field in its message, so a layout change surfaces
        // here at binding time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.rcp_bar, "field 'mProgressBar'", RoundCornerProgressBar.class);
        target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkJudgmentStatActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views once they are unbound.
        target.mToolbar = null;
        target.mTvCount = null;
        target.mProgressBar = null;
        target.mTvRate = null;
        target.mRecyclerView = null;
        target.mLlContainer = null;
    }
}
