/*
 * Binds a LinearLayout footer holding a checkbox, start and end EditText fields and a tips
 * TextView. bind looks up four children by id in a fixed order and stops at the first one missing,
 * throwing an exception that carries that view's resource name. The llContainer field is not
 * looked up; it is the root itself. The inflate overloads inflate the layout, attach it only on
 * request, then call bind.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * ViewBinding for R.layout.item_absent_setting_footer
 */
public final class ItemAbsentSettingFooterBinding implements ViewBinding {
  /**
   * Same object as llContainer; both are set from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSubject;

  @NonNull
  public final EditText etEndValue;

  @NonNull
  public final EditText etStartValue;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAllSubjectScoreTips;

  private ItemAbsentSettingFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSubject, @NonNull EditText etEndValue,
      @NonNull EditText etStartValue, @NonNull LinearLayout llContainer,
      @NonNull TextView tvAllSubjectScoreTips) {
    this.rootView = rootView;
    this.cbAllSubject = cbAllSubject;
    this.etEndValue = etEndValue;
    this.etStartValue = etStartValue;
    this.llContainer = llContainer;
    this.tvAllSubjectScoreTips = tvAllSubjectScoreTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsentSettingFooterBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run in the order cb_all_subject, et_end_value, et_start_value,
    // tv_all_subject_score_tips. If the first two exist but et_start_value is missing, id equals
    // R.id.et_start_value at the break, and the message names that view.
    missingId: {
      id = R.id.cb_all_subject;
      CheckBox cbAllSubject = rootView.findViewById(id);
      if (cbAllSubject == null) {
        break missingId;
      }

      id = R.id.et_end_value;
      EditText etEndValue = rootView.findViewById(id);
      if (etEndValue == null) {
        break missingId;
      }

      id = R.id.et_start_value;
      EditText etStartValue = rootView.findViewById(id);
      if (etStartValue == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so it never breaks out. It throws ClassCastException
      // if the root is another type.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_all_subject_score_tips;
      TextView tvAllSubjectScoreTips = rootView.findViewById(id);
      if (tvAllSubjectScoreTips == null) {
        break missingId;
      }

      return new ItemAbsentSettingFooterBinding((LinearLayout) rootView, cbAllSubject, etEndValue,
          etStartValue, llContainer, tvAllSubjectScoreTips);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAbsentSettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsentSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_absent_setting_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
