/*
 * Looks up the fragment's single RecyclerView in its inflated layout and writes it straight into
 * the fragment's mRecyclerView field, then clears that field and the held fragment on unbind. The
 * constructor must run after the layout exists and before the fragment touches mRecyclerView.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.view.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.examination.entity.ExamQuestionCatalogEntity;
import com.belderen.teacher.examination.ui.adapter.ExamChangeQuestionAdapter;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;
import com.belderen.teacher.event2.JudgeItem;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;
import java.util.List;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of ExamChangeQuestionFragment (the ButterKnife binding for its @BindView fields).
 */
public class ExamChangeQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means the bindings were already
     * released.
     */
    private ExamChangeQuestionFragment target;

    @UiThread
    public ExamChangeQuestionFragment_ViewBinding(final ExamChangeQuestionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no R.id.recycler_view view or that view
        // is not a RecyclerView; the quoted field name only appears in that exception's message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamChangeQuestionFragment target = this.target;
        // The fragment is copied into a local before the field is nulled, so the method can still
        // clear the fragment's views after the binding has let go of it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
