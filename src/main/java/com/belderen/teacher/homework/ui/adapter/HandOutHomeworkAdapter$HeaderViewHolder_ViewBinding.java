/*
 * Connects a HeaderViewHolder to the header row's views. The constructor fills eight view fields
 * from the layout and attaches a debouncing click listener to five containers. Each listener
 * forwards to the holder's single onClick, which switches on the view id. The sync row and the
 * target-type container are both stored as fields and made clickable, while the name, start-time
 * and end-time containers are only clickable. unbind nulls the fields, detaches the five
 * listeners, and throws if the binding was already cleared.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HandOutHomeworkAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private HandOutHomeworkAdapter.HeaderViewHolder target;

    private View viewSync;
    private View viewObjContainer;
    private View viewNameContainer;
    private View viewStartTimeContainer;
    private View viewEndTimeContainer;

    @UiThread
    public HandOutHomeworkAdapter$HeaderViewHolder_ViewBinding(final HandOutHomeworkAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Holds each looked-up view in turn so it can be cast into a field and given a listener;
        // the same local is reused for all five clickable views.
        View view;
        target.mTvHandOutHomeworkName = Utils.findRequiredViewAsType(source, R.id.tv_hand_out_homework_name, "field 'mTvHandOutHomeworkName'", TextView.class);
        target.mTvHandOutHomeworkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_out_homework_start_time, "field 'mTvHandOutHomeworkStartTime'", TextView.class);
        target.mTvHandOutHomeworkDeadline = Utils.findRequiredViewAsType(source, R.id.tv_hand_out_homework_deadline, "field 'mTvHandOutHomeworkDeadline'", TextView.class);
        // The description names both the field and the method. If the id is absent from the
        // layout, the error raised by the required lookup then says which bindings needed it.
        view = Utils.findRequiredView(source, R.id.ll_sync, "field 'mLlSync' and method 'onClick'");
        // castView gives the already-found view the LinearLayout type of mLlSync, so one view
        // serves as both field and click source.
        target.mLlSync = Utils.castView(view, R.id.ll_sync, "field 'mLlSync'", LinearLayout.class);
        viewSync = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvHandOutObjType = Utils.findRequiredViewAsType(source, R.id.tv_hand_out_obj_type, "field 'mTvHandOutObjType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_hand_out_obj_container, "field 'mLlHandOutObjContainer' and method 'onClick'");
        target.mLlHandOutObjContainer = Utils.castView(view, R.id.ll_hand_out_obj_container, "field 'mLlHandOutObjContainer'", LinearLayout.class);
        viewObjContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlHandOutHomeworkHeader = Utils.findRequiredViewAsType(source, R.id.ll_hand_out_homework_header, "field 'mLlHandOutHomeworkHeader'", LinearLayout.class);
        target.mTvSyncType = Utils.findRequiredViewAsType(source, R.id.tv_sync_type, "field 'mTvSyncType'", TextView.class);
        // These three containers have no holder field. Their views are kept here only so unbind
        // can remove the listeners.
        view = Utils.findRequiredView(source, R.id.ll_hw_name_container, "method 'onClick'");
        viewNameContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hw_start_time_container, "method 'onClick'");
        viewStartTimeContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hw_end_time_container, "method 'onClick'");
        viewEndTimeContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HandOutHomeworkAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else makes any later unbind hit the check above and
        // throw.
        this.target = null;

        target.mTvHandOutHomeworkName = null;
        target.mTvHandOutHomeworkStartTime = null;
        target.mTvHandOutHomeworkDeadline = null;
        target.mLlSync = null;
        target.mTvHandOutObjType = null;
        target.mLlHandOutObjContainer = null;
        target.mLlHandOutHomeworkHeader = null;
        target.mTvSyncType = null;

        // Removing each listener drops the anonymous class that captured the holder, so these
        // views no longer reach it after unbinding.
        viewSync.setOnClickListener(null);
        viewSync = null;
        viewObjContainer.setOnClickListener(null);
        viewObjContainer = null;
        viewNameContainer.setOnClickListener(null);
        viewNameContainer = null;
        viewStartTimeContainer.setOnClickListener(null);
        viewStartTimeContainer = null;
        viewEndTimeContainer.setOnClickListener(null);
        viewEndTimeContainer = null;
    }
}
