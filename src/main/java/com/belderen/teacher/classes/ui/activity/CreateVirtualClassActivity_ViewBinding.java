/*
 * Connects CreateVirtualClassActivity to its layout. Each annotated field is looked up by id and
 * cast. The select-stage, save and select-grade views get debounced click listeners that all
 * forward to the activity's single onClick. The one-argument constructor binds against the
 * window's decor view, so the content view must already be set. unbind undoes the work and may run
 * only once.
 */
package com.belderen.teacher.classes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class CreateVirtualClassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the sign that bindings were
   * already cleared.
   */
  private CreateVirtualClassActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View selectEduStageView;

  private View saveView;

  private View selectGradeView;

  @UiThread
  public CreateVirtualClassActivity_ViewBinding(CreateVirtualClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateVirtualClassActivity_ViewBinding(final CreateVirtualClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'mEtInputText'", EditText.class);
    target.mTvSelectGrade = Utils.findRequiredViewAsType(source, R.id.tv_select_grade, "field 'mTvSelectGrade'", TextView.class);
    // ll_select_edu_stage is both a field and a click source, so it is looked up once and then
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_select_edu_stage, "field 'mLlSelectEduStage' and method 'onClick'");
    target.mLlSelectEduStage = Utils.castView(view, R.id.ll_select_edu_stage, "field 'mLlSelectEduStage'", LinearLayout.class);
    selectEduStageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and passing the view on lets onClick
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectEduStage = Utils.findRequiredViewAsType(source, R.id.tv_select_edu_stage, "field 'mTvSelectEduStage'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // tv_save and ll_select_grade are bound only for clicks, with no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_grade, "method 'onClick'");
    selectGradeView = view;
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
    CreateVirtualClassActivity target = this.target;
    // A second call throws instead of silently repeating.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtInputText = null;
    target.mTvSelectGrade = null;
    target.mLlSelectEduStage = null;
    target.mTvSelectEduStage = null;
    target.mLlContainer = null;

    selectEduStageView.setOnClickListener(null);
    selectEduStageView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    selectGradeView.setOnClickListener(null);
    selectGradeView = null;
  }
}
