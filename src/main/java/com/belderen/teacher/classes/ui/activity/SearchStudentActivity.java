/*
 * Searches students by a typed key within one class and adds a chosen student to that class.
 * onCreate reads the group id and enter year from the intent and attaches a
 * SearchStudentPresenter. Each text change either clears the results, when the field is empty, or
 * starts a new search with the trimmed key. When the adapter reports an add, the presenter is
 * asked to select the student into the group. A successful result then posts StudentChangedEvent
 * and ClassChangedEvent and closes the screen.
 */
package com.belderen.teacher.classes.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.classes.entity.SearchStudentEntity;
import com.belderen.teacher.classes.ui.adapter.SearchStudentAdapter;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.contract.SearchStudentContract;
import com.belderen.teacher.mvp.event.ClassChangedEvent;
import com.belderen.teacher.mvp.event.StudentChangedEvent;
import com.belderen.teacher.classes.presenter.SearchStudentPresenter;

import java.util.List;

/**
 * Description: 查找学生
 */
public class SearchStudentActivity extends LoginBaseActivity implements SearchStudentAdapter.OnStudentAddListener, SearchStudentContract.SearchStudentView {

    /**
     * Intent extra keys; a missing extra leaves the value at 0.
     */
    public static final String GROUP_ID = "group_id";
    public static final String ENTER_YEAR = "enter_year";

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_search_tips)
    TextView mTvSearchTips;

    private long groupId;
    private int enterYear;
    private SearchStudentAdapter studentAdapter;
    private SearchStudentContract.SearchStudentPresenter presenter;

    /**
     * 添加学生到班级
     */
    private void addStudentToClass(long studentId) {
        showProgressDialog();
        presenter.selectStudent(studentId, groupId);
    }

    /**
     * Runs on every edit, so each change that leaves non-empty text issues a search.
     */
    @OnTextChanged(value = R.id.et_search)
    public void onTextChanged(CharSequence s) {
        if (s.length() == 0) {
            studentAdapter.setStudents(null);
            mTvSearchTips.setText(R.string.search_student_tips);
        } else {
            searchStudents();
        }
    }

    private void searchStudents() {
        String key = mEtSearch.getText().toString().trim();
        // Text made only of spaces is non-empty for onTextChanged but trims to empty here, so no
        // request is sent and the previous results stay.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        showLoading();
        presenter.searchStudents(key, groupId, enterYear);
    }

    private void initView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        studentAdapter = new SearchStudentAdapter(this);
        studentAdapter.setOnStudentAddListener(this);
        mRecyclerView.setAdapter(studentAdapter);
    }

    /**
     * Answers addStudentToClass and first dismisses the progress dialog that call opened. On
     * failure, an empty message falls back to the generic failure text.
     */
    @Override
    public void showOperateResult(boolean success, String msg) {
        dismissProgressDialog();
        if (success) {
            ClientHolder.getClient().post(new StudentChangedEvent());
            ClientHolder.getClient().post(new ClassChangedEvent());
            showToastRes(R.string.common_operate_suc);
            finish();
        } else {
            showToast2(TextUtils.isEmpty(msg) ? getString(R.string.common_operate_fail) : msg);
        }
    }

    /**
     * The tips label switches to the results text and the adapter receives whatever list came
     * back. A failure then also shows an empty-search status view with no retry action.
     */
    @Override
    public void showSearchResults(boolean success, String msg, List<SearchStudentEntity> students) {
        hideLoading();
        mTvSearchTips.setText(R.string.search_student_result_tips);
        studentAdapter.setStudents(students);

        if (!success) {
            showStatusView(R.drawable.img_empty_search, getString(R.string.common_data_empty), "", null);
        }
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    @Override
    public void onStudentAdd(long studentId) {
        addStudentToClass(studentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_student);
        // groupId and enterYear go unchanged into every search, and groupId into every add.
        groupId = getIntent().getLongExtra(GROUP_ID, 0);
        enterYear = getIntent().getIntExtra(ENTER_YEAR, 0);
        initView();

        presenter = new SearchStudentPresenter();
        presenter.attachView(this);

    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setPresenter(SearchStudentContract.SearchStudentPresenter presenter) {

    }
}
