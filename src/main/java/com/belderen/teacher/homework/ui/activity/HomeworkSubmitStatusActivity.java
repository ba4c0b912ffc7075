/*
 * Lists the students of one group with their submission status for a homework task, shown in a
 * grid. onCreate reads the task and group ids, attaches a presenter and starts loadStudents.
 * Results return through showStudents, showNoStudents or showMessage, and the last of these offers
 * a retry that repeats the same load.
 */
package com.belderen.teacher.homework.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.homework.contract.StudentContract;
import com.belderen.teacher.homework.entity.StudentInfo;
import com.belderen.teacher.presenter.HomeworkCommitStudentPresenter;
import com.belderen.teacher.homework.ui.adapter.HomeworkSubmitStatusAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.List;

/**
 * 作业提交状态学生列表
 *
 */
public class HomeworkSubmitStatusActivity extends LoginBaseActivity implements StudentContract.View2 {

    public static final String EXTRA_TASK_INFO_ID = "taskInfoId";
    public static final String EXTRA_GROUP_ID = "groupId";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private long taskInfoId;
    private long groupId;
    private HomeworkSubmitStatusAdapter adapter;
    private StudentContract.Presenter presenter;

    @Override
    public void showNoStudents(String msg) {
        // The presenter's message is discarded; a fixed string resource is shown in the status
        // view, with no retry.
        showStatusView(0, "", getString(R.string.text_has_submit_student), null);
    }

    @Override
    public void setHasSubjective(boolean isHasSubjective) {
    }

    @Override
    public void showStudents(List<StudentInfo> entities) {
        hideLoading();
        adapter.setNewData(entities);
    }

    @Override
    public void setPresenter(StudentContract.Presenter presenter) {
    }

    @Override
    public void showMessage(String msg) {
        showStatusView(0, "", msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadStudents(taskInfoId, groupId);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_submit_status);
        // Missing extras default to 0 and are passed as they are to loadStudents.
        taskInfoId = getIntent().getLongExtra(EXTRA_TASK_INFO_ID, 0);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);

        presenter = new HomeworkCommitStudentPresenter();
        presenter.attachView(this);

        // setHasFixedSize tells RecyclerView that content changes do not alter its own size, so it
        // can skip laying out the list view itself again.
        mRecyclerView.setHasFixedSize(true);
        adapter = new HomeworkSubmitStatusAdapter(null);
        // The same integer resource sets both the grid's column count and the divider's column
        // count, so the dividers line up with the columns; for example, a value of 4 gives four
        // students per row.
        int spacingCount = getResources().getInteger(R.integer.img_item_large_count_portrait);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spacingCount);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(spacingCount, ContextCompat.getColor(this,
                R.color.white)));
        mRecyclerView.setAdapter(adapter);
        showLoading();
        presenter.loadStudents(taskInfoId, groupId);
    }

    @Override
    protected void onDestroy() {
        // Detaching releases the presenter's link to this activity; the null check covers an
        // onCreate that stopped before the presenter was set.
        if (null != presenter) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
