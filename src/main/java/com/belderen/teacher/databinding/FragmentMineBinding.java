/*
 * Holds direct references to the views of the fragment_mine layout, so callers read fields instead
 * of repeating lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by ID in a fixed order and stores them, with the CoordinatorLayout
 * root, in an instance whose fields are all final. If any lookup returns null, bind stops at that
 * view and throws, so a returned binding never holds a null field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;
import com.belderen.teacher.view.CustomTextView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as CoordinatorLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivEditUserInfo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llClassInfo;

  @NonNull
  public final LinearLayout llExamRelatedSetting;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final SwitchCompat switchPushMsg;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvClassInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQrLogin;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Typed as the project's CustomTextView, so the view under tv_subject must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView tvSubject;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivEditUserInfo,
      @NonNull ImageView ivHead, @NonNull LinearLayout llClassInfo,
      @NonNull LinearLayout llExamRelatedSetting, @NonNull LinearLayout llLive,
      @NonNull RelativeLayout rlAbout, @NonNull SwitchCompat switchPushMsg,
      @NonNull TextView tvAbout, @NonNull TextView tvAccount, @NonNull TextView tvAccountName,
      @NonNull TextView tvClassInfo, @NonNull TextView tvName, @NonNull TextView tvQrLogin,
      @NonNull TextView tvSchoolName, @NonNull CustomTextView tvSubject) {
    this.rootView = rootView;
    this.ivEditUserInfo = ivEditUserInfo;
    this.ivHead = ivHead;
    this.llClassInfo = llClassInfo;
    this.llExamRelatedSetting = llExamRelatedSetting;
    this.llLive = llLive;
    this.rlAbout = rlAbout;
    this.switchPushMsg = switchPushMsg;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvAccountName = tvAccountName;
    this.tvClassInfo = tvClassInfo;
    this.tvName = tvName;
    this.tvQrLogin = tvQrLogin;
    this.tvSchoolName = tvSchoolName;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes, so the caller
   * must supply layout parameters when adding the view.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent and still return the inflated root. With true it would return the parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view and skips every later lookup.
    missingId: {
      id = R.id.iv_edit_user_info;
      ImageView ivEditUserInfo = rootView.findViewById(id);
      if (ivEditUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_class_info;
      LinearLayout llClassInfo = rootView.findViewById(id);
      if (llClassInfo == null) {
        break missingId;
      }

      id = R.id.ll_exam_related_setting;
      LinearLayout llExamRelatedSetting = rootView.findViewById(id);
      if (llExamRelatedSetting == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.switch_push_msg;
      SwitchCompat switchPushMsg = rootView.findViewById(id);
      if (switchPushMsg == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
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

      id = R.id.tv_class_info;
      TextView tvClassInfo = rootView.findViewById(id);
      if (tvClassInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qr_login;
      TextView tvQrLogin = rootView.findViewById(id);
      if (tvQrLogin == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      CustomTextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type fails this cast with
      // ClassCastException even when all children were found.
      return new FragmentMineBinding((CoordinatorLayout) rootView, ivEditUserInfo, ivHead,
          llClassInfo, llExamRelatedSetting, llLive, rlAbout, switchPushMsg, tvAbout, tvAccount,
          tvAccountName, tvClassInfo, tvName, tvQrLogin, tvSchoolName, tvSubject);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. A missing tv_name
    // therefore reports a name ending in id/tv_name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
