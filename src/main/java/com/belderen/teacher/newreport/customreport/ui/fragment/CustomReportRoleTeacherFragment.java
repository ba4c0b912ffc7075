/*
 * Lets a user search for teachers for a custom report and pick one from the results. Subject and
 * group filter options are loaded lazily through the subject-group presenter, cached, and shown in
 * a ChooseOptionMenu. Confirmed choices go into selectedSubjectIds and selectedGroupIds, and
 * together with the key text they gate the query button. Query, refresh and load-more all pass the
 * exam number, school id, trimmed key and both id lists to the teacher presenter, whose view
 * callbacks replace or append adapter rows. Tapping a result turns that teacher's subjects and
 * groups into id lists for the SelectCallback.
 */
package com.belderen.teacher.newreport.customreport.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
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
import com.belderen.teacher.customreport.contract.SubjectGroupContract;
import com.belderen.teacher.customreport.contract.TeacherRoleContract;
import com.belderen.teacher.customreport.presenter.SubjectGroupPresenterImpl;
import com.belderen.teacher.customreport.presenter.TeacherRolePresenter;
import com.belderen.teacher.examination.utils.ExamAnimationUtils;
import com.belderen.teacher.newreport.customreport.entity.ConfigOptionInfo;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity;
import com.belderen.teacher.newreport.customreport.entity.SearchTeacherRoleEntity;
import com.belderen.teacher.newreport.customreport.ui.adapter.SearchTeacherRoleAdapter;
import com.belderen.teacher.newreport.customreport.ui.dialog.OptionPickerDialog;
import com.belderen.teacher.newreport.customreport.ui.menu.ChooseOptionMenu;
import com.belderen.teacher.newreport.report.entity.SubjectEntity;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义报告，选择老师(查询)页
 */
