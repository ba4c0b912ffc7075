/*
 * Lets the user change a homework task's start time and deadline, first read from intent extras,
 * with date-time pickers, then sends them with TeacherApiService.pushHandOutTime. The rule that
 * the deadline must be strictly later than the start time is checked when a deadline is picked and
 * again on save. A response with status 0 posts a ClassOperationEvent of type 2 to the event bus
 * and closes the screen with RESULT_OK 300 ms later. A save still in progress is cancelled in
 * onDestroy.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApiService;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.exercisebank.request.SaveHandOutTimeRequestParam;
import com.belderen.teacher.event3.ClassOperationEvent;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.DateTimePickerDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改布置/截至时间
 */

@Deprecated
public class ModifyHomeworkHandOutTimeActivity extends LoginBaseActivity {

    /**
     * Intent-extra keys that the launching screen must use for the start time, deadline and task
     * id.
     */
    public static final String KEY_START_TIME = "arg_start_time";
    public static final String KEY_DEADLINE = "arg_deadline";
    public static final String KEY_TASK_ID = "arg_task_id";
    @BindView(R.id.tv_modify_start_time)
    TextView mTvModifyStartTime;
    @BindView(R.id.tv_modify_deadline)
    TextView mTvModifyDeadline;
    private long taskId;
    private long deadline;
    private long startTime;
    private long originalStartTime;
    private long originalDeadline;
    /**
     * Kept so that onDestroy can cancel a request that has not finished.
     */
    private Call<ResponseEntity> saveCall;

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * The caller shows the progress dialog first; both callbacks below dismiss it. The deadline is
     * sent as newDueSubmitDate and the start time as newTimedTaskDate.
     */
    private void submitHandOutTime() {
        SaveHandOutTimeRequestParam param = new SaveHandOutTimeRequestParam();
        param.setTaskId(taskId);
        param.setNewDueSubmitDate(deadline);
        param.setNewTimedTaskDate(startTime);

        saveCall = ApiClient.createTeacherApi(TeacherApiService.class).pushHandOutTime(param);
        saveCall.enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                dismissProgressDialog();
                showToastRes(R.string.common_operate_fail);
            }

            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                dismissProgressDialog();
                // Only a non-null body with status 0 counts as success. A null body shows the
                // generic failure text; otherwise the server's own message is shown.
                if (response.body() != null && response.body().getStatus() == 0) {
                    showToastRes(R.string.common_operate_suc);
                    ClientHolder.getClient().post(new ClassOperationEvent().setType(2));
                    // The result is set with no data, 300 ms after the success toast.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, 300);
                } else {
                    String msg = response.body() == null ? getString(R.string.common_operate_fail) : response.body().getMsg();
                    showToast2(msg);
                }
            }
        });
    }

    private void updateDeadlineText() {
        // Both time labels use the pattern "yyyy-MM-dd HH:mm", so seconds are never shown.
        mTvModifyDeadline.setText(CommonUtils.formatMillis(deadline, "yyyy-MM-dd HH:mm"));
    }

    private void updateStartTimeText() {
        mTvModifyStartTime.setText(CommonUtils.formatMillis(startTime, "yyyy-MM-dd HH:mm"));
    }

    /**
     * Choosing the current deadline again does nothing. Any other value is accepted only if it is
     * strictly after startTime: with a start time of 1000, picking 1000 shows the warning and
     * keeps the old deadline.
     */
    private void showDeadlinePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(this, 0, deadline);
        dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long millis) {
                if (millis == deadline) return;
                if (millis > startTime) {
                    deadline = millis;
                    updateDeadlineText();
                } else {
                    showToastRes(R.string.warning_deadline_before_start_time);
                }
            }
        });
        dialog.show();
    }

    /**
     * The start time is not checked against the deadline here, so it can move past it. For
     * example, with a deadline of 5000 and a start time set to 6000, the save button then shows
     * the warning.
     */
    private void showStartTimePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(this, 0, startTime);
        dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long millis) {
                if (millis == startTime) return;
                startTime = millis;
                updateStartTimeText();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.ll_modify_handout_start_time, R.id.ll_modify_handout_deadline,
            R.id.tv_modify_hand_out_time_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_handout_start_time:
                showStartTimePicker();
                break;
            case R.id.ll_modify_handout_deadline:
                showDeadlinePicker();
                break;
            case R.id.tv_modify_hand_out_time_save:
                // The comparison is strict, so a deadline equal to the start time is also
                // rejected.
                if (deadline > startTime) {
                    showProgressDialog();
                    submitHandOutTime();
                } else {
                    showToastRes(R.string.warning_deadline_before_start_time);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_homework_hand_out_time);
        // A missing extra gives 0, and each time is copied into both its working field and its
        // original field.
        this.startTime = originalStartTime = getIntent().getLongExtra(KEY_START_TIME, 0);
        this.deadline = originalDeadline = getIntent().getLongExtra(KEY_DEADLINE, 0);
        this.taskId = getIntent().getLongExtra(KEY_TASK_ID, 0);
        updateDeadlineText();
        updateStartTimeText();
    }

    @Override
    protected void onDestroy() {
        // Cancels an unfinished save request before the base class teardown, then clears the
        // field.
        if (saveCall != null) {
            saveCall.cancel();
            saveCall = null;
        }
        super.onDestroy();
    }
}
