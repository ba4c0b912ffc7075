package com.belderen.teacher.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.HomeworkEntity;
import com.belderen.teacher.homework.store.DateRangeConfig;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.fragment.HomeworkFragmentKt;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 9: the Homework tab lists the teacher's handed-out homework from the server, newest first,
 * and a row opens that homework's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkListTest {

    @Before
    public void setUp() {
        HomeworkTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        HomeworkTestSupport.stop();
    }

    @SuppressWarnings("unchecked")
    static List<HomeworkEntity.TaskInfoBean> shownTasks(HomeworkFragmentKt tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<HomeworkEntity.TaskInfoBean, ?>) list.getAdapter()).getData();
    }

    /** The Homework tab as MainActivity shows it. */
    static HomeworkFragmentKt openHomeworkTab(AppCompatActivity activity) throws InterruptedException {
        // The tab shows the last six months by default; the seed's homework goes back further.
        DateRangeConfig.getInstance().setStartDate(0);
        HomeworkFragmentKt tab = HomeworkFragmentKt.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        HomeworkTestSupport.waitUntil(() -> tab.getView() != null && !shownTasks(tab).isEmpty());
        return tab;
    }

    /** Taps a homework row and returns the detail screen's intent that the tab starts. */
    static Intent openDetailIntent(long taskInfoId) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeworkFragmentKt tab = openHomeworkTab(activity);
        List<HomeworkEntity.TaskInfoBean> tasks = shownTasks(tab);
        int row = 0;
        while (tasks.get(row).getTaskInfoId() != taskInfoId) {
            row++;
        }
        HomeworkTestSupport.tap(tab.getView().findViewById(R.id.recycler_view), row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeworkTabShowsTheHandedOutHomeworkNewestFirst() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeworkFragmentKt tab = openHomeworkTab(activity);

        List<String> names = new ArrayList<>();
        for (HomeworkEntity.TaskInfoBean task : shownTasks(tab)) {
            names.add(task.getTaskName());
        }
        assertEquals("有理数混合运算（待批阅）", names.get(0));
        assertTrue(names.contains("有理数运算练习"));
        // Handed out in the future: it waits in the other list.
        assertFalse(names.contains("寒假综合练习（定时发布）"));
        HomeworkEntity.TaskInfoBean newest = shownTasks(tab).get(0);
        assertEquals(4, newest.getCommitNum());
        assertEquals(8, newest.getStudentTotalNum());
    }

    @Test
    public void theOfflineFilterKeepsOnlyOfflineHomework() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeworkFragmentKt tab = openHomeworkTab(activity);
        tab.getView().findViewById(R.id.ll_homework_type).performClick();
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // All, online, offline.
        HomeworkTestSupport.tap(modes.getContentView().findViewById(R.id.recycler_view), 2);

        HomeworkTestSupport.waitUntil(() -> shownTasks(tab).size() == 1);
        assertEquals("整式加减作业", shownTasks(tab).get(0).getTaskName());
    }

    @Test
    public void tappingAHomeworkOpensItsDetail() throws Exception {
        Intent intent = openDetailIntent(HomeworkTestSupport.TASK_TO_MARK);

        assertEquals(HomeworkDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(HomeworkTestSupport.TASK_TO_MARK, intent.getLongExtra("taskInfoId", 0));
        assertEquals(2001, intent.getLongExtra("groupId", 0));
        assertTrue(intent.getBooleanExtra("isOnline", false));
    }
}
