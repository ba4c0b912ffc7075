/*
 * Screen that lists exam reports from the user's custom report templates, filtered by a grade and
 * a date range. onCreate attaches two presenters and requests the templates for the current user
 * id. When they arrive, they are stored in the ReportDataSource singleton, a default range is set,
 * and ExamReportListFragment is added. The grade menu, the range menu and the calendar dialog all
 * write the shared state (mSelectedGradeIndex, mStartDate, mEndDate, mRangeType) and then ask the
 * fragment to reloadData with it. Grades load lazily on the first grade click and are cached;
 * onDestroy detaches the presenters and clears the data source.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.DateRangeHelper;
import com.belderen.teacher.utils.DateUtils;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.component.session.SessionManager;
import com.belderen.teacher.examination.contract.GradeContract;
import com.belderen.teacher.examination.presenter.GradePresenter;
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.examination.ui.menu.GradeMenu;
import com.belderen.teacher.report.contract.ReportTemplateContract;
import com.belderen.teacher.report.presenter.ReportTemplatePresenter;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.ReportTemplateInfoEntity;
import com.belderen.teacher.report.ui.dialog.CalendarPickerDialog;
import com.belderen.teacher.report.ui.fragment.ExamReportListFragment;
import com.belderen.teacher.report.ui.menu.ReportRangeMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义报表。
 */
