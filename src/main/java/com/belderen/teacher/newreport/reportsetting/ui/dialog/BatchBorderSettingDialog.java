/*
 * Lets the user tick subjects in a four-column grid and enter three pairs of upper and lower
 * integer bounds, then hands the ticked subject codes and the six numbers to a
 * BorderSettingCallback. newInstance puts the analysis dimension code into the arguments and keeps
 * the subject list in a field. onCreateDialog binds the views, reads the code, builds a
 * MaterialDialog around the layout and then calls setupViews, which must run after binding because
 * it uses the bound title and grid. Grid clicks flip the checked flag on the subject entities, and
 * OK reads those flags back while running validateInput, submitBorderConfig and dismiss in that
 * order.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.ReportBorderSettingEntity;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量设置界线
 */

public class BatchBorderSettingDialog extends DialogFragment {
    /**
     * Argument key for the code that chooses between the rank and score titles.
     */
    private static final String ARG_ANALYSIS_DIMENSION_CODE = "analysisDimensionCode";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_first_upper)
    EditText mEtFirstUpper;
    @BindView(R.id.et_second_upper)
    EditText mEtSecondUpper;
    @BindView(R.id.et_third_upper)
    EditText mEtThirdUpper;
    @BindView(R.id.et_first_down)
    EditText mEtFirstDown;
    @BindView(R.id.et_second_down)
    EditText mEtSecondDown;
    @BindView(R.id.et_third_down)
    EditText mEtThirdDown;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set only by newInstance and not kept in the arguments; setupViews turns a null list into an
     * empty one.
     */
    private List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> mSubjectInfos;
    private Context mDialogContext;
    private SubjectAdapter mSubjectAdapter;
    private BorderSettingCallback mCallback;
    private int mAnalysisDimensionCode;

    /**
     * 提交界线设置
     */
    private void submitBorderConfig() {
        // Without a callback nothing is collected or sent, yet the OK path still dismisses the
        // dialog.
        if (mCallback != null) {
            List<Integer> subjectCodes = new ArrayList<>();
            // Codes are taken in list order and only for ticked subjects; validateInput has
            // already made sure at least one is ticked.
            for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo item : mSubjectInfos) {
                if (item.isChecked()) {
                    subjectCodes.add(item.getSubjectCode());
                }
            }
            String firstUpper = mEtFirstUpper.getText().toString().trim();
            String firstDown = mEtFirstDown.getText().toString().trim();
            String secondUpper = mEtSecondUpper.getText().toString().trim();
            String secondDown = mEtSecondDown.getText().toString().trim();
            String thirdUpper = mEtThirdUpper.getText().toString().trim();
            String thirdDown = mEtThirdDown.getText().toString().trim();
            // Arguments go as upper then lower for the first, second and third level, matching
            // BorderSettingCallback; validateInput has already checked that each trimmed text is
            // non-empty before it is parsed here.
            mCallback.onConfirm(subjectCodes, Integer.parseInt(firstUpper), Integer.parseInt(firstDown),
                    Integer.parseInt(secondUpper), Integer.parseInt(secondDown),
                    Integer.parseInt(thirdUpper), Integer.parseInt(thirdDown));
        }
    }

    /**
     * 校验输入
     *
     * @return boolean
     */
    private boolean validateInput() {
        // Returns true only if a subject is ticked and all six fields are non-empty; otherwise it
        // shows one toast for the first failed check and returns false.
        boolean isFlag = false;
        boolean hasSelected = false;
        for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo item : mSubjectInfos) {
            if (item.isChecked()) {
                hasSelected = true;
                break;
            }
        }
        String firstUpper = mEtFirstUpper.getText().toString().trim();
        String firstDown = mEtFirstDown.getText().toString().trim();
        String secondUpper = mEtSecondUpper.getText().toString().trim();
        String secondDown = mEtSecondDown.getText().toString().trim();
        String thirdUpper = mEtThirdUpper.getText().toString().trim();
        String thirdDown = mEtThirdDown.getText().toString().trim();
        // The subject check comes first, so with nothing ticked and all fields empty only the
        // choose-subject hint appears.
        if (!hasSelected) {
            ToastUtils.show(mDialogContext, mDialogContext.getString(R.string.text_choose_subject_tips));
        } else if (TextUtils.isEmpty(firstUpper) || TextUtils.isEmpty(firstDown) ||
                TextUtils.isEmpty(secondUpper) || TextUtils.isEmpty(secondDown) ||
                TextUtils.isEmpty(thirdUpper) || TextUtils.isEmpty(thirdDown)) {
            ToastUtils.show(mDialogContext, mDialogContext.getString(R.string.text_input_number));
        } else {
            isFlag = true;
        }
        return isFlag;
    }

    private void setupViews() {
        // Dimension code 3 uses the rank-based title string; every other code uses the score-based
        // one.
        if (mAnalysisDimensionCode == 3) {
            mTvTitle.setText(R.string.text_batch_border_setting_by_rank_title);
        } else {
            mTvTitle.setText(R.string.text_batch_border_setting_by_score_title);
        }
        // A null list becomes an empty one, so the adapter and the loops in validateInput and
        // submitBorderConfig have a list to iterate.
        if (mSubjectInfos == null) {
            mSubjectInfos = new ArrayList<>();
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(mDialogContext, 4));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(4,
                ContextCompat.getColor(mDialogContext, R.color.white)));
        mSubjectAdapter = new SubjectAdapter(mSubjectInfos);
        mRecyclerView.setAdapter(mSubjectAdapter);
        // Each tap inverts the tapped subject's checked flag and redraws only that cell, so its
        // checkbox matches the entity.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                boolean isChecked = mSubjectAdapter.getItem(position).isChecked();
                mSubjectAdapter.getItem(position).setChecked(!isChecked);
                mSubjectAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * The dimension code goes into the arguments, while the subject list is held in a field.
     */
    public static BatchBorderSettingDialog newInstance(int analysisDimensionCode, List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> subjectInfos) {
        BatchBorderSettingDialog dialog = new BatchBorderSettingDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_ANALYSIS_DIMENSION_CODE, analysisDimensionCode);
        dialog.setArguments(args);
        dialog.mSubjectInfos = subjectInfos;
        return dialog;
    }

    public void setCallback(BorderSettingCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * OK closes the dialog only when validation passes, leaving it open after a failed check so
     * the input can be corrected; Cancel closes it without calling the callback.
     */
    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (validateInput()) {
                    submitBorderConfig();
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_batch_border_setting_layout, null, false);
        mDialogContext = getContext();
        ButterKnife.bind(this, view);
        // getArguments is expected to be non-null here, which holds when the dialog comes from
        // newInstance.
        mAnalysisDimensionCode = getArguments().getInt(ARG_ANALYSIS_DIMENSION_CODE);
        Dialog dialog = new MaterialDialog.Builder(mDialogContext)
                .customView(view, false).build();
        // Taps outside the dialog do not close it, and the background is dimmed by half.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }
        setupViews();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismiss handling runs only while the fragment still has a fragment manager;
        // otherwise the dismiss event is ignored.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Binds each subject's name and checked flag to a grid cell; the flag itself is changed by the
     * grid click listener in setupViews.
     */
    public class SubjectAdapter extends BaseQuickAdapter<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo, BaseViewHolder> {
        public SubjectAdapter(List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> data) {
            super(R.layout.item_config_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getSubjectName());
            // The typeface is reset to normal on every bind so a reused cell shows the same style.
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.setChecked(R.id.cb_check, item.isChecked());
        }
    }

    /**
     * Receives the ticked subject codes and the three upper and lower bounds once validation has
     * passed.
     */
    public interface BorderSettingCallback {
        void onConfirm(List<Integer> subjectCodeList, int firstUpperScale, int firstLowerScale,
                       int secondUpperScale, int secondLowerScale, int thirdUpperScale, int thirdLowerScale);
    }
}
