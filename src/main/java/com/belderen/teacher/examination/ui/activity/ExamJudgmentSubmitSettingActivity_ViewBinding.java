/*
 * Connects an ExamJudgmentSubmitSettingActivity to its inflated layout. The constructor finds five
 * views by id under the source view and stores them in the activity's fields. It routes clicks on
 * the left and right action texts to the activity's single onClick method. The two clickable views
 * are also kept here so unbind can detach their listeners; unbind works once, and a second call
 * throws.
 */
package com.belderen.teacher.examination.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.bubbleseekbar.BubbleSeekBar;

public class ExamJudgmentSubmitSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private ExamJudgmentSubmitSettingActivity target;

  private View viewTvLeftAction;

  private View viewTvRightAction;

  @UiThread
  public ExamJudgmentSubmitSettingActivity_ViewBinding(
      ExamJudgmentSubmitSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamJudgmentSubmitSettingActivity_ViewBinding(
      final ExamJudgmentSubmitSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and uses this description string to name the
    // field and method in the error message.
    view = Utils.findRequiredView(source, R.id.tv_left_action, "field 'mTvLeftAction' and method 'onClick'");
    target.mTvLeftAction = Utils.castView(view, R.id.tv_left_action, "field 'mTvLeftAction'", TextView.class);
    viewTvLeftAction = view;
    // Both action views forward to the same target.onClick, so the activity must tell them apart
    // by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'mTvRightAction' and method 'onClick'");
    target.mTvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'mTvRightAction'", TextView.class);
    viewTvRightAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwitchAutoSubmit = Utils.findRequiredViewAsType(source, R.id.switch_auto_submit, "field 'mSwitchAutoSubmit'", SwitchCompat.class);
    target.mBubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mBubbleSeekBar'", BubbleSeekBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamJudgmentSubmitSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that a repeat call fails at the check above instead
    // of running twice.
    this.target = null;

    target.mTvLeftAction = null;
    target.mTvRightAction = null;
    target.mSwitchAutoSubmit = null;
    target.mBubbleSeekBar = null;
    target.mToolbar = null;

    // Removing the listeners drops the anonymous listener classes, which hold a reference to the
    // activity.
    viewTvLeftAction.setOnClickListener(null);
    viewTvLeftAction = null;
    viewTvRightAction.setOnClickListener(null);
    viewTvRightAction = null;
  }
}
