/*
 * Binds the preview activity's views to a root view and connects its previous and next buttons.
 * Each of the two buttons gets a click listener that forwards to target.onClick, which tells them
 * apart by view id. Both button views are kept so that unbind can detach their listeners after
 * nulling the target's fields.
 */
package com.belderen.teacher.homework.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class MarkingPreviewActivity_ViewBinding implements Unbinder {
  private MarkingPreviewActivity target;

  private View lastView;

  private View nextView;

  @UiThread
  public MarkingPreviewActivity_ViewBinding(MarkingPreviewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkingPreviewActivity_ViewBinding(final MarkingPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout and quotes this description in
    // the error.
    view = Utils.findRequiredView(source, R.id.tv_marking_preview_last, "field 'mTvMarkingPreviewLast' and method 'onClick'");
    target.mTvMarkingPreviewLast = Utils.castView(view, R.id.tv_marking_preview_last, "field 'mTvMarkingPreviewLast'", TextView.class);
    lastView = view;
    // The debouncing listener ignores rapid repeated clicks, so one burst of taps moves at most
    // one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are only looked up and cast to their field type.
    target.mTvMarkingPreviewPosition = Utils.findRequiredViewAsType(source, R.id.tv_marking_preview_position, "field 'mTvMarkingPreviewPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_marking_preview_next, "field 'mTvMarkingPreviewNext' and method 'onClick'");
    target.mTvMarkingPreviewNext = Utils.castView(view, R.id.tv_marking_preview_next, "field 'mTvMarkingPreviewNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVpMarkingPreviewExerciseList = Utils.findRequiredViewAsType(source, R.id.vp_marking_preview_exercise_list, "field 'mVpMarkingPreviewExerciseList'", ViewPager.class);
    target.mLlMarkingPreview = Utils.findRequiredViewAsType(source, R.id.ll_marking_preview, "field 'mLlMarkingPreview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkingPreviewActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMarkingPreviewLast = null;
    target.mTvMarkingPreviewPosition = null;
    target.mTvMarkingPreviewNext = null;
    target.mVpMarkingPreviewExerciseList = null;
    target.mLlMarkingPreview = null;

    // Removing the listeners stops the views from keeping a reference that leads back to the
    // activity.
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
