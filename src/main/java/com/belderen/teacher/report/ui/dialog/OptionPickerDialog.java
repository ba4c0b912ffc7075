/*
 * Shows a full-width dialog at the bottom of the screen that lets the user pick from a list of
 * options passed in its arguments. In single mode, one tap picks an option; in multi mode, the
 * user toggles check marks and then confirms. onCreateDialog copies the arguments into fields
 * before createContentView uses them to mark preselected entries, build the adapter and wire up
 * clicks. Results go to the listener as parallel id and name lists: onPicked when type is
 * TYPE_SINGLE, onPickedMulti when TYPE_MULTI. If the listener was never set, a single-mode tap
 * does nothing and confirm leaves the dialog open.
 */
package com.belderen.teacher.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseDialogFragment;
import com.belderen.teacher.report.entity.OptionMenuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:条件选择对话框
 */
public class OptionPickerDialog extends BaseDialogFragment implements View.OnClickListener {

    //选项数据
    private List<OptionMenuEntity> data = new ArrayList<>();
    //是否单选
    private boolean isSingle = false;
    /**
     * Picks which callback receives results. It is separate from isSingle, which only controls how
     * a tap behaves.
     */
    public static final int TYPE_SINGLE = 1;
    /**
     * Stays null until createContentView runs, which is why the confirm handler checks it.
     */
    private OptionMenuAdapter adapter;
    private OptionSelectListener listener;
    //类型
    private int type;
    //默认选中项
    private List<Integer> selectedIds;
    /**
     * Argument keys that the factories write and onCreateDialog reads.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_IS_SINGLE = "isSingle";
    private static final String KEY_IDS = "ids";
    private static final String KEY_LIST = "list";
    /**
     * Set in onCreate and used to construct the Dialog, so onCreate must run before
     * onCreateDialog, which the fragment lifecycle ensures.
     */
    private Context context;

    /**
     * Any type other than TYPE_SINGLE or TYPE_MULTI still closes the dialog on a pick or confirm,
     * but no callback is fired.
     */
    public static final int TYPE_MULTI = 2;

