/*
 * Holds typed references to the views of the activity_about layout, made either by inflating that
 * layout or by binding an already inflated root. bind looks up each required view by id in turn
 * and throws as soon as one is missing, naming its resource. Otherwise it passes all of them to
 * the private constructor. Both inflate overloads end in bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to CoordinatorLayout, so the layout's root must be of that
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgLoginLogo;

  @NonNull
  public final LinearLayout llCheckUpgrade;

  @NonNull
  public final LinearLayoutCompat llUpgrade;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlProtocol;

  @NonNull
  public final TextView rtDebug;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgLoginLogo, @NonNull LinearLayout llCheckUpgrade,
      @NonNull LinearLayoutCompat llUpgrade, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlProtocol,
      @NonNull TextView rtDebug, @NonNull TextView tvCheckVersion, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgLoginLogo = imgLoginLogo;
    this.llCheckUpgrade = llCheckUpgrade;
    this.llUpgrade = llUpgrade;
    this.rlFeedback = rlFeedback;
    this.rlPrivacy = rlPrivacy;
    this.rlProtocol = rlProtocol;
    this.rtDebug = rtDebug;
    this.tvCheckVersion = tvCheckVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path can name the view that was missing.
    int id;
    // Each successful lookup falls through towards the return; any missing view breaks out of this
    // block to the throw below.
    missingId: {
      // Lookups run in field order, so if several views are missing only the first one is
      // reported.
      id = R.id.img_login_logo;
      ImageView imgLoginLogo = (ImageView) rootView.findViewById(id);
      if (imgLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_check_upgrade;
      LinearLayout llCheckUpgrade = (LinearLayout) rootView.findViewById(id);
      if (llCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_upgrade;
      LinearLayoutCompat llUpgrade = (LinearLayoutCompat) rootView.findViewById(id);
      if (llUpgrade == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = (RelativeLayout) rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = (RelativeLayout) rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_protocol;
      RelativeLayout rlProtocol = (RelativeLayout) rootView.findViewById(id);
      if (rlProtocol == null) {
        break missingId;
      }

      id = R.id.rt_debug;
      TextView rtDebug = (TextView) rootView.findViewById(id);
      if (rtDebug == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = (TextView) rootView.findViewById(id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, imgLoginLogo, llCheckUpgrade,
          llUpgrade, rlFeedback, rlPrivacy, rlProtocol, rtDebug, tvCheckVersion, tvVersion);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
