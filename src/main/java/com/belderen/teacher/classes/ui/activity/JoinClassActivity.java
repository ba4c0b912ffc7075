/*
 * Shows grades and their classes in a three-column grid so a teacher can check one class and join
 * it. onCreate builds the grid, attaches a ClassListPresenter and asks for grades.
 * showGradesAndClasses fills the adapter and records the class count, which decides whether the
 * join menu item is visible. The adapter reports checks through onClassChecked, which stores the
 * chosen group id. The join action sends that id to the presenter, and showJoinResult posts a
 * ClassChangedEvent and closes the screen shortly after success.
 */
package com.belderen.teacher.classes.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.classes.entity.Grade;
import com.belderen.teacher.classes.entity.JoinClassEntity;
import com.belderen.teacher.classes.ui.adapter.JoinClassAdapter;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.contract.JoinClassContract;
import com.belderen.teacher.mvp.event.ClassChangedEvent;
import com.belderen.teacher.classes.presenter.ClassListPresenter;

import java.util.List;

public class JoinClassActivity extends LoginBaseActivity implements JoinClassAdapter.OnClassSelectListener,
        JoinClassContract.JoinClassView {

    @BindView(R.id.rv_class_list)
    RecyclerView mRvClassList;
    /**
     * Group id of the checked class: 0 before any check and -1 after an uncheck. Only values above
     * 0 let the join action proceed.
     */
    private int selectedClassId;
    /**
     * Set by showGradesAndClasses and read by onCreateOptionsMenu to show or hide the join item.
     */
    private int classCount;
    private JoinClassAdapter joinClassAdapter;
    private JoinClassContract.JoinClassPresenter presenter;

    /**
     * 初始化控件
     */
    private void initView() {
        mRvClassList.setHasFixedSize(true);
        joinClassAdapter = new JoinClassAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvClassList.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Grade header rows span all three columns and each class cell takes one. Example:
                // a header followed by four classes lays out as one full row, then a row of three
                // classes, then a row with one.
                return joinClassAdapter.isGradeHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        joinClassAdapter.setOnClassSelectListener(this);
        mRvClassList.setAdapter(joinClassAdapter);
    }

    @Override
    public void showGradesAndClasses(boolean success, String msg, SparseArray<Grade> gradeSArray, List<JoinClassEntity.ClassInfoListEntity> classInfoList) {
        hideLoading();
        // The adapter and classCount are updated before the success check, so a failed load still
        // replaces what is shown.
        joinClassAdapter.setData(classInfoList, gradeSArray);
        classCount = classInfoList == null ? 0 : classInfoList.size();

        if (!success) {
            //查询失败,显示默认背景
            showStatusView(R.drawable.img_empty_data, getString(R.string.empty_join_class_list), "",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading2("");
                            presenter.loadGrades();
                        }
                    });
        }
        // Runs after classCount is set, so AppCompat rebuilds the options menu and the join item
        // reflects the new count.
        setSupportActionBar(toolbar);
    }

    @Override
    public View getStatusTargetView() {
        return mRvClassList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_class);
        initView();

        presenter = new ClassListPresenter();
        presenter.attachView(this);

        showLoading();
        presenter.loadGrades();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_join_class, menu);
        MenuItem menuItem = menu.findItem(R.id.action_join);
        if (menuItem != null) {
            // Hidden when no classes were loaded, including before the first result arrives.
            menuItem.setVisible(classCount > 0);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_join) {
            return super.onOptionsItemSelected(item);
        }

        // Nothing is sent while no class is checked; the progress dialog opened here is dismissed
        // in showJoinResult.
        if (selectedClassId > 0) {
            showProgressDialog();
            presenter.joinClass(selectedClassId);
        } else {
            showToastRes(R.string.warning_join_class_tips);
        }
        return true;
    }

    @Override
    public void showJoinResult(boolean success, String msg) {
        dismissProgressDialog();
        if (success) {
            showToastRes(R.string.common_operate_suc);
            ClientHolder.getClient().post(new ClassChangedEvent());
            // The screen closes 300 ms after success, posted on the base class's handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        } else {
            showToast2(TextUtils.isEmpty(msg) ? getString(R.string.common_operate_fail) : msg);
        }
    }

    @Override
    public void onClassChecked(int position, int groupId, boolean isChecked) {
        // Unchecking any class clears the selection to -1; either way the whole list is redrawn.
        if (isChecked) {
            selectedClassId = groupId;
        } else {
            selectedClassId = -1;
        }
        joinClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(JoinClassContract.JoinClassPresenter presenter) {

    }
}
