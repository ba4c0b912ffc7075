/*
 * Screen for adding students to a class. It reads the group id from the launching intent and
 * places an AddStudentFragment in its container. It then creates a presenter for that group and
 * attaches it to the fragment in onCreate, then detaches it in onDestroy. The confirm button shows
 * the number of selected students, updated through updateConfirmCount, and a tap on it asks the
 * fragment to submit the selection.
 */
package com.belderen.teacher.classes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.classes.ui.fragment.AddStudentFragment;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.classes.presenter.AdminStudentPresenterImpl;

/**
 * 添加学生
 */

public class AddStudentActivity extends LoginBaseActivity {

    /**
     * Intent extra key for the class id. If the extra is missing, groupId becomes 0.
     */
    public static final String EXTRA_GROUP_ID = "group_id";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm_count)
    TextView mTvConfirmCount;
    //班级id
    private long groupId;
    private AdminStudentPresenterImpl presenter;
    private AddStudentFragment fragment;

    private void initView() {
        mTvTitle.setText(R.string.add_student);

        // Leaves the toolbar title empty so that mTvTitle carries the heading.
        toolbar.setTitle("");

        // The count starts at 0 before anything is selected.
        mTvConfirmCount.setText(getString(R.string.confirm_count, 0));

        setSupportActionBar(toolbar);
    }

    /**
     * Uses the same confirm_count format as initView, so the label stays consistent as the count
     * changes.
     */
    public void updateConfirmCount(int count) {
        mTvConfirmCount.setText(getString(R.string.confirm_count, count));
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @OnClick(R.id.tv_confirm_count)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_count:
                // Submits only when the fragment exists and is visible. Otherwise the tap does
                // nothing.
                if (fragment != null && fragment.isVisible()) {
                    fragment.submitSelected();
                }
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_student);

        Intent intent = getIntent();
        groupId = intent.getLongExtra(EXTRA_GROUP_ID, 0);

        initView();

        // Reuses a fragment the manager already holds, for example after recreation, instead of
        // adding a second one to the container.
        fragment = (AddStudentFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_add_student_container);
        if (fragment == null) {
            fragment = AddStudentFragment.newInstance(groupId);
            FragmentUtils.addFragment(getSupportFragmentManager(),
                    fragment, R.id.fl_add_student_container);
        }
        // A new presenter is created on every onCreate and attached even when the fragment was
        // reused.
        presenter = new AdminStudentPresenterImpl(groupId);
        presenter.attachView(fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with attachView in onCreate, releasing the presenter's hold on the fragment.
        presenter.detachView();
    }
}
