/*
 * Shows one homework task's report student by student: a horizontal strip of names (RecyclerView)
 * and a ViewPager of per-student child report fragments, both bound to the same displayed list.
 * Loading goes through a presenter that calls back showStudents, showError or showErrorWithRetry.
 * The class to load comes from the arguments' groupId, from the host activity's jump class, or
 * from the own group chosen in GroupMenu. A checkbox narrows the list to attention-marked
 * students, and Otto AttendChangedEvent2 events update those marks. currentPosition is shared by
 * the strip highlight, the arrow buttons and the pager listener, and showStudents relies on the
 * adapters that initView creates.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mvp.contract.StudentReportContract;
import com.belderen.teacher.mvp.event.AttendChangedEvent2;
import com.belderen.teacher.mvp.presenter.StudentReportPresenterImpl;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.entity.StudentInfoEntity;
import com.belderen.teacher.report.ui.activity.HomeworkReportActivity;
import com.belderen.teacher.report.ui.menu.GroupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 加了需要关注的筛选后的学生列表
 */
public class HomeworkStudentReportFragment extends BaseFragment implements StudentReportContract
        .StudentReportView {
    /**
     * Argument keys read back in initView; KEY_SELF_GROUP_ID and KEY_SELF_GROUP_NAME are only put
     * by newInstanceWithSelfGroup, so with newInstance they read back as 0 and null.
     */
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_TASK_NAME = "taskName";
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_SELF_GROUP_ID = "selfGroupId";
    public static final String KEY_SELF_GROUP_NAME = "selfGroupName";
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    // 选中的学生
    private long studentId;
    private long taskId;
    private String taskName;
    private int subject;
    /**
     * Index into displayedStudents of the page shown; the strip highlight and arrows use it, and
     * onPageSelected updates it on each page change.
     */
    private int currentPosition;
    /**
     * Set by a tap on the name strip just before the pager moves, so onPageSelected skips
     * scrolling the strip; onPageSelected clears it again.
     */
    private boolean scrollByClick;
    private StudentNameAdapter studentAdapter;
    private StudentPagerAdapter pagerAdapter;
    private StudentReportContract.Presenter presenter;
    private List<ReportGroup> groups;
    private List<StudentInfoEntity> allStudents;
    /**
     * The list bound to both adapters: either allStudents itself or a filtered copy from
     * getAttentionStudents.
     */
    private List<StudentInfoEntity> displayedStudents;
    /**
     * Positive when the fragment is pinned to one class, from the arguments or from a jump
     * request; loads then use it instead of selfGroupId.
     */
    private long groupId;
    private long selfGroupId;
    private String selfGroupName;

    /**
     * Builds a fragment bound to one class; a positive groupId hides the group switcher in
     * initView.
     */
    public static HomeworkStudentReportFragment newInstance(long taskId, String taskName, long
            groupId, int subject) {
        HomeworkStudentReportFragment fragment = new HomeworkStudentReportFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_TASK_NAME, taskName);
        bundle.putLong(KEY_GROUP_ID, groupId);
        bundle.putInt(KEY_SUBJECT, subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment that starts on the given own group and shows the switcher; loads use
     * selfGroupId while groupId is not positive and no jump class is set.
     */
    public static HomeworkStudentReportFragment newInstanceWithSelfGroup(long taskId, String
            taskName, long groupId, long selfGroupId, String selfGroupName, int subject) {
        HomeworkStudentReportFragment fragment = new HomeworkStudentReportFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_TASK_NAME, taskName);
        bundle.putLong(KEY_GROUP_ID, groupId);
        bundle.putLong(KEY_SELF_GROUP_ID, selfGroupId);
        bundle.putString(KEY_SELF_GROUP_NAME, selfGroupName);
        bundle.putInt(KEY_SUBJECT, subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getContentView() {
        return mViewPager;
    }

    @Override
    public void showErrorWithRetry(String errorMsg) {
        // Retry repeats the same group choice as loadData: the pinned groupId when positive,
        // otherwise selfGroupId.
        hideLoading();
        showErrorLayout(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                if (groupId > 0) {
                    presenter.loadStudents(taskId, groupId);
                } else {
                    presenter.loadStudents(taskId, selfGroupId);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The presenter is created once and reused across reloads; onDestroy detaches and clears
        // it.
        if (presenter == null) {
            presenter = new StudentReportPresenterImpl();
        }
        presenter.attachView(this);
        showLoading();
        // Group choice order: a positive groupId from the arguments wins; otherwise a positive
        // jump class id from the host pins the fragment to that class; otherwise the own group is
        // loaded.
        if (groupId > 0) {
            presenter.loadStudents(taskId, groupId);
        } else {
            long jumpClassId;
            String jumpClassName;
            // The cast requires the host to be a HomeworkReportActivity; with no host the jump is
            // treated as absent (id 0).
            if (getHostActivity() != null) {
                jumpClassId = ((HomeworkReportActivity) getHostActivity()).getJumpClassId();
                jumpClassName = ((HomeworkReportActivity) getHostActivity()).getJumpStudentName();
            } else {
                jumpClassId = 0;
                jumpClassName = "";
            }
            if (jumpClassId > 0) {// 跳转到学生个人报告
                // Storing the jump class in groupId makes later retries and onLazyResume treat it
                // as the pinned class.
                groupId = jumpClassId;
                mTvGroupName.setText(jumpClassName);
                presenter.loadStudents(taskId, groupId);
            } else {
                presenter.loadStudents(taskId, selfGroupId);
            }
        }
    }

    @Override
    protected void onLazyPause() {
        super.onLazyPause();
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        long jumpClassId;
        String jumpClassName;
        if (getHostActivity() != null) {
            jumpClassId = ((HomeworkReportActivity) getHostActivity()).getJumpClassId();
            jumpClassName = ((HomeworkReportActivity) getHostActivity()).getJumpStudentName();
        } else {
            jumpClassId = 0;
            jumpClassName = "";
        }
        if (jumpClassId == groupId) {
            // 选中某个学生报告
            selectCurrentStudent();
        } else if (jumpClassId > 0) {// 跳转到另一个班级某个学生的个人报告
            groupId = jumpClassId;
            mTvGroupName.setText(jumpClassName);
            showLoading();
            presenter.loadStudents(taskId, groupId);
        }
    }

    @Override
    public void showError(String errorMsg) {
        hideLoading();
        showErrorLayout(errorMsg, null);
    }

    @Override
    public void initView() {
        // The content container stays hidden until showStudents delivers the first list.
        mRlContainer.setVisibility(View.GONE);
        allStudents = new ArrayList<>();
        displayedStudents = new ArrayList<>();
        // getArguments() is used without a null check; both factory methods set it.
        taskId = getArguments().getLong(KEY_TASK_ID);
        taskName = getArguments().getString(KEY_TASK_NAME);
        groupId = getArguments().getLong(KEY_GROUP_ID);
        selfGroupId = getArguments().getLong(KEY_SELF_GROUP_ID);
        selfGroupName = getArguments().getString(KEY_SELF_GROUP_NAME);
        subject = getArguments().getInt(KEY_SUBJECT);

        // The box starts disabled; showStudents and the attention event enable it only when a
        // marked student exists or the box is already checked.
        mCheckBox.setButtonDrawable(R.drawable.ic_checkbox_selector);
        mCheckBox.setEnabled(false);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle swaps the list bound to both adapters and returns to the first
                // student; because the pager adapter reports POSITION_NONE, notifyDataSetChanged
                // rebuilds every page.
                if (isChecked) { // 只显示关注的学生
                    displayedStudents = getAttentionStudents();
                    studentAdapter.setNewData(displayedStudents);
                    pagerAdapter.setStudents(displayedStudents);
                    pagerAdapter.notifyDataSetChanged();
                } else {
                    displayedStudents = allStudents;
                    studentAdapter.setNewData(displayedStudents);
                    pagerAdapter.setStudents(displayedStudents);
                    pagerAdapter.notifyDataSetChanged();
                }
                currentPosition = 0;
                studentAdapter.setCurrentPosition(currentPosition);
                mRecyclerView.scrollToPosition(currentPosition);
                mViewPager.setCurrentItem(currentPosition, true);
            }
        });
        // A pinned class hides the group switcher; otherwise the switcher shows the own group's
        // name.
        if (groupId > 0) {
            mLlOperation.setVisibility(View.GONE);
        } else {
            mLlOperation.setVisibility(View.VISIBLE);
            mTvGroupName.setText(selfGroupName);
        }
        // The adapters are created here; showStudents and the checkbox listener use them without
        // null checks.
        setupStudentList();
        setupViewPager();
    }

    /**
     * The event's position is used as an index into the strip adapter's current data, so it refers
     * to the displayed list, not allStudents.
     */
    @Subscribe
    public void onChangeAttendStatus(AttendChangedEvent2 event) {
        if (event != null && studentAdapter != null) {
            int position = event.getPosition();
            boolean attention = event.isAttention();
            StudentInfoEntity item = studentAdapter.getItem(position);
            item.setAttention(attention);
            studentAdapter.notifyItemChanged(position);
            // Enabled while checked, so the filter can be turned off, or while any student in the
            // strip is still marked; unmarking the last marked student while the box is unchecked
            // disables it.
            mCheckBox.setEnabled(mCheckBox.isChecked() || hasAttentionStudent());
        }
    }

    @OnClick({R.id.ll_operation, R.id.iv_left_arrow, R.id.iv_right_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_operation:
                // The group list is rebuilt from the host activity on every tap; the menu opens
                // only when at least one group has a positive id.
                loadGroups();
                if (groups != null && groups.size() > 0) {
                    showGroupMenu(view);
                }
                break;
            case R.id.iv_left_arrow:
                // The arrows only request the neighbouring page; currentPosition itself changes in
                // onPageSelected.
                if (currentPosition > 0) {
                    mViewPager.setCurrentItem(currentPosition - 1, true);
                }
                break;
            case R.id.iv_right_arrow:
                if (currentPosition < pagerAdapter.getCount()) {
                    mViewPager.setCurrentItem(currentPosition + 1, true);
                }
                break;
        }
    }

    /**
     * Scans the strip adapter's data, which is the displayed list and not necessarily allStudents,
     * stopping at the first marked student.
     */
    private boolean hasAttentionStudent() {
        boolean attention = false;
        for (StudentInfoEntity studentInfoEntity : studentAdapter.getData()) {
            if (studentInfoEntity.isAttention()) {
                attention = true;
                break;
            }
        }
        return attention;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime so onChangeAttendStatus receives events;
        // onDestroy unregisters it.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_student_report, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the presenter here means loadData builds a new one if it runs again.
        EventBusHelper.getInstance().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * The presenter comes from loadData rather than from this hook.
     */
    @Override
    public void setPresenter(StudentReportContract.Presenter presenter) {
    }

    /**
     * Presenter callback with a freshly loaded class. It binds the same list to both adapters and
     * first restores the position of studentId in the new list, searched after displayedStudents
     * is replaced. selectCurrentStudent then moves to the host's jump student if that student is
     * in the list.
     */
    @Override
    public void showStudents(List<StudentInfoEntity> students) {
        showContent();
        hideLoading();
        mRlContainer.setVisibility(View.VISIBLE);
        allStudents = students;
        displayedStudents = students;
        currentPosition = findSelectedPosition();
        studentAdapter.setNewData(students);
        pagerAdapter.setStudents(students);
        pagerAdapter.notifyDataSetChanged();
        studentAdapter.setCurrentPosition(currentPosition);
        mRecyclerView.scrollToPosition(currentPosition);
        mViewPager.setCurrentItem(currentPosition);
        mCheckBox.setEnabled(hasAttentionStudent());
        // If the box was checked, unchecking fires its listener, which rebinds allStudents and
        // moves to position 0 before selectCurrentStudent runs.
        mCheckBox.setChecked(false);
        selectCurrentStudent();
    }

    @Override
    public void applySort(boolean asc, int sortType) {
    }

    /**
     * Returns a new list in allStudents' order, so filtering never changes allStudents.
     */
    private List<StudentInfoEntity> getAttentionStudents() {
        List<StudentInfoEntity> attentionStudents = new ArrayList<>();
        for (StudentInfoEntity studentInfoEntity : allStudents) {
            if (studentInfoEntity.isAttention()) {
                attentionStudents.add(studentInfoEntity);
            }
        }
        return attentionStudents;
    }

    /** 设置学生列表 */
    private void setupStudentList() {
        // Tapping a name moves the pager, and the pager listener then updates the highlight.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        studentAdapter = new StudentNameAdapter(null);
        mRecyclerView.setAdapter(studentAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the change as coming from the strip so onPageSelected does not scroll the
                // strip.
                scrollByClick = true;
                mViewPager.setCurrentItem(position, true);
            }
        });
    }

    private void setupViewPager() {
        // The child fragment manager makes the per-student pages children of this fragment.
        pagerAdapter = new StudentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the old and the new item so only the new one is highlighted; the old
                // currentPosition has to be used before it is overwritten below.
                studentAdapter.notifyItemChanged(currentPosition);
                studentAdapter.setCurrentPosition(position);
                studentAdapter.notifyItemChanged(position);
                // A swipe or arrow tap scrolls the strip to keep the selected name in view; a
                // strip tap skips this.
                if (!scrollByClick) {
                    mRecyclerView.scrollToPosition(position);
                }
                currentPosition = position;
                scrollByClick = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the index of studentId in displayedStudents, or 0 when it is absent or the list is
     * null. For example, ids [11, 42, 7] with studentId 42 give 1, and studentId 99 gives 0.
     */
    private int findSelectedPosition() {
        int selectIndex = 0;
        if (displayedStudents != null) {
            int size = displayedStudents.size();
            for (int i = 0; i < size; i++) {
                if (displayedStudents.get(i).getStudentId() == studentId) {
                    selectIndex = i;
                    break;
                }
            }
        }
        return selectIndex;
    }

    /**
     * Keeps only groups with a positive id; when the host returns null, the previous groups list
     * is left as it was.
     */
    private void loadGroups() {
        if (getHostActivity() != null) {
            List<ReportGroup> reportEntities = ((HomeworkReportActivity) getHostActivity())
                    .getReportEntities();
            if (reportEntities != null) {
                groups = new ArrayList<>();
                for (ReportGroup group : reportEntities) {
                    if (group.getGroupId() > 0) {
                        groups.add(group);
                    }
                }
            }
        }
    }

    /**
     * Moves the pager to the host's jump student when that student is in the pager's list. The
     * guards let it run before the host, adapter or view exist.
     */
    private void selectCurrentStudent() {
        if (getHostActivity() == null) {
            return;
        }
        if (pagerAdapter == null) {
            return;
        }
        if (mViewPager == null) {
            return;
        }
        // Overwrites studentId with the jump target, so a later findSelectedPosition looks for
        // this student.
        studentId = ((HomeworkReportActivity) getHostActivity()).getJumpStudentId();
        List<StudentInfoEntity> students = pagerAdapter.getStudents();
        if (students != null) {
            int size = students.size();
            for (int i = 0; i < size; i++) {
                if (students.get(i).getStudentId() == studentId) {
                    mViewPager.setCurrentItem(i, true);
                    break;
                }
            }
        }
    }

    /**
     * Opens the group popup anchored at the switcher and rotates the arrow up; dismissing the
     * popup rotates it back down.
     */
    private void showGroupMenu(View view) {
        GroupMenu groupMenu = new GroupMenu();
        groupMenu.show(getHostActivity(), view, true, selfGroupId, selfGroupName, groups);
        groupMenu.setOnGroupSelectListener(new GroupMenu.OnGroupSelectListener() {
            @Override
            public void onGroupSelected(long taskId, int subject, long groupId, String groupName) {
                // The choice is stored in selfGroupId and loaded at once; the presenter answers
                // through showStudents or an error callback.
                selfGroupId = groupId;
                selfGroupName = groupName;
                mTvGroupName.setText(selfGroupName);
                mViewPager.setCurrentItem(0, true);
                showLoading();
                // The outer taskId is named explicitly because the callback's taskId parameter
                // shadows it.
                presenter.loadStudents(HomeworkStudentReportFragment.this.taskId, selfGroupId);
            }

            @Override
            public void onDismiss() {
                Animation downAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim
                        .rotation_down);
                downAnimation.setInterpolator(new LinearInterpolator());
                mIvArrow.startAnimation(downAnimation);
            }
        });
        Animation upAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        upAnimation.setInterpolator(new LinearInterpolator());
        mIvArrow.startAnimation(upAnimation);
    }

    /**
     * Keeps its own copy of the highlighted index, which the fragment sets before it notifies the
     * affected items.
     */
    public class StudentNameAdapter extends BaseQuickAdapter<StudentInfoEntity, BaseViewHolder> {
        private int currentPosition;

        public StudentNameAdapter(List<StudentInfoEntity> data) {
            super(R.layout.item_student_name, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentInfoEntity item) {
            helper.setText(R.id.tv_name, item.getStudentName());
            TextView textView = (TextView) helper.getView(R.id.tv_name);
            if (item.isAttention()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_un_favorite, 0, 0,
                        0);
            }
            // The highlight is decided by layout position when a row is bound, so rows only change
            // colour when they are rebound; this is why the explicit notifyItemChanged calls are
            // needed.
            if (helper.getLayoutPosition() == currentPosition) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                textView.getPaint().setFakeBoldText(true);
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark_text));
                textView.getPaint().setFakeBoldText(false);
            }
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }
    }

    /**
     * Creates one child report fragment per student in the bound list.
     */
    private class StudentPagerAdapter extends FragmentStatePagerAdapter {
        private List<StudentInfoEntity> students;

        public StudentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public List<StudentInfoEntity> getStudents() {
            return students;
        }

        public void setStudents(List<StudentInfoEntity> students) {
            this.students = students;
        }

        @Override
        public Fragment getItem(int position) {
            // Side effect: writes this student's id into the outer studentId, so it holds the id
            // of the most recently created page, which can be an off-screen neighbour of the
            // visible one.
            StudentInfoEntity studentInfoEntity = students.get(position);
            long studentId = studentInfoEntity.getStudentId();
            HomeworkStudentReportFragment.this.studentId = studentId;
            String studentName = studentInfoEntity.getStudentName();
            boolean attention = studentInfoEntity.isAttention();
            // The child gets the student's own group id, not the fragment's groupId.
            long finalGroupId = studentInfoEntity.getGroupId();
            return HomeworkChildStudentReportFragment.newInstance(position, taskId, taskName,
                    finalGroupId, studentId, studentName, attention, subject);
        }

        @Override
        public int getCount() {
            return students != null ? students.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        /**
         * Nothing is saved for the pager, so restoreState gets no earlier page fragments back.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Every existing page is reported as gone, so notifyDataSetChanged destroys and recreates
         * all pages; this is how filter and group changes show the new students.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
