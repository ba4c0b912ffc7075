/*
 * Connects a ReportGradingSettingFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's fields, then routes clicks on the
 * reset and save views to the fragment's onClick. unbind reverses this once: it clears the
 * fragment's fields and both listeners so the fragment no longer holds the views.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class ReportGradingSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ReportGradingSettingFragment mTarget;

  /**
   * Kept only so unbind can detach the reset view's click listener.
   */
  private View mTvResetDefaultView;

  private View mBtnSaveView;

  @UiThread
  public ReportGradingSettingFragment_ViewBinding(final ReportGradingSettingFragment target,
      View source) {
    this.mTarget = target;

    View view;
    target.mLlTotalScoreRankType = Utils.findRequiredViewAsType(source, R.id.ll_total_score_rank_type, "field 'mLlTotalScoreRankType'", LinearLayout.class);
    target.mRadioGroupType = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'mRadioGroupType'", RadioGroup.class);
    target.mRbThreeOneTwo = Utils.findRequiredViewAsType(source, R.id.rb_three_one_two, "field 'mRbThreeOneTwo'", RadioButton.class);
    target.mRbOtherThree = Utils.findRequiredViewAsType(source, R.id.rb_other_three, "field 'mRbOtherThree'", RadioButton.class);
    target.mLlForeignLanguageGradingScore = Utils.findRequiredViewAsType(source, R.id.ll_foreign_language_grading_score, "field 'mLlForeignLanguageGradingScore'", LinearLayout.class);
    target.mRadioGradingScore = Utils.findRequiredViewAsType(source, R.id.radio_grading_score, "field 'mRadioGradingScore'", RadioGroup.class);
    target.mRbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'mRbNo'", RadioButton.class);
    target.mRbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'mRbYes'", RadioButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_default, "method 'onClick'");
    mTvResetDefaultView = view;
    // The debouncing listener drops a repeat click that arrives right after one it has just
    // handled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    mBtnSaveView = view;
    // Same target method as the reset view; onClick tells the two apart by view id.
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
    ReportGradingSettingFragment target = mTarget;
    // Calling unbind twice fails here, since the first call set mTarget to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mLlTotalScoreRankType = null;
    target.mRadioGroupType = null;
    target.mRbThreeOneTwo = null;
    target.mRbOtherThree = null;
    target.mLlForeignLanguageGradingScore = null;
    target.mRadioGradingScore = null;
    target.mRbNo = null;
    target.mRbYes = null;
    target.mRecyclerView = null;
    target.mCbDefault = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listener classes.
    mTvResetDefaultView.setOnClickListener(null);
    mTvResetDefaultView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
  }
}
