package com.belderen.teacher.homework;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.correct.ui.activity.CorrectLandscapeActivity;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.ui.activity.HomeworkOfStudentActivity;
import com.belderen.teacher.homework.ui.activity.MarkingStdListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldMarkingSmokeTmp {
    @Before
    public void setUp() {
        HomeworkTestSupport.startAndSignIn();
    }

    @After
    public void tearDown() {
        HomeworkTestSupport.stop();
    }

    @Test
    public void smoke() throws Exception {
        JsonObject hw = BackendServer.store().find("homework", "taskId", 955L);
        long group = hw.getAsJsonArray("groupIds").get(0).getAsLong();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CorrectLandscapeActivity.class);
        intent.putExtra("arg_task_id", 955L);
        intent.putExtra("arg_group_id", group);
        intent.putExtra("arg_exercise_id", 803L);
        intent.putExtra("arg_exerciseIdSimples", new long[]{803L});
        CorrectLandscapeActivity a = Robolectric.buildActivity(CorrectLandscapeActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_correct_answer);
        HomeworkTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        assertEquals(4, pager.getAdapter().getCount());
        long student = MarkingDataSource.getInstance().getStudentAnswer(0).getStudentId();
        a.onScoreChanged(7f, "", 0, 0, 0, false);
        a.findViewById(R.id.tv_sub_title_left).performClick();
        HomeworkTestSupport.waitUntil(() -> !HomeworkTestSupport.storedAnswer(student, 803).get("score").isJsonNull());
        assertEquals(7.0, HomeworkTestSupport.storedAnswer(student, 803).get("score").getAsDouble(), 0.0);

        Intent list = new Intent(ApplicationProvider.getApplicationContext(), MarkingStdListActivity.class);
        list.putExtra("arg_task_id", 955L);
        list.putExtra("arg_group_id", group);
        list.putExtra("arg_exercise_id", 803L);
        list.putExtra("arg_marked", true);
        MarkingStdListActivity l = Robolectric.buildActivity(MarkingStdListActivity.class, list).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = l.findViewById(R.id.rv_student_list);
        HomeworkTestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        System.out.println("SMOKE list rows " + rv.getAdapter().getItemCount());

        Intent std = new Intent(ApplicationProvider.getApplicationContext(), HomeworkOfStudentActivity.class);
        std.putExtra("arg_task_id", 955L);
        std.putExtra("arg_group_id", group);
        std.putExtra("arg_std_id", student);
        std.putExtra("arg_std_name", "S");
        HomeworkOfStudentActivity s = Robolectric.buildActivity(HomeworkOfStudentActivity.class, std).setup().get();
        androidx.recyclerview.widget.RecyclerView rv2 = s.findViewById(R.id.rv_homework_exercise);
        HomeworkTestSupport.waitUntil(() -> rv2.getAdapter().getItemCount() > 0);
        System.out.println("SMOKE std rows " + rv2.getAdapter().getItemCount() + " mark " + ((android.widget.TextView) s.findViewById(R.id.tv_mark)).getText());
    }
}
