/*
 * Tests the live course screens under Robolectric. The first test checks CourseActivity's list of
 * course rows under day headers. The second follows the course search to the ratings of an ended
 * course. The third checks the notice shown to a teacher whose school has no live courses. Every
 * test starts the server and signs the one-school teacher in; the last one signs the two-school
 * teacher in over that. Rows are read from the CourseFragment's adapter data, and screens started
 * by a tap are caught as intents and built by hand.
 */
package com.belderen.teacher.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.live.entity.CourseSection;
import com.belderen.teacher.live.ui.activity.CourseActivity;
import com.belderen.teacher.live.ui.activity.CourseSearchActivity;
import com.belderen.teacher.live.ui.activity.EvaluationResultActivity;
import com.belderen.teacher.live.ui.fragment.CourseFragment;
import com.belderen.teacher.login.AccountTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The Mine tab's "live" opens the course screen, which (the school having live courses)
 * lists the teacher's courses by day; a school without live courses gets a notice instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseTest {

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        // The saved session is what CourseActivity reads when a test opens it, so signing in must
        // come first.
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<CourseSection> shownRows(CourseActivity activity) {
        // The course pages are fragments of CourseActivity; the first one with a list adapter is
        // used.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof CourseFragment && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(R.id.recycler_view);
                if (list.getAdapter() != null) {
                    // The adapter's own data list, with day headers mixed in among the course
                    // rows.
                    return ((BaseQuickAdapter<CourseSection, ?>) list.getAdapter()).getData();
                }
            }
        }
        return null;
    }

    @Test
    public void theTeachersCoursesAreListedUnderTheirDay() throws Exception {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();

        AccountTestSupport.waitUntil(() -> shownRows(activity) != null && !shownRows(activity).isEmpty());
        List<CourseSection> rows = shownRows(activity);
        // Rows are grouped by day, so the list must open with a header, not a course.
        assertTrue(rows.get(0).isHeader);
        boolean found = false;
        for (CourseSection row : rows) {
            // isHeader is tested first, so a header's t is never read for a course name.
            found |= !row.isHeader && "有理数的乘方 直播课".equals(row.t.getCourseName());
        }
        assertTrue(found);
        AccountTestSupport.screenshot(activity.getWindow().getDecorView(), "course_list");
    }

    /** A finger's tap on the view (the list's row buttons answer touches, not clicks). */
    private static void tap(Activity activity, View view) {
        // Screen coordinates of the view's top-left corner; adding half its size gives its centre,
        // where both events are sent.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent through the decor view, so the touch is routed to whichever view lies at that
        // point.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same point and same down time, 50 ms later, which completes the tap gesture.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** An ended course with a recording, found by the search, opens its ratings. */
    @Test
    public void anEndedCourseOpensItsRatings() throws Exception {
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        AccountTestSupport.waitUntil(() -> shownRows(activity) != null);
        activity.findViewById(R.id.iv_search).performClick();
        // The search screen is built from the intent the course screen started.
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class,
                AccountTestSupport.waitForStart(activity, CourseSearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("单元回顾");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // Waits for a first row that has a status view, so the row read below is a result row.
        AccountTestSupport.waitUntil(() -> found.getChildCount() > 0 && found.getChildAt(0).findViewById(R.id.tv_status) != null);
        View row = found.getChildAt(0);
        // The first result must show the status label that marks an ended course with a recording.
        assertEquals("回放", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        AccountTestSupport.screenshot(search.getWindow().getDecorView(), "course_search");
        tap(search, row.findViewById(R.id.tv_evaluate));

        EvaluationResultActivity ratings = Robolectric.buildActivity(EvaluationResultActivity.class,
                AccountTestSupport.waitForStart(search, EvaluationResultActivity.class)).setup().get();
        TextView score = ratings.findViewById(R.id.tv_score);
        // The ratings arrive from the server; any score text means they have loaded.
        AccountTestSupport.waitUntil(() -> score.getText().length() > 0);
        AccountTestSupport.screenshot(ratings.getWindow().getDecorView(), "course_ratings");
    }

    @Test
    public void withoutLivePermissionANoticeTakesTheCoursesPlace() throws Exception {
        // Replaces setUp's session before CourseActivity opens, so the screen sees a school
        // without live courses.
        AccountTestSupport.signIn(AccountTestSupport.TEACHER_TWO_SCHOOLS);
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();

        View content = activity.findViewById(R.id.content);
        ViewGroup frame = (ViewGroup) content.getParent();
        // The notice has no id. It is the fourth child of the view group placed right after the
        // content view in its frame, so any change to that layout moves it.
        TextView notice = (TextView) ((ViewGroup) frame.getChildAt(frame.indexOfChild(content) + 1)).getChildAt(3);
        String tips = activity.getString(R.string.live_text_not_open_live_tips);
        // contentEquals compares the tip string with whatever CharSequence the TextView holds.
        AccountTestSupport.waitUntil(() -> tips.contentEquals(notice.getText()));
        // The search icon is hidden as well, so course search cannot be opened.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_search).getVisibility());
    }
}
