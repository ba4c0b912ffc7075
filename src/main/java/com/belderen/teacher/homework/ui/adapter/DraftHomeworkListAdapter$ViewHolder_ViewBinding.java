/*
 * Wires a draft homework row by storing the name and time text views into the holder. Both click
 * and long-click on the row container are routed to the holder's handlers, and unbind clears the
 * fields and both listeners.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class DraftHomeworkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DraftHomeworkListAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove both listeners from the same container.
   */
  private View viewRlItem;

  @UiThread
  public DraftHomeworkListAdapter$ViewHolder_ViewBinding(final DraftHomeworkListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvDraftHomeworkListItemName = Utils.findRequiredViewAsType(source, R.id.tv_draft_homework_list_item_name, "field 'mTvDraftHomeworkListItemName'", TextView.class);
    target.mTvDraftHomeworkListItemTime = Utils.findRequiredViewAsType(source, R.id.tv_draft_homework_list_item_time, "field 'mTvDraftHomeworkListItemTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_draft_homework_list_item, "method 'onClick' and method 'onLongClick'");
    viewRlItem = view;
    // Plain clicks pass through a debouncing listener that filters rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Long clicks are not debounced, and the holder's return value decides whether the press is
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftHomeworkListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDraftHomeworkListItemName = null;
    target.mTvDraftHomeworkListItemTime = null;

    // Both listeners are removed so the container no longer references the holder.
    viewRlItem.setOnClickListener(null);
    viewRlItem.setOnLongClickListener(null);
    viewRlItem = null;
  }
}
