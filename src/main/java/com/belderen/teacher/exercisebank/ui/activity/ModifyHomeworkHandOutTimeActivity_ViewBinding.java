/*
 * Butter Knife view binding for ModifyHomeworkHandOutTimeActivity. It stores the two time labels
 * in the activity's fields and attaches debounced click listeners to the start-time row, the
 * deadline row and the save button, all of which call the activity's onClick. unbind undoes all of
 * this and throws if it is called twice.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ModifyHomeworkHandOutTimeActivity_ViewBinding implements Unbinder {
  private ModifyHomeworkHandOutTimeActivity target;

  /**
   * The three clickable views are held only so that unbind can detach their listeners.
   */
  private View viewModifyStartTime;

  private View viewModifyDeadline;

  private View viewModifyHandOutTimeSave;

  @UiThread
  public ModifyHomeworkHandOutTimeActivity_ViewBinding(ModifyHomeworkHandOutTimeActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyHomeworkHandOutTimeActivity_ViewBinding(
      final ModifyHomeworkHandOutTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvModifyStartTime = Utils.findRequiredViewAsType(source, R.id.tv_modify_start_time, "field 'mTvModifyStartTime'", TextView.class);
    target.mTvModifyDeadline = Utils.findRequiredViewAsType(source, R.id.tv_modify_deadline, "field 'mTvModifyDeadline'", TextView.class);
    // Views that are bound only for clicks get no activity field. The description string appears
    // in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_modify_handout_start_time, "method 'onClick'");
    viewModifyStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_handout_deadline, "method 'onClick'");
    viewModifyDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_hand_out_time_save, "method 'onClick'");
    viewModifyHandOutTimeSave = view;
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
    ModifyHomeworkHandOutTimeActivity target = this.target;
    // The target is cleared first, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvModifyStartTime = null;
    target.mTvModifyDeadline = null;

    // Clearing each listener drops the anonymous class that holds the activity.
    viewModifyStartTime.setOnClickListener(null);
    viewModifyStartTime = null;
    viewModifyDeadline.setOnClickListener(null);
    viewModifyDeadline = null;
    viewModifyHandOutTimeSave.setOnClickListener(null);
    viewModifyHandOutTimeSave = null;
  }
}
