/*
 * Gives typed access to the views of the account verification screen: a complete button, an SMS
 * code field and the rows and labels around them. inflate and inflateAndAttach inflate
 * activity_verify_account and end in bind, which finds every view by ID and is the only caller of
 * the private constructor. The first view that cannot be found stops bind with a
 * NullPointerException naming its resource ID, so a returned binding has no unset field. The root
 * must be a CoordinatorLayout because bind casts it.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

public final class ActivityVerifyAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final EditText smsCodeEdit;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout schoolNameLayout;

  @NonNull
  public final LinearLayout smsCodeLayout;

  @NonNull
  public final LinearLayoutCompat teachInfoLayout;

  @NonNull
  public final LinearLayout teacherNameLayout;

  @NonNull
  public final LinearLayout teacherNumberLayout;

  @NonNull
  public final TextView getSmsCodeText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView schoolNameText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView teacherNumberText;

  @NonNull
  public final TextView versionText;

  /**
   * Parameters follow bind's lookup order and are stored under role-based field names, so adding a
   * view means changing the fields, this signature and the call in bind together.
   */
  private ActivityVerifyAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnComplete, @NonNull EditText etSmsCode, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llSchoolName, @NonNull LinearLayout llSmsCode,
      @NonNull LinearLayoutCompat llTeachInfo, @NonNull LinearLayout llTeacherName,
      @NonNull LinearLayout llTeacherNumber, @NonNull TextView tvGetSmsCode,
      @NonNull TextView tvPhone, @NonNull TextView tvSchoolName, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherNumber, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.completeButton = btnComplete;
    this.smsCodeEdit = etSmsCode;
    this.phoneLayout = llPhone;
    this.schoolNameLayout = llSchoolName;
    this.smsCodeLayout = llSmsCode;
    this.teachInfoLayout = llTeachInfo;
    this.teacherNameLayout = llTeacherName;
    this.teacherNumberLayout = llTeacherNumber;
    this.getSmsCodeText = tvGetSmsCode;
    this.phoneText = tvPhone;
    this.schoolNameText = tvSchoolName;
    this.teacherNameText = tvTeacherName;
    this.teacherNumberText = tvTeacherNumber;
    this.versionText = tvVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false gives the root layout params for that parent
    // without attaching it; attaching is left to the explicit addView below.
    View view = inflater.inflate(R.layout.activity_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after any attach, so a missing view throws after the view is already inside
    // parent.
    return bind(view);
  }

  @NonNull
  public static ActivityVerifyAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Fourteen lookups; any null breaks out with id still set to the failing view's ID, and
    // falling through to the return means every view was found.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      // findViewById's result is cast to EditText here, so the layout element for et_sms_code must
      // be an EditText or a subclass, or this throws ClassCastException.
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_school_name;
      LinearLayout llSchoolName = rootView.findViewById(id);
      if (llSchoolName == null) {
        break missingId;
      }

      id = R.id.ll_sms_code;
      LinearLayout llSmsCode = rootView.findViewById(id);
      if (llSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_teach_info;
      // Declared LinearLayoutCompat while the other rows are plain LinearLayout; the variable type
      // must match the layout element or the cast from findViewById fails.
      LinearLayoutCompat llTeachInfo = rootView.findViewById(id);
      if (llTeachInfo == null) {
        break missingId;
      }

      id = R.id.ll_teacher_name;
      LinearLayout llTeacherName = rootView.findViewById(id);
      if (llTeacherName == null) {
        break missingId;
      }

      id = R.id.ll_teacher_number;
      LinearLayout llTeacherNumber = rootView.findViewById(id);
      if (llTeacherNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      TextView tvGetSmsCode = rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_number;
      TextView tvTeacherNumber = rootView.findViewById(id);
      if (tvTeacherNumber == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CoordinatorLayout,
      // after all child lookups have passed.
      return new ActivityVerifyAccountBinding((CoordinatorLayout) rootView, btnComplete, etSmsCode,
          llPhone, llSchoolName, llSmsCode, llTeachInfo, llTeacherName, llTeacherNumber,
          tvGetSmsCode, tvPhone, tvSchoolName, tvTeacherName, tvTeacherNumber, tvVersion);
    }
    // Reached only through break. Example: if tv_version alone is missing, the thirteen earlier
    // lookups succeed, id is left as R.id.tv_version, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
