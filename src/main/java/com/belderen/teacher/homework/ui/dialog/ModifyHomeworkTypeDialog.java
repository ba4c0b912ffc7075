/*
 * Shows the homework types as a list inside a MaterialDialog and reports the chosen type code when
 * OK is pressed. Callers build it with newInstance, which stores the current code and a copy of
 * the type list in the arguments. onCreateDialog inflates the layout, binds the views with
 * ButterKnife, and then calls initRecyclerView, which reads those arguments and builds the list.
 * Tapping a row only moves currentTypeCode and the highlight. OK hands currentTypeCode to
 * TypeSelectCallback and closes the dialog, while cancel just closes it. The callback lives in a
 * plain field, so a recreated instance has none until setTypeSelectCallback is called again.
 */
package com.belderen.teacher.homework.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.HomeworkTypeEntity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：功能 修改作业类型的弹窗
 */
public class ModifyHomeworkTypeDialog extends DialogFragment {


    private static final String ARG_CURRENT_TYPE_CODE = "arg_current_type_code";
    private static final String ARG_TYPE_ENTITIES = "arg_type_entities";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private TypeSelectCallback typeSelectCallback;//选择了类型的回调
    private Context context;
    private TypeAdapter typeAdapter;
    private List<HomeworkTypeEntity> typeEntities;
    private int currentTypeCode;//当前被选中的类型

    /**
     * Needs mRecyclerView bound and context set first, so it runs only from onCreateDialog. With
     * no arguments, typeEntities stays null and currentTypeCode stays 0.
     */
    private void initRecyclerView() {
        if (getArguments() != null) {
            currentTypeCode = getArguments().getInt(ARG_CURRENT_TYPE_CODE);
            typeEntities = (List<HomeworkTypeEntity>) getArguments().getSerializable(ARG_TYPE_ENTITIES);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context);
        builder.margin(DensityUtils.dp2px(context, 16));
        HorizontalDividerItemDecoration decoration = builder.color(ContextCompat.getColor(context, R.color.divider_light))
                .build();
        mRecyclerView.addItemDecoration(decoration);

        // The adapter is given the same list object that the click handler indexes, so a row
        // position maps straight to its entity.
        typeAdapter = new TypeAdapter(typeEntities);
        typeAdapter.setSelectedTypeCode(currentTypeCode);
        mRecyclerView.setAdapter(typeAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row becomes the pending choice only. Nothing is reported until OK.
                currentTypeCode = typeEntities.get(position).getTaskTypeCode();
                typeAdapter.setSelectedTypeCode(currentTypeCode);
                // Uses a full refresh so the previously highlighted row is redrawn gray as well as
                // the new one drawn blue.
                typeAdapter.notifyDataSetChanged();
            }
        });

        // Rows are sized at 40dp each, and the list is capped at 220dp. For example, 3 types give
        // 120dp, while 8 types would need 320dp and are held at 220dp, so about 5.5 rows show and
        // the rest scroll.
        int count = typeAdapter.getItemCount();
        int maxHeight = DensityUtils.dp2px(context, 11 * 20);
        int height = DensityUtils.dp2px(context, 2 * 20);
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        layoutParams.height = Math.min(maxHeight, count * height);
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 使用此方法来创建
     */
    public static ModifyHomeworkTypeDialog newInstance(int currentTypeCode, List<HomeworkTypeEntity> typeEntities) {
        ModifyHomeworkTypeDialog modifyHomeworkTypeDialog = new ModifyHomeworkTypeDialog();
        Bundle arg = new Bundle();
        arg.putInt(ARG_CURRENT_TYPE_CODE, currentTypeCode);
        // ArrayList is Serializable, which putSerializable needs. The copy also keeps later
        // changes to the caller's list out of the dialog.
        arg.putSerializable(ARG_TYPE_ENTITIES, new ArrayList<>(typeEntities));
        modifyHomeworkTypeDialog.setArguments(arg);
        return modifyHomeworkTypeDialog;
    }


    public void setTypeSelectCallback(TypeSelectCallback typeSelectCallback) {
        this.typeSelectCallback = typeSelectCallback;
    }

    public void showDialog(FragmentManager manager, String tag) {
        this.show(manager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok: {//确定
                // The callback fires before the dialog closes. Without a callback, OK only closes
                // it.
                if (typeSelectCallback != null) typeSelectCallback.onTypeSelected(currentTypeCode);
                dismiss();
            }
            break;
            case R.id.btn_cancel: {//取消
                dismiss();
            }
            break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View view = inflater.inflate(R.layout.dialog_modify_homework_type_layout, null, false);
        // Must be set before initRecyclerView, which builds the layout manager and divider from
        // it.
        context = requireContext();

        ButterKnife.bind(this, view);

        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();
        // Touches outside the dialog no longer close it, so a choice ends through the buttons or
        // the back key.
        dialog.setCanceledOnTouchOutside(false);
        initRecyclerView();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {//仅在FragmentManager存在时才处理关闭
        // When the fragment has no FragmentManager, the superclass dismiss handling is skipped.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * 筛选类型的数据适配器
     */
    public class TypeAdapter extends BaseQuickAdapter<HomeworkTypeEntity, BaseViewHolder> {

        /**
         * Starts at 0 until setSelectedTypeCode is called. Only the row whose code equals it is
         * drawn blue.
         */
        private int selectedTypeCode;

        public TypeAdapter(List<HomeworkTypeEntity> data) {
            super(R.layout.item_name_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeworkTypeEntity item) {
            helper.setText(R.id.tv_name, item.getTaskTypeName());
            if (selectedTypeCode == item.getTaskTypeCode()) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }

        public void setSelectedTypeCode(int code) {
            selectedTypeCode = code;
        }

    }

    public interface TypeSelectCallback {
        /**
         * 选择了类型的回调
         */
        void onTypeSelected(int typeCode);
    }
}
