package com.belderen.teacher.classes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.classes.ui.activity.ClassListActivity;
import com.belderen.teacher.classes.ui.activity.ClassManagerActivity;
import com.belderen.teacher.classes.ui.activity.CreateVirtualClassActivity;
import com.belderen.teacher.classes.ui.activity.JoinClassActivity;
import com.belderen.teacher.classes.ui.adapter.ClassListAdapter;
import com.belderen.teacher.classes.ui.fragment.ClassListFragment;
import com.belderen.teacher.login.AccountTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 26: the Mine tab's "class info" opens the class list, which loads the teacher's classes
 * from the server and shows the administrative ones on its first page; a created virtual class
 * keeps the grade picked for it; joining and creating a class check their input first.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassListTest {

    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    private static ClassListAdapter adminPage(ClassListActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ClassListFragment && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(R.id.rv_class_list);
                ClassListAdapter adapter = (ClassListAdapter) list.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0
                        && adapter.getItem(0).getGroupType() == 1) {
                    return adapter;
                }
            }
        }
        return null;
    }

    @Test
    public void administrativeClassesOfTheTeacherAreListed() throws Exception {
        ClassListActivity activity = Robolectric.buildActivity(ClassListActivity.class).setup().get();

        AccountTestSupport.waitUntil(() -> adminPage(activity) != null);
        ClassListAdapter adapter = adminPage(activity);
        assertEquals(2, adapter.getItemCount());
        assertEquals(Long.valueOf(2001L), adapter.getItem(0).getGroupId());
        assertEquals(Long.valueOf(2002L), adapter.getItem(1).getGroupId());
    }

    @Test
    public void joiningWithoutAPickedClassOnlyWarns() throws Exception {
        JoinClassActivity activity = Robolectric.buildActivity(JoinClassActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_class_list);
        AccountTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        shadowOf(activity).clickMenuItem(R.id.action_join);
        assertEquals(activity.getString(R.string.warning_join_class_tips), ShadowToast.getTextOfLatestToast());
        assertEquals("[2001,2002,2004,2005]", BackendServer.store().find("teachers", "teacherId", 1L).get("groupIds").toString());
    }

    @Test
    public void aVirtualClassNeedsAName() {
        CreateVirtualClassActivity activity = Robolectric.buildActivity(CreateVirtualClassActivity.class).setup().get();
        activity.findViewById(R.id.tv_save).performClick();

        assertEquals(activity.getString(R.string.warning_virtual_class_name_no_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createdVirtualClassKeepsItsGrade() throws Exception {
        CreateVirtualClassActivity activity = Robolectric.buildActivity(CreateVirtualClassActivity.class,
                new Intent().putExtra(CreateVirtualClassActivity.ARG_CLASS_TYPE, 22)).setup().get();
        AccountTestSupport.waitUntil(() -> activity.findViewById(R.id.ll_select_edu_stage).getVisibility() == View.GONE);
        ((EditText) activity.findViewById(R.id.et_input_text)).setText("周末兴趣班");
        activity.findViewById(R.id.ll_select_grade).performClick();
        MaterialDialog grades = (MaterialDialog) ShadowDialog.getLatestDialog();
        grades.onItemSelected(grades, new View(activity), 1, "", false);
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.tv_save).performClick();

        AccountTestSupport.waitForStart(activity, ClassManagerActivity.class);
        JsonObject created = BackendServer.store().find("groups", "groupName", "周末兴趣班");
        assertEquals(2024, created.get("enterYear").getAsInt());
        assertEquals(8, created.get("gradeId").getAsInt());
    }
}
