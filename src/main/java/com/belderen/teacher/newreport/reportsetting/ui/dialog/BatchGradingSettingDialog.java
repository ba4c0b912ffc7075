/*
 * Shows the caller's subjects as a three-column grid of checkable items inside a MaterialDialog,
 * and when OK is pressed it hands the ids of the checked subjects to a registered callback. The
 * subject list arrives through newInstance and is kept in a field rather than in the arguments
 * Bundle. Tapping an item flips the select flag on the entity object the caller supplied, and
 * submitSelection later reads those same flags. onCreateDialog must inflate and bind the layout
 * before setupRecyclerView runs, because the grid view is injected by that binding.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.belderen.teacher.newreport.reportsetting.entity.ReportGradingSettingEntity;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BatchGradingSettingDialog extends DialogFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Built in onCreateDialog and reused by onConfigurationChanged, so that method relies on the
     * dialog having been created first.
     */
    private MaterialDialog dialog;
    private GroupAdapter adapter;
    /**
     * Captured in onCreateDialog and used for toasts, the screen height and resource lookups.
     */
    private Context context;
    /**
     * A dialog made through the public constructor alone keeps this empty list, so its grid is
     * empty and OK reports no ids.
     */
    private List<ReportGradingSettingEntity.SubjectsEntity> subjects = new ArrayList<>();
    /**
     * Optional; when it is null, OK closes the dialog without reporting anything.
     */
    private SubjectSelectCallback callback;

    public BatchGradingSettingDialog() {

    }

    /**
     * 创建弹窗事件
     *
     * @return A new instance of fragment BatchGradingSettingDialog.
     */
    public static BatchGradingSettingDialog newInstance(List<ReportGradingSettingEntity.SubjectsEntity> subjects) {
        BatchGradingSettingDialog fragment = new BatchGradingSettingDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // Stored by reference, so the grid shows and edits the caller's own entities.
        fragment.subjects = subjects;

        return fragment;
    }


    public void setCallback(SubjectSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Cancel just closes the dialog. OK reports the current selection, which may be an empty list,
     * and then closes.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                submitSelection();
                dismiss();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置dialog的宽高
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // After a configuration change the height switches from wrap-content to two thirds of
            // the screen. The expression runs left to right: on a 1920-pixel screen, 1920 * 2 =
            // 3840 and 3840 / 3 = 1280. Dividing first would give 2 / 3 = 0 in integer arithmetic.
            params.height = ScreenUtils.getScreenHeight(context) * 2 / 3;
            window.setAttributes(params);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_batch_grading_setting_layout, null, false);
        context = getContext();
        // Injects mRecyclerView and wires the OK and Cancel clicks; setupRecyclerView below needs
        // the injected view.
        ButterKnife.bind(this, view);


        dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置dialog的宽高
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // Taps outside the window are ignored instead of closing it.
        dialog.setCanceledOnTouchOutside(false);
        // 设置背景遮罩
        if (dialog.getWindow() != null) {
            // Darkens whatever is behind the dialog to half strength.
            dialog.getWindow().setDimAmount(0.5f);
        }
        setupRecyclerView();
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // While no fragment manager is attached, the base class's dismissal handling is skipped
        // entirely.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * 检查是否至少选择了一个科目，未选择时提示
     */
    private boolean hasSelectedSubject() {
        boolean result = false;
        for (ReportGradingSettingEntity.SubjectsEntity subject : subjects) {
            if (subject.getSelect()) {
                result = true;
                break;
            }
        }

        if (!result) {
            ToastUtils.show(context, context.getString(R.string.text_choose_subject_tips));
        }
        return result;
    }

    /**
     * Walks subjects in list order. For example, ids 3 (checked), 5 (unchecked) and 7 (checked)
     * yield [3, 7]. With no callback, nothing is collected.
     */
    private void submitSelection() {
        if (callback != null) {
            List<Integer> subjectIds = new ArrayList<>();
            for (ReportGradingSettingEntity.SubjectsEntity subject : subjects) {
                if (subject.getSelect()) {
                    subjectIds.add(subject.getSubjectId());
                }
            }
            callback.onSubjectsSelected(subjectIds);
        }
    }

    private void setupRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The divider's span count of 3 matches the grid's three columns.
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(3, ContextCompat.getColor(context, R.color.white)));
        adapter = new GroupAdapter(subjects);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped subject's flag and rebinds only that row, so its checkbox
                // follows the new state.
                boolean isChecked = BatchGradingSettingDialog.this.adapter.getItem(position).getSelect();
                BatchGradingSettingDialog.this.adapter.getItem(position).setSelect(!isChecked);
                BatchGradingSettingDialog.this.adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Receives the selected subject ids in grid order.
     */
    public interface SubjectSelectCallback {
        void onSubjectsSelected(List<Integer> subjectIds);
    }

    public class GroupAdapter extends BaseQuickAdapter<ReportGradingSettingEntity.SubjectsEntity, BaseViewHolder> {


        public GroupAdapter(List<ReportGradingSettingEntity.SubjectsEntity> data) {
            super(R.layout.item_check_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ReportGradingSettingEntity.SubjectsEntity subject) {
            TextView textView = baseViewHolder.getView(R.id.tv_name);
            // Sets the typeface on every bind so a recycled cell never keeps a style from an
            // earlier use.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setText(subject.getSubjectName());
            // The checkbox only mirrors the entity flag; the grid's item tap listener is what
            // changes the flag.
            baseViewHolder.setChecked(R.id.cb_check, subject.getSelect());
        }
    }

}
