/*
 * Activity that installs the activity_correct_papers layout and exposes five of its views through
 * annotated fields. Those fields are filled only when a CorrectPapersActivity_ViewBinding is
 * constructed for this activity. The lifecycle overrides only defer to BaseActivity2.
 */
package com.belderen.teacher.correct.ui.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;

/**
 * <p>Description:核对试卷</p>
 */
public class CorrectPapersActivity extends BaseActivity2 {

    @BindView(R.id.tv_last_exercise)
    TextView mTvLastExercise;
    @BindView(R.id.tv_exercise_position)
    TextView mTvExercisePosition;
    @BindView(R.id.tv_next_exercise)
    TextView mTvNextExercise;
    @BindView(R.id.vp_paper)
    ViewPager mVpPaper;
    @BindView(R.id.ll_paper_exercise)
    LinearLayout mLlPaperExercise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before any binding runs, because binding looks the ids up
        // in the window.
        setContentView(R.layout.activity_correct_papers);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }
}
