/*
 * Screen that reads an exam number and a grade id from its launching intent, sets up the toolbar,
 * and places a BatchCompareExamFragment built from those values into the content container.
 * onCreate must set the layout before initView, because both the toolbar and the container come
 * from it.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.BatchCompareExamFragment;

public class BatchCompareExamActivity extends BaseActivity {

    /**
     * Keys a caller must use when putting extras; a missing grade id reads as -1 and a missing
     * exam number as null.
     */
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_GRADE_ID = "gradeId";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private String examNo;
    private int gradeId;

    private void setupToolbar() {
        // Skips the action bar setup when the toolbar field was never bound.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public View getStatusTargetView() {
        //不处理
        return null;
    }

    public void initView() {
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, -1);
        setupToolbar();
        BatchCompareExamFragment fragment = BatchCompareExamFragment.newInstance(true, gradeId, examNo);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.content, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout_with_toolbar);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
