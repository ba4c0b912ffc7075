/*
 * Shows a checkable list of custom report templates and exports the checked ones, optionally to
 * typed email addresses. initView reads the report arguments and wires up the list. onLazyLoad
 * asks the presenter for templates, and onReportsLoaded fills the adapter and the checked-count
 * tips. Row taps, the select-all checkbox and the tips all read the per-item check flags, together
 * with the allChecked field, which each handler resyncs after it changes a flag. The OK button
 * validates the input, then passes the type, exam, task, emails and checked template ids to the
 * presenter.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.CustomReportContract;
import com.belderen.teacher.mvp.presenter.CustomReportPresenter;
import com.belderen.teacher.report.entity.ExportCustomReportEntity;
import com.belderen.teacher.report.ui.adapter.CustomExportAdapter;
import com.belderen.teacher.report.ui.menu.ImagePreviewer;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：自定义报告导出
 */
public class CustomExportFragment extends BaseFragment implements CustomReportContract.View2 {

    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * key for each value.
     */
    public static final String KEY_REPORT_TYPE = "reportType";//报告类型
    public static final String KEY_GRADE_ID = "gradeId";//年级Id
    public static final String KEY_EXAM_NO = "examNo";//考试编号
    public static final String KEY_TASK_ID = "taskId";//任务编号

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_email)
    EditText mEtEmail;

    /**
     * Read from the user session in initView and sent with every template load, including the
     * retry in showLoadError.
     */
    private long userId;
    private int reportType;//报告类型
    private int gradeId;//年级Id
    private String examNo;//考试编号
    private long taskId;//任务编号
    /**
     * Stays null until the first load, so updateCheckedTips does nothing before then.
     */
    private List<ExportCustomReportEntity> reportEntities;//自定义报告导出列表
    private CustomExportAdapter adapter;
    private CustomReportContract.Presenter presenter;

    /**
     * Mirrors the select-all checkbox. It is recomputed after each row tap and flipped on each
     * checkbox click.
     */
    private boolean allChecked;//是否选择所有

    /**
     * Collects the template ids of checked rows in adapter order. It returns an empty list when
     * nothing is checked or the adapter has no data.
     */
    private List<String> getCheckedTemplateIds() {
        List<String> templateIds = new ArrayList<>();
        List<ExportCustomReportEntity> data = adapter.getData();
        if (data != null) {
            for (ExportCustomReportEntity reportEntity : data) {
                if (reportEntity.isCheck()) {
                    templateIds.add(reportEntity.getTemplateId());
                }
            }
        }
        return templateIds;
    }

    /**
     * Stops at the first unchecked row, and returns true for a null or empty list.
     */
    private boolean isAllChecked() {
        List<ExportCustomReportEntity> data = adapter.getData();
        if (data != null) {
            for (ExportCustomReportEntity reportEntity : data) {
                if (!reportEntity.isCheck()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Packs the four values into the arguments bundle so they survive fragment recreation;
     * initView reads them back.
     */
    public static CustomExportFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        CustomExportFragment fragment = new CustomExportFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putInt(KEY_GRADE_ID, gradeId);
        args.putString(KEY_EXAM_NO, examNo);
        args.putLong(KEY_TASK_ID, taskId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Counts checked entries over the loaded list and colours the checked count inside the tips
     * text. It returns early before the first load or when the fragment is detached, because
     * getString and the host activity need an attached fragment.
     */
    private void updateCheckedTips() {
        if (reportEntities == null || !isAdded()) {
            return;
        }
        int totalCount = reportEntities.size();
        int checkCount = 0;
        for (ExportCustomReportEntity entity : reportEntities) {
            if (entity.isCheck()) {
                checkCount++;
            }
        }
        String tips = getString(R.string.text_has_choose_excel_tips, checkCount, totalCount);
        int textColor = ContextCompat.getColor(getHostActivity(), R.color.red1);
        // The coloured span starts at a fixed offset of 3 and runs for the digit count of
        // checkCount. For example, checkCount 12 gives end 5. This offset must match where the
        // count sits in the formatted tips text.
        int start = 3;
        int end = start + String.valueOf(checkCount).length();
        ScoreUtils.setColorSpan(mTvTips, tips, textColor, start, end);
    }

    @Override
    public View getContentView() {
        return mLlContainer;
    }

    /**
     * The presenter may already exist from onActivityCreated, so it is only created when null. The
     * load uses reportType and userId as set in initView.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter == null) {
            presenter = new CustomReportPresenter();
            presenter.attachView(this);
        }
        showLoading();
        presenter.loadCustomReportTemplates(reportType, userId);
    }

    /**
     * 展示图片预览
     *
     * @param imageView 图片
     * @param position  图片位置
     * @param photos    图片地址集合
     */
    private void showPhotoPreview(View imageView, int position, List<String> photos) {
        ImagePreviewer popupWindow = new ImagePreviewer();
        popupWindow.show(getHostActivity(), imageView, photos, position);
    }

    @Override
    public void showLoadError(String message) {
        // Retry shows the loading state again and reloads templates with the same type and user.
        showErrorView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadCustomReportTemplates(reportType, userId);
            }
        });
    }

    @Override
    public void showEmptyView(String message) {
        // The template-empty resource can only be read while the fragment is attached; otherwise
        // the presenter's message is shown. No retry listener is given.
        String emptyDesc = isAdded() ? getString(R.string.text_custom_report_template_empty) : message;
        showErrorView(emptyDesc, null);
    }

    @Override
    public void initView() {
        userId = UserSession.getInstance().getUserId();
        // Missing arguments leave reportType, gradeId and taskId at 0 and examNo null, which is
        // what Bundle returns for absent keys.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            taskId = getArguments().getLong(KEY_TASK_ID);
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(getHostActivity()).drawable(R.drawable.line_shape_divider).marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal).build();
        mRecyclerView.addItemDecoration(itemDecoration);
        // The adapter starts with reportEntities, normally still null here; onReportsLoaded later
        // hands it the loaded list.
        adapter = new CustomExportAdapter(reportEntities);
        mRecyclerView.setAdapter(adapter);
        // Tapping a row flips its check flag and redraws only that row. It then syncs allChecked
        // and the select-all box so they match the rows. Example: with three rows and two checked,
        // tapping the third makes isAllChecked true and checks the box.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExportCustomReportEntity entity = CustomExportFragment.this.adapter.getItem(position);
                entity.setCheck(!entity.isCheck());
                CustomExportFragment.this.adapter.notifyItemChanged(position);
                allChecked = isAllChecked();
                mCheckBox.setChecked(allChecked);
                updateCheckedTips();
            }
        });

        // A tap on a row's child view opens that entity's photos in a previewer anchored at the
        // tapped view, always starting at the first photo.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExportCustomReportEntity reportEntity = CustomExportFragment.this.adapter.getItem(position);
                List<String> photos = reportEntity.getPhotos();
                showPhotoPreview(view, 0, photos);
            }
        });

        mCheckBox.setButtonDrawable(R.drawable.ic_new_checkbox_selector);
        mCheckBox.setClickable(true);
    }

    @Override
    public void onReportsLoaded(List<ExportCustomReportEntity> entities) {
        showContentView();
        // reportEntities is the list that updateCheckedTips counts, and the adapter gets the same
        // list to draw.
        reportEntities = entities;
        adapter.setNewData(entities);
        updateCheckedTips();
    }

    @Override
    public void onFinishWithError(String errorMessage) {
        // Clears the progress dialog and closes the host activity; the null check covers a
        // detached fragment.
        hideProgressDialog();
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates and attaches the presenter early, so it exists even before onLazyLoad runs.
        if (presenter == null) {
            presenter = new CustomReportPresenter();
            presenter.attachView(this);
        }
    }

    /**
     * Applies allChecked to every row's flag; the caller must redraw the list afterwards.
     */
    private void toggleAllChecked() {
        List<ExportCustomReportEntity> data = adapter.getData();
        if (allChecked) {
            for (ExportCustomReportEntity entity : data) {
                entity.setCheck(true);
            }
        } else {
            for (ExportCustomReportEntity entity : data) {
                entity.setCheck(false);
            }
        }
    }

    /**
     * Passes only if at least one row is checked and the email field is either blank or accepted
     * by ScoreUtils.isEmail. Only the first failing rule shows its toast, so with nothing checked
     * a bad email is not reported.
     */
    private boolean validateInput() {
        boolean pass = true;
        String email = mEtEmail.getText().toString().trim();
        boolean checked = false;
        List<ExportCustomReportEntity> data = adapter.getData();
        for (ExportCustomReportEntity entity : data) {
            if (entity.isCheck()) {
                checked = true;
                break;
            }
        }
        if (!checked) {
            showTipToast(R.string.text_choose_export_tips);
            pass = false;
        } else if (!TextUtils.isEmpty(email) && !ScoreUtils.isEmail(email)) {
            showTipToast(R.string.text_email_error);
            pass = false;
        }
        return pass;
    }

    @OnClick({R.id.checkbox, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox:
                // allChecked is flipped here rather than read from the checkbox, then pushed to
                // every row. notifyDataSetChanged is needed because every row may change.
                allChecked = !allChecked;
                toggleAllChecked();
                adapter.notifyDataSetChanged();
                updateCheckedTips();
                break;
            case R.id.btn_ok:
                if (validateInput()) {
                    String inputEmail = mEtEmail.getText().toString().trim();
                    // A blank field passes null emails to the presenter. Otherwise the trimmed
                    // text is split into addresses by ScoreUtils.splitEmails.
                    List<String> emails = inputEmail.isEmpty() ? null : ScoreUtils.splitEmails(inputEmail);
                    // The dialog is hidden again in showErrorMessage or onFinishWithError.
                    showProgressDialog();
                    presenter.exportCustomReport(reportType, examNo, taskId, emails, getCheckedTemplateIds());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_export, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // Unsubscribes the presenter's pending work and drops the presenter, so onLazyLoad or
        // onActivityCreated would create a fresh one.
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        presenter = null;
    }

    @Override
    public void setPresenter(CustomReportContract.Presenter presenter) {

    }

    @Override
    public void showErrorMessage(String message) {
        hideProgressDialog();
        showToast(message);
    }

    public void sendEnterStatistics() {
        // Report type 1 logs the exam number with a zero task id. Every other type logs an empty
        // exam number with taskId.
        if (reportType == 1) {
            Statistics.onEnterEvent(123, 1, 1,
                    examNo, 0, gradeId, mActivity);
        } else {
            Statistics.onEnterEvent(123, 1, 2,
                    "", taskId, gradeId, mActivity);
        }
    }

    public void sendQuitStatistics() {
        // Uses the same split by report type as sendEnterStatistics, but for the quit event.
        if (reportType == 1) {
            Statistics.onQuitEvent(123, 1, 1,
                    examNo, 0, gradeId, mActivity);
        } else {
            Statistics.onQuitEvent(123, 1, 2,
                    "", taskId, gradeId, mActivity);
        }
    }
}
