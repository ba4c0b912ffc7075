/*
 * Shows a checklist of custom export templates loaded by a presenter, lets the user tick items one
 * by one or all at once, and submits the ticked template ids with optional email addresses.
 * Arguments written in newInstance are read back in initView. The presenter is created in
 * onActivityCreated or onLazyLoad, whichever runs first, and the load result comes back through
 * showExportEntities or showExportError. The entity list is shared with the adapter, so item
 * toggles, the select-all checkbox and the count label all read and write the same objects. A
 * successful submit finishes the host activity, while a failure only shows a toast.
 */
package com.belderen.teacher.newreport.reportexport.ui.fragment;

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
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.reportexport.contract.ExportCustomReportContract;
import com.belderen.teacher.reportexport.presenter.ReportExportPresenter;
import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;
import com.belderen.teacher.newreport.reportexport.ui.adapter.CustomExportAdapter;
import com.belderen.teacher.photo.preview.ImagePreviewer;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CustomExportFragment extends BaseFragment implements ExportCustomReportContract.ExportCustomReportView {

    /**
     * Bundle keys written by newInstance and read back in initView. Both sides must use the same
     * key for each value.
     */
    public static final String KEY_REPORT_TYPE = "reportType";
    public static final String KEY_GRADE_ID = "gradeId";
    public static final String KEY_EXAM_NO = "examNo";
    public static final String KEY_TASK_ID = "taskId";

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

    private int reportType;
    private int gradeId;
    private String examNo;
    private long taskId;
    /**
     * Comes from the user session rather than from the arguments, and is sent with every template
     * load.
     */
    private long schoolId;

    private ExportCustomReportContract.ExportCustomReportPresenter presenter;
    private CustomExportAdapter adapter;
    /**
     * Same list object handed to the adapter in showExportEntities; it gives the total in the
     * count label.
     */
    private List<ExportCustomReportEntity> entities;

    /**
     * Mirrors the select-all checkbox. It is recomputed after each item toggle so the checkbox
     * stays in step with the items.
     */
    private boolean allChecked;

    /**
     * Writes allChecked onto every item the adapter holds. Callers must then refresh the adapter
     * and the count label, as onClick does.
     */
    private void setAllItemsChecked() {
        List<ExportCustomReportEntity> entities = adapter.getData();
        if (allChecked) {
            for (ExportCustomReportEntity entity : entities) {
                entity.setCheck(true);
            }
        } else {
            for (ExportCustomReportEntity entity : entities) {
                entity.setCheck(false);
            }
        }
    }

    /**
     * At least one item must be ticked. An empty email field passes, but any non-empty text must
     * pass CommonUtils.areAllEmails. Each failure shows its own toast and returns false, so
     * onClick just skips the submit.
     */
    private boolean validateSubmission() {
        String emails = mEtEmail.getText().toString().trim();
        boolean itemChecked = false;
        List<ExportCustomReportEntity> entities = adapter.getData();
        for (ExportCustomReportEntity entity : entities) {
            if (entity.isCheck()) {
                itemChecked = true;
                break;
            }
        }
        if (!itemChecked) {
            showToastRes(R.string.text_choose_export_tips);
            return false;
        }
        if (TextUtils.isEmpty(emails)) {
            //email 可以为空
            return true;
        }
        if (!CommonUtils.areAllEmails(emails)) {
            showToastRes(R.string.text_email_error);
            return false;
        }
        return true;
    }


    /**
     * Collects ids in adapter order; a null list gives an empty result instead of failing.
     */
    private List<String> getCheckedTemplateIds() {
        List<String> templateIds = new ArrayList<>();
        List<ExportCustomReportEntity> entities = adapter.getData();
        if (entities != null) {
            for (ExportCustomReportEntity entity : entities) {
                if (entity.isCheck()) {
                    templateIds.add(entity.getTemplateId());
                }
            }
        }
        return templateIds;
    }

    /**
     * Returns true for a null or empty list, since no unticked item is found. With three items and
     * one unticked, it returns false on reaching that item.
     */
    private boolean isAllItemsChecked() {
        List<ExportCustomReportEntity> entities = adapter.getData();
        if (entities != null) {
            for (ExportCustomReportEntity entity : entities) {
                if (!entity.isCheck()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static CustomExportFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        CustomExportFragment fragment = new CustomExportFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putLong(KEY_TASK_ID, taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing before data arrives or while the fragment is detached, because getString and
     * the host activity need an attached fragment.
     */
    private void updateCheckedCount() {
        if (entities == null || !isAdded()) {
            return;
        }
        int totalCount = entities.size();
        int checkCount = 0;
        for (ExportCustomReportEntity entity : entities) {
            if (entity.isCheck()) {
                checkCount++;
            }
        }
        String tips = getString(R.string.text_has_choose_excel_tips, checkCount, totalCount);
        int color = ContextCompat.getColor(getHostActivity(), R.color.red1);
        // Colours from character offset 3 for as many characters as the checked count has digits.
        // With 12 checked, start is 3 and end is 5.
        int start = 3;
        int end = start + String.valueOf(checkCount).length();
        CommonUtils.setColorSpan(mTvTips, tips, color, start, end);
    }

    private void showPhotoPreview(View view, int pos, List<String> urls) {
        ImagePreviewer imagePreviewer = new ImagePreviewer();
        imagePreviewer.showPreview(getHostActivity(), view, urls, pos);
    }

    @Override
    public void showExportError(String error) {
        // The retry action on the empty view shows loading again and repeats the same template
        // request.
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExportTemplates(reportType, schoolId);

            }
        });
    }

    @Override
    public void showExportEntities(List<ExportCustomReportEntity> exportEntities) {
        hideLoading();
        // Keeping this reference lets updateCheckedCount count over the same list the adapter
        // shows.
        entities = exportEntities;
        adapter.setNewData(entities);
        updateCheckedCount();
    }

    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The presenter may already exist from onActivityCreated. Creating it only when null
        // avoids attaching a second one.
        if (presenter == null) {
            presenter = new ReportExportPresenter();
            presenter.attachView(this);
        }
        showLoading();


        presenter.loadExportTemplates(reportType, schoolId);


    }

    @Override
    public void showMessageInfo(String message) {
        // While the fragment is attached, the incoming message is replaced by the fixed
        // empty-template string; when detached, the given message is used as it is.
        if (isAdded()) {
            message = getString(R.string.text_custom_report_template_empty);
        }
        showEmptyView(message, null);
    }

    @Override
    public void initView() {
        // Read here, before any load, because onLazyLoad sends schoolId with the template request.
        schoolId = UserSession.getInstance().getSchoolId();
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            taskId = getArguments().getLong(KEY_TASK_ID);
        }

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        HorizontalDividerItemDecoration dividerItemDecoration =
                new HorizontalDividerItemDecoration.Builder(getHostActivity())
                        .drawable(R.drawable.line_shape_divider)
                        .marginResId(R.dimen.spacing_normal, R.dimen.spacing_normal)
                        .build();
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // entities is usually still null at this point, so the adapter starts empty until
        // showExportEntities supplies data.
        adapter = new CustomExportAdapter(entities);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped item, then rechecks all items so the select-all state
                // follows. For example, ticking the last unticked item also ticks the checkbox.
                ExportCustomReportEntity entity = CustomExportFragment.this.adapter.getItem(position);
                entity.setCheck(!entity.isCheck());
                CustomExportFragment.this.adapter.notifyItemChanged(position);
                allChecked = isAllItemsChecked();
                mCheckBox.setChecked(allChecked);
                updateCheckedCount();
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExportCustomReportEntity entity = CustomExportFragment.this.adapter.getItem(position);
                // A child click opens the item's photos, starting from the first one.
                List<String> urls = entity.getPhotos();
                showPhotoPreview(view, 0, urls);
            }
        });


        mCheckBox.setButtonDrawable(R.drawable.ic_new_checkbox_selector);
        mCheckBox.setClickable(true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new ReportExportPresenter();
            presenter.attachView(this);
        }

    }

    @OnClick({R.id.btn_ok, R.id.checkbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // Flips the shared flag first so that setAllItemsChecked applies the new state to
                // every item; notifyDataSetChanged then redraws all rows.
                allChecked = !allChecked;
                setAllItemsChecked();
                adapter.notifyDataSetChanged();
                updateCheckedCount();
                break;
            case R.id.btn_ok:
                if (validateSubmission()) {
                    // Stays null when the field is empty, so the presenter receives null rather
                    // than a parsed list.
                    List<String> emails = null;
                    String emailinfo = mEtEmail.getText().toString().trim();
                    if (!emailinfo.isEmpty()) {
                        emails = CommonUtils.splitEmails(emailinfo);
                    }
                    // The dialog is dismissed in showSendSuccess or showSendFailure, whichever
                    // result arrives.
                    showProgressDialog();
                    presenter.submitExport(reportType, examNo, taskId, emails, getCheckedTemplateIds());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_export, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter before dropping it, so a later onLazyLoad would
        // build a new presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void setPresenter(ExportCustomReportContract.ExportCustomReportPresenter presenter) {

    }

    @Override
    public void showSendSuccess(String message) {
        dismissProgressDialog();
        // The host may already be gone when the result arrives; in that case finishing is skipped.
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    @Override
    public void showSendFailure(String error) {
        dismissProgressDialog();
        showToast(error);
    }

}
