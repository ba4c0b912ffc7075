/*
 * Shows the major groups in a three-column grid with a select-all checkbox and, on OK, passes the
 * ids of the ticked groups to a GroupSelectCallback. The group list passed to newInstance feeds
 * the adapter, and the item clicks, select-all handling, validation and submit step all work on
 * the same group entities. mAllChecked links the checkbox and the items in two directions: tapping
 * the checkbox flips it and applies it to every group, while tapping a group recomputes it from
 * the groups through syncCheckBox. onCreateDialog binds the views, builds a wrap-content
 * MaterialDialog and then calls setupViews.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比考试设置弹窗
 */
public class BatchCompareExamSettingDialog extends DialogFragment {
    @BindView(R.id.checkbox)
    CheckBox mCheckBok;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private List<MajorGroupInfo> mMajorGroups;
    private Context mDialogContext;
    private GroupAdapter mGroupAdapter;
    private GroupSelectCallback mCallback;
    /**
     * Kept so onConfigurationChanged can resize the same window that onCreateDialog built.
     */
    private MaterialDialog mDialog;
    //是否全选
    private boolean mAllChecked;

    /**
     * 提交勾选
     */
    private void submitSelection() {
        if (mCallback != null) {
            // Ids are collected in list order and only for ticked groups; validateSelection has
            // already required at least one.
            List<Long> groupIds = new ArrayList<>();
            for (MajorGroupInfo item : mMajorGroups) {
                if (item.isCheck()) {
                    groupIds.add(item.getGroupId());
                }
            }
            mCallback.onConfirm(groupIds);
        }
    }

    /**
     * 同步选中状态
     */
    private void syncCheckBox() {
        // Recomputes from the groups instead of toggling, so it stays right whichever group was
        // tapped; for example, unticking one of three ticked groups sets both the flag and the
        // checkbox to false.
        mAllChecked = isAllChecked();
        mCheckBok.setChecked(mAllChecked);
    }

    /**
     * 按全选状态更新所有分组的勾选
     */
    private void applyCheckAll() {
        // Sets every group to the current mAllChecked value; the caller redraws the grid
        // afterwards with notifyDataSetChanged.
        List<MajorGroupInfo> majorGroupInfoList = mGroupAdapter.getData();
        if (mAllChecked) {
            for (MajorGroupInfo item : majorGroupInfoList) {
                item.setCheck(true);
            }
        } else {
            for (MajorGroupInfo item : majorGroupInfoList) {
                item.setCheck(false);
            }
        }
    }

    /**
     * 校验分组勾选是否有效
     *
     * @return boolean
     */
    private boolean validateSelection() {
        boolean isValid = false;
        boolean hasSelected = false;
        for (MajorGroupInfo item : mGroupAdapter.getData()) {
            if (item.isCheck()) {
                hasSelected = true;
                break;
            }
        }
        // With no group ticked, a hint is shown and false keeps the dialog open.
        if (!hasSelected) {
            ToastUtils.show(mDialogContext, mDialogContext.getString(R.string.text_choose_group_tips));
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void setupViews() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mDialogContext, 3));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(3,
                ContextCompat.getColor(mDialogContext, R.color.white)));
        mGroupAdapter = new GroupAdapter(mMajorGroups);
        mRecyclerView.setAdapter(mGroupAdapter);
        // A tap inverts that group, redraws its cell and then syncs the select-all checkbox.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                boolean isChecked = mGroupAdapter.getItem(position).isCheck();
                mGroupAdapter.getItem(position).setCheck(!isChecked);
                mGroupAdapter.notifyItemChanged(position);
                syncCheckBox();
            }
        });
    }

    /**
     * Stops at the first unticked group; an empty list has none, so it returns true.
     */
    private boolean isAllChecked() {
        boolean allChecked = true;
        List<MajorGroupInfo> groupInfoList = mGroupAdapter.getData();
        for (MajorGroupInfo item : groupInfoList) {
            if (!item.isCheck()) {
                allChecked = false;
                return allChecked;
            }
        }
        return allChecked;
    }

    /**
     * The arguments bundle is empty; the group list is kept only in the field.
     */
    public static BatchCompareExamSettingDialog newInstance(List<MajorGroupInfo> majorGroupInfoList) {
        BatchCompareExamSettingDialog dialog = new BatchCompareExamSettingDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.mMajorGroups = majorGroupInfoList;
        return dialog;
    }

    public void setCallback(GroupSelectCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel, R.id.checkbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (validateSelection()) {
                    submitSelection();
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            // The flag is flipped rather than read from the CheckBox, so it starts from false and
            // afterwards relies on syncCheckBox to keep it equal to the box after item taps.
            case R.id.checkbox:
                mAllChecked = !mAllChecked;
                applyCheckAll();
                mGroupAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies wrap-content size after a configuration change such as rotation, using the
        // dialog saved in onCreateDialog.
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_batch_compare_exam_setting_layout, null, false);
        mDialogContext = getContext();
        ButterKnife.bind(this, view);
        mDialog = new MaterialDialog.Builder(mDialogContext).customView(view, false).build();
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // Taps outside do not close the dialog, and the background is dimmed by half.
        mDialog.setCanceledOnTouchOutside(false);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setDimAmount(0.5f);
        }
        setupViews();
        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismiss handling runs only while a fragment manager is still attached.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    public class GroupAdapter extends BaseQuickAdapter<MajorGroupInfo, BaseViewHolder> {

        public GroupAdapter(List<MajorGroupInfo> com) {
            super(R.layout.item_check_layout, com);
        }

        /**
         * The typeface is reset to normal on each bind, and the checkbox mirrors the group's flag,
         * which only the click handlers change.
         */
        @Override
        protected void convert(BaseViewHolder helper, MajorGroupInfo item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvName.setText(item.getGroupName());
            helper.setChecked(R.id.cb_check, item.isCheck());
        }
    }

    /**
     * Receives the ids of the ticked groups, never an empty list, since OK first requires a ticked
     * group.
     */
    public interface GroupSelectCallback {
        void onConfirm(List<Long> groupIdList);
    }
}
