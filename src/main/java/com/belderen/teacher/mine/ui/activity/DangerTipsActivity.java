/*
 * Guards a dangerous account step: the user must type the confirmation text from resources, and
 * only an exact match after trimming outer spaces opens ReleaseAccountActivity. Anything else
 * shows an input-error toast and keeps the user on this screen.
 */
package com.belderen.teacher.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;

/**
 * 功能:危险操作确认
 */
public class DangerTipsActivity extends LoginBaseActivity {

    @BindView(R.id.et_confirm)
    EditText mEtConfig;

    private boolean isConfirmTextValid() {
        String matchText = getResources().getString(R.string.text_confirm_danger);
        // Trimming lets leading or trailing spaces still match, but the comparison is
        // case-sensitive.
        String confirmText = mEtConfig.getText().toString().trim();
        if (confirmText.equals(matchText)) {
            return true;
        } else {
            showToastRes(R.string.text_input_error);
            return false;
        }
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (isConfirmTextValid()) {
                    // Reached only when the check passes. The toast for a mismatch is shown inside
                    // isConfirmTextValid.
                    startActivityClearTop(ReleaseAccountActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danger_tips);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public View getStatusTargetView() {
        return null;
    }
}
