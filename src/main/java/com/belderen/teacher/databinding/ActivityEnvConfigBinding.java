/*
 * Wraps the inflated environment configuration screen in an object holding typed references to its
 * app-environment spinner, the included toolbar and a column of host text views, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_env_config and hands it to bind. bind finds every required child by id and
 * fails fast with a NullPointerException naming the first one absent; otherwise it passes all
 * references to the private constructor. The layout's top element must be a CoordinatorLayout, the
 * type getRoot returns.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityEnvConfigBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Holds a binding for the included toolbar layout rather than a raw view; the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final Spinner spAppEnv;

  /**
   * Bound from R.id.tv_card_host; each TextView field here takes its id's name without the tv_
   * prefix, so dev comes from tv_dev.
   */
  @NonNull
  public final TextView cardHost;

  @NonNull
  public final TextView dev;

  @NonNull
  public final TextView examHost;

  @NonNull
  public final TextView exerciseHost;

  @NonNull
  public final TextView fineReportHost;

  @NonNull
  public final TextView imageHost;

  @NonNull
  public final TextView liveHost;

  @NonNull
  public final TextView recommendHost;

  @NonNull
  public final TextView reportHost;

  @NonNull
  public final TextView ssoHost;

  @NonNull
  public final TextView teacherHost;

  @NonNull
  public final TextView tutorHost;

  @NonNull
  public final TextView userSystemHost;

  /**
   * Arguments are stored by position, and thirteen of them are TextViews, so swapping two at the
   * call in bind still compiles but points fields at the wrong views.
   */
  private ActivityEnvConfigBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull Spinner spAppEnv,
      @NonNull TextView tvCardHost, @NonNull TextView tvDev, @NonNull TextView tvExamHost,
      @NonNull TextView tvExerciseHost, @NonNull TextView tvFineReportHost,
      @NonNull TextView tvImageHost, @NonNull TextView tvLiveHost,
      @NonNull TextView tvRecommendHost, @NonNull TextView tvReportHost,
      @NonNull TextView tvSsoHost, @NonNull TextView tvTeacherHost, @NonNull TextView tvTutorHost,
      @NonNull TextView tvUserSystemHost) {
    this.root = rootView;
    this.appbarLayout = appbarLayout;
    this.spAppEnv = spAppEnv;
    this.cardHost = tvCardHost;
    this.dev = tvDev;
    this.examHost = tvExamHost;
    this.exerciseHost = tvExerciseHost;
    this.fineReportHost = tvFineReportHost;
    this.imageHost = tvImageHost;
    this.liveHost = tvLiveHost;
    this.recommendHost = tvRecommendHost;
    this.reportHost = tvReportHost;
    this.ssoHost = tvSsoHost;
    this.teacherHost = tvTeacherHost;
    this.tutorHost = tvTutorHost;
    this.userSystemHost = tvUserSystemHost;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEnvConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_env_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the remaining lookups, so a failure inside
      // the nested binding surfaces ahead of checks on later ids.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);



      id = R.id.sp_app_env;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // a view with this id exists but is not a Spinner.
      Spinner spAppEnv = (Spinner) rootView.findViewById(id);
      if (spAppEnv == null) {
        break missingId;
      }

      id = R.id.tv_card_host;
      TextView cardHost = (TextView) rootView.findViewById(id);
      if (cardHost == null) {
        break missingId;
      }

      id = R.id.tv_dev;
      TextView dev = (TextView) rootView.findViewById(id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.tv_exam_host;
      TextView examHost = (TextView) rootView.findViewById(id);
      if (examHost == null) {
        break missingId;
      }

      id = R.id.tv_exercise_host;
      TextView exerciseHost = (TextView) rootView.findViewById(id);
      if (exerciseHost == null) {
        break missingId;
      }

      id = R.id.tv_fine_report_host;
      TextView fineReportHost = (TextView) rootView.findViewById(id);
      if (fineReportHost == null) {
        break missingId;
      }

      id = R.id.tv_image_host;
      TextView imageHost = (TextView) rootView.findViewById(id);
      if (imageHost == null) {
        break missingId;
      }

      id = R.id.tv_live_host;
      TextView liveHost = (TextView) rootView.findViewById(id);
      if (liveHost == null) {
        break missingId;
      }

      id = R.id.tv_recommend_host;
      TextView recommendHost = (TextView) rootView.findViewById(id);
      if (recommendHost == null) {
        break missingId;
      }

      id = R.id.tv_report_host;
      TextView reportHost = (TextView) rootView.findViewById(id);
      if (reportHost == null) {
        break missingId;
      }

      id = R.id.tv_sso_host;
      TextView ssoHost = (TextView) rootView.findViewById(id);
      if (ssoHost == null) {
        break missingId;
      }

      id = R.id.tv_teacher_host;
      TextView teacherHost = (TextView) rootView.findViewById(id);
      if (teacherHost == null) {
        break missingId;
      }

      id = R.id.tv_tutor_host;
      TextView tutorHost = (TextView) rootView.findViewById(id);
      if (tutorHost == null) {
        break missingId;
      }

      id = R.id.tv_user_system_host;
      TextView userSystemHost = (TextView) rootView.findViewById(id);
      if (userSystemHost == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a CoordinatorLayout, and the argument
      // order must match the constructor's parameter list.
      return new ActivityEnvConfigBinding((CoordinatorLayout) rootView, binding_appbarLayout,
          spAppEnv, cardHost, dev, examHost, exerciseHost, fineReportHost, imageHost, liveHost,
          recommendHost, reportHost, ssoHost, teacherHost, tutorHost, userSystemHost);
    }
    // id still holds the lookup that failed, so with tv_dev absent the message ends in
    // "<package>:id/tv_dev"; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
