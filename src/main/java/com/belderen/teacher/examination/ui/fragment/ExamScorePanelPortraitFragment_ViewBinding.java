/*
 * Connects ExamScorePanelPortraitFragment's score-panel views to its fields and its onClick method
 * through ButterKnife. The constructor looks up five clickable views: two done keys, the full and
 * zero keys, and the action image. It casts each one to its field's type, stores it, and sets a
 * debouncing listener that forwards the view to onClick. The RecyclerView is only assigned to its
 * field and gets no listener. unbind may run once: it clears the target, nulls all six fields, and
 * removes the five listeners.
 */
package com.belderen.teacher.examination.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamScorePanelPortraitFragment_ViewBinding implements Unbinder {
    private ExamScorePanelPortraitFragment target;

    private View keyDoneView;
    private View keyFullView;
    private View keyZeroView;
    private View keyDone2View;
    private View actionView;

    @UiThread
    public ExamScorePanelPortraitFragment_ViewBinding(final ExamScorePanelPortraitFragment target,
                                                      View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sp_key_done, "field 'mTvSpKeyDone' and method 'onClick'");
        // castView throws if the view found under this id is not a Button, so a type change in the
        // layout fails here at binding time.
        target.mTvSpKeyDone = Utils.castView(view, R.id.tv_sp_key_done, "field 'mTvSpKeyDone'", Button.class);
        keyDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step; this is the only view here without a
        // click handler.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sp_key_full, "field 'mTvSpKeyFull' and method 'onClick'");
        target.mTvSpKeyFull = Utils.castView(view, R.id.tv_sp_key_full, "field 'mTvSpKeyFull'", TextView.class);
        keyFullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sp_key_zero, "field 'mTvSpKeyZero' and method 'onClick'");
        target.mTvSpKeyZero = Utils.castView(view, R.id.tv_sp_key_zero, "field 'mTvSpKeyZero'", TextView.class);
        keyZeroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sp_key_done2, "field 'mTvSpKeyDone2' and method 'onClick'");
        target.mTvSpKeyDone2 = Utils.castView(view, R.id.tv_sp_key_done2, "field 'mTvSpKeyDone2'", Button.class);
        keyDone2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_action, "field 'mIvAction' and method 'onClick'");
        target.mIvAction = Utils.castView(view, R.id.iv_action, "field 'mIvAction'", ImageView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the target reachable for clearing its fields after this.target is
        // nulled. A second call then fails on the null check.
        ExamScorePanelPortraitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSpKeyDone = null;
        target.mRecyclerView = null;
        target.mTvSpKeyFull = null;
        target.mTvSpKeyZero = null;
        target.mTvSpKeyDone2 = null;
        target.mIvAction = null;

        // Listeners are removed through the separately stored views, because the target's fields
        // were already nulled above.
        keyDoneView.setOnClickListener(null);
        keyDoneView = null;
        keyFullView.setOnClickListener(null);
        keyFullView = null;
        keyZeroView.setOnClickListener(null);
        keyZeroView = null;
        keyDone2View.setOnClickListener(null);
        keyDone2View = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
