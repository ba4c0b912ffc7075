/*
 * Shows developer toggles and mirrors two stored flags from AppConfigPrefs onto switches. It
 * writes a flag back whenever its switch changes and opens EnvConfigActivity from a text button.
 * DevModeActivity_ViewBinding wires the view fields and handlers, sending all three switches to
 * onCheckedChanged and the text button to onClick.
 */
package com.belderen.teacher.component.dev.event;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.dev.EnvConfigActivity;
import com.belderen.teacher.component.prefs.AppConfigPrefs;

public class DevModeActivity extends LoginBaseActivity {
  @BindView(R.id.sc_display_id)
  SwitchCompat mScDisplayId;
  @BindView(R.id.sc_display_exercise_id)
  SwitchCompat mScDisplayExerciseId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dev_mode);
    // The switches start from the stored prefs, so the screen shows the values currently saved.
    mScDisplayId.setChecked(AppConfigPrefs.getInstance().isDevIdListEnabled());
    mScDisplayExerciseId.setChecked(AppConfigPrefs.getInstance().isDevExerciseEnabled());
  }

  @Override
  public View getStatusTargetView() {
    return null;
  }


  @OnClick({R.id.tv_change_env})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_change_env:
        // Opens the environment configuration screen through the base class helper.
        startActivityClearTop(EnvConfigActivity.class);
        break;
      default:
        break;
    }

  }

  @OnCheckedChanged({R.id.sc_display_id, R.id.sc_display_exercise_id, R.id.sc_disable_write_file})
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    switch (buttonView.getId()) {
      // Each case saves the new state at once. sc_disable_write_file matches no case and falls to
      // default, so toggling it stores nothing.
      case R.id.sc_display_id:

        AppConfigPrefs.getInstance().setDevIdList(isChecked);
        break;
      case R.id.sc_display_exercise_id:

        AppConfigPrefs.getInstance().setDevExerciseId(isChecked);
        break;
      default:
        break;

    }
  }
}
