/*
 * Builds a modal dialog where the user adjusts three grade thresholds and reports them through
 * RateSettingCallback. onCreateDialog inflates the layout, binds the buttons, reads the dimension
 * code from the arguments, and picks the title and three default label/value entries. initNounList
 * then turns the checked entries into NounItems for NounSectionView. On OK, submitSettings reads
 * the edited values back from the view by item id and hands them to the callback in excellent,
 * good, pass order, so setCallback must be called before OK is pressed.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.GradeNounEntity;
import com.belderen.teacher.view.nounsection.NounItem;
import com.belderen.teacher.view.nounsection.NounSectionView;

import java.util.ArrayList;
import java.util.List;

public class BatchExcellentRateSettingDialog extends DialogFragment {

    /**
     * Argument key; when it is absent, as with newInstance(), getInt yields 0 and the dialog takes
     * the rate branch.
     */
    private static final String ARG_ANALYSIS_DIMENSION_CODE = "analysisDimensionCode";

    /**
     * Item ids for the three thresholds; submitSettings relies on them to map each edited value
     * back to its slot.
     */
    private static final short TYPE_PASS = 1;

    private static final short TYPE_GOOD = 2;

    private static final short TYPE_EXCELLENT = 3;

    private NounSectionView nounSectionView;

    private int analysisDimensionCode;

    private Context context;

    private RateSettingCallback callback;

    /**
     * Filled by onCreateDialog in pass, good, excellent order; initNounList reads positions 0 to 2
     * by that order.
     */
    private List<GradeNounEntity> gradeNounEntities = new ArrayList<>();

    public static BatchExcellentRateSettingDialog newInstance() {
        BatchExcellentRateSettingDialog fragment = new BatchExcellentRateSettingDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static BatchExcellentRateSettingDialog newInstanceWithDimension(int analysisDimensionCode) {
        BatchExcellentRateSettingDialog fragment = new BatchExcellentRateSettingDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_ANALYSIS_DIMENSION_CODE, analysisDimensionCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs at least three entries in gradeNounEntities. Entries whose check flag is false are
     * left out, but the defaults added in onCreateDialog all set it to true, so the view shows all
     * three.
     */
    private void initNounList() {
        List<NounItem> nounItemList = new ArrayList<>();
        if (gradeNounEntities.get(0).isIs_check()){
            nounItemList.add(new NounItem(TYPE_PASS, gradeNounEntities.get(0).getDefault_score(), gradeNounEntities.get(0).getName()));
        }
        if (gradeNounEntities.get(1).isIs_check()){
            nounItemList.add(new NounItem(TYPE_GOOD, gradeNounEntities.get(1).getDefault_score(), gradeNounEntities.get(1).getName()));
        }
        if (gradeNounEntities.get(2).isIs_check()){
            nounItemList.add(new NounItem(TYPE_EXCELLENT, gradeNounEntities.get(2).getDefault_score(), gradeNounEntities.get(2).getName()));
        }

        nounSectionView.setNounList(nounItemList);
    }

    public void setCallback(RateSettingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Reached through the listeners installed by ButterKnife.bind in onCreateDialog.
     */
    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                submitSettings();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View customView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_batch_custom_best_pass_rate, null, false);
        // The section view is looked up by hand; only the two buttons go through ButterKnife.
        nounSectionView = customView.findViewById(R.id.nsv_score_passage);
        TextView tvDialogLabel = customView.findViewById(R.id.tv_title);
        context = getContext();
        ButterKnife.bind(this, customView);
        // getArguments() must be non-null, which both factory methods ensure.
        analysisDimensionCode = getArguments().getInt(ARG_ANALYSIS_DIMENSION_CODE);
        Dialog dialog;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(customView, false);

        dialog = builder.build();
        // Taps outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }

        // Code 2 selects the score title and clears the value suffix; any other code, including
        // the default 0, keeps the suffix and uses the rate title. Both branches seed the same
        // defaults, 60, 75 and 85.
        if (analysisDimensionCode == 2) {
            tvDialogLabel.setText(R.string.text_exercise_rate_setting_by_score);
            nounSectionView.setSuffix("");

            gradeNounEntities.add(new GradeNounEntity("及格", true, 60));
            gradeNounEntities.add(new GradeNounEntity("良好", true, 75));
            gradeNounEntities.add(new GradeNounEntity("优秀", true, 85));
        } else {
            tvDialogLabel.setText(R.string.text_exercise_rate_setting_by_rate);

            gradeNounEntities.add(new GradeNounEntity("及格率", true, 60));
            gradeNounEntities.add(new GradeNounEntity("良好率", true, 75));
            gradeNounEntities.add(new GradeNounEntity("优秀率", true, 85));
        }
        // Must run after the entities are added, since it indexes them directly.
        initNounList();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips the base dismissal handling once the fragment has no fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Without a callback nothing happens and the dialog stays open. Values land in a four-slot
     * array at index 3 for pass, 2 for good and 1 for excellent; a type missing from the view
     * leaves its slot at 0. Example: pass 60, good 75, excellent 85 gives onSettingConfirmed(85,
     * 75, 60).
     */
    private void submitSettings() {
        if (callback != null) {
            int[] nounResults = new int[4];
            List<NounItem> nounItems = nounSectionView.getNounList();
            for (NounItem nounItem : nounItems) {
                short nounType = nounItem.getId();
                switch (nounType) {
                    case TYPE_PASS:
                        nounResults[3] = nounItem.getValue();
                        break;
                    case TYPE_GOOD:
                        nounResults[2] = nounItem.getValue();
                        break;
                    case TYPE_EXCELLENT:
                        nounResults[1] = nounItem.getValue();
                        break;
                }
            }
            callback.onSettingConfirmed(nounResults[1], nounResults[2], nounResults[3]);
            this.dismiss();
        }
    }

    public interface RateSettingCallback {
        void onSettingConfirmed(int excellentNum, int goodNum, int passNum);
    }
}
