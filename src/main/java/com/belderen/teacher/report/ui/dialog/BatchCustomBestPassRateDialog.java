/*
 * Shows a slider view with one point per checked rate and, on confirm, reads the points' values
 * back into three rates. Each NounItem's id is its rate type, which is also its position in
 * gradeNouns and its index in the result array; the id is what links the two loops. gradeNouns is
 * handed in through newInstance and kept in a field.
 */
package com.belderen.teacher.report.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belderen.teacher.base.BaseDialogFragment;
import com.belderen.teacher.databinding.DialogBatchCustomBestPassRateBinding;
import com.belderen.teacher.newreport.reportsetting.entity.GradeNounEntity;
import com.belderen.teacher.view.nounsection.NounItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量设置优秀率、良好率和及格率: one slider point per checked rate, gradeNouns in pass, good,
 * excellent order. Confirming reports whole percentages; an unchecked rate is sent as 0.
 */
public class BatchCustomBestPassRateDialog extends BaseDialogFragment {
    /**
     * These values are both positions in gradeNouns and indexes into the confirm array, so they
     * must stay 0, 1 and 2.
     */
    private static final short TYPE_PASS = 0;
    private static final short TYPE_GOOD = 1;
    private static final short TYPE_EXCELLENT = 2;

    private List<GradeNounEntity> gradeNouns;
    private OnPassRateConfirmListener callback;

    public interface OnPassRateConfirmListener {
        void onConfirm(int bestRate, int wellRate, int passRate);
    }

    public static BatchCustomBestPassRateDialog newInstance(List<GradeNounEntity> gradeNouns) {
        BatchCustomBestPassRateDialog dialog = new BatchCustomBestPassRateDialog();
        dialog.gradeNouns = gradeNouns;
        return dialog;
    }

    public void setCallback(OnPassRateConfirmListener callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final DialogBatchCustomBestPassRateBinding binding = DialogBatchCustomBestPassRateBinding.inflate(inflater, container, false);
        List<NounItem> items = new ArrayList<>();
        // Reads at most the first three nouns and stops early on a shorter or null list, so a
        // missing noun adds no point.
        for (short type = TYPE_PASS; gradeNouns != null && type <= TYPE_EXCELLENT && type < gradeNouns.size(); type++) {
            GradeNounEntity noun = gradeNouns.get(type);
            if (noun.isIs_check()) {
                // The noun's default score is the point's starting value.
                items.add(new NounItem(type, noun.getDefault_score(), noun.getName()));
            }
        }
        binding.scorePassageView.setNounList(items);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots for unchecked rates stay 0. If the view returns 60 for id 0 and 85 for id
                // 2, with good unchecked, the call is onConfirm(85, 0, 60).
                int[] rates = new int[3];
                for (NounItem item : binding.scorePassageView.getNounList()) {
                    rates[item.getId()] = item.getValue();
                }
                if (callback != null) {
                    // Argument order is excellent, good, pass, the reverse of the type indexes.
                    callback.onConfirm(rates[TYPE_EXCELLENT], rates[TYPE_GOOD], rates[TYPE_PASS]);
                }
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
