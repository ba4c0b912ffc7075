/*
 * Lets a teacher find students for a custom report's analysis target, either by a name keyword
 * within chosen administrative classes or by subject, rank type and a weight range from 0 to 5.
 * The factory stores the search type, exam number and grade name in arguments, and initView reads
 * them to build one of the two form layouts. onLazyLoad then attaches a search presenter and a
 * subject/group presenter, which call back into the view methods here. ChooseOptionMenu pop-ups
 * and the text watchers update shared selection fields and the query button's enabled state. The
 * query, refresh, load-more and retry paths all send those same field values to the presenter, and
 * tapping a result row reports it to the registered OnStudentSelectListener.
 */
package com.belderen.teacher.newreport.customreport.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.customreport.contract.StudentSelectContract;
import com.belderen.teacher.customreport.contract.SubjectGroupContract;
import com.belderen.teacher.customreport.presenter.StudentRolePresenter;
import com.belderen.teacher.customreport.presenter.SubjectGroupPresenterImpl;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.newreport.customreport.entity.ConfigOptionInfo;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity;
import com.belderen.teacher.newreport.customreport.entity.StudentInfo;
import com.belderen.teacher.newreport.customreport.ui.adapter.SearchStudentRoleAdapter;
import com.belderen.teacher.newreport.customreport.ui.dialog.OptionPickerDialog;
import com.belderen.teacher.newreport.customreport.ui.menu.ChooseOptionMenu;
import com.belderen.teacher.newreport.report.entity.SubjectEntity;
import com.belderen.teacher.utils.DecimalDigitsInputFilter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制报告编辑页面---->分析对象配置子界面（学生角色）
 * 包含关键字搜索或者范围搜索
 */
