/*
 * Holds the state and flow shared by the exam and homework student-report pages. initView reads
 * the arguments; the first onResume calls onLazyLoad, which attaches the student-list and report
 * presenters and then asks the subclass to loadGroups. After choosing a class, the subclass calls
 * refreshData: with a known studentId it loads that report, otherwise it loads the sorted student
 * list and takes its first student. Picks from the class and student menus change groupId or
 * studentId and call refreshData again. Errors show a retry view, which starts over from
 * loadGroups.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.newreport.reportdetail.entity.StudentExamReportEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.report.contract2.StudentInfoContract;
import com.belderen.teacher.report.contract2.StudentReportContract;
import com.belderen.teacher.report.presenter2.StudentListPresenter;
import com.belderen.teacher.report.presenter2.StudentReportPresenter;
import com.belderen.teacher.report.util.ReportUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试和作业报告的【学生报告】页共有的部分: 参数、选学生、学生列表和报告的请求及状态回调;
 * 班级的来源和报告的显示由子类决定
 */
public abstract class StudentReportBaseFragment extends BaseFragment implements StudentInfoContract.View2,
        StudentReportContract.View2 {

    /**
     * 学生列表按成绩排序
     */
    private static final int SORT_BY_SCORE = 2;

    /**
     * Filled from the arguments in initView; subjectId is read from the "subjectCode" key.
     */
    protected int reportType;
    protected String examNo;
    protected long taskId;
    protected int subjectId;
    protected int gradeId;
    protected long groupId;
    /**
     * 0 means no student is chosen yet, which makes refreshData fetch the student list first.
     */
    protected long studentId;
    protected String studentName;
    /**
     * Set by the student menu's listeners; sortType is sent with each student-list request, and
     * both are handed back to the menu when it reopens.
     */
    private int sortType = SORT_BY_SCORE;
    private boolean favoriteOnly;
    /**
     * Makes sure onLazyLoad runs only on the first onResume.
     */
    private boolean firstResume = true;
    /**
     * Always holds just the current groupId, in the list form the class menu expects.
     */
    protected final List<Long> selectedGroupIds = new ArrayList<>();
    private ChooseStudentMenu studentMenu;
    private StudentInfoContract.Presenter studentPresenter;
    protected StudentReportContract.Presenter reportPresenter;

    /**
     * 请求报告的班级(和学科); 结果回来后调用 refreshData
     */
    protected abstract void loadGroups();

    /**
     * 请求当前学生的报告
     */
    protected abstract void loadReport();

    /**
     * Called with the clicked class selector as the anchor.
     */
    protected abstract void showGroupMenu(View anchor);

    /**
     * 学生列表按什么编号请求
     */
    protected String studentListKey() {
        return examNo;
    }

    /**
     * The keys written here must match the ones initView reads back.
     */
    static <T extends Fragment> T withArguments(T fragment, int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        Bundle args = new Bundle();
        args.putInt("reportType", reportType);
        args.putString("examNo", examNo);
        args.putLong("taskId", taskId);
        args.putInt("subjectCode", subjectCode);
        args.putInt("gradeId", gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setStudentId(long studentId) {
        // Only stores the id; call refreshData afterwards to load it.
        this.studentId = studentId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
        // Cleared before adding, so the list holds exactly one id.
        selectedGroupIds.clear();
        selectedGroupIds.add(groupId);
    }

    /**
     * 重新加载当前班级和学生的报告(从报告的其它页跳到某个学生时调用)
     */
    public void refreshData() {
        // Does nothing before onLazyLoad has created the presenters or after the view is gone, so
        // calling it early is harmless.
        if (getView() == null || reportPresenter == null) {
            return;
        }
        showLoading();
        // For example, studentId 57 loads that report directly, while 0 requests the list for
        // studentListKey(), taskId and groupId.
        if (studentId > 0) {
            loadReport();
        } else {
            studentPresenter.loadStudentList(reportType, sortType, studentListKey(), taskId, groupId);
        }
    }

    @Override
    public View getStatusTargetView() {
        // Loading, empty and retry views are placed in fl_container.
        return getView().findViewById(R.id.fl_container);
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if (args != null) {
            reportType = args.getInt("reportType");
            examNo = args.getString("examNo");
            taskId = args.getLong("taskId");
            subjectId = args.getInt("subjectCode");
            gradeId = args.getInt("gradeId");
        }
        // Hidden until the subclass has classes to show.
        getView().findViewById(R.id.ll_tool).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 报告的页面在 ViewPager2 里, 收不到可见提示: 与其它页面一样在第一次 onResume 时加载
        if (firstResume) {
            firstResume = false;
            onLazyLoad();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The presenters are created once but attached again on every call.
        if (studentPresenter == null) {
            studentPresenter = new StudentListPresenter();
        }
        studentPresenter.attachView(this);
        if (reportPresenter == null) {
            reportPresenter = new StudentReportPresenter();
        }
        reportPresenter.attachView(this);
        showLoading();
        loadGroups();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_choose_group) {
            showGroupMenu(view);
        } else if (id == R.id.ll_choose_student || id == R.id.tv_name) {
            // Tapping the name also opens the student menu, always anchored on the student
            // selector.
            showStudentMenu(getView().findViewById(R.id.ll_choose_student));
        } else if (id == R.id.tv_more) {
            // Exports only once a student is known, and only when the host is a
            // SimpleReportActivity.
            if (studentId > 0 && getHostActivity() instanceof SimpleReportActivity) {
                ((SimpleReportActivity) getHostActivity()).exportStudentReport(taskId, groupId, studentId);
            }
        }
    }

    /**
     * 选中班级并显示班级名
     */
    protected void chooseGroup(long groupId, String groupName) {
        setGroupId(groupId);
        ((TextView) getView().findViewById(R.id.tv_choose_group)).setText(groupName);
    }

    /**
     * 菜单打开时遮住页面并转动它的箭头, 关闭时复原
     */
    protected void showCover(boolean show, int arrowId) {
        // The cover is shared by both menus; arrowId picks which menu's arrow turns.
        View cover = getView().findViewById(R.id.bg_cover);
        ImageView arrow = getView().findViewById(arrowId);
        if (show) {
            ReportUtils.showCover(cover);
            ReportUtils.rotateArrowUp(getHostContext(), arrow);
        } else {
            ReportUtils.hideCover(cover);
            ReportUtils.rotateArrowDown(getHostContext(), arrow);
        }
    }

    private void showStudentMenu(View anchor) {
        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }
        if (studentMenu.isPopupShowing()) {
            return;
        }
        // The current sort, favourite filter, class and student are passed in, so the menu opens
        // on the present selection.
        studentMenu.showWithSort(getHostActivity(), anchor, reportType, sortType, favoriteOnly, false,
                examNo, taskId, groupId, studentId, new ChooseStudentMenu.StudentPickListener() {
                    @Override
                    public void onStudentPicked(long id, String name, String no, boolean attention) {
                        studentId = id;
                        studentName = name;
                        // With an id above 0, refreshData goes straight to loadReport.
                        refreshData();
                    }

                    @Override
                    public void onDismiss() {
                        showCover(false, R.id.iv_student_arrow);
                    }
                }, new ChooseStudentMenu.FavoriteSortListener() {
                    @Override
                    public void onFavoriteToggled(boolean favorite) {
                        // Only stored; it takes effect the next time the menu opens.
                        favoriteOnly = favorite;
                    }

                    @Override
                    public void onSortChanged(int type) {
                        sortType = type;
                    }
                });
        showCover(true, R.id.iv_student_arrow);
    }

    /**
     * 报告到达时显示学生姓名
     */
    protected void showStudentName() {
        // A null name leaves both labels unchanged.
        if (studentName != null) {
            ((TextView) getView().findViewById(R.id.tv_name)).setText(studentName);
            ((TextView) getView().findViewById(R.id.tv_choose_student)).setText(studentName);
        }
    }

    @Override
    public void showStudentInfo(List<StudentInfoEntity> data) {
        if (data == null || data.isEmpty()) {
            showEmptyState(getString(R.string.text_no_student_report));
            return;
        }
        // The first entry of the sorted list becomes the current student, which by default is the
        // first by score.
        studentId = data.get(0).getStudentId();
        studentName = data.get(0).getStudentName();
        loadReport();
    }

    @Override
    public void showExamReport(StudentExamReportEntity data) {
    }

    @Override
    public void showSimpleReport(StudentSimpleReportEntity data) {
    }

    public void showStatus(int status) {
    }

    @Override
    public void bindPresenter(StudentInfoContract.Presenter presenter) {
        this.studentPresenter = presenter;
    }

    @Override
    public void showError(String msg) {
        showRetry(msg);
    }

    @Override
    public void showWarning(String msg) {
        // A warning keeps the current content and only hides loading and shows a toast.
        hideLoading();
        showToast(msg);
    }

    @Override
    public void showStatus(boolean showStatus, int status) {
    }

    @Override
    public void setPresenter(StudentReportContract.Presenter presenter) {
        this.reportPresenter = presenter;
    }

    @Override
    public void showEmptyError(String msg) {
        showRetry(msg);
    }

    @Override
    public void showNetworkError(String msg) {
        showRetry(msg);
    }

    @Override
    public void showInfo(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void showEmptyState(String msg) {
        hideLoading();
        // Unlike showRetry, the empty view has no action.
        showEmptyView(msg, null);
    }

    @Override
    public void showRetry(String msg) {
        hideLoading();
        // Retry starts over from loadGroups, not just the report.
        showEmptyView(msg, v -> {
            showLoading();
            loadGroups();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (studentPresenter != null) {
            studentPresenter.detachView();
        }
        if (reportPresenter != null) {
            reportPresenter.detachView();
        }
    }
}
