/*
 * Hosts a tabbed pager with one page per wrong exercise of a student. initView reads the ids from
 * the arguments, shows loading and picks one of two presenter calls by isHomework. The presenter
 * reports back through the View2 callbacks. showStudentErrors flattens the exercises of every
 * error entry into one list, and PagerAdapter uses that list for the page count, the tab titles
 * and one WrongQuestionDetailStatFragment per page. The presenter is created in initView or
 * onActivityCreated, whichever runs first, and is detached and dropped with the binding in
 * onDestroyView.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentWrongQuestionStatBinding;
import com.belderen.teacher.report.contract2.StudentErrorsContract;
import com.belderen.teacher.report.presenter2.StudentErrorsPresenter;
import com.belderen.teacher.newreport.reportdetail.entity.ExerciseInfo;
import com.belderen.teacher.newreport.reportdetail.entity.StudentErrorsEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentErrorsEntity.StudentErrorListEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity;
import com.belderen.teacher.view.awesometablayout.AwesomeTabBarAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @descripiton 错题看板页面Fragment */
public class WrongQuestionStatFragment extends BaseFragment implements StudentErrorsContract.View2 {


    /**
     * Argument keys shared by both factory methods and initView.
     */
    public static final String TASK_ID = "taskId";
    public static final String GROUP_ID = "groupId";
    public static final String STUDENT_ID = "studentId";
    public static final String SUBJECT = "subject";
    public static final String IS_HOMEWORK = "isHomework";
    private FragmentWrongQuestionStatBinding binding;
    private StudentErrorsContract.Presenter presenter;
    private long taskId, studentId, groupId;
    private int subject;
    private boolean isHomework;
    /**
     * Flat list of all exercises across the student's error entries. It is created in initView and
     * filled by showStudentErrors, and PagerAdapter reads it for every page.
     */
    private List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity> exerciseInfoViews;


    public WrongQuestionStatFragment() {
    }


    @Override
    public View getStatusTargetView() {
        return binding.viewPager;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * While attached, shows the generic empty-data string instead of the raw error. The raw text
     * is used only when getString is unavailable. Unlike showWarning, it offers no retry listener.
     */
    @Override
    public void showError(String error) {
        String string;
        if (isAdded()) {
            string = getString(R.string.common_data_empty);
        } else {
            string = error;
        }
        showEmptyView(string, null);
    }

    @Override
    public void initView() {
        // The null check keeps a single presenter when onActivityCreated has already made one.
        if (presenter == null) {
            presenter = new StudentErrorsPresenter();
            presenter.attachView(this);
        }

        // Without arguments nothing is loaded and no loading state is shown.
        if (getArguments() == null) {
            return;
        }
        isHomework = getArguments().getBoolean(IS_HOMEWORK);
        taskId = getArguments().getLong(TASK_ID);
        studentId = getArguments().getLong(STUDENT_ID);
        groupId = getArguments().getLong(GROUP_ID);
        subject = getArguments().getInt(SUBJECT);
        exerciseInfoViews = new ArrayList<>();
        showLoading();
        // Only the homework path sends groupId to the presenter.
        if (isHomework) {
            presenter.loadStudentErrors(taskId, studentId, groupId, subject);
        } else {
            presenter.loadErrorDetail(taskId, studentId, subject);
        }
    }


    /**
     * This factory omits IS_HOMEWORK and GROUP_ID, so Bundle defaults give false and 0, and
     * initView takes the loadErrorDetail path.
     */
    public static WrongQuestionStatFragment newInstance(long taskId, long studentId, int subject) {
        WrongQuestionStatFragment questionStatFragment = new WrongQuestionStatFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(TASK_ID, taskId);
        bundle.putLong(STUDENT_ID, studentId);
        bundle.putInt(SUBJECT, subject);
        questionStatFragment.setArguments(bundle);
        return questionStatFragment;
    }


    /**
     * Passing isHomework false here still leads to loadErrorDetail, and the stored groupId is then
     * not sent.
     */
    public static WrongQuestionStatFragment newHomeworkInstance(boolean isHomework, long taskId, long groupId, long studentId, int subject) {
        WrongQuestionStatFragment questionStatFragment = new WrongQuestionStatFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_HOMEWORK, isHomework);
        bundle.putLong(TASK_ID, taskId);
        bundle.putLong(STUDENT_ID, studentId);
        bundle.putLong(GROUP_ID, groupId);
        bundle.putInt(SUBJECT, subject);
        questionStatFragment.setArguments(bundle);
        return questionStatFragment;
    }

