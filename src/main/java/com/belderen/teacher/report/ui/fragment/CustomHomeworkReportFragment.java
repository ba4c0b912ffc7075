/*
 * Hosts two child homework report lists, one per tab, with a subject dropdown above them.
 * onLazyLoad reads the subject and exam task from the user session and shows the first tab.
 * switchTab finds or creates the child list by tag, and switchFragment hides the current child and
 * shows or adds the new one. Grade and subject are copied into each child when it is created, and
 * changeGrade pushes later grade or subject changes into whichever children exist. Subjects are
 * fetched from the presenter on the first dropdown tap and cached in subjectItems.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.examination.entity.MenuItemInfo;
import com.belderen.teacher.examination.ui.menu.FilterPopupWindow;
import com.belderen.teacher.mvp.contract.HomeworkReportContract;
import com.belderen.teacher.mvp.presenter.HomeworkReportPresenter;
import com.belderen.teacher.report.entity.SubjectEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：同步作业和校本作业入口
 */
public class CustomHomeworkReportFragment extends BaseFragment implements HomeworkReportContract.View2 {

    /**
     * 同步作业对应的tag
     */
    private static final String TAB_NORMAL_HOMEWORK = "byNormalHomework";
    /**
     * 校本作业对应的tag
     */
    private static final String TAB_SCHOOL_HOMEWORK = "bySchoolHomework";

    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_normal_homework)
    TextView mTvNormalHomework;
    @BindView(R.id.tv_school_homework)
    TextView mTvSchoolHomework;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.content)
    FrameLayout mFlContent;
    private HomeworkReportContract.Presenter presenter;

    private int gradeId;//年级id
    private String gradeName;//年级名称
    private int subjectId;//科目id
    private String subjectName;//科目名称
    private List<MenuItemInfo> subjectItems;
    private long examTaskId;//考试任务Id

    /**
     * Tag of the selected tab. switchTab uses it for child lookups, and onLazyLoad resets it to
     * the first tab.
     */
    private String currentTab = TAB_NORMAL_HOMEWORK;//同步作业
    /**
     * The child currently shown, compared by reference in switchFragment. It is null until the
     * first switch, including after the fragment is recreated.
     */
    private Fragment currentFragment;//当前展示的Fragment
    private Fragment normalFragment;//同步作业
    private Fragment schoolFragment;//校本作业

    /**
     * 更新同步作业和校本作业的样式
     *
     * @param tab 当前展示的内容
     */
    private void updateTabStyle(String tab) {
        // Colours are resolved through the host activity, so nothing changes while detached. An
        // unknown tag leaves the styles as they were.
        if (getHostActivity() == null) {
            return;
        }
        // The selected tab gets white text on the filled background and the other tab gets blue
        // text on the outlined one. Both branches also refresh the subject label.
        if (tab.equals(TAB_NORMAL_HOMEWORK)) {
            mTvSubject.setText(subjectName);
            mTvNormalHomework.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.white));
            mTvNormalHomework.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_corner_12_normal);
            mTvSchoolHomework.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
            mTvSchoolHomework.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_corner_12_stroke_normal);
        } else if (tab.equals(TAB_SCHOOL_HOMEWORK)) {
            mTvSubject.setText(subjectName);
            mTvSchoolHomework.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.white));
            mTvSchoolHomework.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_corner_12_normal);
            mTvNormalHomework.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
            mTvNormalHomework.setBackgroundResource(R.drawable.bg_shape_blue_rectangle_corner_12_stroke_normal);
        }
    }

    /**
     * 显示科目列表
     *
     * @param view          展示View的容器
     * @param arrow         下拉箭头
     * @param selectedType  选中的类型
     * @param subjectEntity 科目列表数据
     */
    private void showSubjectMenu(final View view, final ImageView arrow, final int selectedType, final List<MenuItemInfo> subjectEntity) {
        // The arrow rotates up when the menu opens and back down when it is dismissed.
        FilterPopupWindow popupWindow = new FilterPopupWindow();
        popupWindow.show(getHostActivity(), view, selectedType, subjectEntity);
        popupWindow.setOnItemSelectedListener(new FilterPopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int itemType, String itemContent) {
                // The chosen item's type becomes the subject id. Calling changeGrade with the
                // unchanged grade makes the existing child lists reload for the new subject.
                subjectId = itemType;
                subjectName = itemContent;
                mTvSubject.setText(subjectName);
                changeGrade(gradeId, gradeName);
            }

            @Override
            public void onDismiss() {
                if (arrow != null) {
                    Animation arrowAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_down);
                    arrowAnim.setInterpolator(new LinearInterpolator());
                    arrow.startAnimation(arrowAnim);
                }
            }
        });

        Animation arrowAnim = AnimationUtils.loadAnimation(getHostActivity(), R.anim.rotation_up);
        arrowAnim.setInterpolator(new LinearInterpolator());
        arrow.startAnimation(arrowAnim);
    }

    /**
     * 切换Fragment
     *
     * @param transaction
     * @param fragment
     * @param tag
     */
    private void switchFragment(FragmentTransaction transaction, Fragment fragment, String tag) {
        // Selecting the tab already shown returns without committing, so the transaction from
        // switchTab is dropped.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment == null) {
            // The first fragment is added, or shown with the other restored children hidden.
            if (!fragment.isAdded()) {
                transaction.add(R.id.content, fragment, tag).commit();
            } else {
                hideOtherChildren(transaction, fragment);
                transaction.show(fragment).commit();
            }
        } else {
            // Switching hides the old child instead of removing it, so each list keeps its state
            // when the user returns to its tab.
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.content, fragment, tag).commit();
            } else {
                transaction.hide(currentFragment).show(fragment).commit();
            }
        }
        // Recorded after the commit so the next switch knows which child to hide.
        currentFragment = fragment;
    }

    /**
     * The arguments bundle is empty; grade values come through setGradeId and setGradeName
     * instead.
     */
    public static CustomHomeworkReportFragment newInstance() {
        CustomHomeworkReportFragment fragment = new CustomHomeworkReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A value set here only reaches a child list when switchTab creates it; later changes to an
     * existing list go through changeGrade.
     */
    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    @Override
    public View getContentView() {
        return mFlContent;
    }

    @Override
    protected void onLazyLoad() {
        // Logs the enter event first, then creates the presenter once and re-reads the subject and
        // exam task from the session. The parent cast requires a LearnAnalysisFragment parent and
        // otherwise throws ClassCastException. The tab is always reset to the first one.
        sendEnterStatistics();
        super.onLazyLoad();
        if (presenter == null) {
            presenter = new HomeworkReportPresenter();
            presenter.attachView(this);
        }
        subjectId = UserSession.getInstance().getSubjectId();
        subjectName = UserSession.getInstance().getSubjectName();
        examTaskId = UserSession.getInstance().getExamTaskId();
        if (getParentFragment() != null) {
            ((LearnAnalysisFragment) getParentFragment()).setHomeworkTemplate(true);
        }
        currentTab = TAB_NORMAL_HOMEWORK;
        switchTab(currentTab);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        sendQuitStatistics();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        sendEnterStatistics();
    }

    @Override
    public void showErrorMessage(String message) {
        hideProgressDialog();
        showToast(message);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectEntity> subjectEntities) {
        // Maps each subject to a menu item, using the subject as id along with its name. The list
        // is cached so later taps skip the request, then the menu opens with the current subjectId
        // marked.
        hideProgressDialog();
        subjectItems = new ArrayList<>();
        for (SubjectEntity entity : subjectEntities) {
            MenuItemInfo subjectItem = new MenuItemInfo();
            subjectItem.setId(entity.getSubject());
            subjectItem.setName(entity.getSubjectName());
            subjectItems.add(subjectItem);
        }
        showSubjectMenu(mLlSubject, mIvArrow, subjectId, subjectItems);
    }

    @OnClick({R.id.tv_normal_homework, R.id.tv_school_homework, R.id.ll_subject})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_normal_homework:
                currentTab = TAB_NORMAL_HOMEWORK;
                switchTab(currentTab);
                break;
            case R.id.tv_school_homework:
                currentTab = TAB_SCHOOL_HOMEWORK;
                switchTab(currentTab);
                break;
            case R.id.ll_subject:
                sendClickStatistics(4);
                // The first tap fetches subjects behind a progress dialog, and onSubjectsLoaded
                // opens the menu. Later taps reuse the cached list.
                if (subjectItems == null) {
                    showProgressDialog();
                    presenter.loadSubjects(examTaskId);
                } else {
                    showSubjectMenu(v, mIvArrow, subjectId, subjectItems);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_homework_report, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work but keeps the presenter reference.
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setPresenter(HomeworkReportContract.Presenter presenter) {

    }

    public void sendClickStatistics(int logEventId) {
        Statistics.onClickEvent(logEventId, 102, 1, 2,
                "", 0, gradeId, mActivity);
    }

    public void sendEnterStatistics() {
        Statistics.onEnterEvent(102, 1, 2, "", 0, gradeId, mActivity);
    }

    public void sendQuitStatistics() {
        Statistics.onQuitEvent(102, 1, 2, "", 0, gradeId, mActivity);
    }

    /**
     * 更换年级
     *
     * @param gradeId   年级id
     * @param gradeName 年级名称
     */
    public void changeGrade(int gradeId, String gradeName) {
        // Stores the grade, then reloads each child list created so far with the current
        // subjectId. Example: if only the first tab was opened, schoolFragment is null and only
        // that list reloads; the other picks up the new values when switchTab creates it.
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        if (normalFragment != null) {
            ((CustomHomeworkReportListFragment) normalFragment).loadHomeworkReports(this.gradeId, this.gradeName, subjectId);
        }
        if (schoolFragment != null) {
            ((CustomHomeworkReportListFragment) schoolFragment).loadHomeworkReports(this.gradeId, this.gradeName, subjectId);
        }
    }

    /**
     * 切换同步作业和校本作业tab
     *
     * @param tab 当前展示的内容
     */
    public void switchTab(String tab) {
        // Styles the tabs first, then looks each child up by tag. A fragment already in the child
        // manager, such as one restored after recreation, is reused instead of being added twice.
        updateTabStyle(tab);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (tab) {
            case TAB_NORMAL_HOMEWORK:
                normalFragment = getChildFragmentManager().findFragmentByTag(TAB_NORMAL_HOMEWORK);
                if (normalFragment == null) {
                    // A new list gets grade, name and subject before it is added. Its first flag
                    // is false here and true for the other tab.
                    normalFragment = CustomHomeworkReportListFragment.newInstance(false, false);
                    ((CustomHomeworkReportListFragment) normalFragment).setGradeId(gradeId);
                    ((CustomHomeworkReportListFragment) normalFragment).setGradeName(gradeName);
                    ((CustomHomeworkReportListFragment) normalFragment).setSubjectId(subjectId);
                }
                switchFragment(transaction, normalFragment, TAB_NORMAL_HOMEWORK);
                break;
            case TAB_SCHOOL_HOMEWORK:
                schoolFragment = getChildFragmentManager().findFragmentByTag(TAB_SCHOOL_HOMEWORK);
                if (schoolFragment == null) {
                    // Created and configured like the first tab's list, differing only in the
                    // first flag.
                    schoolFragment = CustomHomeworkReportListFragment.newInstance(true, false);
                    ((CustomHomeworkReportListFragment) schoolFragment).setGradeId(gradeId);
                    ((CustomHomeworkReportListFragment) schoolFragment).setGradeName(gradeName);
                    ((CustomHomeworkReportListFragment) schoolFragment).setSubjectId(subjectId);
                }
                switchFragment(transaction, schoolFragment, TAB_SCHOOL_HOMEWORK);
                break;
            default:
                break;
        }
    }
}
