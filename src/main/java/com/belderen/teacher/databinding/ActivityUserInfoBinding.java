/*
 * Gives typed access to the views of the user info screen, including a nested ToolbarLayoutBinding
 * over the included app bar. inflate and inflateAndAttach both end in bind, which finds each view
 * by ID inside the given root and is the only caller of the private constructor. Lookup stops at
 * the first missing view with a NullPointerException naming it, so a returned binding has every
 * field set. The root is cast to CoordinatorLayout, which the layout's top element must be.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a view but a binding built over the view found at R.id.appbar_layout; the app bar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayoutCompat accountLayout;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout releaseLayout;

  @NonNull
  public final LinearLayout schoolNameLayout;

  @NonNull
  public final LinearLayout subjectNameLayout;

  @NonNull
  public final LinearLayoutCompat teachInfoLayout;

  @NonNull
  public final LinearLayoutCompat userInfoLayout;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView modifyPasswordText;

  @NonNull
  public final TextView schoolNameText;

  @NonNull
  public final TextView subjectNameText;

  /**
   * The appbar parameter is the already built nested binding rather than a raw view, and it is
   * stored as toolbarLayout; the remaining views follow in bind's lookup order.
   */
  private ActivityUserInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull ImageView ivHead,
      @NonNull LinearLayoutCompat llAccount, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llName, @NonNull LinearLayout llRelease,
      @NonNull LinearLayout llSchoolName, @NonNull LinearLayout llSubjectName,
      @NonNull LinearLayoutCompat llTeachInfo, @NonNull LinearLayoutCompat llUserInfo,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountName, @NonNull TextView tvLogout,
      @NonNull TextView tvModifyPassword, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.toolbarLayout = appbarLayout;
    this.headImage = ivHead;
    this.accountLayout = llAccount;
    this.headLayout = llHead;
    this.nameLayout = llName;
    this.releaseLayout = llRelease;
    this.schoolNameLayout = llSchoolName;
    this.subjectNameLayout = llSubjectName;
    this.teachInfoLayout = llTeachInfo;
    this.userInfoLayout = llUserInfo;
    this.accountText = tvAccount;
    this.accountNameText = tvAccountName;
    this.logoutText = tvLogout;
    this.modifyPasswordText = tvModifyPassword;
    this.schoolNameText = tvSchoolName;
    this.subjectNameText = tvSubjectName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false gives the root layout params for that parent
    // without attaching it; the explicit addView below does the attach, and bind then runs on the
    // layout's own root.
    View view = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Sixteen lookups, counting the app bar; any null breaks out here with id still set to the
    // failing view's ID, and only reaching the return means all were found.
    missingId: {
      id = R.id.appbar_layout;
      // Typed as a plain View because it is handed whole to ToolbarLayoutBinding.bind instead of
      // being stored directly.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The null check comes first so ToolbarLayoutBinding.bind is only given a found view; the
      // nested binding is created before the remaining fifteen lookups run.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_account;
      // ll_account, ll_teach_info and ll_user_info are declared LinearLayoutCompat while the other
      // rows are plain LinearLayout; findViewById's result is cast to the variable's type, so a
      // mismatch with the layout element throws ClassCastException.
      LinearLayoutCompat llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_release;
      LinearLayout llRelease = rootView.findViewById(id);
      if (llRelease == null) {
        break missingId;
      }

      id = R.id.ll_school_name;
      LinearLayout llSchoolName = rootView.findViewById(id);
      if (llSchoolName == null) {
        break missingId;
      }

      id = R.id.ll_subject_name;
      LinearLayout llSubjectName = rootView.findViewById(id);
      if (llSubjectName == null) {
        break missingId;
      }

      id = R.id.ll_teach_info;
      LinearLayoutCompat llTeachInfo = rootView.findViewById(id);
      if (llTeachInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayoutCompat llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_modify_password;
      TextView tvModifyPassword = rootView.findViewById(id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CoordinatorLayout;
      // it runs only after all sixteen lookups succeed.
      return new ActivityUserInfoBinding((CoordinatorLayout) rootView, binding_appbarLayout, ivHead,
          llAccount, llHead, llName, llRelease, llSchoolName, llSubjectName, llTeachInfo,
          llUserInfo, tvAccount, tvAccountName, tvLogout, tvModifyPassword, tvSchoolName,
          tvSubjectName);
    }
    // Reached only through break. Example: with ll_release missing, the app bar and the four views
    // after it are found, id is left as R.id.ll_release, and that ID's resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
