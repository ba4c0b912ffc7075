/*
 * A bottom-anchored picker that lists the OptionMenuEntity items passed in the arguments and
 * reports the choice through OptionCallback. onCreateDialog first reads the mode, picker type,
 * preselected ids and option list from the arguments, then builds the content view, whose adapter
 * renders from those fields. In single mode a row tap reports that one option and closes the
 * dialog. In multi mode taps toggle check flags, and the confirm button reports every checked
 * option in list order. pickerType decides which callback method receives the result.
 */
package com.belderen.teacher.newreport.customreport.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.belderen.teacher.newreport.customreport.entity.OptionMenuEntity;

import java.util.ArrayList;
import java.util.List;

public class OptionPickerDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String KEY_IDS = "ids";
    private static final String KEY_LIST = "list";
    private static final String KEY_TYPE = "type";
    private static final String KEY_IS_SINGLE = "isSingle";
    /**
     * These picker types choose between onSelectedFirstType and onSelectedSecondType. With any
     * other value, both confirm paths close the dialog without calling back.
     */
    public static final int TYPE_FIRST = 0X0000001;
    public static final int TYPE_SECOND = 0X0000002;


    private Context activity;
    private int pickerType;//添加类型
    private OptionItemAdapter adapter;
    /**
     * Ids to show as checked in multi mode. May be null, in which case nothing starts checked.
     */
    private List<Integer> selectedIds;
    private OptionCallback callback;
    /**
     * Replaced by the argument list in onCreateDialog whenever arguments exist.
     */
    private List<OptionMenuEntity> options = new ArrayList<>();
    private boolean isSingle = false;//true为单选；否则多选

    /**
     * Called from onCreateDialog only after the argument fields are set, because the pre-check
     * loop and the adapter read isSingle, options and selectedIds.
     */
    private View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_option_picker_layout, null);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // In multi mode the check flags are reset from selectedIds. For selectedIds [2, 5] and
        // options with ids 1, 2 and 3, only id 2 starts checked. Single mode keeps whatever flags
        // the entities already carry.
        if (options != null && !isSingle) {
            for (OptionMenuEntity entity : options) {
                int id = entity.getId();
                if (selectedIds != null && selectedIds.contains(id)) {
                    entity.setCheck(true);
                } else {
                    entity.setCheck(false);
                }
            }
        }
        adapter = new OptionItemAdapter(options);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OptionMenuEntity entity = OptionPickerDialog.this.adapter.getItem(position);
                // A single-mode tap delivers one-element id and name lists and closes the dialog.
                // With no callback set, the tap does nothing and the dialog stays open.
                if (isSingle) {
                    if (callback != null) {
                        List<Integer> listIds = new ArrayList<>();
                        List<String> listNames = new ArrayList<>();
                        listIds.add(entity.getId());
                        listNames.add(entity.getName());
                        if (pickerType == TYPE_FIRST) {
                            callback.onSelectedFirstType(listIds, listNames);
                        } else if (pickerType == TYPE_SECOND) {
                            callback.onSelectedSecondType(listIds, listNames);
                        }
                        dismiss();
                    }
                } else {
                    // Multi mode only flips the flag and rebinds that row; nothing is reported
                    // until tv_sure is tapped.
                    entity.setCheck(!entity.isCheck());
                    OptionPickerDialog.this.adapter.notifyItemChanged(position);
                }
            }
        });

        return contentView;
    }

    /**
     * Leaves KEY_IS_SINGLE unset, so getBoolean falls back to false and the picker opens in
     * multi-select mode.
     */
    public static OptionPickerDialog newInstance(int optionType, ArrayList<Integer> selectedIds, ArrayList<OptionMenuEntity> list) {
        OptionPickerDialog fragment = new OptionPickerDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, optionType);
        args.putIntegerArrayList(KEY_IDS, selectedIds);
        args.putParcelableArrayList(KEY_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param isSingle   true为单选；否则多选
     * @param optionType 添加的类型
     */
    public static OptionPickerDialog newInstanceWithMode(boolean isSingle, int optionType, ArrayList<Integer> selectedIds, ArrayList<OptionMenuEntity> list) {
        OptionPickerDialog fragment = new OptionPickerDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_SINGLE, isSingle);
        args.putInt(KEY_TYPE, optionType);
        args.putIntegerArrayList(KEY_IDS, selectedIds);
        args.putParcelableArrayList(KEY_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(OptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // Without an adapter or a callback, the confirm tap does nothing and the dialog stays
            // open. Because the dialog is not cancelable, tv_cancel then remains the only way to
            // close it.
            if (adapter != null && callback != null) {
                List<OptionMenuEntity> optionList = adapter.getData();
                if (optionList != null) {
                    List<Integer> listIds = new ArrayList<>();
                    List<String> listNames = new ArrayList<>();
                    // Collects checked options in list order. An empty selection still calls back,
                    // with two empty lists.
                    for (OptionMenuEntity entity : optionList) {
                        if (entity.isCheck()) {
                            listIds.add(entity.getId());
                            listNames.add(entity.getName());
                        }
                    }
                    if (pickerType == TYPE_FIRST) {
                        callback.onSelectedFirstType(listIds, listNames);
                    } else if (pickerType == TYPE_SECOND) {
                        callback.onSelectedSecondType(listIds, listNames);
                    }
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity for onCreateDialog, which builds the Dialog from it.
        activity = getActivity();
        if (getActivity() != null) {
            // Keeps the soft keyboard hidden on the host activity's window while the picker is
            // open.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//软键盘弹出方式
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            isSingle = getArguments().getBoolean(KEY_IS_SINGLE);
            pickerType = getArguments().getInt(KEY_TYPE);
            selectedIds = getArguments().getIntegerArrayList(KEY_IDS);
            options = getArguments().getParcelableArrayList(KEY_LIST);
        }

        Dialog mCustomDialog = new Dialog(activity, R.style.Dialog_NoTitle);
        mCustomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog, so it closes only through
        // tv_cancel or a completed selection.
        mCustomDialog.setCancelable(false);//不可取消
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.setContentView(createContentView());
        Window dialogWindow = mCustomDialog.getWindow();
        if (dialogWindow != null) {
            // The window spans the full width and sits at the bottom of the screen, with its
            // height following the content.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }

        return mCustomDialog;
    }

    /**
     * Declared as an inner class so convert can read the dialog's isSingle flag.
     */
    private class OptionItemAdapter extends BaseQuickAdapter<OptionMenuEntity, BaseViewHolder> {

        public OptionItemAdapter(List<OptionMenuEntity> entities) {
            super(R.layout.dialog_item_option_menu_layout, entities);
        }

        @Override
        protected void convert(BaseViewHolder helper, OptionMenuEntity item) {
            helper.setText(R.id.tv_name, item.getName());

            // Single mode hides the checkbox, but the check flag still drives the highlight below.
            if (isSingle) {
                helper.setVisible(R.id.cb_icon, false);
            } else {
                helper.setVisible(R.id.cb_icon, true);
                helper.setChecked(R.id.cb_icon, item.isCheck());
            }
            // Checked rows get a blue background with white text, and other rows a gray outline
            // with dark gray text. Both branches set the style so recycled rows do not keep the
            // old one.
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
     * Implemented by the host. Both methods receive parallel lists, so the id and the name at the
     * same index belong to the same option.
     */
    public interface OptionCallback {
        void onSelectedFirstType(List<Integer> resultIds, List<String> checkNames);//第一选项被选中回调

        void onSelectedSecondType(List<Integer> resultIds, List<String> checkNames);//第二选项被选中回调
    }
}
