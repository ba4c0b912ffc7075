/*
 * Gives typed access to the activity_login layout, a CoordinatorLayout root with thirteen required
 * views: an AppBarLayout, a Button, a CheckBox, a ClearEditText, a PasswordEditText, an ImageView,
 * a LinearLayout, a Toolbar and five TextViews. Both inflate methods end in bind, which finds
 * every view once in a fixed order and stores each in a public final field. A layout missing any
 * one of them cannot produce a binding and throws instead. Callers then read the fields directly,
 * and getRoot returns the same root that bind received.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.view.ClearEditText;
import com.belderen.teacher.view.PasswordEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ClearEditText etLoginName;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final ImageView imgLoginLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button btnLogin, @NonNull CheckBox cbPrivacy,
      @NonNull ClearEditText etLoginName, @NonNull PasswordEditText etPassword,
      @NonNull ImageView imgLoginLogo, @NonNull LinearLayout llContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvActivate, @NonNull TextView tvEnv, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvPrivacy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnLogin = btnLogin;
    this.cbPrivacy = cbPrivacy;
    this.etLoginName = etLoginName;
    this.etPassword = etPassword;
    this.imgLoginLogo = imgLoginLogo;
    this.llContainer = llContainer;
    this.toolbar = toolbar;
    this.tvActivate = tvActivate;
    this.tvEnv = tvEnv;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly, and parent supplies layout parameters only.
    // attachToParent true requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one leaves the block and is reported by its ID.
    int id;
    // Because lookups stop at the first miss, a layout lacking both cb_privacy and tv_version
    // reports only cb_privacy. Once that is restored, the next run reports tv_version.
    missingId: {
      id = R.id.appbar_layout;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // under the root. If an ID is duplicated, the first match found is the one bound.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      ClearEditText etLoginName = rootView.findViewById(id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_login_logo;
      ImageView imgLoginLogo = rootView.findViewById(id);
      if (imgLoginLogo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activate;
      TextView tvActivate = rootView.findViewById(id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tv_env;
      TextView tvEnv = rootView.findViewById(id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout and throws ClassCastException
      // otherwise, even after all thirteen lookups have passed.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, appbarLayout, btnLogin,
          cbPrivacy, etLoginName, etPassword, imgLoginLogo, llContainer, toolbar, tvActivate, tvEnv,
          tvForgetPassword, tvPrivacy, tvVersion);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a form such as
    // package:id/tv_env, so the message names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
