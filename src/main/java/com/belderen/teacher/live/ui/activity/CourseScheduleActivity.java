/*
 * Shows one week of live courses as a sectioned list, starting at today's midnight. onCreate
 * builds the list in code, works out the time window and attaches the presenter. It then asks the
 * presenter for courses by the stage, enterYear and subjectId extras. The presenter answers
 * through the view callbacks, which flatten each day into a header row followed by its course
 * rows. onDestroy detaches the presenter before the activity is torn down.
 */
package com.belderen.teacher.live.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.contract4.LiveCourseContract;
import com.belderen.teacher.live.entity.CourseEntity;
import com.belderen.teacher.live.entity.CourseInfo;
import com.belderen.teacher.live.entity.CourseSection;
import com.belderen.teacher.live.ui.adapter.SectionCourseAdapter;
import com.belderen.teacher.presenter2.LiveCoursePresenterImpl;
import com.belderen.teacher.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The live courses of the coming week for the subject, stage and grade that the course screen
 * passes ("subjectId", "stage", "enterYear"), one header per day.
 */
public class CourseScheduleActivity extends BaseActivity implements LiveCourseContract.LiveCourseView {

    /**
     * Length of the window in days: it runs from today's midnight to just before midnight DAYS
     * days later.
     */
    private static final int DAYS = 7;

    private RecyclerView recyclerView;
    private SectionCourseAdapter adapter;
    private LiveCourseContract.LiveCoursePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; they arrive only in showCourses.
        adapter = new SectionCourseAdapter(R.layout.item_course_layout, R.layout.item_course_section_header, null);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setTitle(R.string.live_text_course_schedule);

        // Falls back to an empty bundle, so missing extras read as 0 instead of failing on a null
        // bundle.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Truncates the current local time to midnight, so the window covers whole days.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long startTime = start.getTimeInMillis();
        start.add(Calendar.DAY_OF_MONTH, DAYS);
        // One millisecond is taken off so the end stays inside the last day. For example, a start
        // of Monday 00:00:00.000 gives an end of the following Sunday 23:59:59.999.
        long endTime = start.getTimeInMillis() - 1;

        presenter = new LiveCoursePresenterImpl(AppConfigPrefs.getInstance().isLiveOperationConfig());
        presenter.attachView(this);
        // Loading shows before the request, and every result callback hides it first.
        showLoading();
        presenter.loadNormalCourses(startTime, endTime, extras.getInt("stage"), extras.getInt("enterYear"), extras.getInt("subjectId"));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public View getStatusTargetView() {
        return recyclerView;
    }

    /**
     * Left empty because onCreate creates and keeps the presenter itself.
     */
    @Override
    public void setPresenter(LiveCourseContract.LiveCoursePresenter presenter) {
    }

    @Override
    public void showCourses(List<CourseEntity> courseList) {
        hideLoading();
        List<CourseSection> sections = new ArrayList<>();
        for (CourseEntity entity : courseList) {
            // Every day gets a header, even one with no courses; the label is built from the day's
            // date with the pattern yyyy-MM-dd and its today flag.
            sections.add(new CourseSection(true, DateUtils.formatSectionDate(entity.getDate(), "yyyy-MM-dd", entity.isToday()), false));
            // A null course list leaves the header on its own with no item rows.
            if (entity.getCourseItemEntityList() != null) {
                for (CourseInfo courseInfo : entity.getCourseItemEntityList()) {
                    sections.add(new CourseSection(courseInfo));
                }
            }
        }
        // Replaces all rows, so a later answer does not add to earlier ones.
        adapter.setNewData(sections);
    }

    @Override
    public void showEmptyCourses(String msg) {
        hideLoading();
        // The message passed in is not used; a fixed no-course tip is shown instead.
        showEmptyView(getString(R.string.live_text_no_course_tips), null);
    }

    @Override
    public void showCourseError(String msg) {
        hideLoading();
        showEmptyView(msg, null);
    }

    /**
     * Special courses are listed exactly like normal ones.
     */
    @Override
    public void showSpecialCourses(List<CourseEntity> courseList) {
        showCourses(courseList);
    }

    @Override
    public void showSpecialCourseError(String msg) {
        showCourseError(msg);
    }

    /**
     * Teacher updates have no use on this screen, so both of these callbacks do nothing.
     */
    @Override
    public void showUpdateCourseTeacherSuccess(long subAccountId, String name) {
    }

    @Override
    public void showUpdateCourseTeacherError(String msg) {
    }
}
