/*
 * Binds DevModeActivity's two SwitchCompat fields, attaches change listeners to three switches and
 * a click listener to one text view, and undoes all of it in unbind. Every change listener calls
 * the activity's single onCheckedChanged, and the click listener calls onClick, so the activity
 * branches on the view id. Private View fields keep each view that has a listener so unbind can
 * detach it. unbind throws if called after the activity reference has been cleared.
 */
package com.belderen.teacher.component.dev.event;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class DevModeActivity_ViewBinding implements Unbinder {
  private DevModeActivity activity;

  private View displayIdView;

  private View displayExerciseIdView;

  private View disableWriteFileView;

  private View changeEnvView;

  @UiThread
  public DevModeActivity_ViewBinding(DevModeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DevModeActivity_ViewBinding(final DevModeActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.sc_display_id, "field 'mScDisplayId' and method 'onCheckedChanged'");
    activity.mScDisplayId = Utils.castView(view, R.id.sc_display_id, "field 'mScDisplayId'", SwitchCompat.class);
    // This is a plain OnCheckedChangeListener without debouncing, so every state change reaches
    // onCheckedChanged, including programmatic setChecked calls.
    displayIdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        activity.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_display_exercise_id, "field 'mScDisplayExerciseId' and method 'onCheckedChanged'");
    activity.mScDisplayExerciseId = Utils.castView(view, R.id.sc_display_exercise_id, "field 'mScDisplayExerciseId'", SwitchCompat.class);
    displayExerciseIdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        activity.onCheckedChanged(p0, p1);
      }
    });
    // Only a method is bound for this id, so no type check runs. The CompoundButton cast below
    // throws ClassCastException if the layout view is not a CompoundButton.
    view = Utils.findRequiredView(source, R.id.sc_disable_write_file, "method 'onCheckedChanged'");
    disableWriteFileView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        activity.onCheckedChanged(p0, p1);
      }
    });
    // tv_change_env only has a handler, so no activity field is set, and its clicks are debounced.
    view = Utils.findRequiredView(source, R.id.tv_change_env, "method 'onClick'");
    changeEnvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevModeActivity activity = this.activity;
    // The reference is cleared first so a second call throws. Only the two field bindings are
    // nulled on the activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mScDisplayId = null;
    activity.mScDisplayExerciseId = null;

    ((CompoundButton) displayIdView).setOnCheckedChangeListener(null);
    displayIdView = null;
    ((CompoundButton) displayExerciseIdView).setOnCheckedChangeListener(null);
    displayExerciseIdView = null;
    ((CompoundButton) disableWriteFileView).setOnCheckedChangeListener(null);
    disableWriteFileView = null;
    // Detaching each listener releases the activity captured by the anonymous listener.
    changeEnvView.setOnClickListener(null);
    changeEnvView = null;
  }
}