public class CustomReportActivity extends BaseActivity implements GradeContract.GradeView,
        ReportTemplateContract.ReportTemplateView, CalendarPickerDialog.DateRangeListener {

    /**
     * The grade button is disabled in onCreate and enabled only in onReportTemplatesLoaded.
     */
    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.iv_operation)
    ImageView mIvOperation;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    //自定义
    @BindView(R.id.tv_custom)
    TextView mTvCustom;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_date)
    TextView mTvDate;


    //报表列表。
    private ExamReportListFragment mReportFragment;

    private GradeContract.GradePresenterContract mGradePresenter;
    private ReportTemplateContract.ReportTemplatePresenterContract mReportPresenter;

    /**
     * Null until the first successful grade load; after that onOperationClick opens the menu
     * without reloading.
     */
    private List<GradeEntity> mGrades;

    /**
     * Starts at -1 and then holds the value GradeMenu reports on selection; it is passed unchanged
     * both as the menu's selected entry and as the grade argument of reloadData.
     */
    private int mSelectedGradeIndex = -1;
    //自定义Tab，选中的index。
    private int mRangeType = 0;
    //考试开始时间。
    private long mStartDate;
    //考试结束时间。
    private long mEndDate;

    //当前用户Id。
    private long mExamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_report);
        // Presenters are created only if still null and are attached before any load, so their
        // results can reach this view.
        if (mReportPresenter == null) {
            mReportPresenter = new ReportTemplatePresenter();
        }
        mReportPresenter.attachView(this);

        if (mGradePresenter == null) {
            mGradePresenter = new GradePresenter();
        }
        mGradePresenter.attachView(this);
        mLlOperation.setEnabled(false);
        mTvOperation.setText(R.string.text_all);
        //这里直接加载自定义模板。
        showLoading();
        mExamId = SessionManager.getInstance().getUser().getUserId();
        // Passes the literal 1 and the user id unchanged; the answer arrives in
        // onReportTemplatesLoaded, onReportTemplatesFailed or onReportLoadError.
        mReportPresenter.loadReportTemplates(1, mExamId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReportPresenter != null) {
            mReportPresenter.detachView();
        }
        if (mGradePresenter != null) {
            mGradePresenter.detachView();
        }
        // Drops the templates stored by onReportTemplatesLoaded so they do not remain in the
        // singleton after this screen.
        ReportDataSource.getInstance().clear();
    }

    @Override
    public View getLoadingTargetView() {
        return mLlContainer;
    }

    @OnClick({R.id.ll_custom, R.id.tv_date, R.id.ll_operation})
    public void onClick(View view) {
        // ll_custom opens the range menu with the current mRangeType marked, tv_date opens the
        // calendar seeded with the current range, and ll_operation opens the grade menu.
        switch (view.getId()) {
            case R.id.ll_custom:
                showRangeMenu(view, mIvArrow, mRangeType);
                break;
            case R.id.tv_date:
                CalendarPickerDialog.newInstance(mStartDate, mEndDate).show(getSupportFragmentManager
                        (), "calendar");
                break;
            case R.id.ll_operation:
                onOperationClick();
                break;
        }
    }

    /**
     * Result of the calendar dialog. mRangeType becomes 4, a value outside the four presets 0–3
     * handled in onRangeSelected, so the range menu next opens with entry 4 marked.
     */
    @Override
    public void onDateRangeChanged(long from, long to) {
        mStartDate = from;
        mEndDate = to;
        updateDateText();
        mRangeType = 4;
        mTvCustom.setText(R.string.text_custom_month);
        // Unlike the menu paths, this reload also requires the fragment to be visible.
        if (mReportFragment != null && mReportFragment.isVisible()) {
            mReportFragment.reloadData(mSelectedGradeIndex, mStartDate, mEndDate);
        }
    }

    /**
     * 更新选择日期文本。
     */
    private void updateDateText() {
        // Both ends are formatted as yyyy-MM-dd and inserted into the text_date resource.
        String text = getString(R.string.text_date,
                DateUtils.formatDate(mStartDate, "yyyy-MM-dd"),
                DateUtils.formatDate(mEndDate, "yyyy-MM-dd"));
        mTvDate.setText(text);
    }

    /**
     * Enables the grade button, stores the templates in the shared singleton before any fragment
     * is created, then sets the default range to getDateOffsetStart(-5)..getDateOffsetEnd(0), the
     * same range as preset 0 of the range menu.
     */
    @Override
    public void onReportTemplatesLoaded(List<ReportTemplateInfoEntity> templates) {
        mLlOperation.setEnabled(true);
        hideLoading();
        ReportDataSource.getInstance().setTemplates(templates);
        mStartDate = DateRangeHelper.getDateOffsetStart(-5);
        mEndDate = DateRangeHelper.getDateOffsetEnd(0);
        updateDateText();

        // A fragment already in R.id.content (for example one restored by the FragmentManager, or
        // one from an earlier load) is reused, so a repeated load does not add a duplicate.
        mReportFragment = (ExamReportListFragment) getSupportFragmentManager().findFragmentById(R.id
                .content);
        if (mReportFragment == null) {
            mReportFragment = ExamReportListFragment.newInstance(true, mStartDate, mEndDate);
            FragmentUtils.addFragment(getSupportFragmentManager(), mReportFragment, R.id.content);
        }
    }

    @Override
    public void onReportTemplatesFailed(String msg) {
        // Shows a fixed no-custom-report message without a retry action; onReportLoadError instead
        // shows the given message and offers a retry.
        showEmpty(getString(R.string.text_no_custom_report_tips), null);
    }

    @Override
    public void onReportLoadError(String msg) {
        // The retry listener shows loading again and repeats the same template request.
        showEmpty(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReportPresenter != null) {
                    showLoading();
                    mReportPresenter.loadReportTemplates(1, mExamId);
                }
            }
        });
    }

    /**
     * Presenters are created in onCreate, so this hook keeps no reference.
     */
    @Override
    public void setReportPresenter(ReportTemplateContract.ReportTemplatePresenterContract
                                           reportTemplatePresenterContract) {

    }

    @Override
    public void onGradesLoaded(List<GradeEntity> gradeEntities) {
        // Closes the progress dialog that onOperationClick opened before the load.
        dismissProgressDialog();
        mGrades = gradeEntities;
        showGradeMenu();
    }

    @Override
    public void onGradesFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void setGradePresenter(GradeContract.GradePresenterContract
                                          gradePresenterContract) {

    }

    /**
     * 年级/全部。
     */
    private void onOperationClick() {
        // A null or empty list triggers a fresh load, so a load that returned no grades is tried
        // again on every click.
        if (mGrades != null && mGrades.size() > 0) {
            showGradeMenu();
        } else {
            showProgressDialog();
            mGradePresenter.loadGrades();
        }
    }

    /**
     * 显示年级/全部选择菜单项。
     */
    private void showGradeMenu() {
        GradeMenu gradeMenu = new GradeMenu();
        List<GradeEntity> entities = new ArrayList<>();
        // Prepends an All entry with grade id -1, so the menu has one entry more than mGrades; for
        // example, 3 grades give 4 entries.
        GradeEntity allGrade = new GradeEntity();
        allGrade.setGradeId(-1);
        allGrade.setGradeName(getString(R.string.text_all));
        entities.add(allGrade);
        entities.addAll(mGrades);
        gradeMenu.show(this, mLlOperation, mSelectedGradeIndex, entities);
        gradeMenu.setListener(new GradeMenu.GradeMenuListener() {
            @Override
            public void onGradeSelected(int selectedGradeValue, String selectedGradeName) {
                // Re-selecting the current value does nothing, and no state changes while the
                // fragment is missing, so the label always matches the last reload.
                if (mSelectedGradeIndex != selectedGradeValue && mReportFragment != null) {
                    mSelectedGradeIndex = selectedGradeValue;
                    mTvOperation.setText(selectedGradeName);
                    mReportFragment.reloadData(selectedGradeValue, mStartDate, mEndDate);
                }
            }

            @Override
            public void onGradeMenuDismissed() {
                Animation animation = AnimationUtils.loadAnimation(CustomReportActivity.this, R
                        .anim.rotation_down);
                animation.setInterpolator(new LinearInterpolator());
                mIvOperation.startAnimation(animation);
            }
        });
        // Rotates the arrow up while the menu is open; onGradeMenuDismissed rotates it back down.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        mIvOperation.startAnimation(animation);
    }

    /**
     * 显示自定义时间段。
     */
    private void showRangeMenu(View anchorView, final ImageView arrowView, int selectedIndex) {
        // Preset indexes map to DateRangeHelper offsets: 0 → start(-5)..end(0), 1 →
        // start(-2)..end(0), 2 → start(-1)..end(-1), 3 → start(0)..end(0); any other index opens
        // the calendar.
        ReportRangeMenu rangeMenu = new ReportRangeMenu();
        rangeMenu.show(this, anchorView, selectedIndex);
        rangeMenu.setListener(new ReportRangeMenu.ReportRangeMenuListener() {

            @Override
            public void onRangeSelected(int index, String title) {
                if (index == 0) {
                    mRangeType = index;
                    mTvCustom.setText(title);
                    mStartDate = DateRangeHelper.getDateOffsetStart(-5);
                    mEndDate = DateRangeHelper.getDateOffsetEnd(0);
                    updateDateText();
                    if (mReportFragment != null) {
                        mReportFragment.reloadData(mSelectedGradeIndex, mStartDate,
                                mEndDate);
                    }
                } else if (index == 1) {
                    mRangeType = index;
                    mTvCustom.setText(title);
                    mStartDate = DateRangeHelper.getDateOffsetStart(-2);
                    mEndDate = DateRangeHelper.getDateOffsetEnd(0);
                    updateDateText();
                    if (mReportFragment != null) {
                        mReportFragment.reloadData(mSelectedGradeIndex, mStartDate,
                                mEndDate);
                    }
                } else if (index == 2) {
                    mRangeType = index;
                    mTvCustom.setText(title);
                    mStartDate = DateRangeHelper.getDateOffsetStart(-1);
                    mEndDate = DateRangeHelper.getDateOffsetEnd(-1);
                    updateDateText();
                    if (mReportFragment != null) {
                        mReportFragment.reloadData(mSelectedGradeIndex, mStartDate,
                                mEndDate);
                    }
                } else if (index == 3) {
                    mRangeType = index;
                    mTvCustom.setText(title);
                    mStartDate = DateRangeHelper.getDateOffsetStart(0);
                    mEndDate = DateRangeHelper.getDateOffsetEnd(0);
                    updateDateText();
                    if (mReportFragment != null) {
                        mReportFragment.reloadData(mSelectedGradeIndex, mStartDate,
                                mEndDate);
                    }
                } else {
                    // mRangeType and the label stay unchanged here; they change only when the
                    // calendar returns a range through onDateRangeChanged.
                    CalendarPickerDialog.newInstance(mStartDate, mEndDate).show(getSupportFragmentManager(), "calendar");
                }
            }

            @Override
            public void onRangeMenuDismissed() {
                if (arrowView != null) {
                    Animation animation = AnimationUtils.loadAnimation(CustomReportActivity.this, R
                            .anim.rotation_down);
                    animation.setInterpolator(new LinearInterpolator());
                    arrowView.startAnimation(animation);
                }
            }
        });
        // Rotates the arrow up as the menu opens; onRangeMenuDismissed rotates it back down.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        arrowView.startAnimation(animation);
    }

}
