/*
 * Connects a StudentItemViewHolder to the views of a student row. The constructor looks up the
 * avatar image, the name text and the row layout by id into the holder's fields. Clicks on the
 * delete icon go through a debouncing listener to the holder's onClick. unbind clears those fields
 * and the listener, and throws if called a second time.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class HandOutHomeworkAdapter$StudentItemViewHolder_ViewBinding implements Unbinder {
    private HandOutHomeworkAdapter.StudentItemViewHolder target;

    private View viewDelete;

    @UiThread
    public HandOutHomeworkAdapter$StudentItemViewHolder_ViewBinding(final HandOutHomeworkAdapter.StudentItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mLlItemStudent = Utils.findRequiredViewAsType(source, R.id.ll_item_student, "field 'mLlItemStudent'", LinearLayout.class);
        // The delete icon is found but not stored in the holder; viewDelete keeps it only so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        viewDelete = view;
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
        HandOutHomeworkAdapter.StudentItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeated unbind throw at the check
        // above.
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mLlItemStudent = null;

        // Detaching the listener stops the icon from calling into the holder once the binding is
        // cleared.
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
