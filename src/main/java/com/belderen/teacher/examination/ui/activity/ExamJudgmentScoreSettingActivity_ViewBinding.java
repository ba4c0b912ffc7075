/*
 * Looks up each of the score-setting activity's views by ID, stores it in the matching field, and
 * routes save-button clicks to its onClick. The lookups are required ones that fail when a view is
 * missing, so binding must happen after the layout is set. unbind reverses every step and may run
 * only once.
 */
package com.belderen.teacher.examination.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ExamJudgmentScoreSettingActivity_ViewBinding implements Unbinder {
  private ExamJudgmentScoreSettingActivity target;

  private View viewBtnSave;

  @UiThread
  public ExamJudgmentScoreSettingActivity_ViewBinding(ExamJudgmentScoreSettingActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamJudgmentScoreSettingActivity_ViewBinding(final ExamJudgmentScoreSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // The save button gets both a field and a click listener, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    // The debouncing listener drops taps that follow closely after one already handled, so a
    // double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mRecyclerViewStep = Utils.findRequiredViewAsType(source, R.id.recycler_view_step, "field 'mRecyclerViewStep'", RecyclerView.class);
    target.mCkOnlyShow = Utils.findRequiredViewAsType(source, R.id.ck_only_show, "field 'mCkOnlyShow'", CheckBox.class);
    target.mRecyclerViewValue = Utils.findRequiredViewAsType(source, R.id.recycler_view_value, "field 'mRecyclerViewValue'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamJudgmentScoreSettingActivity target = this.target;
    // target is cleared below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mBtnSave = null;
    target.mTvTips = null;
    target.mRecyclerViewStep = null;
    target.mCkOnlyShow = null;
    target.mRecyclerViewValue = null;
    target.mToolbar = null;

    // Removes the listener so the button no longer refers to the activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
