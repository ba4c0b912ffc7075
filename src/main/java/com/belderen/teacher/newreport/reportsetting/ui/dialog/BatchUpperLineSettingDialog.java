/*
 * Shows a modal dialog that applies the same three upper-line values to several subjects at once.
 * newInstance puts the dimension code in the arguments and hands the subject list straight to a
 * field. onCreateDialog binds the views, reads the code and calls initView, which fills a
 * four-column grid of checkable subjects. Tapping a subject flips its checked flag in that shared
 * list. OK runs checkInput and then submit, which read the same list and the three fields, pass
 * them to the UpperLineCallback and dismiss the dialog.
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
import com.belderen.teacher.newreport.reportsetting.entity.ReportUpperLineSettingEntity;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * Description:批量阈值设置对话框
 * </pre>
 */
public class BatchUpperLineSettingDialog extends DialogFragment {

    //分析维度
    private static final String ANALYSIS_DIMENSION_CODE = "analysisDimensionCode";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_first)
    EditText mEtFirst;
    @BindView(R.id.et_second)
    EditText mEtSecond;
    @BindView(R.id.et_third)
    EditText mEtThird;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Captured in onCreateDialog and used by initView for the grid and by checkInput for its
     * toasts.
     */
    private Context context;
    //配置上线的回调事件
    private UpperLineCallback callback;

    /**
     * Read from the arguments in onCreateDialog; in initView the value 3 selects the rank title
     * and any other value selects the score title.
     */
    private int analysisDimensionCode;
    //科目列表
    private List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> subjectInfos;
    //科目适配器
    private SubjectAdapter subjectAdapter;

    /**
     * Fragment的标准写法
     */
    public static BatchUpperLineSettingDialog newInstance(int analysisDimensionCode, List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> subjectInfosEntities) {
        BatchUpperLineSettingDialog batchUpperLineSettingDialog = new BatchUpperLineSettingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ANALYSIS_DIMENSION_CODE, analysisDimensionCode);
        batchUpperLineSettingDialog.setArguments(bundle);
        // Only the reference is stored, not the list's contents, so the checked flags set through
        // the grid are written onto the caller's own entity objects.
        batchUpperLineSettingDialog.subjectInfos = subjectInfosEntities;
        return batchUpperLineSettingDialog;
    }

    /**
     * Should be set before OK is pressed; without it, submit does nothing but the dialog still
     * dismisses after a valid input.
     */
    public void setCallback(UpperLineCallback upperLineCallback) {
        this.callback = upperLineCallback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs only while the fragment still has a fragment manager; once it is
        // detached, this step is skipped.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the view is handed to the MaterialDialog as its custom
        // view rather than added to a container.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_batch_upper_line_setting_layout, null, false);
        context = getContext();
        // Fills the @BindView fields and the click handler, so this must run before initView reads
        // mTvTitle or mRecyclerView.
        ButterKnife.bind(this, contentView);

        analysisDimensionCode = getArguments().getInt(ANALYSIS_DIMENSION_CODE);

        // The false argument places the layout as it is, without wrapping it in a scroll view.
        final Dialog builder = new MaterialDialog.Builder(context).customView(contentView, false).build();
        // Only the buttons close the dialog; touches outside it are ignored.
        builder.setCanceledOnTouchOutside(false);
        if (builder.getWindow() != null) {
            // Dims the screen behind the dialog to half strength.
            builder.getWindow().setDimAmount(0.5f);
        }

        initView();

        return builder;
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // On failed validation a toast is shown, and the dialog stays open with its checks
                // and inputs intact.
                if (checkInput()) {
                    //提交批量设置的科目
                    submit();

                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        //3 表示按名次设置
        if (analysisDimensionCode == 3) {
            mTvTitle.setText(R.string.text_batch_upper_line_setting_by_rank_title);
        } else {
            mTvTitle.setText(R.string.text_batch_upper_line_setting_by_score_title);
        }

        // A null list becomes an empty one so the adapter, checkInput and submit can iterate it.
        // With no subjects, checkInput can only report that no subject is chosen.
        if (subjectInfos == null) {
            subjectInfos = new ArrayList<>();
        }

        //科目列表
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // The divider uses 4 spans to match the four-column layout manager above.
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(4, ContextCompat.getColor(context, R.color.white));
        mRecyclerView.addItemDecoration(gridDividerItemDecoration);
        subjectAdapter = new SubjectAdapter(subjectInfos);
        mRecyclerView.setAdapter(subjectAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping position 2 while its entity is unchecked sets it to checked,
                // and notifyItemChanged(2) runs convert again so cb_check shows the new state.
                boolean checked = subjectAdapter.getItem(position).isChecked();
                subjectAdapter.getItem(position).setChecked(!checked);
                subjectAdapter.notifyItemChanged(position);
            }
        });
    }

    private void submit() {
        if (callback != null) {
             // Codes are collected in list order: with subjects 1, 2 and 3, and only 1 and 3
             // checked, the callback receives [1, 3].
             List<Integer> subjectCodes = new ArrayList<>();
            for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfigInfo : subjectInfos) {
                if (subjectConfigInfo.isChecked()) {
                    subjectCodes.add(subjectConfigInfo.getSubjectCode());
                }
            }

            String stringFirst = mEtFirst.getText().toString().trim();
            String stringSecond = mEtSecond.getText().toString().trim();
            String stringThird = mEtThird.getText().toString().trim();

            // Each field is parsed as an int after trimming, so inputs "60", "80" and "100" arrive
            // as 60, 80 and 100.
            callback.onBatchSet(subjectCodes, Integer.parseInt(stringFirst), Integer.parseInt(stringSecond), Integer.parseInt(stringThird));

        }
    }

    //检测科目数据是否合理
    private boolean checkInput() {
        // One checked subject is enough, so the loop stops at the first one it finds.
        boolean checked = false;
        for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfigInfo : subjectInfos) {
            if (subjectConfigInfo.isChecked()) {
                checked = true;
                break;
            }
        }
        String stringFirst = mEtFirst.getText().toString().trim();
        String stringSecond = mEtSecond.getText().toString().trim();
        String stringThird = mEtThird.getText().toString().trim();

        // Subjects are checked before the fields, so with nothing checked only the subject tip
        // appears, even if the fields are also empty.
        if (!checked) {
            ToastUtils.showToast(context, context.getString(R.string.text_choose_subject_tips));
            return false;
        } else if (TextUtils.isEmpty(stringFirst) || TextUtils.isEmpty(stringSecond) || TextUtils.isEmpty(stringThird)) {
            ToastUtils.showToast(context, context.getString(R.string.text_input_number));
            return false;
        }

        return true;
    }

    /**
     * Each row shows a subject name and a checkbox that mirrors the entity's checked flag; the
     * list it shows is the dialog's subjectInfos.
     */
    public class SubjectAdapter extends BaseQuickAdapter<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo, BaseViewHolder> {

        public SubjectAdapter(List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> data) {
            super(R.layout.item_config_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo item) {
            TextView tvName = helper.getView(R.id.tv_name);
            // The typeface is set on every bind, so a reused row view always shows the name in
            // normal style.
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvName.setText(item.getSubjectName());
            // The checkbox only reflects the flag; the flag itself is toggled by the item click
            // listener in initView.
            helper.setChecked(R.id.cb_check, item.isChecked());
        }
    }

    /**
     * 批量上线设置回调接口
     */
    public interface UpperLineCallback {
        //输入三条上线的确认回调
        void onBatchSet(List<Integer> subjectCodes, int firstLine, int secondLine, int thirdLine);
    }
}
