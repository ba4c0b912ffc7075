/*
 * Hosts WeightScoreFragment for one exam, whose number and name come from the examNo and examName
 * intent extras, and shows a batch-setting button in the toolbar. A click opens
 * BatchWeightScoreDialog only when the fragment reports a checked item; otherwise a hint is shown.
 * A weight confirmed in the dialog is passed to the fragment's applyWeightFactor.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchWeightScoreDialog;
import com.belderen.teacher.report.ui.fragment.WeightScoreFragment;

/**
 * 权重分。
 */
public class WeightScoreActivity extends LoginBaseActivity {

    /**
     * Intent extra keys; a missing extra reads as null and is passed to the fragment unchanged.
     */
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_EXAM_NAME = "examName";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;

    private WeightScoreFragment mWeightFragment;

    private String mExamNo;
    private String mExamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout_with_toolbar);
        initFragment();
    }

    public void initFragment() {
        setupToolbar();
        mExamNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        mExamName = getIntent().getStringExtra(EXTRA_EXAM_NAME);

        // The fragment is built from the two extras read just above, so they must be in the
        // starting intent.
        mWeightFragment = WeightScoreFragment.newInstance(mExamNo, mExamName);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), mWeightFragment, R.id.content, true);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @OnClick(R.id.tv_operation)
    public void onClick(View view) {
        // The dialog opens only when there is a checked item, and never before initFragment has
        // created the fragment.
        if (mWeightFragment != null && mWeightFragment.hasCheckedItem()) {
            showBatchDialog();
        } else {
            showToast(R.string.text_batch_weight_score_setting_tips);
        }
    }

    private void setupToolbar() {
        // The batch-setting text is made visible and the toolbar becomes the action bar only when
        // the toolbar is present.
        if (mToolbar != null) {
            mTvOperation.setVisibility(View.VISIBLE);
            mTvOperation.setText(R.string.text_batch_setting);
            setSupportActionBar(mToolbar);
        }
    }

    private void showBatchDialog() {
        BatchWeightScoreDialog dialog = BatchWeightScoreDialog.newInstance(0, 0, 0, 0);
        dialog.show(getSupportFragmentManager(), "batch");
        // The confirmed weight goes to applyWeightFactor, but only while the fragment reference
        // still exists.
        dialog.setCallback(new BatchWeightScoreDialog.ScoreCallback() {
            @Override
            public void onScoreConfirmed(double newWeight) {
                if (mWeightFragment != null) {
                    mWeightFragment.applyWeightFactor(newWeight);
                }
            }
        });
    }

}