    @Override
    public void showStudentErrors(StudentErrorsEntity responseData) {
        hideLoading();
        List<StudentErrorListEntity> list = responseData.getStudentErrorList();
        // Appends exercises in entry order. For example, entries with 2 and 3 exercises give 5
        // pages.
        for (StudentErrorListEntity entity : list) {
            List<ExerciseInfoViewsEntity> exerciseInfoViews = entity.getExerciseInfoViews();
            this.exerciseInfoViews.addAll(exerciseInfoViews);
        }


        // The adapter must be built after the list is filled, because its constructor computes all
        // titles and colours once.
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabBar.setupWithViewPager(binding.viewPager);

        // Here exerciseInfoViews is the field again; the loop's local copy is out of scope. The
        // first page is selected only when at least one exercise exists.
        if (exerciseInfoViews != null && !exerciseInfoViews.isEmpty()) {
            binding.viewPager.setCurrentItem(0, true);
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter == null) {
            presenter = new StudentErrorsPresenter();
            presenter.attachView(this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWrongQuestionStatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        binding = null;
    }

    @Override
    public void showWarning(String msg) {
        // The retry listener repeats the same request initView chose, after showing loading again.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                if (isHomework) {
                    presenter.loadStudentErrors(taskId, studentId, groupId, subject);
                } else {
                    presenter.loadErrorDetail(taskId, studentId, subject);
                }
            }
        });
    }

    @Override
    public void setPresenter(StudentErrorsContract.Presenter presenter) {

    }

    /**
     * Builds one tab label per exercise from its question logs. One log gives its qIndex, and logs
     * "3" through "5" give "3-5". With no logs it falls back to the exercise index, and an empty
     * result becomes "--". Only the exercise index is set on each ExerciseInfo.
     */
    @NonNull
    private List<ExerciseInfo> buildExerciseInfos() {
        List<ExerciseInfo> infoList = new ArrayList<>();
        for (ExerciseInfoViewsEntity infoViewsEntity : exerciseInfoViews) {
            String index;
            List<StudentErrorsEntity.StudentErrorListEntity.ExerciseInfoViewsEntity.QuestionLog> questionLogs = infoViewsEntity.getQuestionLogs();
            if (questionLogs != null && questionLogs.size() == 1) {
                index = questionLogs.get(0).getqIndex();
            } else if (questionLogs != null && questionLogs.size() > 1) {
                int size = questionLogs.size();
                index = questionLogs.get(0).getqIndex() + "-" + questionLogs.get(size - 1).getqIndex();
            } else {
                index = infoViewsEntity.getExerciseIndex();
            }

            if (TextUtils.isEmpty(index)) {
                index = "--";
            }

            ExerciseInfo info = new ExerciseInfo();
            info.setExerciseIndex(index);
            infoList.add(info);
        }
        return infoList;
    }


    public class PagerAdapter extends AwesomeTabBarAdapter {

        List<String> titles;
        int[] colors;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            initPages();
        }

        /**
         * Fills titles and colors in step with exerciseInfoViews, so position i in either array
         * matches page i. Every tab gets the same colour resource id.
         */
        private void initPages() {
            titles = new ArrayList<>();
            List<ExerciseInfo> exerciseInfos = buildExerciseInfos();
            int size = exerciseInfos.size();
            colors = new int[size];
            for (int i = 0; i < size; i++) {
                ExerciseInfo exerciseInfo = exerciseInfos.get(i);
                String exerciseIndex = exerciseInfo.getExerciseIndex();
                titles.add(exerciseIndex);
                colors[i] = R.color.red;
            }

        }

        @Override
        public int getTabColor(int position) {
            return colors[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the shared list rather than from titles.
            return exerciseInfoViews != null ? exerciseInfoViews.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new detail fragment that carries a JSON copy of its exercise.
            return WrongQuestionDetailStatFragment.newInstance(exerciseInfoViews.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getTabIconRes(int position) {
            return 0;
        }

        @Override
        public int getTabBadge(int position) {
            return 0;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever it refreshes, so
            // pages are rebuilt rather than reused.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter stores no state of its own for restoration.
            return null;
        }
    }
}
