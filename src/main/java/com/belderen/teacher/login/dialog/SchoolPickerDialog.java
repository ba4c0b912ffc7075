/*
 * Lets the user pick one school on a wheel in a dialog anchored to the bottom of the screen. The
 * list arrives as a parcelable list argument from newInstance, is read in onCreateDialog and
 * becomes the wheel's labels in createContentView. The wheel's choice is tracked by name only. On
 * confirm, the list is searched for the first school with that name, and its id and name go to the
 * callback (target fragment, else host activity) before the dialog closes. onCreate must run
 * before onCreateDialog, because it sets the context used to build the dialog.
 */
package com.belderen.teacher.login.dialog;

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
import androidx.fragment.app.Fragment;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseDialogFragment;
import com.belderen.teacher.login.entity.SchoolInfoEntity;
import com.belderen.teacher.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：学校选择Dialog
 */

public class SchoolPickerDialog extends BaseDialogFragment implements View.OnClickListener {
    private static final String ARG_SCHOOL_LIST = "list";

    private Context context;

    private List<SchoolInfoEntity> schoolList = new ArrayList<>();
    /**
     * The name of the wheel's current item. It is set to the first school when the list is
     * non-empty; with an empty list it stays empty, so confirm finds no match and the dialog stays
     * open.
     */
    private String selectedSchoolName = "";


    /**
     * 定义当确认按钮时的回调监听
     */
    public interface SchoolPickedCallback {
        /**
         * 确认选择学校时的回调
         */
        void onSchoolPicked(long schoolId, String schoolName);

    }

    /**
     * Uses the target fragment if one is set, else the host activity. Either must implement
     * SchoolPickedCallback, or the cast throws.
     */
    private SchoolPickedCallback getCallbackListener() {
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            return (SchoolPickedCallback) fragment;
        }
        return (SchoolPickedCallback) getHostActivity();
    }

    /**
     * 创建滚轮选择的View
     */
    private View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_school_info_layout, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setOffset(2);
        List<String> items = new ArrayList<>();
        if (schoolList != null) {
            for (SchoolInfoEntity entity : schoolList) {
                items.add(entity.getSchoolName());
            }
        }

        wheelView.setItems(items);
        if (schoolList.size() > 0) {
            // Preselecting index 0 means confirming without scrolling picks the first school.
            wheelView.setSelection(0);
            selectedSchoolName = schoolList.get(0).getSchoolName();
        }


        // Only the label is kept and the index is dropped, so the chosen school is later found
        // again by name.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelSelectedListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedSchoolName = item;

            }
        });
        return view;
    }


    /**
     * 获得一个该对话框的实例
     */
    public static SchoolPickerDialog newInstance(ArrayList<SchoolInfoEntity> schoolList) {
        SchoolPickerDialog fragmentDialog = new SchoolPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_SCHOOL_LIST,schoolList);

        fragmentDialog.setArguments(bundle);

        return fragmentDialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (getCallbackListener() != null) {
                    if (schoolList != null) {
                        for (SchoolInfoEntity entity : schoolList) {
                            // Matching by name: if two entries are both named X with ids 5 and 9,
                            // either wheel position yields id 5. break stops at the first match,
                            // so the callback and dismiss run once.
                            if (entity.getSchoolName().equals(selectedSchoolName)) {
                                long schoolId = entity.getSchoolId();
                                String schoolName = entity.getSchoolName();
                                getCallbackListener().onSchoolPicked(schoolId, schoolName);
                                dismiss();
                                break;
                            }
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getHostActivity();
        if (getHostActivity() != null) {
            // Asks the host activity's window to keep the soft keyboard hidden while the picker is
            // in use.
            getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if(getArguments()!=null) {
            // Without arguments, schoolList keeps its initial empty list.
            schoolList =getArguments().getParcelableArrayList(ARG_SCHOOL_LIST);
        }
        Dialog actionDialog = new Dialog(context, R.style.Dialog_NoTitle);
        actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither back nor outside touches close the dialog; only Cancel or a confirmed match
        // dismisses it.
        actionDialog.setCancelable(false);
        actionDialog.setCanceledOnTouchOutside(false);

        View contentView = this.createContentView();
        actionDialog.setContentView(contentView);
        int dimensionPixelSize =
                getResources().getDimensionPixelSize(R.dimen.size_240);
        Window window = actionDialog.getWindow();
        if (window != null) {
            // The window spans the full width, takes its height from the size_240 dimension and
            // sits at the bottom of the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dimensionPixelSize);
            window.setGravity(Gravity.BOTTOM);
        }


        return actionDialog;
    }


}
