/*
 * Connects the views of EnvConfigActivity's layout to its fields and sends clicks on twelve host
 * text views to the activity's single onClick(View). The constructor finds each view under a root
 * view, stores it in the activity's field, keeps a private reference, and installs a debouncing
 * click listener. unbind later uses those private references to detach the listeners and nulls the
 * activity's fields. unbind may run only once, because it throws once the activity reference has
 * been cleared.
 */
package com.belderen.teacher.component.dev;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class EnvConfigActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null in unbind, which is how a second unbind call
   * is detected.
   */
  private EnvConfigActivity activity;

  /**
   * Each View field from here on holds one clickable host view so unbind can remove its listener.
   * The activity's typed fields for the same views are nulled separately.
   */
  private View teacherHostView;

  private View tutorHostView;

  private View imageHostView;

  private View ssoHostView;

  private View examHostView;

  private View reportHostView;

  private View recommendHostView;

  private View userSystemHostView;

  private View exerciseHostView;

  private View fineReportHostView;

  private View liveHostView;

  private View cardHostView;

  @UiThread
  public EnvConfigActivity_ViewBinding(EnvConfigActivity activity) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EnvConfigActivity_ViewBinding(final EnvConfigActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has the wrong type. A layout change therefore fails at bind time rather than later
    // with a NullPointerException.
    activity.mSpAppEnv = Utils.findRequiredViewAsType(source, R.id.sp_app_env, "field 'mSpAppEnv'", Spinner.class);
    // This TextView and the Spinner above get no listener, so they have no private field, and
    // unbind only nulls them on the activity.
    activity.mTvDev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'mTvDev'", TextView.class);
    View view;
    // Lookup and cast are split so the same untyped view can fill the field and also receive the
    // listener. The description string only shows up in the error message.
    view = Utils.findRequiredView(source, R.id.tv_teacher_host, "field 'mTvTeacherHost' and method 'onClick'");
    activity.mTvTeacherHost = Utils.castView(view, R.id.tv_teacher_host, "field 'mTvTeacherHost'", TextView.class);
    teacherHostView = view;
    // Each host view gets its own DebouncingOnClickListener, which drops repeat clicks that arrive
    // before it re-enables itself. Each listener passes the clicked view on, so the one onClick
    // handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final activity parameter, which keeps the activity
        // reachable from the view until unbind removes the listener.
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor_host, "field 'mTvTutorHost' and method 'onClick'");
    activity.mTvTutorHost = Utils.castView(view, R.id.tv_tutor_host, "field 'mTvTutorHost'", TextView.class);
    tutorHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image_host, "field 'mTvImageHost' and method 'onClick'");
    activity.mTvImageHost = Utils.castView(view, R.id.tv_image_host, "field 'mTvImageHost'", TextView.class);
    imageHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sso_host, "field 'mTvSsoHost' and method 'onClick'");
    activity.mTvSsoHost = Utils.castView(view, R.id.tv_sso_host, "field 'mTvSsoHost'", TextView.class);
    ssoHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_host, "field 'mTvExamHost' and method 'onClick'");
    activity.mTvExamHost = Utils.castView(view, R.id.tv_exam_host, "field 'mTvExamHost'", TextView.class);
    examHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // tv_report_host fills mTvExamReportApi and tv_recommend_host fills mTvSurpriseHost. Field
    // names and ids differ here, so renaming either side needs both strings and the field updated.
    view = Utils.findRequiredView(source, R.id.tv_report_host, "field 'mTvExamReportApi' and method 'onClick'");
    activity.mTvExamReportApi = Utils.castView(view, R.id.tv_report_host, "field 'mTvExamReportApi'", TextView.class);
    reportHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_host, "field 'mTvSurpriseHost' and method 'onClick'");
    activity.mTvSurpriseHost = Utils.castView(view, R.id.tv_recommend_host, "field 'mTvSurpriseHost'", TextView.class);
    recommendHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_system_host, "field 'mTvUserSystemHost' and method 'onClick'");
    activity.mTvUserSystemHost = Utils.castView(view, R.id.tv_user_system_host, "field 'mTvUserSystemHost'", TextView.class);
    userSystemHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exercise_host, "field 'mTvExerciseHost' and method 'onClick'");
    activity.mTvExerciseHost = Utils.castView(view, R.id.tv_exercise_host, "field 'mTvExerciseHost'", TextView.class);
    exerciseHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fine_report_host, "field 'mTvFineReportHost' and method 'onClick'");
    activity.mTvFineReportHost = Utils.castView(view, R.id.tv_fine_report_host, "field 'mTvFineReportHost'", TextView.class);
    fineReportHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_host, "field 'mTvLiveHost' and method 'onClick'");
    activity.mTvLiveHost = Utils.castView(view, R.id.tv_live_host, "field 'mTvLiveHost'", TextView.class);
    liveHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_host, "field 'mTvCardHost' and method 'onClick'");
    activity.mTvCardHost = Utils.castView(view, R.id.tv_card_host, "field 'mTvCardHost'", TextView.class);
    cardHostView = view;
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
    // The activity reference is read and cleared before anything else, so a repeat call throws
    // instead of touching the views a second time.
    EnvConfigActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // After this, any activity code that reads these fields sees null, so it must not use them
    // once unbind has run.
    activity.mSpAppEnv = null;
    activity.mTvDev = null;
    activity.mTvTeacherHost = null;
    activity.mTvTutorHost = null;
    activity.mTvImageHost = null;
    activity.mTvSsoHost = null;
    activity.mTvExamHost = null;
    activity.mTvExamReportApi = null;
    activity.mTvSurpriseHost = null;
    activity.mTvUserSystemHost = null;
    activity.mTvExerciseHost = null;
    activity.mTvFineReportHost = null;
    activity.mTvLiveHost = null;
    activity.mTvCardHost = null;

    // Removing each listener drops the activity reference the view held through it, and each
    // private field is then cleared as well.
    teacherHostView.setOnClickListener(null);
    teacherHostView = null;
    tutorHostView.setOnClickListener(null);
    tutorHostView = null;
    imageHostView.setOnClickListener(null);
    imageHostView = null;
    ssoHostView.setOnClickListener(null);
    ssoHostView = null;
    examHostView.setOnClickListener(null);
    examHostView = null;
    reportHostView.setOnClickListener(null);
    reportHostView = null;
    recommendHostView.setOnClickListener(null);
    recommendHostView = null;
    userSystemHostView.setOnClickListener(null);
    userSystemHostView = null;
    exerciseHostView.setOnClickListener(null);
    exerciseHostView = null;
    fineReportHostView.setOnClickListener(null);
    fineReportHostView = null;
    liveHostView.setOnClickListener(null);
    liveHostView = null;
    cardHostView.setOnClickListener(null);
    cardHostView = null;
  }
}
