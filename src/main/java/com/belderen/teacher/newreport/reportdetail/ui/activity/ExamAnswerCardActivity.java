/*
 * Shows one answer-card page per student in a ViewPager, with every launch option read from Intent
 * extras and the student list decoded from a JSON string with Gson. Each page is an
 * ExamAnswerCardFragment built from that student's ID plus the shared type, task and question IDs,
 * as a homework or plain instance depending on the flag. The toolbar title is rewritten with the
 * selected student's name and the exercise index whenever the page changes. onCreate sets the
 * layout, makes the toolbar the action bar, then runs init.
 */
package com.belderen.teacher.newreport.reportdetail.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.ExamAnswerCardFragment;

import java.lang.reflect.Type;
import java.util.List;

public class ExamAnswerCardActivity extends LoginBaseActivity {

    /**
     * Intent keys callers fill when starting this screen; EXTRA_ENTITY holds a JSON array of
     * StudentInfoEntity and EXTRA_POSITION the page to open first.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_IS_HOMEWORK = "isHomework";
    public static final String EXTRA_EXERCISE_INDEX = "exerciseIndex";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_QUESTION_ID = "questionId";
    public static final String EXTRA_ENTITY = "entity";
    public static final String EXTRA_POSITION = "position";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    // 上个页面聚焦第几个fragment
    private int position;
    private boolean isHomework;
    private int type;
    private long taskId;
    private long questionId;
    private String exerciseIndex;
    /**
     * Stays null when EXTRA_ENTITY is absent, in which case no adapter is set and the pager shows
     * nothing.
     */
    private List<StudentInfoEntity> studentList;

    private void init() {
        // Missing extras fall back to false, 0 or null, so taskId and questionId become 0 when not
        // supplied.
        isHomework = getIntent().getBooleanExtra(EXTRA_IS_HOMEWORK, false);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        exerciseIndex = getIntent().getStringExtra(EXTRA_EXERCISE_INDEX);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        String json = getIntent().getStringExtra(EXTRA_ENTITY);
        if (json != null) {
            // The TypeToken keeps the generic element type so Gson builds StudentInfoEntity
            // objects; this local shadows the int field type only inside this block, so fragments
            // still get the Intent value.
            Type type = new TypeToken<List<StudentInfoEntity>>() {
            }.getType();
            studentList = new Gson().fromJson(json, type);
        }

        if (studentList != null) {
            ExamAnswerCardPagerAdapter pagerAdapter = new ExamAnswerCardPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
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
            // The title is set directly because onPageSelected is not dispatched when the
            // requested page equals the current one, e.g. position 0; position must lie in
            // 0..size-1 or get throws IndexOutOfBoundsException, which also happens for an empty
            // list.
            updateTitle(position);
            mViewPager.setCurrentItem(position, true);
            // Keeps up to two pages on each side alive, so at page 3 pages 1 to 5 stay created.
            mViewPager.setOffscreenPageLimit(2);
        }
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Formats the title resource with the student's name and exerciseIndex as arguments;
     * exerciseIndex may be null if the extra was absent.
     */
    private void updateTitle(int position) {
        String title = getString(R.string.text_student_name_exercise_index,
                studentList.get(position).getStudentName(), exerciseIndex);
        mToolbar.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_answer_card);
        setupToolbar();
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Below API 24 the normal save runs; from API 24 on the superclass writes nothing to
        // outState, so fragment and pager state are not saved and a recreated screen rebuilds from
        // the Intent.
        if (Build.VERSION.SDK_INT < 24) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    private class ExamAnswerCardPagerAdapter extends FragmentStatePagerAdapter {

        public ExamAnswerCardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Only called once studentList is non-null, since init creates the adapter just in
            // that case.
            return studentList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes a data-set change destroy and recreate every page instead of
            // reusing existing fragments.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            long studentId = studentList.get(position).getStudentId();
            Fragment fragment = null;
            // The homework branch passes an extra true flag to a separate factory; both branches
            // pass the same type, task, question and student IDs.
            if(isHomework){
                fragment = ExamAnswerCardFragment.newHomeworkInstance( true,  type, taskId,  questionId,  studentId);
            }else{
                fragment = ExamAnswerCardFragment.newInstance(type, taskId, questionId, studentId);
            }
            return fragment;
        }
    }
}
