/*
 * Shows a single-field edit screen and returns the trimmed text to the caller. The field,
 * keyboard, length cap, hint and toolbar title all depend on the int type passed in
 * EXTRA_INPUT_TYPE. onCreate sets up the field and toolbar. Tapping the save action checks the
 * text, then finishes with RESULT_OK, putting the text under RESULT_TEXT and echoing the type
 * under RESULT_INPUT_TYPE so the caller's result handler can branch on it. Phone and teacher
 * number types get a number keyboard and no length cap; the other types take free text and may be
 * pre-filled from EXTRA_OLD_NAME.
 */
package com.belderen.teacher.component.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.utils.KeyboardUtils;

public class InputActivity extends LoginBaseActivity {
  public static final String EXTRA_INPUT_TYPE = "arg_input_type";
  public static final String EXTRA_OLD_NAME = "arg_old_name";

  public static final int TYPE_DEFAULT = 1;
  public static final int TYPE_TEACHER_NUMBER = 2;
  public static final int TYPE_HOMEWORK_NAME = 3;
  public static final int TYPE_CLASS_NAME = 4;
  public static final int TYPE_PHONE = 5;

  /**
   * Character caps for the length filter in onCreate: default 8, class name 12, homework name 24.
   */
  private static final int MAX_LENGTH_DEFAULT = 8;
  private static final int MAX_LENGTH_CLASS_NAME = 12;
  private static final int MAX_LENGTH_HOMEWORK_NAME = 24;
  private static final int MAX_LENGTH_SHORT = 4;

  public static final String RESULT_TEXT = "result_text";
  public static final String RESULT_INPUT_TYPE = "result_input_type";

  private int inputType;
  private String oldName;

  @BindView(R.id.et_input_text)
  EditText mEtInputText;
  @BindView(R.id.tv_operation)
  TextView mTvOperation;

  private void finishWithResult(String name) {
    Intent data = new Intent();
    data.putExtra(RESULT_TEXT, name);
    data.putExtra(RESULT_INPUT_TYPE, inputType);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  @Override
  public View getStatusTargetView() {
    return null;
  }

  @OnClick(R.id.tv_operation)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_operation:
        // Whitespace-only input counts as empty. It is accepted only for a homework name with a
        // non-empty old name, which is returned unchanged; every other type shows a toast and the
        // screen stays open.
        if (TextUtils.isEmpty(mEtInputText.getText().toString().trim())) {
          if (inputType == TYPE_HOMEWORK_NAME
              && !TextUtils.isEmpty(oldName)) {
            KeyboardUtils.hideKeyboard(view);
            finishWithResult(oldName);
          } else {
            showToastRes(R.string.content_empty_msg);
          }
        } else {
          finishWithResult(mEtInputText.getText().toString().trim());
        }
        break;
    }
  }

  private int getHintResId() {
    switch (inputType) {
      case TYPE_CLASS_NAME:
        return R.string.virtual_class_name;
      case TYPE_HOMEWORK_NAME:
        return R.string.please_input_homework_name;
      case TYPE_TEACHER_NUMBER:
        return R.string.please_input_teacher_number;
      case TYPE_PHONE:
        return R.string.hint_phone;
      default:
        return R.string.please_input_name;
    }
  }

  private int getTitleResId() {
    switch (inputType) {
      case TYPE_CLASS_NAME:
        return R.string.virtual_class_name;
      case TYPE_HOMEWORK_NAME:
        return R.string.hand_out_homework_name;
      case TYPE_TEACHER_NUMBER:
        return R.string.teacher_number;
      case TYPE_PHONE:
        return R.string.text_phone;
      default:
        return R.string.name_text;
    }
  }

  private void setupToolbar() {
    mTvOperation.setVisibility(View.VISIBLE);
    mTvOperation.setText(R.string.action_save);
    int titleResId = getTitleResId();
    toolbar.setTitle(titleResId);
    setSupportActionBar(toolbar);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_input);
    // A missing extra gives TYPE_DEFAULT, so the screen then takes a name capped at 8 characters.
    inputType = getIntent().getIntExtra(EXTRA_INPUT_TYPE, TYPE_DEFAULT);
    if (inputType == TYPE_PHONE) {
      mEtInputText.setInputType(InputType.TYPE_CLASS_NUMBER);
      mEtInputText.setHint(R.string.hint_phone);
    } else if (inputType == TYPE_TEACHER_NUMBER) {
      mEtInputText.setInputType(InputType.TYPE_CLASS_NUMBER);
      mEtInputText.setHint(R.string.please_input_teacher_number);
    } else {
      // This branch is skipped for phone and teacher number, so oldName stays null for them and
      // the empty-input fallback in onClick cannot apply.
      oldName = getIntent().getStringExtra(EXTRA_OLD_NAME);
      mEtInputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
          | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
      int targetLength = MAX_LENGTH_DEFAULT;
      if (inputType == TYPE_HOMEWORK_NAME) {
        targetLength = MAX_LENGTH_HOMEWORK_NAME;
      } else if (inputType == TYPE_CLASS_NAME) {
        targetLength = MAX_LENGTH_CLASS_NAME;
      }
      // Length filters also apply to text set in code, so a longer old name is cut to the cap: a
      // 30-character homework name keeps its first 24.
      InputFilter[] inputFilters = {new InputFilter.LengthFilter(targetLength)};
      mEtInputText.setFilters(inputFilters);
      String hint = getString(getHintResId());
      // The hint is set only when there is no old name to pre-fill.
      if (TextUtils.isEmpty(oldName)) {
        mEtInputText.setHint(hint);
      } else {
        mEtInputText.setText(oldName);
      }
    }

    setupToolbar();
  }

}
