/*
 * Shows one answer-card page per student in a swipeable pager, and the toolbar title names the
 * student currently shown along with the exercise index. The launching intent supplies the flags
 * and ids, plus a JSON array of StudentInfoEntity under ENTITY. init parses that array and builds
 * the adapter only when parsing yields a list. The adapter's getItem builds a homework or exam
 * fragment for each student's id. Both the page-change listener and the initial setup call
 * updateTitle, so the title follows whichever page is shown.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.report.entity.StudentInfoEntity;
import com.belderen.teacher.report.ui.fragment.ExamAnswerCardFragment;

import java.lang.reflect.Type;
import java.util.List;

public class ExamAnswerCardActivity extends LoginBaseActivity {

    public static final String IS_HOMEWORK = "isHomework";

    /**
     * Keys for the intent extras read in init. ENTITY carries a JSON array of StudentInfoEntity,
     * and POSITION is the index of the student page to open first.
     */
    public static final String TYPE = "type";
    public static final String ENTITY = "entity";
    public static final String EXERCISE_INDEX = "exerciseIndex";
    public static final String POSITION = "position";

    /**
     * Both ids are read with getLongExtra, so callers must store them as longs. A missing value
     * becomes 0 and is passed unchanged to every fragment.
     */
    public static final String TASK_ID = "taskId";
    public static final String QUESTION_ID = "questionId";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private int type;
    private String exerciseIndex;
    private int position;

    private long taskId;
    private long questionId;

    /**
     * Stays null until init parses ENTITY. While it is null, no adapter is attached and the pager
     * stays empty.
     */
    private List<StudentInfoEntity> studentInfoList;

    private boolean isHomework;

    private void init() {
        isHomework = getIntent().getBooleanExtra(IS_HOMEWORK, false);
        type = getIntent().getIntExtra(TYPE, 0);
        exerciseIndex = getIntent().getStringExtra(EXERCISE_INDEX);
        taskId = getIntent().getLongExtra(TASK_ID, 0);
        questionId = getIntent().getLongExtra(QUESTION_ID, 0);
        position = getIntent().getIntExtra(POSITION, 0);

        String entity = getIntent().getStringExtra(ENTITY);
        // When the ENTITY extra is missing, parsing is skipped and studentInfoList stays null, so
        // the whole pager setup below is skipped too.
        if (entity != null) {
            // The anonymous TypeToken subclass captures the generic List<StudentInfoEntity> type,
            // so Gson builds StudentInfoEntity elements rather than untyped maps.
            Type dataType = new TypeToken<List<StudentInfoEntity>>() {
            }.getType();
            Gson gson = new Gson();
            studentInfoList = gson.fromJson(entity, dataType);
        }

        if (studentInfoList != null) {
            ExamCardPagerAdapter adapter = new ExamCardPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    updateTitle(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // The title is set explicitly for the starting page because setCurrentItem fires
            // onPageSelected only when the item actually changes. For example, POSITION 0 on a
            // fresh pager would otherwise leave the title unset.
            updateTitle(position);
            // 确定默认的Item位置
            mViewPager.setCurrentItem(position, true);
        }
    }

    private void initToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);

            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * position must be a valid index into studentInfoList. The string resource is formatted with
     * that student's name and exerciseIndex.
     */
    private void updateTitle(int position) {
        String toolbarTitle = getString(R.string.text_student_name_exercise_index,
                studentInfoList.get(position).getStudentName(), exerciseIndex);
        mToolbar.setTitle(toolbarTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_answer_card);
        initToolbar();
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Below API 24 state is saved normally. From API 24 on, the superclass is skipped, so no
        // view or fragment state is written into outState.
        if (Build.VERSION.SDK_INT < 24) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public View getTargetView() {
        return null;
    }

    /**
     * Pages map one-to-one to entries of studentInfoList. FragmentStatePagerAdapter keeps only
     * nearby fragments alive and rebuilds the others through getItem when they are needed.
     */
    private class ExamCardPagerAdapter extends FragmentStatePagerAdapter {

        public ExamCardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return studentInfoList.size();
        }

        @Override
        public Fragment getItem(int i) {
            long studentId = studentInfoList.get(i).getStudentId();
            // Homework pages pass an extra true flag through newHomeworkInstance. Otherwise the
            // exam factory receives the same type and ids.
            if (isHomework) {
                return ExamAnswerCardFragment.newHomeworkInstance(true, type, taskId, questionId, studentId);
            } else {
                return ExamAnswerCardFragment.newInstance(type, taskId, questionId, studentId);
            }
        }

        /**
         * Returning POSITION_NONE makes the pager drop and recreate every page whenever the
         * adapter is notified of a change.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
