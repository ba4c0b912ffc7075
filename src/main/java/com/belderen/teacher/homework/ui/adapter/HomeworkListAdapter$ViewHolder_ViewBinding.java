/*
 * Looks up each view of one homework list row by id and stores it in the matching
 * HomeworkListAdapter.ViewHolder field, then routes debounced clicks on the row container to the
 * holder's onClick. The constructor expects the inflated row as source and runs on the UI thread.
 * unbind reverses the work by clearing the target, every field and the click listener. A binding
 * is one-shot: after unbind it cannot be reused, and a second unbind throws.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.belderen.teacher.R;

public class HomeworkListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private HomeworkListAdapter.ViewHolder target;

    /**
     * Kept only so unbind can detach the click listener installed below.
     */
    private View itemClickView;

    @UiThread
    public HomeworkListAdapter$ViewHolder_ViewBinding(final HomeworkListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, with the quoted field description in the message, if the id is
        // missing from the row or the view is not of the given class. A layout change that drops
        // or retypes a view therefore fails at bind time rather than later.
        target.mTvHomeworkListItemName = Utils.findRequiredViewAsType(source, R.id.tv_homework_list_item_name, "field 'mTvHomeworkListItemName'", TextView.class);
        target.mTvHomeworkListItemDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_homework_list_item_detail1, "field 'mTvHomeworkListItemDetail1'", TextView.class);
        target.mTvHomeworkListItemDetail = Utils.findRequiredViewAsType(source, R.id.tv_homework_list_item_detail, "field 'mTvHomeworkListItemDetail'", TextView.class);
        target.mTvOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_out_of_date, "field 'mTvOutOfDate'", MsgView.class);
        target.mIvTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'mIvTypeIcon'", ImageView.class);
        target.mIvImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'mIvImg1'", ImageView.class);
        target.mIvImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'mIvImg2'", ImageView.class);
        target.mIvImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img_3, "field 'mIvImg3'", ImageView.class);
        target.mIvImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img_4, "field 'mIvImg4'", ImageView.class);
        target.mFlImageGroup = Utils.findRequiredViewAsType(source, R.id.fl_image_group, "field 'mFlImageGroup'", FrameLayout.class);
        target.mTvHomeworkListItemClass = Utils.findRequiredViewAsType(source, R.id.tv_homework_list_item_class, "field 'mTvHomeworkListItemClass'", TextView.class);
        target.mTvHomeworkListItemSubmitStatus = Utils.findRequiredViewAsType(source, R.id.tv_homework_list_item_submit_status, "field 'mTvHomeworkListItemSubmitStatus'", TextView.class);
        target.mIvHomeworkListType = Utils.findRequiredViewAsType(source, R.id.iv_homework_list_type, "field 'mIvHomeworkListType'", ImageView.class);
        // The row container is looked up only for its click; no holder field refers to it.
        view = Utils.findRequiredView(source, R.id.rl_homework_list_item, "method 'onClick'");
        itemClickView = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // to the holder, so a double tap produces one callback.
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
        HomeworkListAdapter.ViewHolder target = this.target;
        // Stops a second unbind before it reaches the already cleared itemClickView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHomeworkListItemName = null;
        target.mTvHomeworkListItemDetail1 = null;
        target.mTvHomeworkListItemDetail = null;
        target.mTvOutOfDate = null;
        target.mIvTypeIcon = null;
        target.mIvImg1 = null;
        target.mIvImg2 = null;
        target.mIvImg3 = null;
        target.mIvImg4 = null;
        target.mFlImageGroup = null;
        target.mTvHomeworkListItemClass = null;
        target.mTvHomeworkListItemSubmitStatus = null;
        target.mIvHomeworkListType = null;

        // Detaching the listener stops the row from forwarding further clicks to the unbound
        // holder.
        itemClickView.setOnClickListener(null);
        itemClickView = null;
    }
}
