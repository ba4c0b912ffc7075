/*
 * Binds the fragment's recycler view from its inflated layout into mRecyclerView, and releases it
 * again. The constructor looks the view up by id and fails at once if it is missing or is not a
 * RecyclerView. unbind must follow the constructor exactly once, because it drops the target and
 * throws on a repeat call.
 */
package com.belderen.teacher.homework.ui.fragment;

import android.view.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.squareup.otto.Subscribe;
import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.homework.contract.QuestionContract;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.homework.entity.QuestionInfoSection;
import com.belderen.teacher.homework.ui.activity.ExerciseDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkJudgmentLandscapeActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkSubmitStatusActivity;
import com.belderen.teacher.homework.ui.adapter.HomeworkDetailForQuestionAdapter;
import com.belderen.teacher.judgment.event.EmptyHolder;
import com.belderen.teacher.presenter.HomeworkCommitQuestionPresenter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of HomeworkDetailForQuestionFragment (the ButterKnife binding for its @BindView fields).
 */
public class HomeworkDetailForQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the binding
     * as used up.
     */
    private HomeworkDetailForQuestionFragment target;

    @UiThread
    public HomeworkDetailForQuestionFragment_ViewBinding(final HomeworkDetailForQuestionFragment target, View source) {
        this.target = target;

        // The field name in the message identifies which binding failed when the id is absent or
        // has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkDetailForQuestionFragment target = this.target;
        // A repeated unbind ends here with an exception rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first, so the binding is released even though the fragment may outlive it.
        this.target = null;

        // The fragment stops holding the view; code that touches mRecyclerView after this sees
        // null.
        target.mRecyclerView = null;
    }
}
