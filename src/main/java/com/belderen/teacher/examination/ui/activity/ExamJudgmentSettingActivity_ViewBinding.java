/*
 * Binds ExamJudgmentSettingActivity's view fields and click handling. The constructor looks up
 * each required view in the source tree, stores it in the activity's fields and routes clicks on
 * the two keyboard panel views to the activity's onClick. unbind reverses this by clearing the
 * fields and the click listeners, and it may be called only once.
 */
package com.belderen.teacher.examination.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;
import com.belderen.teacher.view.bubbleseekbar.BubbleSeekBar;

public class ExamJudgmentSettingActivity_ViewBinding implements Unbinder {
  private ExamJudgmentSettingActivity mTarget;

  /**
   * Kept so unbind can remove the click listeners from the same views they were set on.
   */
  private View mSingleKeyboardPanelView;
  private View mDoubleKeyboardPanelView;

  @UiThread
  public ExamJudgmentSettingActivity_ViewBinding(
      ExamJudgmentSettingActivity target) {
    // Uses the window's decor view as the root to search, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamJudgmentSettingActivity_ViewBinding(final ExamJudgmentSettingActivity target,
      View source) {
    this.mTarget = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a renamed or removed view
    // fails here at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_single_keyboard_panel, "field 'mTvSingleKeyboardPanel' and method 'onClick'");
    target.mTvSingleKeyboardPanel = Utils.castView(view, R.id.tv_single_keyboard_panel, "field 'mTvSingleKeyboardPanel'", TextView.class);
    mSingleKeyboardPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double_keyboard_panel, "field 'mTvDoubleKeyboardPanel' and method 'onClick'");
    target.mTvDoubleKeyboardPanel = Utils.castView(view, R.id.tv_double_keyboard_panel, "field 'mTvDoubleKeyboardPanel'", TextView.class);
    mDoubleKeyboardPanelView = view;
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
    ExamJudgmentSettingActivity target = this.mTarget;
    // mTarget is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mTvSingleKeyboardPanel = null;
    target.mTvDoubleKeyboardPanel = null;
    target.mSwitchAutoSubmit = null;
    target.mBubbleSeekBar = null;
    target.mToolbar = null;

    mSingleKeyboardPanelView.setOnClickListener(null);
    mSingleKeyboardPanelView = null;
    mDoubleKeyboardPanelView.setOnClickListener(null);
    mDoubleKeyboardPanelView = null;
  }
}
