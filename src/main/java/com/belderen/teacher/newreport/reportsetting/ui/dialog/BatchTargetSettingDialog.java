/*
 * Lets the user pick a group name from a spinner, check groups in a three-column grid for that
 * name, choose between two radio options and fill in three numbers. All of it is then reported to
 * a callback. The name-to-groups map comes from newInstance; its keys fill the spinner in
 * insertion order, and the first key is preselected. Choosing another name swaps both groupConfigs
 * and the grid's data. OK runs validateInput and, only if it passes, submitTargets and dismiss, so
 * a failed check leaves the dialog open with a toast.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.belderen.teacher.newreport.reportsetting.entity.ReportTargetSettingEntity;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.ToastUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BatchTargetSettingDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.spinner)
    MaterialSpinner mSpinner;
    @BindView(R.id.rb_single)
    RadioButton mRbSingle;
    @BindView(R.id.rb_double)
    RadioButton mRbDouble;
    @BindView(R.id.et_first)
    EditText mEtFirst;
    @BindView(R.id.et_second)
    EditText mEtSecond;
    @BindView(R.id.et_third)
    EditText mEtThird;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Optional; with no callback, a valid OK still closes the dialog but reports nothing.
     */
    private TargetSettingCallback callback;
    /**
     * The spinner's current key, which is reported to the callback as the group name.
     */
    private String selectedGroupName;
    private GroupAdapter adapter;
    private Context context;
    /**
     * The list currently shown in the grid. Validation and submission read only this list, so
     * checks made under another name are neither required nor reported.
     */
    private List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> groupConfigs = new ArrayList<>();
    /**
     * Starts empty; with no keys, setupViews leaves both the spinner and the grid unset.
     */
    private LinkedHashMap<String, List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo>> groupInfoMaps = new LinkedHashMap<>();

    public BatchTargetSettingDialog() {

    }

    /**
     * 创建弹窗事件
     *
     * @return A new instance of fragment BatchTargetSettingDialog.
     */
    public static BatchTargetSettingDialog newInstance(LinkedHashMap<String, List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo>> groupInfoMaps) {
        BatchTargetSettingDialog fragment = new BatchTargetSettingDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // Stored by reference, so the dialog reads and edits the caller's map and its entities.
        fragment.groupInfoMaps = groupInfoMaps;

        return fragment;
    }


    public void setCallback(TargetSettingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Cancel closes at once; OK closes only after validateInput accepts the input.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                if (validateInput()) {
                    submitTargets();
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the window of whatever dialog onCreateDialog returned, via getDialog() rather than
        // a field.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置dialog的宽高
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Matches the height set at creation: on a 1920-pixel screen, 1920 * 2 = 3840 and 3840
            // / 3 = 1280.
            params.height = ScreenUtils.getScreenHeight(context) * 2 / 3;
            window.setAttributes(params);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_batch_target_setting_layout, null, false);
        context = getContext();
        // Must run before setupViews, which uses the spinner and grid injected here.
        ButterKnife.bind(this, view);


        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置dialog的宽高
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Height is two thirds of the screen from the start. Multiplying before dividing
            // avoids 2 / 3 collapsing to 0 in integer arithmetic.
            params.height = ScreenUtils.getScreenHeight(context) * 2 / 3;
            window.setAttributes(params);
        }
        // Taps outside the window do not close it.
        dialog.setCanceledOnTouchOutside(false);
        // 设置背景遮罩
        if (dialog.getWindow() != null) {
            // Dims the screen behind the dialog to half strength.
            dialog.getWindow().setDimAmount(0.5f);
        }
        setupViews();
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal handling runs only while a fragment manager is attached.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * 校验是否选择了分组，以及三个数值是否都已填写
     */
    private boolean validateInput() {
        boolean result = false;
        for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupConfigInfo : groupConfigs) {
            if (groupConfigInfo.isChecked()) {
                result = true;
                break;
            }
        }

        String scoreLevel1 = mEtFirst.getText().toString().trim();
        String scoreLevel2 = mEtSecond.getText().toString().trim();
        String scoreLevel3 = mEtThird.getText().toString().trim();

        if (result) {
            if (TextUtils.isEmpty(scoreLevel1) || TextUtils.isEmpty(scoreLevel2) || TextUtils.isEmpty(scoreLevel3)) {
                result = false;
                ToastUtils.show(context, context.getString(R.string.text_input_number));
            }
        } else {
            ToastUtils.show(context, context.getString(R.string.text_choose_group_tips));
        }

        return result;
    }

    /**
     * 将选中的分组和设置值回调出去
     */
    private void submitTargets() {
        if (callback != null) {
            // Collects checked group ids in grid order. For example, groups 11 (checked), 12 and
            // 13 (checked) give [11, 13].
            List<Long> groupIds = new ArrayList<>();
            for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupConfigInfo : groupConfigs) {
                if (groupConfigInfo.isChecked()) {
                    groupIds.add(groupConfigInfo.getGroupId());
                }
            }
            // Reads the fields again instead of reusing validateInput's strings; both trim the
            // same way, so "  80 " is reported as 80.
            String scoreLevel1 = mEtFirst.getText().toString().trim();
            String scoreLevel2 = mEtSecond.getText().toString().trim();
            String scoreLevel3 = mEtThird.getText().toString().trim();
            // Sends 4 when the single radio is checked and 5 otherwise, including when neither
            // radio is checked.
            int type = mRbSingle.isChecked() ? 4 : 5;
            callback.onTargetsSet(selectedGroupName, groupIds, type, Integer.parseInt(scoreLevel1), Integer.parseInt(scoreLevel2), Integer.parseInt(scoreLevel3));
        }
    }

    private void setupViews() {
        // Keys come out in the map's insertion order, which sets both the spinner order and the
        // preselected first name.
        List<String> groupNameList = new ArrayList<>(groupInfoMaps.keySet());
        if (groupNameList.size() == 0) {
            // With an empty map the grid never gets an adapter and groupConfigs stays the initial
            // empty list, so OK always shows the choose-group tip.
            return;
        }
        selectedGroupName = groupNameList.get(0);
        if (groupInfoMaps != null && groupInfoMaps.containsKey(selectedGroupName)) {
            groupConfigs = groupInfoMaps.get(selectedGroupName);
        }
        mSpinner.setText(selectedGroupName);
        mSpinner.setItems(groupNameList);
        mSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The picked name is recorded even if it is absent from the map; groupConfigs then
                // keeps its previous list.
                selectedGroupName = item;
                if (groupInfoMaps.containsKey(selectedGroupName)) {
                    groupConfigs = groupInfoMaps.get(selectedGroupName);
                }
                // A key mapped to null leaves the grid showing its previous rows.
                if (groupConfigs == null) {
                    return;
                }
                // Hands the picked name's own list to the adapter, so checks made earlier under
                // that name reappear when it is picked again.
                adapter.setNewData(groupConfigs);
            }
        });
        // A null list for the first name starts the grid empty, so later picks can fill it.
        if (groupConfigs == null) {
            groupConfigs = new ArrayList<>();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Three divider spans to match the three grid columns.
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(3, ContextCompat.getColor(context, R.color.white)));
        adapter = new GroupAdapter(groupConfigs);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped group's flag and rebinds only that row so its checkbox follows.
                boolean isChecked = BatchTargetSettingDialog.this.adapter.getItem(position).isChecked();
                BatchTargetSettingDialog.this.adapter.getItem(position).setChecked(!isChecked);
                BatchTargetSettingDialog.this.adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * groupIds come from the list shown for groupName, and type is 4 or 5 as chosen in
     * submitTargets.
     */
    public interface TargetSettingCallback {
        void onTargetsSet(String groupName, List<Long> groupIds, int type, int scoreLevel1, int scoreLevel2, int scoreLevel3);
    }

    public class GroupAdapter extends BaseQuickAdapter<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo, BaseViewHolder> {
        public GroupAdapter(List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> data) {
            super(R.layout.item_config_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupConfigInfo) {
            TextView textView = baseViewHolder.getView(R.id.tv_name);
            textView.setText(groupConfigInfo.getGroupName());
            // Resets the typeface on every bind so recycled cells never carry over a different
            // style.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // The checkbox mirrors the entity flag; the grid's tap listener is what changes it.
            baseViewHolder.setChecked(R.id.cb_check, groupConfigInfo.isChecked());
        }
    }

}