public class CustomReportRoleTeacherFragment extends BaseFragment implements TeacherRoleContract.TeacherRoleView,
        SubjectGroupContract.SubjectGroupView, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, OptionPickerDialog.OptionCallback {
    /**
     * Bundle keys written by newInstance(String, String) and read back in initView.
     */
    private static final String EXTRA_EXAM_NO = "examNo";
    private static final String EXTRA_GRADE_NAME = "gradeName";
    /**
     * Created in onActivityCreated and nulled in onDestroy, so query, refresh and load-more calls
     * must happen between those two points.
     */
    private TeacherRoleContract.TeacherRolePresenter teacherPresenter;
    /**
     * Loads subject and group options; answers arrive in showSubjects, showGroups or showError.
     */
    private SubjectGroupContract.SubjectGroupPresenter optionPresenter;

    /**
     * Hidden from initView until showAllTeachers delivers results, and hidden again by showNotice
     * and showNoResults.
     */
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_enter_year)
    TextView mTvEnterYear;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.iv_subject_arrow)
    ImageView mIvSubjectArrow;
    @BindView(R.id.rl_subject)
    RelativeLayout mRlSubject;
    @BindView(R.id.tv_group)
    TextView mTvGroup;
    @BindView(R.id.iv_group_arrow)
    ImageView mIvGroupArrow;
    @BindView(R.id.rl_group)
    RelativeLayout mRlGroup;
    @BindView(R.id.et_key)
    EditText mEtKey;
    @BindView(R.id.btn_query)
    Button mBtnQuery;
    /**
     * Dimming overlay faded in while an option menu is open and hidden again in the menu's
     * onDismiss.
     */
    @BindView(R.id.bg_cover)
    View mBgCover;

    private SearchTeacherRoleAdapter adapter;
    private SelectCallback selectCallback;

    private String examNo;
    private String gradeName;
    /**
     * Ids from the last group choice; null until the user picks groups, and passed unchanged to
     * every teacher query.
     */
    private List<Long> selectedGroupIds;
    /**
     * Kept as Integer while the option menu works in Long, so showSubjectOptions and the confirm
     * callback convert between the two.
     */
    private List<Integer> selectedSubjectIds;
    /**
     * Read from UserSession in initView and sent with every option load and teacher query.
     */
    private long schoolId;

    /**
     * 班级选项集合
     */
    private List<GroupEntity> groupEntities;
    /**
     * 二级筛选：班级 科目集合
     */
    private List<SubjectEntity> subjectEntities;

    /**
     * The injected presenter is not kept; onActivityCreated builds and attaches the presenters
     * itself.
     */
    @Override
    public void setPresenter(SubjectGroupContract.SubjectGroupPresenter presenter) {

    }

    @Override
    public void setPresenter(TeacherRoleContract.TeacherRolePresenter presenter) {

    }

    /**
     * Called after loadSubjects; caching the list lets later taps on the subject row open the menu
     * without another load.
     */
    @Override
    public void showSubjects(List<SubjectEntity> entities) {
        dismissProgressDialog();
        subjectEntities = entities;
        showSubjectOptions(entities);
    }

    /**
     * Same caching as showSubjects, so the group menu reopens from memory after the first load.
     */
    @Override
    public void showGroups(List<GroupEntity> entities) {
        dismissProgressDialog();
        groupEntities = entities;
        showGroupOptions(entities);
    }

    /**
     * Only shows the chosen names as a toast in List.toString form, for example "[Math, Physics]";
     * the ids are ignored.
     */
    @Override
    public void onSelectedFirstType(List<Integer> ids, List<String> names) {
        showToast(names.toString());
    }

    @Override
    public void onSelectedSecondType(List<Integer> ids, List<String> names) {
        showToast(names.toString());
    }

    /**
     * The empty view's tap reruns the same query as the query button, using whatever key and
     * filters are current at that moment.
     */
    @Override
    public void showNotice(String msg) {
        mContainer.setVisibility(View.GONE);
        showEmptyView(msg,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                String key = mEtKey.getText().toString().trim();
                teacherPresenter.queryTeachers(examNo, schoolId, key,
                        selectedGroupIds, selectedSubjectIds);
            }
        });
    }

    /**
     * Stops only the refresh spinner and keeps the existing rows; the null check covers a call
     * after the views are unbound.
     */
    @Override
    public void showLoadError(String msg) {
        showToast(msg);
        if (mSwipeRefreshLayout!=null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Marks the adapter's load-more footer as failed, which lets the user retry that page.
     */
    @Override
    public void showLoadMoreError(String msg) {
        adapter.loadMoreFail();
    }

    /**
     * Clears all rows and stops the spinner; the isAdded check guards getString, which needs the
     * fragment to be attached.
     */
    @Override
    public void showNoResults(String msg) {
        mContainer.setVisibility(View.GONE);
        adapter.setNewData(null);
        if (mSwipeRefreshLayout!=null)
            mSwipeRefreshLayout.setRefreshing(false);
        if (isAdded()) {
            showEmptyView(getString(R.string.text_no_exam_report_tips),null);
        }
    }

    /**
     * Result of a fresh query: shows the list again, ends the loading state and replaces every
     * row.
     */
    @Override
    public void showAllTeachers(List<SearchTeacherRoleEntity.TeacherEntity> resultEntities) {
        mContainer.setVisibility(View.VISIBLE);
        hideLoading();
        adapter.setNewData(resultEntities);
    }

    /**
     * Result of pull-to-refresh: replaces the rows and ends the spinner, but does not touch
     * mContainer's visibility.
     */
    @Override
    public void showTeachersForSelect(List<SearchTeacherRoleEntity.TeacherEntity> resultEntities) {
        adapter.setNewData(resultEntities);
        if (mSwipeRefreshLayout!=null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Appends the next page; loadMoreComplete lets the adapter ask for another page.
     */
    @Override
    public void showLoadedTeachers(List<SearchTeacherRoleEntity.TeacherEntity> resultEntities) {
        adapter.addData(resultEntities);
        adapter.loadMoreComplete();
    }

    /**
     * The presenter decides whether more pages exist, and this switch controls whether
     * onLoadMoreRequested can fire.
     */
    @Override
    public void setLoading(boolean enable) {
        adapter.setEnableLoadMore(enable);
    }

    /**
     * Appends a last page, and loadMoreEnd marks the list finished so no further load-more
     * requests are made.
     */
    @Override
    public void showSelectedTeachers(List<SearchTeacherRoleEntity.TeacherEntity> resultEntities) {
        adapter.addData(resultEntities);
        adapter.loadMoreEnd();
    }

    /**
     * Failure path for option loading; it closes the progress dialog opened in onClick.
     */
    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    /**
     * Implemented by the host to receive the teacher tapped in the result list, as built in
     * initView.
     */
    public interface SelectCallback {
        /**
         * 老师被选中回调
         *
         * @param subjectInfos 科目ID列表
         * @param groupInfos   班级ID列表
         * @param teacherId    老师
         */
        void onTeacherSelected(List<Integer> subjectInfos, List<Long> groupInfos, long teacherId);
    }

    /**
     * With no callback set, taps on result rows do nothing.
     */
    public void setSelectCallback(SelectCallback callBack) {
        selectCallback = callBack;
    }

    /**
     * Overrides the exam number taken from the arguments; every later option load and teacher
     * query uses this value.
     */
    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * Writes straight into mTvEnterYear, so it may only be called after the views are bound;
     * initView calls it for the argument value.
     */
    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
        mTvEnterYear.setText(getString(R.string.text_enter_year,gradeName));
    }

    /**
     * The arguments Bundle is empty, so examNo and gradeName stay null until setExamNo and
     * setGradeName are called.
     */
    public static CustomReportRoleTeacherFragment newInstance() {
        CustomReportRoleTeacherFragment fragment = new CustomReportRoleTeacherFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static CustomReportRoleTeacherFragment newInstance(String examNo, String gradeName) {
        CustomReportRoleTeacherFragment fragment = new CustomReportRoleTeacherFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_EXAM_NO, examNo);
        args.putString(EXTRA_GRADE_NAME, gradeName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Footer spacer that spans the full width and is 16 dp tall, so the last row does not sit
     * against the bottom edge.
     */
    private View createSpacerView(Activity activity) {
        View spacingView = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(activity, 16));
        spacingView.setLayoutParams(params);
        return spacingView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @
            Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_report_role_teacher,
                container, false);
    }

    @Override
    public View getStatusTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void initView() {
        // With the no-argument newInstance, both strings come back null, so the grade text is set
        // only for a non-null name.
        if (getArguments() != null) {
            examNo = getArguments().getString(EXTRA_EXAM_NO);
            gradeName = getArguments().getString(EXTRA_GRADE_NAME);
            if (gradeName != null) {
                setGradeName(gradeName);
            }
        }

        schoolId = UserSession.getInstance().getSchoolId();

        // Stays hidden until the first successful query reaches showAllTeachers.
        mContainer.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getHostActivity())
                        .drawable(R.drawable.line_shape_divider)
                        .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                        .build());
        // Starts with no rows; data only arrives through the presenter callbacks, and reaching the
        // end triggers onLoadMoreRequested.
        adapter = new SearchTeacherRoleAdapter(null);
        adapter.setOnLoadMoreListener(this);

        //添加空白行
        adapter.addFooterView(createSpacerView(getHostActivity()));
        mRecyclerView.setAdapter(adapter);
        // The callback's adapter parameter shadows the field, so the row is read explicitly from
        // the fragment's own adapter.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                if (selectCallback != null) {
                    SearchTeacherRoleEntity.TeacherEntity item =
                            CustomReportRoleTeacherFragment.this.adapter.getItem(position);
                    long currentTeacherId = item.getTeacherId();

                    List<SearchTeacherRoleEntity.TeacherEntity.SubjectInfo> subjectInfos = item.getSubjectInfos();
                    List<SearchTeacherRoleEntity.TeacherEntity.GroupInfo> groupInfos = item.getGroupInfos();

                    // A null subject list yields an empty list rather than null; for example,
                    // subjects with ids 2 and 5 give [2, 5].
                    List<Integer> subjectIds = new ArrayList<>();
                    if (subjectInfos != null) {
                        for (SearchTeacherRoleEntity.TeacherEntity.SubjectInfo subjectInfo : subjectInfos) {
                            subjectIds.add(subjectInfo.getSubject());
                        }
                    }

                    // Same flattening for groups, so the callback always receives non-null id
                    // lists.
                    List<Long> groupIds = new ArrayList<>();
                    if (groupInfos != null) {
                        for (SearchTeacherRoleEntity.TeacherEntity.GroupInfo groupInfo : groupInfos) {
                            groupIds.add(groupInfo.getGroupId());
                        }
                    }

                    selectCallback.onTeacherSelected(subjectIds, groupIds, currentTeacherId);
                }
            }
        });

        // Disabled at start because no key, subject or group exists yet; the text watcher below and
        // the option menus enable it.
        mBtnQuery.setEnabled(false);
        // Only onTextChanged does any work; it re-checks the button on every edit of the key.
        mEtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Picking a subject or group runs the same check.
                updateQueryEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The null checks stop a repeated onActivityCreated on the same instance from attaching a
     * second pair of presenters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (teacherPresenter == null) {
            teacherPresenter = new TeacherRolePresenter();
            teacherPresenter.attachView(this);
        }

        if (optionPresenter == null) {
            optionPresenter = new SubjectGroupPresenterImpl();
            optionPresenter.attachView(this);
        }

    }

    @OnClick({R.id.rl_subject, R.id.rl_group, R.id.btn_query})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reuses the cached subjects when there are any; a null or empty cache shows a
            // progress dialog and loads, and showSubjects then opens the menu.
            case R.id.rl_subject://选择科目
                if (subjectEntities != null && subjectEntities.size() > 0) {
                    showSubjectOptions(subjectEntities);
                } else {
                    showProgressDialog();
                    optionPresenter.loadSubjects(examNo, schoolId);
                }
                break;
            // The group row follows the same rule: cached groups open at once, otherwise
            // showGroups opens the menu after loading.
            case R.id.rl_group:
                if (groupEntities != null && groupEntities.size() > 0) {
                    showGroupOptions(groupEntities);
                } else {//load group data
                    showProgressDialog();
                    optionPresenter.loadGroups(examNo, schoolId);
                }
                break;
            // The key is trimmed before querying, so "  Li " is searched as "Li".
            case R.id.btn_query:
                showLoading();
                String key = mEtKey.getText().toString().trim();
                teacherPresenter.queryTeachers(examNo, schoolId, key,
                        selectedGroupIds, selectedSubjectIds);
                break;
            default:
                break;
        }
    }

    /**
     * The two contracts name their release methods differently (detachView and detach); nulling
     * the fields lets onActivityCreated build fresh presenters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (teacherPresenter != null) {
            teacherPresenter.detachView();
        }
        teacherPresenter = null;

        if (optionPresenter != null) {
            optionPresenter.detach();
        }
        optionPresenter = null;
    }

    /**
     * Reads the key and filters at request time, so a later page uses whatever is in the box now
     * rather than the text of the first query.
     */
    @Override
    public void onLoadMoreRequested() {
        String key = mEtKey.getText().toString().trim();
        teacherPresenter.loadMoreTeachers(examNo, schoolId, key,
                selectedGroupIds, selectedSubjectIds);
    }

    /**
     * Refresh answers arrive in showTeachersForSelect on success or showLoadError on failure.
     */
    @Override
    public void onRefresh() {
        String key = mEtKey.getText().toString().trim();
        teacherPresenter.refreshTeachers(examNo, schoolId, key,
                selectedGroupIds, selectedSubjectIds);
    }

    /**
     * The query button is enabled only when the key is non-empty and at least one subject and one
     * group are selected.
     */
    private void updateQueryEnabled() {
        // Example: key "Li", subjects [2] and no groups picked gives false, so the button stays
        // disabled until a group is chosen.
        mBtnQuery.setEnabled(mEtKey.getText().length() > 0 && selectedSubjectIds != null && selectedSubjectIds.size() > 0
                && selectedGroupIds != null && selectedGroupIds.size() > 0);
    }

    /**
     * Builds one option per subject id and name, widens the selected Integer ids to Long (for
     * example [3, 8] becomes [3L, 8L]), and opens a multi-select menu of type 1.
     */
    public void showSubjectOptions(List<SubjectEntity> entities) {
        List<ConfigOptionInfo> configOptionInfos = new ArrayList<>();
        ConfigOptionInfo option;
        for (SubjectEntity entity : entities) {
            option = new ConfigOptionInfo();
            option.setId(entity.getSubject());
            option.setName(entity.getSubjectName());

            configOptionInfos.add(option);
        }

        List<Long> subjectIds=new ArrayList<>();
        if (selectedSubjectIds!=null){
            for (Integer subjectId:selectedSubjectIds){
                subjectIds.add((long) subjectId);
            }
        }

        showOptionMenu(mRlSubject,mIvSubjectArrow,1,subjectIds,false, configOptionInfos);

    }

    /**
     * Group ids are already Long, so the current selection is passed as it is, which is null
     * before the first pick; the menu is of type 2 and multi-select.
     */
    public void showGroupOptions(List<GroupEntity> entities) {
        List<ConfigOptionInfo> configOptionInfos = new ArrayList<>();
        ConfigOptionInfo option;
        for (GroupEntity entity : entities) {
            option = new ConfigOptionInfo();
            option.setId(entity.getGroupId());
            option.setName(entity.getGroupName());

            configOptionInfos.add(option);
        }
        showOptionMenu(mRlGroup,mIvGroupArrow,2,selectedGroupIds,false, configOptionInfos);
    }

    /**
     * 选项弹框显示UI处理
     */
    public void showOptionMenu(View targetView, final ImageView imageView, int optionType, List<Long> selectedIds,
                               boolean singleSelect, List<ConfigOptionInfo> configOptionInfos) {
        // The arrow points up while the menu is open, and onDismiss turns it back down.
        ExamAnimationUtils.rotateArrowUp(getHostActivity(), imageView);

        ChooseOptionMenu chooseOptionMenu = new ChooseOptionMenu();
        chooseOptionMenu.show(getHostActivity(), targetView,
                optionType, selectedIds, singleSelect, configOptionInfos,
                new ChooseOptionMenu.OptionCallback() {
                    @Override
                    public void onSingleItemChosen(long id, String name) {

                    }

                    // Replaces the whole subject selection with the confirmed ids, each narrowed
                    // with intValue, and shows the names in list form.
                    @Override
                    public void onItemsConfirmed(List<Long> ids, List<String> names) {
                        selectedSubjectIds = new ArrayList<>();
                        for (Long id:ids){
                            selectedSubjectIds.add(id.intValue());
                        }
                        mTvSubject.setText(names.toString());
                        updateQueryEnabled();
                    }

                    @Override
                    public void onItemChosenByType(long id, String name) {

                    }

                    // Stores the menu's id list directly as the group selection and re-checks the
                    // query button.
                    @Override
                    public void onItemsChosen(List<Long> ids, List<String> names) {
                        selectedGroupIds = ids;
                        mTvGroup.setText(names.toString());
                        updateQueryEnabled();
                    }

                    // Turns the row arrow back down and hides the dimming cover.
                    @Override
                    public void onDismiss() {
                        ExamAnimationUtils.rotateArrowDown(getHostActivity(), imageView);

                        if (mBgCover != null) {
                            mBgCover.setAlpha(0.5F);
                            mBgCover.animate().alpha(0.0F).setDuration(200).start();
                            mBgCover.setVisibility(View.GONE);
                        }
                    }
                });

        // The cover starts fully transparent and fades to half opacity over 200 ms behind the open
        // menu.
        mBgCover.setAlpha(0.0F);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5F).setDuration(200)
                .start();
    }

}
