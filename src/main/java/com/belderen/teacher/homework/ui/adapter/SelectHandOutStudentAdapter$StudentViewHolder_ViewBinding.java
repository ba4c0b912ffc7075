/*
 * Binds one student row to its StudentViewHolder. The check box, avatar image, student name, class
 * name, row container and divider are stored in the holder's fields. The container also gets a
 * click listener that forwards to the holder's onClick. unbind clears all six fields and the
 * listener, and throws if it is called again.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class SelectHandOutStudentAdapter$StudentViewHolder_ViewBinding implements Unbinder {
    private SelectHandOutStudentAdapter.StudentViewHolder target;

    /**
     * Same view as the holder's mLlItemContainer, kept here so unbind can detach its listener
     * after the holder's field is cleared.
     */
    private View itemContainerView;

    @UiThread
    public SelectHandOutStudentAdapter$StudentViewHolder_ViewBinding(final SelectHandOutStudentAdapter.StudentViewHolder target, View source) {
        this.target = target;

        target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
        target.mTvStudentClassName = Utils.findRequiredViewAsType(source, R.id.tv_student_class_name, "field 'mTvStudentClassName'", TextView.class);
        // The container is looked up once and used for both the field and the listener. castView
        // throws if the view is not a LinearLayout.
        itemContainerView = Utils.findRequiredView(source, R.id.ll_item_container, "field 'mLlItemContainer' and method 'onClick'");
        target.mLlItemContainer = Utils.castView(itemContainerView, R.id.ll_item_container, "field 'mLlItemContainer'", LinearLayout.class);
        itemContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // If the divider id is missing, construction still fails, with an error naming
        // mVItemStudentListDivider.
        target.mVItemStudentListDivider = Utils.findRequiredView(source, R.id.v_item_student_list_divider, "field 'mVItemStudentListDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHandOutStudentAdapter.StudentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbSelect = null;
        target.mIvHead = null;
        target.mTvStudentName = null;
        target.mTvStudentClassName = null;
        target.mLlItemContainer = null;
        target.mVItemStudentListDivider = null;

        // Removing the listener drops the container's reference back to the holder.
        itemContainerView.setOnClickListener(null);
        itemContainerView = null;
    }
}
