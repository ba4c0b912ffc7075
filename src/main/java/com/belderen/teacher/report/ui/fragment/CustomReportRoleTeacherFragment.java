/*
 * Shows a teacher-role search screen for one exam: the user types a key, picks subjects and
 * administrative classes from drop-down menus, and queries a paged list of teachers. Subject and
 * class options are fetched once through the option presenter, cached in mSubjects and mGroups,
 * and reused on later taps. The chosen ids, the exam number, the current teacher id and the
 * trimmed key are read fresh on every search, refresh and load-more call to the role presenter,
 * whose callbacks fill, extend or clear the adapter. Tapping a result item passes that teacher's
 * subject ids, group ids and teacher id to the registered TeacherSelectListener. Presenters are
 * created in onActivityCreated and released in onDestroy.
 */
package com.belderen.teacher.report.ui.fragment;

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
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.examination.utils.ArrowAnimator;
import com.belderen.teacher.mvp.contract.OptionContract;
import com.belderen.teacher.mvp.contract.RoleTeacherContract;
import com.belderen.teacher.mvp.presenter.OptionPresenterImpl;
import com.belderen.teacher.mvp.presenter.RoleTeacherPresenterImpl;
import com.belderen.teacher.report.entity.ConfigOptionInfo;
import com.belderen.teacher.report.entity.GroupEntity;
import com.belderen.teacher.report.entity.SearchTeacherRoleEntity;
import com.belderen.teacher.report.entity.SubjectEntity;
import com.belderen.teacher.report.ui.adapter.SearchTeacherRoleAdapter;
import com.belderen.teacher.report.ui.dialog.OptionPickerDialog;
import com.belderen.teacher.report.ui.menu.ChooseOptionMenu;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CustomReportRoleTeacherFragment extends BaseFragment implements RoleTeacherContract.RoleTeacherView, OptionContract.OptionView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, OptionPickerDialog.OptionSelectListener {

    /**
     * Bundle keys written by newInstanceWithParams and read back in initView.
     */
    private static final String EXAM_NO = "examNo";
    private static final String GRADE_NAME = "gradeName";
    @BindView(R.id.container) LinearLayout mContainer;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_enter_year) TextView mTvEnterYear;
    @BindView(R.id.tv_subject) TextView mTvSubject;
    @BindView(R.id.iv_subject_arrow) ImageView mIvSubjectArrow;
    @BindView(R.id.rl_subject) RelativeLayout mRlSubject;
    @BindView(R.id.tv_group) TextView mTvGroup;
    @BindView(R.id.iv_group_arrow) ImageView mIvGroupArrow;
    @BindView(R.id.rl_group) RelativeLayout mRlGroup;
    @BindView(R.id.et_key) EditText mEtKey;
    @BindView(R.id.btn_query) Button mBtnQuery;
    @BindView(R.id.bg_cover) View mBgCover;
    private String mExamNo; //考试编号
    private String mGradeName; //入学年份
    /**
     * Taken from UserSession in initView and sent with every subject, group and search request.
     */
    private long mTeacherId; //教师编号
    private List<Long> mSelectedGroupIds; //行政班id，多选
    /**
     * Stays null until a subject selection is confirmed in the menu; it holds Integer values while
     * the menu works in Long, so showSubjectOptions and onSingleConfirmed convert in each
     * direction.
     */
    private List<Integer> mSelectedSubjectIds; //科目id
    private List<SubjectEntity> mSubjects; //科目信息
    private List<GroupEntity> mGroups; //行政班信息

    private RoleTeacherContract.RoleTeacherPresenter mPresenter;
    private OptionContract.OptionPresenter mOptionPresenter;
    private SearchTeacherRoleAdapter mAdapter;
    private TeacherSelectListener mSelectListener;

    /**
     * Builds the fragment with an empty Bundle, so mExamNo and mGradeName stay null unless
     * setExamNo and setGradeName are called.
     */
    public static CustomReportRoleTeacherFragment newInstance() {
        CustomReportRoleTeacherFragment fragment = new CustomReportRoleTeacherFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static CustomReportRoleTeacherFragment newInstanceWithParams(String examNo, String gradeName) {
        CustomReportRoleTeacherFragment fragment = new CustomReportRoleTeacherFragment();
        Bundle args = new Bundle();
        args.putString(EXAM_NO, examNo);
        args.putString(GRADE_NAME, gradeName);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelectListener(TeacherSelectListener callBack) {
        mSelectListener = callBack;
    }

    /**
     * Implemented by the host to receive the row the user tapped; the fragment calls it only when
     * a listener has been set.
     */
    public interface TeacherSelectListener {

        /**
         * The item click handler passes the teacher's id as the third argument, with empty lists
         * when the item has no subject or group info.
         */
        void onTeacherSelected(List<Integer> subjectIds, List<Long> groupIds, long roleId);
    }

    public void setExamNo(String examNo) {
        mExamNo = examNo;
    }

    /**
     * Writes to mTvEnterYear, so it must be called after the views are bound, or that field is
     * still null and the call throws.
     */
    public void setGradeName(String gradeName) {
        this.mGradeName = gradeName;
        mTvEnterYear.setText(getString(R.string.text_enter_year, gradeName));
    }

    @Override
    public void setOptionPresenter(OptionContract.OptionPresenter presenter) {

    }

    @Override
    public void setPresenter(RoleTeacherContract.RoleTeacherPresenter presenter) {

    }

    /**
     * Called after a successful query; it reveals the result container that initView,
     * onSearchEmpty and onSearchFailed keep hidden, then replaces any earlier rows.
     */
    @Override
    public void onSearchSuccess(List<SearchTeacherRoleEntity.TeacherEntity> resultEntities) {
        mContainer.setVisibility(View.VISIBLE);

        showContent();
        mAdapter.setNewData(resultEntities);
    }

    /**
     * Wraps each group as a ConfigOptionInfo (groupId as id, groupName as name) and opens the menu
     * under the group row with tab index 2 and the current group selection.
     */
    public void showGroupOptions(List<GroupEntity> entities) {
        List<ConfigOptionInfo> optionInfos = new ArrayList<>();
        for (GroupEntity entity : entities) {
            ConfigOptionInfo info = new ConfigOptionInfo();
            info.setId(entity.getGroupId());
            info.setName(entity.getGroupName());
            optionInfos.add(info);
        }
        showOptionMenu(mRlGroup, mIvGroupArrow, 2, mSelectedGroupIds, false, optionInfos);
    }

    /**
     * Opens a ChooseOptionMenu under anchorView, rotates ivArrow open and fades mBgCover in; the
     * menu's confirm callbacks store the selection and recheck the query button.
     */
    public void showOptionMenu(View anchorView, final ImageView ivArrow, int tabIndex, List<Long> selectedIds, boolean dismissAfterSelected, List<ConfigOptionInfo> optionInfos) {
        //显示旋转箭头动画
        ArrowAnimator.openArrow(getHostActivity(), ivArrow);
        ChooseOptionMenu chooseOptionMenu = new ChooseOptionMenu();
        chooseOptionMenu.show(getHostActivity(), anchorView, tabIndex, selectedIds, dismissAfterSelected, optionInfos, new ChooseOptionMenu.OptionCallback() {
            @Override
            public void onSingleConfirmed(List<Long> selectedIds, List<String> selectedNames) {
                // Narrows each Long id with intValue; for ids that fit in an int the round trip
                // with showSubjectOptions holds, e.g. 3L to 3 and back to 3L.
                mSelectedSubjectIds = new ArrayList<>();
                for (Long id : selectedIds) {
                    mSelectedSubjectIds.add(id.intValue());
                }
                // Shows the names as the list's toString form, e.g. [Math, Physics].
                mTvSubject.setText(selectedNames.toString());
                updateQueryEnabled();
            }

            @Override
            public void onMultiConfirmed(List<Long> selectedIds, List<String> selectedNames) {
                // Keeps the list that the menu hands back as the current group selection.
                mSelectedGroupIds = selectedIds;
                mTvGroup.setText(selectedNames.toString());
                updateQueryEnabled();
            }

            @Override
            public void onSingleItemPicked(long id, String value) {

            }

            @Override
            public void onItemPicked(long id, String option) {

            }

            @Override
            public void onDismiss() {
                //消失隐藏旋转箭头动画
                ArrowAnimator.closeArrow(getHostActivity(), ivArrow);
                if (mBgCover != null) {
                    mBgCover.setAlpha(0.5f);
                    mBgCover.animate().alpha(0f).setDuration(200).start();//链式设置动画
                    mBgCover.setVisibility(View.GONE);
                }
            }
        });
        //设置背景渐变动画
        mBgCover.setAlpha(0f);
        mBgCover.setVisibility(View.VISIBLE);
        mBgCover.animate().alpha(0.5f).setDuration(200).start();
    }

    @Override
    public void onSubjectSelected(List<Integer> subjectIds, List<String> subjectNames) {
        showToast(subjectNames.toString());
    }

    @Override
    public void onGroupSelected(List<Integer> groupIds, List<String> groupNames) {
        showToast(groupNames.toString());
    }

    /**
     * The swipe layout is the view that the base class uses as the target of its loading and error
     * states.
     */
    @Override
    public View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    /**
     * Reply to getSubjects from onClick: the list is cached so later taps open the menu without a
     * request, then the menu opens at once.
     */
    @Override
    public void onSubjectsLoaded(List<SubjectEntity> entities) {
        dismissProgressDialog();
        mSubjects = entities;
        showSubjectOptions(entities);
    }

    /**
     * Same as onSubjectsLoaded for administrative classes.
     */
    @Override
    public void onGroupsLoaded(List<GroupEntity> entities) {
        dismissProgressDialog();
        mGroups = entities;
        showGroupOptions(entities);
    }

    /**
     * Clears the adapter and stops the refresh spinner; the null check covers a call after the
     * views were unbound.
     */
    @Override
    public void onSearchEmpty(String info) {
        mContainer.setVisibility(View.GONE);
        mAdapter.setNewData(null);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // getString needs the fragment attached to a context, so the empty-state message is shown
        // only while it is added.
        if (isAdded()) {
            showError(getString(R.string.text_no_exam_report_tips), null);
        }
    }

    /**
     * A failed refresh keeps the rows already shown and reports the message as a toast.
     */
    @Override
    public void onRefreshFailed(String info) {
        showToast(info);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefreshSuccess(List<SearchTeacherRoleEntity.TeacherEntity> resultEntities) {
        mAdapter.setNewData(resultEntities);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreFailed(String errorInfo) {
        mAdapter.loadMoreFail();
    }

    /**
     * Appends the next page and lets the adapter load more again, while onLoadMoreEnd appends the
     * last page and stops further paging.
     */
    @Override
    public void onLoadMoreSuccess(List<SearchTeacherRoleEntity.TeacherEntity> resultEntities) {
        mAdapter.addData(resultEntities);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    @Override
    public void onLoadMoreEnd(List<SearchTeacherRoleEntity.TeacherEntity> resultEntities) {
        mAdapter.addData(resultEntities);
        mAdapter.loadMoreEnd();
    }

    @Override
    public void initView() {
        // Arguments exist only when the fragment comes from newInstance or newInstanceWithParams;
        // otherwise the setters are the only source of exam and grade.
        if (getArguments() != null) {
            mExamNo = getArguments().getString(EXAM_NO);
            mGradeName = getArguments().getString(GRADE_NAME);
        }
        //教师编号
        mTeacherId = UserSession.getInstance().getTeacherId();

        // Results stay hidden until the first search succeeds.
        mContainer.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getHostActivity())
                .drawable(R.drawable.line_shape_divider)
                .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                .build());
        mAdapter = new SearchTeacherRoleAdapter(null);
        mAdapter.setOnLoadMoreListener(this);
        // Adds a blank 16 dp spacer below the last row.
        mAdapter.addFooterView(createHeaderView(getHostActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSelectListener != null) {
                    // The position comes from the adapter's child-click event, so getItem returns
                    // the tapped row's TeacherEntity.
                    SearchTeacherRoleEntity.TeacherEntity item = (SearchTeacherRoleEntity.TeacherEntity) mAdapter.getItem(position);
                    long teacherId = item.getTeacherId();
                    List<SearchTeacherRoleEntity.TeacherEntity.SubjectInfo> subjectInfos = item.getSubjectInfos();
                    List<SearchTeacherRoleEntity.TeacherEntity.GroupInfo> groupInfos = item.getGroupInfos();
                    List<Integer> subjectIds = new ArrayList<>();
                    if (subjectInfos != null) {
                        for (SearchTeacherRoleEntity.TeacherEntity.SubjectInfo subjectInfo : subjectInfos) {
                            subjectIds.add(subjectInfo.getSubject());
                        }
                    }
                    List<Long> groupIds = new ArrayList<>();
                    if (groupInfos != null) {
                        for (SearchTeacherRoleEntity.TeacherEntity.GroupInfo groupInfo : groupInfos) {
                            groupIds.add(groupInfo.getGroupId());
                        }
                    }
                    mSelectListener.onTeacherSelected(subjectIds, groupIds, teacherId);
                }
            }
        });

        //按钮不能点击
        mBtnQuery.setEnabled(false);
        // Only onTextChanged does work, so every edit rechecks whether a query can be sent.
        mEtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated when the key text changes, and when subjects or groups are picked.
                updateQueryEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onSearchFailed(String errorInfo) {
        mContainer.setVisibility(View.GONE);
        // The retry action repeats the last query using the key and selections as they are at the
        // moment of the retry click.
        showError(errorInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载数据
                showLoading();
                String roleName = mEtKey.getText().toString().trim();
                mPresenter.searchTeacherRole(mExamNo, mTeacherId, roleName, mSelectedGroupIds, mSelectedSubjectIds);
            }
        });
    }

    @Override
    public void onOptionsLoadFailed(String errorMessage) {
        dismissProgressDialog();
        showToast(errorMessage);
    }

    /**
     * The null checks keep a single presenter pair for the fragment's life; onDestroy sets both
     * back to null, so a new pair is made only after that.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = new RoleTeacherPresenterImpl();
            mPresenter.attachView(this);
        }

        if (mOptionPresenter == null) {
            mOptionPresenter = new OptionPresenterImpl();
            mOptionPresenter.attachView(this);
        }
    }

    @OnClick({R.id.rl_subject, R.id.rl_group, R.id.btn_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_subject:
                // An empty or missing cache triggers a new request with a progress dialog, which
                // the success or failure callback dismisses.
                if (mSubjects != null && mSubjects.size() > 0) {
                    showSubjectOptions(mSubjects);
                } else {
                    showProgressDialog();
                    mOptionPresenter.getSubjects(mExamNo, mTeacherId);
                }
                break;

            case R.id.rl_group: //行政班
                if (mGroups != null && mGroups.size() > 0) {
                    showGroupOptions(mGroups);
                } else {
                    showProgressDialog();
                    mOptionPresenter.getGroups(mExamNo, mTeacherId);
                }
                break;

            case R.id.btn_query: //查询
                // The key is trimmed here, so a key of only spaces, which still enables the
                // button, is sent as an empty string.
                showLoading();
                String key = mEtKey.getText().toString().trim();
                mPresenter.searchTeacherRole(mExamNo, mTeacherId, key, mSelectedGroupIds, mSelectedSubjectIds);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_report_role_teacher, container, false);
    }

    /**
     * Unsubscribes both presenters so their pending work stops before the fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        mPresenter = null;
        if (mOptionPresenter != null) {
            mOptionPresenter.unSubscribe();
        }
        mOptionPresenter = null;
    }

    /**
     * Paging reuses the current key and selections, so text edited after a search changes the next
     * page's query.
     */
    @Override
    public void onLoadMoreRequested() {
        String key = mEtKey.getText().toString().trim();
        mPresenter.loadMoreTeacherRole(mExamNo, mTeacherId, key, mSelectedGroupIds, mSelectedSubjectIds);
    }

    @Override
    public void onRefresh() {
        String key = mEtKey.getText().toString().trim();
        mPresenter.refreshTeacherRole(mExamNo, mTeacherId, key, mSelectedGroupIds, mSelectedSubjectIds);
    }

    /**
     * Returns a full-width empty View, 16 dp high after converting with DensityUtils, used only as
     * spacing.
     */
    private View createHeaderView(Activity activity) {
        View headerView = new View(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 16.0F));
        headerView.setLayoutParams(layoutParams);
        return headerView;
    }

    /**
     * Query is enabled only with a non-empty key plus at least one subject and one group selected.
     * A key of only spaces counts as non-empty here.
     */
    private void updateQueryEnabled() {
        // The null checks come first because both selection lists stay null until their menu
        // confirms a choice.
        mBtnQuery.setEnabled(mEtKey.getText().length() > 0 && mSelectedSubjectIds != null && mSelectedSubjectIds.size() > 0
                && mSelectedGroupIds != null && mSelectedGroupIds.size() > 0);
    }

    /**
     * Turns the subject entities into menu options (subject as id, subjectName as name) and widens
     * the saved Integer ids to Long, so the menu can show the current choice as selected.
     */
    public void showSubjectOptions(List<SubjectEntity> entities) {
        List<ConfigOptionInfo> optionInfos = new ArrayList<>();
        for (SubjectEntity entity : entities) {
            ConfigOptionInfo info = new ConfigOptionInfo();
            info.setId(entity.getSubject());
            info.setName(entity.getSubjectName());
            optionInfos.add(info);
        }
        List<Long> selectedIds = new ArrayList<>();
        if (mSelectedSubjectIds != null) {
            for (Integer selectedId : mSelectedSubjectIds) {
                selectedIds.add(Long.valueOf(selectedId.intValue()));
            }
        }
        showOptionMenu(mRlSubject, mIvSubjectArrow, 1, selectedIds, false, optionInfos);
    }
}