    /**
     * 创建多选条件选择对话框
     *
     * @param type        类型
     * @param selectedIds 选中项
     * @param list        选项内容
     */
    public static OptionPickerDialog newInstance(int type, ArrayList<Integer> selectedIds, ArrayList<OptionMenuEntity> list) {
        // No isSingle key is written here, so getBoolean in onCreateDialog returns false and the
        // dialog always opens in multi mode.
        OptionPickerDialog fragment = new OptionPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putIntegerArrayList(KEY_IDS, selectedIds);
        bundle.putParcelableArrayList(KEY_LIST, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建条件选择对话框
     *
     * @param isSingle    单选
     * @param type        类型
     * @param selectedIds 选中项
     * @param list        选项内容
     */
    public static OptionPickerDialog newInstanceSingle(boolean isSingle, int type, ArrayList<Integer> selectedIds, ArrayList<OptionMenuEntity> list) {
        // With isSingle true, tapping an option reports it and closes the dialog without a confirm
        // step.
        OptionPickerDialog fragment = new OptionPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_SINGLE, isSingle);
        bundle.putInt(KEY_TYPE, type);
        bundle.putIntegerArrayList(KEY_IDS, selectedIds);
        bundle.putParcelableArrayList(KEY_LIST, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads data, isSingle and selectedIds, so it must be called after onCreateDialog has filled
     * them from the arguments.
     */
    private View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_option_picker_layout, null);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // In multi mode, every entry's check flag is rewritten from selectedIds. For example, with
        // options 1 to 5 and ids [3, 5], only 3 and 5 end up checked, even if other entries
        // arrived checked. A null selectedIds clears them all. Single mode leaves the flags as
        // they arrived.
        if (data != null && !isSingle) {
            for (OptionMenuEntity entity : data) {
                int id = entity.getId();
                if (selectedIds != null && selectedIds.contains(id)) {
                    entity.setCheck(true);
                } else {
                    entity.setCheck(false);
                }
            }
        }
        // If no list argument was passed, data is null and the adapter starts with no data.
        adapter = new OptionMenuAdapter(data);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is the same list the entities came
                // from.
                OptionMenuEntity entity = OptionPickerDialog.this.adapter.getItem(position);
                // A single-mode pick sends one-element lists and closes the dialog, but only when
                // a listener is set.
                if (isSingle) {
                    if (listener != null) {
                        List<Integer> typeList = new ArrayList<>();
                        List<String> nameList = new ArrayList<>();
                        typeList.add(entity.getId());
                        nameList.add(entity.getName());
                        if (type == TYPE_SINGLE) {
                            listener.onPicked(typeList, nameList);
                        } else if (type == TYPE_MULTI) {
                            listener.onPickedMulti(typeList, nameList);
                        }
                        OptionPickerDialog.this.dismiss();
                    }


                } else {
                    // Multi mode only flips the flag and redraws that one row; nothing is reported
                    // until the confirm button is pressed.
                    entity.setCheck(!entity.isCheck());
                    OptionPickerDialog.this.adapter.notifyItemChanged(position);
                }

            }
        });
        return contentView;
    }

    /**
     * 设置条件选择监听
     *
     * @param listener 回调
     */
    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {
            this.dismiss();

        } else if (viewId == R.id.tv_sure) {
            // Collects checked entries in list order into parallel lists. For example, checked
            // entries (2, "A") and (4, "B") give [2, 4] and ["A", "B"]. If nothing is checked,
            // empty lists are still sent. The dialog stays open when the adapter or listener is
            // missing.
            if (adapter != null && listener != null) {
                List<OptionMenuEntity> data = adapter.getData();
                if (data != null) {
                    List<Integer> typeList = new ArrayList<>();
                    List<String> nameList = new ArrayList<>();
                    for (OptionMenuEntity entity : data) {
                        if (entity.isCheck()) {
                            typeList.add(entity.getId());
                            nameList.add(entity.getName());
                        }
                    }
                    if (type == TYPE_SINGLE) {
                        listener.onPicked(typeList, nameList);
                    } else if (type == TYPE_MULTI) {
                        listener.onPickedMulti(typeList, nameList);
                    }
                    this.dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured for onCreateDialog, which runs later in the lifecycle.
        this.context = getActivity();
        if (getActivity() != null) {
            //点击edittext不弹出键盘
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keys that are missing read as false, 0 or null, so the dialog falls back to multi mode
        // with no type and no preselection.
        if (getArguments() != null) {
            isSingle = getArguments().getBoolean(KEY_IS_SINGLE);
            type = getArguments().getInt(KEY_TYPE);
            selectedIds = getArguments().getIntegerArrayList(KEY_IDS);
            data = getArguments().getParcelableArrayList(KEY_LIST);
        }

        final Dialog mDialog = new Dialog(context, R.style.Dialog_NoTitle);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close the dialog; it closes through cancel, confirm
        // or a single-mode pick.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(createContentView());

        final Window window = mDialog.getWindow();
        if (window != null) {
            //底部全宽显示
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }


        return mDialog;
    }

    /**
     * An inner class, so convert can read the dialog's isSingle field.
     */
    private class OptionMenuAdapter extends BaseQuickAdapter<OptionMenuEntity, BaseViewHolder> {

        public OptionMenuAdapter(@Nullable List<OptionMenuEntity> data) {
            super(R.layout.dialog_item_option_menu_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OptionMenuEntity item) {
            helper.setText(R.id.tv_name, item.getName());
            // The checkbox is hidden in single mode, but the row highlight below still follows
            // each entry's check flag.
            if (isSingle) {
                helper.setVisible(R.id.cb_icon, false);
            } else {
                helper.setVisible(R.id.cb_icon, true);
                helper.setChecked(R.id.cb_icon, item.isCheck());
            }

            // Checked rows get a blue background with white text; unchecked rows get a grey
            // outline with dark grey text.
            if (item.isCheck()) {
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_shape_blue1_rectangle_normal);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_shape_gray_stroke_rectangle);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
        }
    }

    /**
     * Both methods receive ids and names at matching indexes.
     */
    public interface OptionSelectListener {
        void onPicked(List<Integer> typeList, List<String> nameList);

        void onPickedMulti(List<Integer> typeList, List<String> nameList);
    }


}
