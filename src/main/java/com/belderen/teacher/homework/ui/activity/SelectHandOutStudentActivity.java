/*
 * Lets the teacher pick students for a homework hand-out within one education stage. The presenter
 * loads students for the stage id from the intent and answers through showStudents,
 * showFilteredStudents, scrollToPosition, setIndexLetters and showError. Search text and letter
 * index picks are passed on to it. Taps toggle entries in selectedStudents, matched by student id,
 * and the bottom bar shows while any are chosen. The OK button stores the list in
 * HandOutOrderedDataSource and finishes with RESULT_OK; the presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.belderen.teacher.homework.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.classes.entity.BaseStudentEntity;
import com.belderen.teacher.classes.entity.StudentNamePinYin;
import com.belderen.teacher.homework.contract.StudentSelectContract;
import com.belderen.teacher.exercisebank.datasource.HandOutOrderedDataSource;
import com.belderen.teacher.homework.entity.InfoOfHandOutHomeworkEntity.StudentInfo;
import com.belderen.teacher.homework.presenter.StudentSelectPresenterImpl;
import com.belderen.teacher.homework.ui.adapter.SelectHandOutStudentAdapter;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.QuickIndexView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生选择界面
 *
 */
public class SelectHandOutStudentActivity extends BaseActivity2 implements StudentSelectContract.StudentSelectView, SelectHandOutStudentAdapter.OnStudentClickListener, QuickIndexView.OnIndexChangedListener {

    @BindView(R.id.rv_hand_out_student)
    RecyclerView mRvHandOutStudent;
    @BindView(R.id.qiv_letter)
    QuickIndexView mQivLetter;
    @BindView(R.id.rl_select_hand_out_student_container)
    RelativeLayout mRlSelectHandOutStudentContainer;
    @BindView(R.id.tv_bottom_bar_left_btn)
    TextView mTvBottomBarLeftBtn;
    @BindView(R.id.tv_bottom_bar_right_btn)
    TextView mTvBottomBarRightBtn;
    @BindView(R.id.rl_bottom_bar_container)
    RelativeLayout mRlBottomBarContainer;

    private StudentSelectContract.StudentSelectPresenter presenter;
    private SelectHandOutStudentAdapter adapter;
    /**
     * Last letter picked on the index bar.
     */
    private String searchKeyword = "";
    private int stageId;
    /**
     * Chosen students: seeded by showStudents with the presenter's list, then toggled by taps and
     * passed to the adapter on every setData.
     */
    private List<StudentInfo> selectedStudents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hand_out_student);
        // Stage id from the intent, 0 when absent; passed to the presenter when loading.
        stageId = getIntent().getIntExtra("arg_edu_stage_id", 0);

        presenter = new StudentSelectPresenterImpl();
        // Attached before loadStudents runs, so the presenter has a view to report to.
        presenter.attachView(this);

        setupBottomBar();

        mRvHandOutStudent.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHandOutStudent.setLayoutManager(layoutManager);
        mRvHandOutStudent.setItemAnimator(new DefaultItemAnimator());

        adapter = new SelectHandOutStudentAdapter(this);
        adapter.setOnStudentClickListener(this);
        mRvHandOutStudent.setAdapter(adapter);

        mQivLetter.setOnIndexChangedListener(this);
        loadStudents();
    }

    private void setupBottomBar() {
        mRlBottomBarContainer.setVisibility(View.GONE);
        mTvBottomBarRightBtn.setVisibility(View.GONE);
        mTvBottomBarLeftBtn.setText(R.string.text_ok);
    }

    /**
     * Breaks the presenter's link to this view when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Returns the screen's root container to the base activity.
     */
    @Override
    public View getLoadingTargetView() {
        return mRlSelectHandOutStudentContainer;
    }

    /**
     * OK handler: replaces the data source's students with the current selection and returns
     * RESULT_OK before closing.
     */
    @OnClick({R.id.tv_bottom_bar_left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_bar_left_btn:
                if (selectedStudents != null) {
                    HandOutOrderedDataSource.getInstance().setStudentInfos(selectedStudents);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * Empty text shows the letter index bar and any other text hides it; the text is then passed
     * to the presenter as the search term, so clearing the field also searches with an empty
     * string.
     */
    @OnTextChanged(R.id.et_search)
    public void onTextChanged(CharSequence text) {
        if (text.length() == 0) {
            if (mQivLetter.getVisibility() == View.GONE) {
                mQivLetter.setVisibility(View.VISIBLE);
            }
        } else {
            if (mQivLetter.getVisibility() == View.VISIBLE) {
                mQivLetter.setVisibility(View.GONE);
            }
        }
        presenter.searchStudents(text.toString());
    }

    private void loadStudents() {
        showLoading();
        presenter.loadStudents(stageId);
    }

    /**
     * Remembers the picked letter and asks the presenter to locate it in the list.
     */
    @Override
    public void onIndexChanged(String index) {
        searchKeyword = index;
        this.presenter.locateIndex(this.searchKeyword);
        Logger.d("index word: " + searchKeyword);
    }

    @Override
    public void onIndexReleased() {

    }

    @Override
    public void setPresenter(StudentSelectContract.StudentSelectPresenter presenter) {

    }

    /**
     * Toggles the tapped student. The loop looks for a selected entry with the same studentId;
     * removing it inside the for-each is followed at once by break, because going on over the
     * changed list would throw ConcurrentModificationException. With no match, a new StudentInfo
     * with name, id and head image key is appended. The row is redrawn, and the bottom bar shows
     * only while at least one student is chosen.
     */
    @Override
    public void onStudentClick(int position) {
        BaseStudentEntity entity = adapter.getStudentAt(position);
        if (entity != null) {
            boolean isSelected = false;
            for (StudentInfo info : selectedStudents) {
                if (entity.studentId == info.getStudentId()) {
                    isSelected = true;
                    selectedStudents.remove(info);
                    break;
                }
            }

            if (!isSelected) {
                StudentInfo info = new StudentInfo();
                info.setStudentName(entity.studentName);
                info.setStudentId(entity.studentId);
                info.setHeadImgKey(entity.headImgId);
                selectedStudents.add(info);
            }

            adapter.notifyItemChanged(position);
            mRlBottomBarContainer.setVisibility(selectedStudents.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showStudents(List<BaseStudentEntity> students, SparseArray<StudentNamePinYin> pinyinMap, List<StudentInfo> studentInfoList) {
        hideLoading();

        selectedStudents.addAll(studentInfoList);
        adapter.setData(students, pinyinMap, selectedStudents);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        // A null or empty message falls back to R.string.common_data_empty.
        showErrorLayout(0, TextUtils.isEmpty(message) ? getString(R.string.common_data_empty) : message, "",  null);
    }

    @Override
    public void showFilteredStudents(List<BaseStudentEntity> students, SparseArray<StudentNamePinYin> pinyinMap) {
        adapter.setData(students, pinyinMap, selectedStudents);
        mRvHandOutStudent.scrollToPosition(0);
    }

    @Override
    public void scrollToPosition(int position) {
        // Negative positions are ignored; otherwise the item is placed at the very top of the list
        // with offset 0.
        if (position >= 0) {
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) mRvHandOutStudent.getLayoutManager());
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void setIndexLetters(String[] pinyinArray) {
        mQivLetter.setIndexArray(pinyinArray);
    }
}
