/*
 * Butter Knife view binding for MarkingPreviewActivity. The constructor finds each bound view by
 * id under the source view, stores it in the activity's fields, and sends clicks on the "last" and
 * "next" buttons to the activity's onClick. unbind clears those fields and listeners and may run
 * only once per binding.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MarkingPreviewActivity_ViewBinding implements Unbinder {
  private MarkingPreviewActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View viewMarkingPreviewLast;

  private View viewMarkingPreviewNext;

  @UiThread
  public MarkingPreviewActivity_ViewBinding(MarkingPreviewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkingPreviewActivity_ViewBinding(final MarkingPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_marking_preview_last, "field 'mTvMarkingPreviewLast' and method 'onClick'");
    target.mTvMarkingPreviewLast = Utils.castView(view, R.id.tv_marking_preview_last, "field 'mTvMarkingPreviewLast'", TextView.class);
    viewMarkingPreviewLast = view;
    // The debouncing listener ignores a click that comes while an earlier debounced click is still
    // being handled, so a fast double tap moves the pager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMarkingPreviewPosition = Utils.findRequiredViewAsType(source, R.id.tv_marking_preview_position, "field 'mTvMarkingPreviewPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_marking_preview_next, "field 'mTvMarkingPreviewNext' and method 'onClick'");
    target.mTvMarkingPreviewNext = Utils.castView(view, R.id.tv_marking_preview_next, "field 'mTvMarkingPreviewNext'", TextView.class);
    viewMarkingPreviewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVpMarkingPreviewExerciseList = Utils.findRequiredViewAsType(source, R.id.vp_marking_preview_exercise_list, "field 'mVpMarkingPreviewExerciseList'", ViewPager.class);
    target.mLlMarkingPreview = Utils.findRequiredViewAsType(source, R.id.ll_marking_preview, "field 'mLlMarkingPreview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkingPreviewActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMarkingPreviewLast = null;
    target.mTvMarkingPreviewPosition = null;
    target.mTvMarkingPreviewNext = null;
    target.mVpMarkingPreviewExerciseList = null;
    target.mLlMarkingPreview = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewMarkingPreviewLast.setOnClickListener(null);
    viewMarkingPreviewLast = null;
    viewMarkingPreviewNext.setOnClickListener(null);
    viewMarkingPreviewNext = null;
  }
}