public class CustomReportRoleStudentChildFragment extends BaseFragment implements StudentSelectContract.StudentSelectView,
        SubjectGroupContract.SubjectGroupView, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, OptionPickerDialog.OptionCallback {

    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * keys or the fragment falls back to its field defaults.
     */
    private static final String KEY_SEARCH_TYPE = "searchType";

    private static final String KEY_EXAM_NO = "examNo";

    private static final String KEY_GRADE_NAME = "gradeName";

    /**
     * Values for the type argument; every branch tests only for SEARCH_TYPE_KEYWORD, so 1 means
     * keyword search and any other value means range search.
     */
    public static final int SEARCH_TYPE_KEYWORD = 1;
    public static final int SEARCH_TYPE_RANGE = 2;

    private static final int MODE_KEYWORD = 1;
    private static final int MODE_RANGE = 2;

    @BindView(R.id.tv_enter_year)
    TextView mTvEnterYear;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.rl_subject)
    RelativeLayout mRlSubject;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.ll_rank)
    LinearLayout mLlRank;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.et_start_value)
    EditText mEtStartValue;
    @BindView(R.id.et_end_value)
    EditText mEtEndValue;

    @BindView(R.id.rl_group)
    RelativeLayout mRlGroup;

    @BindView(R.id.tv_group)
    TextView mTvGroup;

    @BindView(R.id.et_key)
    EditText mEtKey;

    @BindView(R.id.btn_query)
    Button mBtnQuery;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 背景蒙版
     */
    @BindView(R.id.bg_cover)
    View mBgCover;
    @BindView(R.id.tv_total_student)
    TextView mTvTotalStudent;
    @BindView(R.id.iv_subject_arrow)
    ImageView mIvSubjectArrow;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.iv_group_arrow)
    ImageView mIvGroupArrow;
    @BindView(R.id.ll_rank_container)
    LinearLayout mLlRankContainer;

    /**
     * Defaults to keyword search and is replaced only when arguments exist; it picks the layout in
     * initView and the presenter method on every query path.
     */
    private int searchType = SEARCH_TYPE_KEYWORD;
    /**
     * 考试编号
     */
    private String examNo;


    private String gradeName;

    // 教师ID
    private long schoolId;

    /**
     * Optional; while null, taps on result rows are ignored.
     */
    private OnStudentSelectListener studentSelectListener;

    /**
     * Created in onLazyLoad and nulled in onDestroy; the click, refresh, load-more and retry
     * handlers call these presenters without a null check, so they rely on onLazyLoad having run
     * first.
     */
    private StudentSelectContract.StudentSelectPresenter searchPresenter;
    private SubjectGroupContract.SubjectGroupPresenter optionPresenter;

    /**
     * Built in initView and used by every list callback, so those callbacks assume initView ran
     * first.
     */
    private SearchStudentRoleAdapter studentAdapter;

    // 已选择的各个条件信息
    private int selectedSubjectId;// 科目
    private int selectedRankId;// 排名类型
    /**
     * The limit of 5 is enforced by the text watchers, which clear any larger value and reset this
     * field to 0.
     */
    private double minWeight;// 权重[0-5]
    private double maxWeight;
    /**
     * Null until a group is picked in the menu; both readiness checks treat null or empty as not
     * ready.
     */
    private List<Long> selectedGroupIds;// 行政班信息
    private String remark;
    /**
     * Caches of the last subject and group lists from the presenter, so later taps reopen the menu
     * without another request.
     */
    private List<SubjectEntity> subjectEntities;
    private List<GroupEntity> groupEntities;

    /**
     * Packs the search type, exam number and grade name into the arguments Bundle so they survive
     * fragment re-creation; initView reads them back.
     */
    public static CustomReportRoleStudentChildFragment newInstance(int type, String examNo, String gradeName) {
        CustomReportRoleStudentChildFragment fragment = new CustomReportRoleStudentChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCH_TYPE, type);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putString(KEY_GRADE_NAME, gradeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Blank view 16 dp high, added as the adapter footer to leave space below the last row.
     */
    private View createFooterView(Activity context) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(context, 16)));
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_report_role_child_student, container, false);
    }

    @Override
    public void showError(String message) {
        // 隐藏进度条
        dismissProgressDialog();
        //提示错误
        showToast(message);
    }

    @Override
    public void onDestroy() {
        // Detaches both presenters after the base teardown and drops the references; onLazyLoad
        // creates fresh ones if it runs again, because it checks for null.
        super.onDestroy();
        if (searchPresenter != null) {
            searchPresenter.detachView();
        }
        searchPresenter = null;
        if (optionPresenter != null) {
            optionPresenter.detach();
        }
        optionPresenter = null;
    }

    @Override
    public View getStatusTargetView() {
        return mSwipeRefreshLayout;
    }

    /**
     * 显示分组信息
     *
     * @param groupEntities 行政班级列表
     */
    @Override
    public void showGroups(List<GroupEntity> groupEntities) {
        // Reply to the loadGroups call made in onClick: closes the progress dialog, caches the
        // list and opens the group menu straight away.
        dismissProgressDialog();
        this.groupEntities = groupEntities;
        showGroupOptions(groupEntities);
    }

    /**
     * 分组选择
     */
    public void showGroupOptions(List<GroupEntity> groupEntities) {
        // Converts each group into a generic option with its group id and name; the menu opens as
        // type 2 and multi-select, with the current group selection pre-checked.
        List<ConfigOptionInfo> data = new ArrayList<>();
        for (GroupEntity itemResponseEntity : groupEntities) {
            ConfigOptionInfo infoEntity = new ConfigOptionInfo();
            infoEntity.setId(itemResponseEntity.getGroupId());
            infoEntity.setName(itemResponseEntity.getGroupName());
            data.add(infoEntity);
        }
        showOptionMenu(mRlGroup, mIvGroupArrow, 2, selectedGroupIds, false, data);
    }

    /**
     * Shared pop-up for the subject (type 1), group (type 2) and rank (type 3) menus. It rotates
     * the row's arrow up, shows the menu anchored on view, and fades the background cover from 0
     * to 0.5 alpha over 200 ms; onDismiss rotates the arrow back and hides the cover. The
     * callbacks write into the shared selection fields and recompute the query button.
     */
    public void showOptionMenu(final View view, final ImageView arrow, int type, List<Long> ids, boolean onlyOne, List<ConfigOptionInfo> data) {
        //设置动画
        ExamAnimationUtils.rotateArrowUp(getHostActivity(), arrow);
        ChooseOptionMenu menu = new ChooseOptionMenu();
        menu.show(getHostActivity(), view, type, ids, onlyOne, data, new ChooseOptionMenu.OptionCallback() {
            @Override
            public void onItemsConfirmed(List<Long> selectedIds, List<String> selectedTitles) {

            }

            // Stores the subject id, cast to int from the menu's long id. Only the range readiness
            // check is applied here, because the subject row is shown only in range mode.
            @Override
            public void onSingleItemChosen(long selectedId, String selectedTitle) {
                // 科目选择
                selectedSubjectId = (int) selectedId;
                // 设置科目到View
                mTvSubject.setText(selectedTitle);
                mBtnQuery.setEnabled(isRangeQueryReady());
            }

            // Replaces the whole group selection with the menu result; the label shows the titles
            // through List.toString, so two classes appear as "[Class 1, Class 2]". The button is
            // then re-checked with the rule for the current search type.
            @Override
            public void onItemsChosen(List<Long> selectedIds, List<String> selectedTitles) {
                // 班级选择
                selectedGroupIds = selectedIds;
                // 设置班级名称到View
                mTvGroup.setText(selectedTitles.toString());
                if (searchType == SEARCH_TYPE_KEYWORD) {
                    mBtnQuery.setEnabled(isKeywordQueryReady());
                } else {
                    mBtnQuery.setEnabled(isRangeQueryReady());
                }

            }

            // The rank choice updates only the field and its label; the button state is not
            // recomputed because neither readiness check looks at the rank.
            @Override
            public void onItemChosenByType(long selectedId, String selectedTitle) {
                // 排名类型
                selectedRankId = (int) selectedId;
                mTvRank.setText(selectedTitle);
            }

            @Override
            public void onDismiss() {
                //选择完成后执行的操作
                ExamAnimationUtils.rotateArrowDown(getHostActivity(), arrow);
                if (mBgCover != null) {
                    mBgCover.setAlpha(0.5f);
                    mBgCover.animate().alpha(0f).setDuration(200).start();
                    mBgCover.setVisibility(View.GONE);
                }
            }
        });
        //设置动画
        mBgCover.setAlpha(0.0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }

    /**
     * 关键字搜索是否就绪
     *
     * @return true, 就绪
     */
    private boolean isKeywordQueryReady() {
        // Ready when the trimmed keyword has at least one character and at least one group is
        // chosen; for example "  " with one group gives false, because trimming leaves it empty.
        return !TextUtils.isEmpty(mEtKey.getText().toString().trim())
                && (selectedGroupIds != null && selectedGroupIds.size() != 0);
    }

    /**
     * 范围搜索是否就绪
     *
     * @return true,就绪
     */
    private boolean isRangeQueryReady() {
        String startValue = mEtStartValue.getText().toString().trim();
        String endValue = mEtEndValue.getText().toString().trim();
        // Both weight fields must hold text and a group must be chosen; selectedSubjectId starts
        // at 0, so the subject test passes before any subject is picked. Example: start "1.5", end
        // "3" and groups [12] give true, and clearing the end field gives false.
        return !TextUtils.isEmpty(startValue) && !TextUtils.isEmpty(endValue) && selectedSubjectId >= 0
                && (selectedGroupIds != null && selectedGroupIds.size() != 0);
    }

    /**
     * 显示科目信息
     *
     * @param subjectEntities 科目列表
     */
    @Override
    public void showSubjects(List<SubjectEntity> subjectEntities) {
        // Reply to loadSubjects: closes the progress dialog, caches the list and opens the subject
        // menu.
        dismissProgressDialog();
        this.subjectEntities = subjectEntities;
        showSubjectOptions(subjectEntities);
    }

    /**
     * 科目选择
     */
    public void showSubjectOptions(List<SubjectEntity> subjectEntities) {
        List<ConfigOptionInfo> data = new ArrayList<>();
        for (SubjectEntity subjectEntity : subjectEntities) {
            ConfigOptionInfo optionEntity = new ConfigOptionInfo();
            optionEntity.setId(subjectEntity.getSubject());
            optionEntity.setName(subjectEntity.getSubjectName());
            data.add(optionEntity);
        }

        // Single-select menu: the current subject id is passed as the one pre-selected id, which
        // is 0 until a subject is chosen.
        List<Long> ids = new ArrayList<>();
        ids.add((long) selectedSubjectId);
        showOptionMenu(mRlSubject, mIvSubjectArrow, 1, ids, true, data);
    }

    public void setStudentSelectListener(OnStudentSelectListener listener) {
        studentSelectListener = listener;
    }

    @Override
    public void showStudentsForSelect(List<StudentInfo> students) {
        // Replaces the list with the given students and stops the swipe spinner if the view still
        // exists.
        studentAdapter.setNewData(students);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Presenters are created once and reused; the null checks stop a repeated lazy load from
        // attaching a second pair.
        if (searchPresenter == null) {
            searchPresenter = new StudentRolePresenter();
            searchPresenter.attachView(this);
        }
        if (optionPresenter == null) {
            optionPresenter = new SubjectGroupPresenterImpl();
            optionPresenter.attachView(this);
        }
    }

    @Override
    public void showLoadError(String message) {
        showToast(message);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showNoResults(String message) {
        // Hides the results container, empties the adapter and stops refreshing; the empty view is
        // shown only while the fragment is attached, because getString needs a context.
        mContainer.setVisibility(View.GONE);
        studentAdapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (isAdded()) {
            showEmptyView(getString(R.string.text_no_exam_report_tips), null);
        }
    }

    @Override
    public void showLoadMoreError(String message) {
        // Marks the current load-more request as failed in the adapter.
        studentAdapter.loadMoreFail();
    }

    /**
     * Next page: appends the students and marks the load-more as complete, so the adapter can
     * request another page.
     */
    @Override
    public void showLoadedStudents(List<StudentInfo> students) {
        studentAdapter.addData(students);
        studentAdapter.loadMoreComplete();
    }

    @Override
    public void showNotice(String message) {
        mContainer.setVisibility(View.GONE);
        // Shows the message with a retry action that repeats the query button's request, reading
        // the current keyword or range fields at the moment of the tap.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (searchType == SEARCH_TYPE_KEYWORD) {
                    String key = mEtKey.getText().toString().trim();
                    searchPresenter.queryStudentsByName(examNo, schoolId, selectedGroupIds, key);
                } else {
                    searchPresenter.queryStudentsByRank(examNo, schoolId, selectedGroupIds, selectedSubjectId, selectedRankId,
                            minWeight, maxWeight);
                }
            }
        });
    }


    /**
     * 显示搜索到的学生
     *
     * @param students 学生列表
     */
    @Override
    public void showAllStudents(List<StudentInfo> students) {
        // First page of a new query: shows the container, clears the loading state and replaces
        // the list.
        mContainer.setVisibility(View.VISIBLE);
        hideLoading();
        studentAdapter.setNewData(students);
    }

    @Override
    public void showSelectedStudents(List<StudentInfo> students) {
        // Appends the students and calls loadMoreEnd, which tells the adapter no further pages
        // exist, so onLoadMoreRequested stops being triggered.
        studentAdapter.addData(students);
        studentAdapter.loadMoreEnd();
    }

    @Override
    public void setLoading(boolean enable) {
        studentAdapter.setEnableLoadMore(enable);
    }

    @Override
    public void initView() {
        // Without arguments the fields keep their defaults: keyword mode, with a null exam number
        // and grade name.
        if (getArguments() != null) {
            searchType = getArguments().getInt(KEY_SEARCH_TYPE);
            examNo = getArguments().getString(KEY_EXAM_NO);
            gradeName = getArguments().getString(KEY_GRADE_NAME);
        }
        // 获取学校ID
        schoolId = UserSession.getInstance().getSchoolId();
        // The grade name fills the enter-year label; the school id read just before is sent with
        // every presenter request.
        mTvEnterYear.setText(getString(R.string.text_enter_year, gradeName));
        mContainer.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 列表配置
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getHostActivity())
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        // The adapter starts empty, with this fragment as its load-more listener and the spacer
        // footer added before it is attached to the list.
        studentAdapter = new SearchStudentRoleAdapter(null);
        studentAdapter.setOnLoadMoreListener(this);
        studentAdapter.addFooterView(createFooterView(getHostActivity()));
        mRecyclerView.setAdapter(studentAdapter);

        // Child-view taps report the selected subject together with the tapped student's group id
        // and student id. In keyword mode the subject row is hidden, so the subject id is normally
        // still 0.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (studentSelectListener != null) {
                    StudentInfo info = studentAdapter.getItem(position);
                    long groupId = info.getGroupId();
                    long studentId = info.getStudentId();
                    studentSelectListener.onStudentSelected(selectedSubjectId, groupId, studentId);
                }
            }
        });

        // Keyword mode hides the subject and rank rows, shows the keyword field and sizes the
        // button to 100 by 30 dp; range mode below uses 60 by 30 dp and hides the keyword field.
        if (searchType == SEARCH_TYPE_KEYWORD) {
            mRlSubject.setVisibility(View.GONE);
            mLlRankContainer.setVisibility(View.GONE);
            mEtKey.setVisibility(View.VISIBLE);
            // 关键字搜索，设置搜索按钮位置
            int height = ScreenUtils.dp2px(getHostActivity(), 30);
            int width = ScreenUtils.dp2px(getHostActivity(), 100);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.leftMargin = ScreenUtils.dp2px(getHostActivity(), 8);
            mBtnQuery.setLayoutParams(layoutParams);
            // Stays disabled until the watchers or menu callbacks find all the required input.
            mBtnQuery.setEnabled(false);

            mEtKey.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Enables the button when the field holds any characters and at least one
                    // group is chosen; for example, typing "Li" after picking a class enables it,
                    // and deleting back to empty disables it.
                    if (s.length() > 0 && (selectedGroupIds != null && selectedGroupIds.size() > 0)) {
                        mBtnQuery.setEnabled(true);
                    } else {
                        mBtnQuery.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else {
            mRlSubject.setVisibility(View.VISIBLE);
            mLlRankContainer.setVisibility(View.VISIBLE);
            mEtKey.setVisibility(View.GONE);
            // 范围搜索，设置搜索按钮位置
            int height = ScreenUtils.dp2px(getHostActivity(), 30);
            int width = ScreenUtils.dp2px(getHostActivity(), 60);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.leftMargin = ScreenUtils.dp2px(getHostActivity(), 8);
            mBtnQuery.setLayoutParams(layoutParams);
            mBtnQuery.setEnabled(false);
            // The input filters apply before the watcher sees the text; along with the
            // decimal-digit filter, they cap the field at 8 characters.
            mEtStartValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(8)});
            mEtStartValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Parses each edit. A value above 5 clears the field, resets minWeight to 0
                    // and shows the range tip; text that is not a number, such as a lone ".", is
                    // cleared without a tip. Example: typing "4.5" leaves minWeight at 4.5, while
                    // typing "6" clears the field.
                    String value = s.toString();
                    if (value.length() > 0) {
                        try {
                            double compressedWeight = Double.valueOf(value);
                            if (compressedWeight > 5) {
                                // setText("") fires this watcher again with empty text, which
                                // lands in the else branch and keeps the button disabled.
                                mEtStartValue.setText("");
                                minWeight = 0;
                                ToastUtils.show(getHostActivity(), getHostActivity().getString(R.string.text_weight_range_tips));
                                mBtnQuery.setEnabled(false);
                                return;
                            }
                            minWeight = compressedWeight;
                            mBtnQuery.setEnabled(isRangeQueryReady());
                        } catch (NumberFormatException e) {
                            mEtStartValue.setText("");
                            minWeight = 0;
                            mBtnQuery.setEnabled(false);
                        }
                    } else {
                        // An emptied field disables the button but leaves minWeight at its last
                        // parsed value; isRangeQueryReady still blocks a query while the text is
                        // empty.
                        mBtnQuery.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mEtEndValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3), new InputFilter.LengthFilter(8)});
            // Mirrors the start-field watcher for maxWeight: a value over 5, or text that does not
            // parse, clears the field and resets maxWeight to 0.
            mEtEndValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String value = s.toString();
                    if (value.length() > 0) {
                        try {
                            double compressedWeight = Double.valueOf(value);
                            if (compressedWeight > 5) {
                                mEtEndValue.setText("");
                                maxWeight = 0;
                                ToastUtils.show(getHostActivity(), getHostActivity().getString(R.string.text_weight_range_tips));
                                mBtnQuery.setEnabled(false);
                                return;
                            }
                            maxWeight = compressedWeight;
                            mBtnQuery.setEnabled(isRangeQueryReady());
                        } catch (NumberFormatException e) {
                            mEtEndValue.setText("");
                            maxWeight = 0;
                            mBtnQuery.setEnabled(false);
                        }
                    } else {
                        mBtnQuery.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }

    /**
     * Subject and group taps reuse the cached lists when they are non-empty; otherwise they show a
     * progress dialog and ask the presenter, and the reply arrives in showSubjects or showGroups,
     * which open the menu. The rank tap opens a type 3 menu anchored on the rank container with
     * the current rank pre-selected and no data list.
     */
    @OnClick({R.id.rl_subject, R.id.rl_group, R.id.ll_rank, R.id.btn_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_subject:
                if (subjectEntities != null && subjectEntities.size() > 0) {
                    showSubjectOptions(this.subjectEntities);
                } else {
                    showProgressDialog();
                    optionPresenter.loadSubjects(examNo, schoolId);
                }
                break;
            case R.id.rl_group:
                if (groupEntities != null && groupEntities.size() > 0) {
                    showGroupOptions(this.groupEntities);
                } else {
                    showProgressDialog();
                    optionPresenter.loadGroups(examNo, schoolId);
                }
                break;
            case R.id.ll_rank:
                List<Long> ids = new ArrayList<>();
                ids.add((long) selectedRankId);
                showOptionMenu(mLlRankContainer, mIvArrow, 3, ids, true, null);
                break;
            case R.id.btn_query:
                // The query reads the fields when the button is tapped: the trimmed keyword in
                // keyword mode, or the groups, subject, rank and weight bounds in range mode.
                showLoading();
                if (searchType == SEARCH_TYPE_KEYWORD) {
                    // 关键字搜索
                    String key = mEtKey.getText().toString().trim();
                    searchPresenter.queryStudentsByName(examNo, schoolId, selectedGroupIds, key);
                } else {
                    searchPresenter.queryStudentsByRank(examNo, schoolId, selectedGroupIds, selectedSubjectId, selectedRankId,
                            minWeight, maxWeight);
                }
                break;
        }
    }

    /**
     * Required by the picker callback interface; these selections are not used here.
     */
    @Override
    public void onSelectedFirstType(List<Integer> ids, List<String> titles) {
    }

    @Override
    public void onSelectedSecondType(List<Integer> ids, List<String> titles) {
    }

    /**
     * The presenters are created in onLazyLoad, so the injected ones are ignored.
     */
    @Override
    public void setPresenter(StudentSelectContract.StudentSelectPresenter presenter) {
    }

    @Override
    public void setPresenter(SubjectGroupContract.SubjectGroupPresenter presenter) {
    }

    /**
     * Triggered by the adapter for the next page; sends the current field values, in the same form
     * as the query button, to the paging method for the active search type.
     */
    @Override
    public void onLoadMoreRequested() {
        if (searchType == SEARCH_TYPE_KEYWORD) {
            String key = mEtKey.getText().toString().trim();
            searchPresenter.loadMoreStudentsByName(examNo, schoolId, selectedGroupIds, key);
        } else {
            searchPresenter.loadMoreStudentsByRank(examNo, schoolId, selectedGroupIds, selectedSubjectId, selectedRankId,
                    minWeight, maxWeight);
        }
    }

    /**
     * Pull-to-refresh re-runs the active search through the presenter's refresh method with the
     * current field values; showStudentsForSelect, showLoadError and showNoResults each stop the
     * spinner.
     */
    @Override
    public void onRefresh() {
        if (searchType == SEARCH_TYPE_KEYWORD) {
            String key = mEtKey.getText().toString().trim();
            searchPresenter.refreshStudentsByName(examNo, schoolId, selectedGroupIds, key);
        } else {
            searchPresenter.refreshStudentsByRank(examNo, schoolId, selectedGroupIds, selectedSubjectId, selectedRankId,
                    minWeight, maxWeight);
        }
    }

    /**
     * Implemented by the host to receive a tapped student, together with the subject id selected
     * in this fragment.
     */
    public interface OnStudentSelectListener {
        void onStudentSelected(int subjectId, long groupId, long studentId);
    }
}
