/*
 * Wires VerifyAccountActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up each required view, stores it in the activity, and routes clicks on the six
 * clickable views to the activity's onClick. unbind reverses this: it clears the activity's view
 * fields, removes the listeners it set, and may be called only once.
 */
package com.belderen.teacher.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.teacher.R;

public class VerifyAccountActivity_ViewBinding implements Unbinder {
  private VerifyAccountActivity target;

  private View viewGetSmsCode;

  private View viewTeacherName;

  private View viewSchoolName;

  private View viewTeacherNumber;

  private View viewPhone;

  private View viewComplete;

  @UiThread
  public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyAccountActivity_ViewBinding(final VerifyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mTvTeacherNumber = Utils.findRequiredViewAsType(source, R.id.tv_teacher_number, "field 'mTvTeacherNumber'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
    // This view is both a bound field and a click target, so it is looked up once, cast for the
    // field, and kept in viewGetSmsCode so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'mTvGetSmsCode' and method 'onClick'");
    target.mTvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'mTvGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    // DebouncingOnClickListener drops a second click that arrives before the main looper
    // re-enables clicks, so one rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher_name, "method 'onClick'");
    viewTeacherName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school_name, "method 'onClick'");
    viewSchoolName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teacher_number, "method 'onClick'");
    viewTeacherNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyAccountActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSchoolName = null;
    target.mTvTeacherNumber = null;
    target.mTvTeacherName = null;
    target.mTvPhone = null;
    target.mEtSmsCode = null;
    target.mTvGetSmsCode = null;
    target.mTvVersion = null;

    // Removing the listeners drops the click references to the activity that these views held.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewTeacherName.setOnClickListener(null);
    viewTeacherName = null;
    viewSchoolName.setOnClickListener(null);
    viewSchoolName = null;
    viewTeacherNumber.setOnClickListener(null);
    viewTeacherNumber = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
