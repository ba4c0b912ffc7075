/*
 * Lets the user pick earlier exams to compare against, filtered by exam type, date range and
 * subjects. onCreate reads the filters and any earlier selection from the launching Intent in
 * init, attaches an ExamPresenter and asks it for the list. The presenter answers through
 * showExamList, showEmpty or showError. Each filter menu writes its choice back into the shared
 * filter fields and repeats the same loadExamList call. Taps toggle check flags on the adapter's
 * items, and the save button returns the checked exam numbers together with the current filters as
 * an OK result.
 */
package com.belderen.teacher.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.exam.contract.ExamContract;
import com.belderen.teacher.exam.presenter.ExamPresenter;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.report.entity.ExamTypeEntity;
import com.belderen.teacher.report.entity.PreviousExamEntity;
import com.belderen.teacher.report.ui.adapter.PreviousExamAdapter;
import com.belderen.teacher.report.ui.menu.ExamDateMenu;
import com.belderen.teacher.report.ui.menu.ExamTypeMenu;
import com.belderen.teacher.report.ui.menu.SubjectMenu;
import com.belderen.teacher.utils.ScoreUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PreviousExamActivity extends LoginBaseActivity implements ExamContract.View2 {

    /**
     * These keys are used both when reading the launching Intent in init and when building the
     * result Intent in saveCompareSelection. The single-exam number and name travel only in
     * single-choice mode, and the number list only in multi-choice mode.
     */
    public static final String EXTRA_EXAM_TYPE = "examType";
    public static final String EXTRA_BEGIN_DATE = "begin_date";
    public static final String EXTRA_END_DATE = "end_date";
    public static final String EXTRA_SUBJECT_CODES = "subjectCodes";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_SUBJECT_INFOS = "subjectInfos";
    public static final String EXTRA_SINGLE_CHOOSE = "singleChoose";
    public static final String EXTRA_COMPARE_EXAM_NO = "compareExamNo";
    public static final String EXTRA_COMPARE_EXAM_NOS = "compareExamNos";
    public static final String EXTRA_COMPARE_EXAM_NAME = "compareExamName";


    /**
     * Each ll_* row opens a filter menu when clicked, and its matching iv_* arrow is rotated up
     * while that menu is open and down when it is dismissed.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.iv_subject)
    ImageView mIvSubject;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * The check flag on each adapter item is the only selection state; saving reads it back from
     * the adapter's data.
     */
    private PreviousExamAdapter adapter;
    /**
     * Set to 6 in init and passed unchanged to every loadExamList call.
     */
    private int pageSize;
    /**
     * This is the selection handed in by the caller; showExamList re-checks it after every load.
     * It changes only in saveCompareSelection, which then finishes.
     */
    private String compareExamNo;
    private ArrayList<String> compareExamNos;
    private String compareExamName;
    private boolean singleChoose;
    /**
     * Upper bound on checked items in multi-choice mode; tapping an unchecked item while this many
     * are checked shows a toast instead.
     */
    private int maxCompareCount = 4;

    private ExamContract.Presenter presenter;
    private String examNo;
    private long groupId;
    /**
     * -1 means no type filter. The dates stay -1 until init, and any value <= 0 there is replaced
     * by the default six-month range.
     */
    private int examType = -1;
    private ArrayList<Integer> subjectCodes;
    private List<SubjectInfo> subjectInfos = new ArrayList<>();
    private long beginDate = -1;
    private long endDate = -1;

    /**
     * Builds a fresh list on each call by scanning the adapter data in display order, so get(0) is
     * the topmost checked item. If there is no data, the result is empty.
     */
    private List<PreviousExamEntity.ExamInfo> getCheckedExamInfos() {
        List<PreviousExamEntity.ExamInfo> list = new ArrayList<>();
        List<PreviousExamEntity.ExamInfo> examInfos = adapter.getData();
        if (examInfos != null) {
            for (PreviousExamEntity.ExamInfo examInfo : examInfos) {
                if (examInfo.isCheck()) {
                    list.add(examInfo);
                }
            }
        }
        return list;
    }

    /**
     * Builds six fixed entries: id -1 stands for all types, and the rest use ids 1, 2, 3, 5 and
     * 10. The labels match those in showExamType, so a type picked from the menu and the initial
     * display show the same text.
     */
    private List<ExamTypeEntity.TypeEntity> buildExamTypes() {
        List<ExamTypeEntity.TypeEntity> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ExamTypeEntity.TypeEntity entity = new ExamTypeEntity.TypeEntity();
            if (i == 0) {
                entity.setExamTypeId(-1);
                entity.setExamTypeName("全部");
            } else if (i == 1) {
                entity.setExamTypeId(1);
                entity.setExamTypeName("期中");
            } else if (i == 2) {
                entity.setExamTypeId(2);
                entity.setExamTypeName("期末");
            } else if (i == 3) {
                entity.setExamTypeId(3);
                entity.setExamTypeName("月考");
            } else if (i == 4) {
                entity.setExamTypeId(5);
                entity.setExamTypeName("模拟");
            } else if (i == 5) {
                entity.setExamTypeId(10);
                entity.setExamTypeName("周测");
            }
            list.add(entity);
        }
        return list;
    }

    /**
     * The title depends on singleChoose, so init must have run first; onCreate keeps that order.
     */
    private void initToolbar() {
        if (singleChoose) {
            mToolbar.setTitle(R.string.text_modify_previous_exam);
        } else {
            mToolbar.setTitle(R.string.text_custom_exam_contrast);
        }
        setSupportActionBar(mToolbar);
    }

    private void showAllSubjects() {
        mTvSubject.setText(R.string.text_all);
    }

    /**
     * Puts the separator only between names. For example, three names A, B and C become "A、B、C",
     * and an empty list leaves the text empty.
     */
    private void showSubjectNames(List<String> subjectNames) {
        StringBuilder builder = new StringBuilder();
        int size = subjectNames.size();
        for (int i = 0; i < size; i++) {
            if (i != size - 1) {
                builder.append(subjectNames.get(i)).append("、");
            } else {
                builder.append(subjectNames.get(i));
            }
        }
        mTvSubject.setText(builder.toString());
    }

    private void showTimeRange(long startTime, long endTime) {
        String startTimeStr = ScoreUtils.formatDate(startTime, "yyyy/MM/dd");
        String endTimeStr = ScoreUtils.formatDate(endTime, "yyyy/MM/dd");
        mTvTime.setText(getString(R.string.text_format_time, startTimeStr, endTimeStr));
    }

    /**
     * Only ids -1, 1, 2, 3, 5 and 10 change the label; any other value leaves the previous text in
     * place. init sends values <= 0 to showAllExamType instead.
     */
    private void showExamType(int examType) {
        if (examType == -1) {
            mTvType.setText(R.string.text_all);
        } else if (examType == 1) {
            mTvType.setText("期中");
        } else if (examType == 2) {
            mTvType.setText("期末");
        } else if (examType == 3) {
            mTvType.setText("月考");
        } else if (examType == 5) {
            mTvType.setText("模拟");
        } else if (examType == 10) {
            mTvType.setText("周测");
        }
    }

    private void showSubjectHint() {
        // This also clears the subject filter, so the next load is requested with an empty code
        // list.
        subjectCodes = new ArrayList<>();
        mTvSubject.setText(R.string.text_choose_tips);
    }

    /**
     * The local Date variables shadow the fields, which is why the fields are assigned through
     * this. The range runs from midnight six months before now up to the current moment. For
     * example, at 14:30 on the 15th, the begin is 00:00 on the 15th six months earlier and the end
     * is 14:30 today. Both fields are overwritten, so later loads and the result use this range.
     */
    private void showDefaultTimeRange() {
        Date endDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        calendar.add(Calendar.MONTH, -6);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date beginDate = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String startTimeStr = format.format(beginDate);
        String endTimeStr = format.format(endDate);
        this.beginDate = beginDate.getTime();
        this.endDate = endDate.getTime();
        mTvTime.setText(getString(R.string.text_format_time, startTimeStr, endTimeStr));
    }

    private void showAllExamType() {
        mTvType.setText(R.string.text_all);
    }

    /**
     * Reads the filters and the previous selection from the launching Intent and shows them in the
     * filter rows. It also sets up the list and its tap handling. It writes to bound views, so the
     * views must be bound before it runs.
     */
    private void init() {
        examType = getIntent().getIntExtra(EXTRA_EXAM_TYPE, -1);
        beginDate = getIntent().getLongExtra(EXTRA_BEGIN_DATE, -1);
        endDate = getIntent().getLongExtra(EXTRA_END_DATE, -1);
        subjectCodes = getIntent().getIntegerArrayListExtra(EXTRA_SUBJECT_CODES);
        if (subjectCodes == null) {
            subjectCodes = new ArrayList<>();
        }
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);

        compareExamNo = getIntent().getStringExtra(EXTRA_COMPARE_EXAM_NO);
        // compareExamNos may stay null when the caller does not pass it; showExamList and
        // saveCompareSelection both allow for that.
        compareExamNos = getIntent().getStringArrayListExtra(EXTRA_COMPARE_EXAM_NOS);
        compareExamName = getIntent().getStringExtra(EXTRA_COMPARE_EXAM_NAME);
        subjectInfos = getIntent().getParcelableArrayListExtra(EXTRA_SUBJECT_INFOS);
        singleChoose = getIntent().getBooleanExtra(EXTRA_SINGLE_CHOOSE, false);
        // The save button stays hidden until showExamList delivers data, so nothing can be saved
        // before a list has appeared.
        mBtnSave.setVisibility(View.GONE);

        // 把最初的筛选条件展示给用户
        if (examType <= 0) {
            showAllExamType();
        } else {
            showExamType(examType);
        }

        // If either bound is missing, the default range replaces both bounds.
        if (beginDate <= 0 || endDate <= 0) {
            showDefaultTimeRange();
        } else {
            showTimeRange(beginDate, endDate);
        }

        // When every subject code is present, the label reads all subjects. Otherwise the names of
        // matching subjectInfos are shown in subjectInfos order. For example, infos with ids 1, 2
        // and 3 and codes [3, 1] show the names for 1 and then 3.
        if (subjectCodes == null || subjectCodes.size() == 0) {
            showSubjectHint();
        } else {
            if (subjectCodes.size() == subjectInfos.size()) {
                showAllSubjects();
            } else {
                List<String> subjectNames = new ArrayList<>();
                for (SubjectInfo subjectInfo : subjectInfos) {
                    if (subjectCodes.contains(subjectInfo.getSubjectId())) {
                        subjectNames.add(subjectInfo.getSubjectName());
                    }
                }
                showSubjectNames(subjectNames);
            }
        }

        pageSize = 6;
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and is filled by setNewData in showExamList.
        adapter = new PreviousExamAdapter(null);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 单选模式：切换当前项，其余项取消选中
                if (singleChoose) {
                    boolean isCheck = ((PreviousExamAdapter) adapter).getItem(position).isCheck();
                    ((PreviousExamAdapter) adapter).getItem(position).setCheck(!isCheck);

                    List<PreviousExamEntity.ExamInfo> examInfos = ((PreviousExamAdapter) adapter).getData();
                    int size = examInfos.size();
                    for (int j = 0; j < size; j++) {
                        if (j != position) {
                            examInfos.get(j).setCheck(false);
                        }
                    }
                    PreviousExamActivity.this.adapter.notifyDataSetChanged();
                } else {
                    // Unchecking is always allowed. Checking first counts the checked items: with
                    // maxCompareCount 4 and four already checked, a fifth tap only shows the limit
                    // toast.
                    if (((PreviousExamAdapter) adapter).getItem(position).isCheck()) {
                        ((PreviousExamAdapter) adapter).getItem(position).setCheck(false);
                        PreviousExamActivity.this.adapter.notifyItemChanged(position);
                    } else {
                        // 多选模式
                        int count = 0;
                        List<PreviousExamEntity.ExamInfo> examInfos = ((PreviousExamAdapter) adapter).getData();
                        for (PreviousExamEntity.ExamInfo examInfo : examInfos) {
                            if (examInfo.isCheck()) {
                                count++;
                            }
                        }
                        if (count == maxCompareCount) {
                            showToast(R.string.text_choose_exam_limit_tips);
                        } else {
                            ((PreviousExamAdapter) adapter).getItem(position).setCheck(true);
                            PreviousExamActivity.this.adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });

    }

    /**
     * Pre-checks the caller's earlier selection before showing the list. Single mode marks only
     * the first matching exam number and then stops. If compareExamNo is null, equals never
     * matches and nothing is pre-checked.
     */
    @Override
    public void showExamList(List<PreviousExamEntity.ExamInfo> examInfos) {
        hideLoading();
        if (singleChoose) {
            for (PreviousExamEntity.ExamInfo examInfo : examInfos) {
                if (examInfo.getExamNo().equals(compareExamNo)) {
                    examInfo.setCheck(true);
                    break;
                }
            }
        } else {
            // 把之前选中的考试选中
            for (PreviousExamEntity.ExamInfo examInfo : examInfos) {
                if (compareExamNos != null && compareExamNos.contains(examInfo.getExamNo())) {
                    examInfo.setCheck(true);
                }
            }
        }
        adapter.setNewData(examInfos);
        mBtnSave.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a fixed empty-list message without a retry action; the presenter's msg is not
     * displayed.
     */
    @Override
    public void showEmpty(String msg) {
        showError(getString(R.string.text_compare_exam_empty), null);
    }

    @Override
    public void showError(String msg) {
        // The retry action repeats the load with whatever filters are current at the time of the
        // click.
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExamList(examNo, examType, subjectCodes, groupId, beginDate, endDate, pageSize);
            }
        });
    }

    @Override
    public void setPresenter(ExamContract.Presenter presenter) {

    }

    @Override
    public View getContentView() {
        return mRecyclerView;
    }

    @OnClick({R.id.ll_type, R.id.ll_subject, R.id.ll_time, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                showExamTypeMenu();
                break;
            case R.id.ll_subject:
                showSubjectMenu();
                break;

            case R.id.ll_time:
                showTimeMenu();
                break;

            case R.id.btn_save:
                saveCompareSelection();
                break;
        }
    }

    // 修改完对比考试后，点击返回
    public void saveCompareSelection() {
        // Nothing happens except a toast unless at least one exam is checked. Both branches return
        // the current filters alongside the selection, so the caller can reopen this screen with
        // the same state.
        if (getCheckedExamInfos().size() > 0) {
            // 如果是单考试选择模式
            if (singleChoose) {
                // Takes the number and name from the first checked item; in single mode at most
                // one can be checked.
                compareExamNo = getCheckedExamInfos().get(0).getExamNo();
                compareExamName = getCheckedExamInfos().get(0).getExamName();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_COMPARE_EXAM_NO, compareExamNo);
                intent.putExtra(EXTRA_COMPARE_EXAM_NAME, compareExamName);
                intent.putExtra(EXTRA_EXAM_TYPE, examType);
                intent.putIntegerArrayListExtra(EXTRA_SUBJECT_CODES, subjectCodes);
                intent.putExtra(EXTRA_BEGIN_DATE, beginDate);
                intent.putExtra(EXTRA_END_DATE, endDate);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                List<PreviousExamEntity.ExamInfo> examInfos = getCheckedExamInfos();
                // An existing list is reused and cleared before being refilled in adapter order.
                if (compareExamNos == null) {
                    compareExamNos = new ArrayList<>();
                } else {
                    compareExamNos.clear();
                }

                for (PreviousExamEntity.ExamInfo examInfo : examInfos) {
                    compareExamNos.add(examInfo.getExamNo());
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_COMPARE_EXAM_NOS, compareExamNos);
                intent.putExtra(EXTRA_EXAM_TYPE, examType);
                intent.putIntegerArrayListExtra(EXTRA_SUBJECT_CODES, subjectCodes);
                intent.putExtra(EXTRA_BEGIN_DATE, beginDate);
                intent.putExtra(EXTRA_END_DATE, endDate);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            showToast(R.string.text_compare_exam_title);
        }

    }

    public void showExamTypeMenu() {
        // The current examType is passed so the menu can mark it. Picking a type updates the field
        // and label and reloads. The arrow rotates up on opening and back down on dismiss.
        final ExamTypeMenu menu = new ExamTypeMenu();
        menu.show(PreviousExamActivity.this, mLlType, examType, buildExamTypes());
        menu.setListener(new ExamTypeMenu.Listener() {
            @Override
            public void onExamTypeSelected(int examType, String examTypeName) {
                PreviousExamActivity.this.examType = examType;
                mTvType.setText(examTypeName);
                showLoading();
                presenter.loadExamList(examNo, PreviousExamActivity.this.examType, subjectCodes, groupId, beginDate, endDate, pageSize);
            }

            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(PreviousExamActivity.this, R.anim.rotation_down);
                animation.setInterpolator(new LinearInterpolator());
                mIvType.startAnimation(animation);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(PreviousExamActivity.this, R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        mIvType.startAnimation(animation);
    }

    public void showSubjectMenu() {
        final SubjectMenu menu = new SubjectMenu();
        List<SubjectInfo> subjects = new ArrayList<>();
        // Subjects with id <= 0 are left out of the menu. The "all" label, however, compares the
        // picked count against the size of the full subjectInfos list.
        for (SubjectInfo subjectInfo : subjectInfos) {
            if (subjectInfo.getSubjectId() > 0) {
                subjects.add(subjectInfo);
            }
        }
        menu.show(PreviousExamActivity.this, mLlSubject, subjectCodes, subjects);
        menu.setListener(new SubjectMenu.Listener() {
            @Override
            public void onSubjectsSelected(List<Integer> subjectIds, List<String> subjectNames) {
                PreviousExamActivity.this.subjectCodes = (ArrayList<Integer>) subjectIds;
                if (subjectCodes.size() == 0) {
                    showSubjectHint();
                } else if (subjectCodes.size() == subjectInfos.size()) {
                    showAllSubjects();
                } else {
                    showSubjectNames(subjectNames);
                }

                showLoading();
                presenter.loadExamList(examNo, examType, PreviousExamActivity.this.subjectCodes,
                        groupId, beginDate, endDate, pageSize);
            }

            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(PreviousExamActivity.this, R.anim.rotation_down);
                animation.setInterpolator(new LinearInterpolator());
                mIvSubject.startAnimation(animation);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(PreviousExamActivity.this, R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        mIvSubject.startAnimation(animation);
    }

    public void showTimeMenu() {
        // If the menu returns a zero bound, the default six-month range is used and overwrites
        // both fields before the reload.
        final ExamDateMenu menu = new ExamDateMenu();
        menu.show(PreviousExamActivity.this, mLlTime, beginDate, endDate);
        menu.setCallback(new ExamDateMenu.OnDateRangeListener() {
            @Override
            public void onRangeSelected(long startTime, long endTime) {
                PreviousExamActivity.this.beginDate = startTime;
                PreviousExamActivity.this.endDate = endTime;

                if (beginDate == 0 || endDate == 0) {
                    showDefaultTimeRange();
                } else {
                    showTimeRange(PreviousExamActivity.this.beginDate, PreviousExamActivity.this.endDate);
                }

                showLoading();
                presenter.loadExamList(examNo, examType, subjectCodes, groupId,
                        PreviousExamActivity.this.beginDate, PreviousExamActivity.this.endDate, pageSize);
            }

            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(PreviousExamActivity.this, R.anim.rotation_down);
                animation.setInterpolator(new LinearInterpolator());
                mIvTime.startAnimation(animation);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(PreviousExamActivity.this, R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        mIvTime.startAnimation(animation);
    }

    /**
     * Layout first, then init, which reads the extras and touches views, then the toolbar, which
     * needs singleChoose. The presenter is attached before the first load so its callbacks can
     * reach this view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_exam);

        init();
        initToolbar();
        if (presenter == null) {
            presenter = new ExamPresenter();
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadExamList(examNo, examType, subjectCodes, groupId, beginDate, endDate, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the attachView call in onCreate.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
