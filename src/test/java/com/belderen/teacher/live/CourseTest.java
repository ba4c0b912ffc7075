package com.belderen.teacher.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.live.entity.CourseSection;
import com.belderen.teacher.live.ui.activity.CourseActivity;
import com.belderen.teacher.live.ui.fragment.CourseFragment;
import com.belderen.teacher.login.AccountTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 25: the Mine tab's "live" opens the course screen, which (the school having live courses)
 * lists the teacher's courses by day; a school without live courses gets a notice instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<CourseSection> shownRows(CourseActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof CourseFragment && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(R.id.recycler_view);
                if (list.getAdapter() != null) {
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
        assertTrue(rows.get(0).isHeader);
        boolean found = false;
        for (CourseSection row : rows) {
            found |= !row.isHeader && "有理数的乘方 直播课".equals(row.t.getCourseName());
        }
        assertTrue(found);
    }

    @Test
    public void withoutLivePermissionANoticeTakesTheCoursesPlace() throws Exception {
        AccountTestSupport.signIn(AccountTestSupport.TEACHER_TWO_SCHOOLS);
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();

        View content = activity.findViewById(R.id.content);
        ViewGroup frame = (ViewGroup) content.getParent();
        TextView notice = (TextView) ((ViewGroup) frame.getChildAt(frame.indexOfChild(content) + 1)).getChildAt(3);
        String tips = activity.getString(R.string.live_text_not_open_live_tips);
        AccountTestSupport.waitUntil(() -> tips.contentEquals(notice.getText()));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_search).getVisibility());
    }
}
