/*
 * Robolectric tests for MainActivity's Homework tab against a freshly started and signed-in
 * backend. openHomeworkTab builds the main screen, widens the tab's date range to include all
 * seeded homework, taps the tab and waits for rows. openDetail uses it to find a homework by id
 * and build the detail screen from the intent its row fires, and HomeworkDetailTest uses it as its
 * way in. The filter tests open the tab's popup menus, tap a choice and wait for the list to
 * shrink to the one match.
 */
package com.belderen.teacher.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.HomeworkEntity;
import com.belderen.teacher.homework.store.DateRangeConfig;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.HomeworkPreviewActivity;
import com.belderen.teacher.homework.ui.fragment.HomeworkFragmentKt;
import com.belderen.teacher.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's Homework tab lists the teacher's handed-out homework from the server,
 * newest first, and a row opens that homework's detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeworkListTest {

    /**
     * Each test starts from a fresh signed-in backend.
     */
    @Before
    public void setUp() {
        HomeworkTestSupport.startAndSignIn();
    }

    /**
     * Stopping the backend drops anything a test inserted.
     */
    @After
    public void tearDown() {
        HomeworkTestSupport.stop();
    }

    @SuppressWarnings("unchecked")
    static List<HomeworkEntity.TaskInfoBean> shownTasks(HomeworkFragmentKt tab) {
        // The tab's view must exist; the list rows are the adapter's task data.
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<HomeworkEntity.TaskInfoBean, ?>) list.getAdapter()).getData();
    }

    static HomeworkFragmentKt tab(MainActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // A tab fragment without a view is skipped, since shownTasks reads its view.
            if (fragment instanceof HomeworkFragmentKt && fragment.getView() != null) {
                return (HomeworkFragmentKt) fragment;
            }
        }
        return null;
    }

    /** MainActivity with its Homework tab tapped. */
    static MainActivity openHomeworkTab() throws InterruptedException {
        // The tab shows the last six months by default; the seed's homework goes back further.
        DateRangeConfig.getInstance().setStartDate(0);
        // The main screen starts on another tab; the Homework tab loads once it is tapped.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.ll_homework).performClick();
        // Waits until the tab fragment is attached with a view and its list holds tasks.
        HomeworkTestSupport.waitUntil(() -> tab(home) != null && !shownTasks(tab(home)).isEmpty());
        return home;
    }

    /** Taps the homework's row on the Homework tab and opens the detail screen it starts. */
    static HomeworkDetailActivity openDetail(long taskInfoId) throws InterruptedException {
        MainActivity home = openHomeworkTab();
        List<HomeworkEntity.TaskInfoBean> tasks = shownTasks(tab(home));
        int row = 0;
        // Unbounded scan: an id that is not listed ends in an IndexOutOfBoundsException.
        while (tasks.get(row).getTaskInfoId() != taskInfoId) {
            row++;
        }
        HomeworkTestSupport.tap(tab(home).getView().findViewById(R.id.recycler_view), row);
        Intent intent = HomeworkTestSupport.waitForStart(home, HomeworkDetailActivity.class);
        // The row must pass the same id on, or the detail would open a different homework.
        assertEquals(taskInfoId, intent.getLongExtra("taskInfoId", 0));
        return Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
    }

    @Test
    public void homeworkTabShowsTheHandedOutHomeworkNewestFirst() throws Exception {
        MainActivity home = openHomeworkTab();
        HomeworkTestSupport.screenshot(home.getWindow().getDecorView(), "homework_tab");

        List<String> names = new ArrayList<>();
        for (HomeworkEntity.TaskInfoBean task : shownTasks(tab(home))) {
            names.add(task.getTaskName());
        }
        // Newest first, so the homework waiting to be marked leads the list.
        assertEquals("有理数混合运算（待批阅）", names.get(0));
        assertTrue(names.contains("有理数运算练习"));
        // Handed out in the future: it waits in the other list.
        assertFalse(names.contains("寒假综合练习（定时发布）"));
        assertTrue(HomeworkTestSupport.showsText(home.getWindow().getDecorView(), "有理数混合运算（待批阅）"));
    }

    @Test
    public void theOfflineFilterKeepsOnlyOfflineHomework() throws Exception {
        HomeworkFragmentKt tab = tab(openHomeworkTab());
        // Opens the type filter, whose choices appear in a popup window.
        tab.getView().findViewById(R.id.ll_homework_type).performClick();
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // All, online, offline.
        HomeworkTestSupport.tap(modes.getContentView().findViewById(R.id.recycler_view), 2);

        // The filter reloads the list, so this waits for the single offline homework.
        HomeworkTestSupport.waitUntil(() -> shownTasks(tab).size() == 1);
        assertEquals("整式加减作业", shownTasks(tab).get(0).getTaskName());
    }

    @Test
    public void aHomeworkWaitingToBeHandedOutOpensWithItsTimes() throws Exception {
        HomeworkFragmentKt tab = tab(openHomeworkTab());
        // Opens the hand-out status filter.
        tab.getView().findViewById(R.id.ll_hand_out_type).performClick();
        PopupWindow statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Handed out, waiting.
        HomeworkTestSupport.tap(statuses.getContentView().findViewById(R.id.recycler_view), 1);
        // Only one seeded homework is scheduled for later.
        HomeworkTestSupport.waitUntil(() -> shownTasks(tab).size() == 1);
        assertEquals("寒假综合练习（定时发布）", shownTasks(tab).get(0).getTaskName());

        // A homework waiting to be handed out opens the preview, not the detail.
        HomeworkTestSupport.tap(tab.getView().findViewById(R.id.recycler_view), 0);
        HomeworkPreviewActivity preview = HomeworkDetailTest.openList(HomeworkPreviewActivity.class,
                HomeworkTestSupport.waitForStart(tab.getActivity(), HomeworkPreviewActivity.class));
        HomeworkTestSupport.screenshot(preview.getWindow().getDecorView(), "homework_waiting_preview");
        // The preview shows the scheduled start and end times.
        assertTrue(HomeworkTestSupport.showsText(preview.getWindow().getDecorView(), "2030-01-10 08:00"));
        assertTrue(HomeworkTestSupport.showsText(preview.getWindow().getDecorView(), "2030-02-20 22:00"));
    }
}
