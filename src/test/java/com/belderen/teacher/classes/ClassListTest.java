/*
 * Drives the class screens under Robolectric against the stub backend, signed in as the TEACHER
 * test account. Robolectric only records started activities, so each test builds the next screen
 * from the intent it waits for with AccountTestSupport.waitForStart. Results are checked both on
 * screen and in BackendServer's store. page() finds a class list by the group type of its first
 * row: type 1 is the administrative page, type 2 the teaching one. pick() taps dialog rows between
 * main-looper idles.
 */
package com.belderen.teacher.classes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.classes.ui.activity.AddStudentActivity;
import com.belderen.teacher.classes.ui.activity.ClassListActivity;
import com.belderen.teacher.classes.ui.activity.ClassManagerActivity;
import com.belderen.teacher.classes.ui.activity.CreateVirtualClassActivity;
import com.belderen.teacher.classes.ui.activity.JoinClassActivity;
import com.belderen.teacher.classes.ui.activity.SearchStudentActivity;
import com.belderen.teacher.component.ui.InputActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The Mine tab's "class info" opens the class list, which loads the teacher's classes
 * from the server and shows the administrative ones on its first page; a created virtual class
 * keeps the grade picked for it; joining and creating a class check their input first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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

    /**
     * Returns null until a page whose first row has group type 1 has loaded, so it also works as a
     * waitUntil condition.
     */
    private static ClassListAdapter adminPage(ClassListActivity activity) {
        RecyclerView list = page(activity, 1);
        return list == null ? null : (ClassListAdapter) list.getAdapter();
    }

    /** The list of the page that shows classes of that type. */
    private static RecyclerView page(ClassListActivity activity, int groupType) {
        // Every fragment is scanned, and those without a view are skipped. A page is matched only
        // by its first row's type, so an empty page never matches. If two pages start with the
        // same type, the first in fragment order wins.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ClassListFragment && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(R.id.rv_class_list);
                ClassListAdapter adapter = (ClassListAdapter) list.getAdapter();
                // The adapter can still be null before a page has set it up, and that case counts
                // as not found.
                if (adapter != null && adapter.getItemCount() > 0
                        && adapter.getItem(0).getGroupType() == groupType) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void administrativeClassesOfTheTeacherAreListed() throws Exception {
        ClassListActivity activity = Robolectric.buildActivity(ClassListActivity.class).setup().get();

        // The classes arrive from the server after setup() returns, so the test waits for the page
        // instead of reading it straight away.
        AccountTestSupport.waitUntil(() -> adminPage(activity) != null);
        ClassListAdapter adapter = adminPage(activity);
        // Two administrative classes are expected, ids 2001 then 2002, in that order.
        assertEquals(2, adapter.getItemCount());
        assertEquals(Long.valueOf(2001L), adapter.getItem(0).getGroupId());
        assertEquals(Long.valueOf(2002L), adapter.getItem(1).getGroupId());
    }

    @Test
    public void joiningWithoutAPickedClassOnlyWarns() throws Exception {
        JoinClassActivity activity = Robolectric.buildActivity(JoinClassActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_class_list);
        // Waits for rows, so the join is tried on a loaded list with nothing ticked rather than on
        // an empty one.
        AccountTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        shadowOf(activity).clickMenuItem(R.id.action_join);
        assertEquals(activity.getString(R.string.warning_join_class_tips), ShadowToast.getTextOfLatestToast());
        // The teacher's groupIds in the store must still read exactly [2001,2002,2004,2005] after
        // the warning.
        assertEquals("[2001,2002,2004,2005]", BackendServer.store().find("teachers", "teacherId", 1L).get("groupIds").toString());
    }

    @Test
    public void aVirtualClassNeedsAName() {
        CreateVirtualClassActivity activity = Robolectric.buildActivity(CreateVirtualClassActivity.class).setup().get();
        // The name field is left empty, so Save must stop at the warning toast.
        activity.findViewById(R.id.tv_save).performClick();

        assertEquals(activity.getString(R.string.warning_virtual_class_name_no_empty), ShadowToast.getTextOfLatestToast());
    }

    /** Turning the phone while a virtual class is being created does not crash the app when the answer comes. */
    @Test
    public void turningThePhoneWhileAClassIsCreated() throws Exception {
        // The controller is kept so the screen can be recreated later in the test.
        ActivityController<CreateVirtualClassActivity> screen = Robolectric.buildActivity(CreateVirtualClassActivity.class).setup();
        CreateVirtualClassActivity create = screen.get();
        // Waits until the education-stage row is hidden before typing the name and picking a
        // grade.
        AccountTestSupport.waitUntil(() -> create.findViewById(R.id.ll_select_edu_stage).getVisibility() == View.GONE);
        ((EditText) create.findViewById(R.id.et_input_text)).setText("周末兴趣班");
        create.findViewById(R.id.ll_select_grade).performClick();
        // Picks the grade dialog's second row.
        pick(ShadowDialog.getLatestDialog(), 1);
        Throwable[] crash = new Throwable[1];
        // A Throwable on this thread is stored instead of ending the run, so the assertion below
        // reports it. An array is used because the lambda can only capture an effectively final
        // variable.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            create.findViewById(R.id.tv_save).performClick();
            // Recreates right after Save, while the create request is still outstanding.
            screen.recreate();
            // 50 passes of 20 ms looper time plus 20 ms sleep give the answer about 1 s to arrive
            // and be handled.
            for (int i = 0; i < 50; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
        } finally {
            // The handler is cleared in finally, so later tests on this thread do not have their
            // errors swallowed.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(null, crash[0]);
    }

    /** A teaching class, opened from its tab, takes a student ticked in the school's list. */
    @Test
    public void aTeachingClassTakesAStudentTickedInTheSchoolsList() throws Exception {
        ClassListActivity list = Robolectric.buildActivity(ClassListActivity.class).setup().get();
        // Waits for the teaching page, the one whose first row has group type 2.
        AccountTestSupport.waitUntil(() -> page(list, 2) != null);
        ArrayList<View> tabs = new ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(tabs, list.getString(R.string.class_type_teaching), View.FIND_VIEWS_WITH_TEXT);
        ((View) tabs.get(0).getParent()).performClick();
        // Advances the looper 1 s so the tab switch settles before the page's first row is tapped.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        page(list, 2).getChildAt(0).findViewById(R.id.item_layout).performClick();

        // The intent the list started is built here, since Robolectric records started activities
        // without creating them.
        ClassManagerActivity manager = Robolectric.buildActivity(ClassManagerActivity.class,
                AccountTestSupport.waitForStart(list, ClassManagerActivity.class)).setup().get();
        manager.findViewById(R.id.tv_add_student).performClick();
        AddStudentActivity add = Robolectric.buildActivity(AddStudentActivity.class,
                AccountTestSupport.waitForStart(manager, AddStudentActivity.class)).setup().get();
        RecyclerView students = add.findViewById(R.id.rv_student_list);
        // More than two visible rows are taken as the school's list having loaded.
        AccountTestSupport.waitUntil(() -> students.getChildCount() > 2);
        // Only rows laid out as children are scanned; the matching row's checkbox is clicked, not
        // the row itself.
        for (int i = 0; i < students.getChildCount(); i++) {
            TextView name = students.getChildAt(i).findViewById(R.id.tv_student_name);
            if (name != null && "陈宇航".contentEquals(name.getText())) {
                students.getChildAt(i).findViewById(R.id.cb_select).performClick();
            }
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountTestSupport.screenshot(add.getWindow().getDecorView(), "class_add_student");
        add.findViewById(R.id.tv_confirm_count).performClick();

        // Confirming finishes the screen once the server has answered; the store is read only
        // after that.
        AccountTestSupport.waitUntil(add::isFinishing);
        // Student 3007 must now belong to 2001 and 2004.
        assertEquals("[2001,2004]", BackendServer.store().find("students", "studentId", 3007L).get("groupIds").toString());
    }

    /** Taps the dialog's list row at that position. */
    private static void pick(Dialog dialog, int position) {
        // The first idle lets the dialog lay out its list, so getChildAt(position) is not null.
        // The second lets the click's posted work run. The position counts laid-out children.
        shadowOf(getMainLooper()).idle();
        ((MaterialDialog) dialog).getRecyclerView().getChildAt(position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A virtual class made from the class list's more menu opens on its screen, takes two students, and one gets a remark. */
    @Test
    public void aClassMadeFromTheListTakesStudentsAndARemark() throws Exception {
        ClassListActivity list = Robolectric.buildActivity(ClassListActivity.class).setup().get();
        AccountTestSupport.waitUntil(() -> adminPage(list) != null);
        AccountTestSupport.screenshot(list.getWindow().getDecorView(), "class_list");
        // The more menu opens a dialog whose second row starts CreateVirtualClassActivity.
        shadowOf(list).clickMenuItem(R.id.action_more);
        pick(ShadowDialog.getLatestDialog(), 1);

        CreateVirtualClassActivity create = Robolectric.buildActivity(CreateVirtualClassActivity.class,
                AccountTestSupport.waitForStart(list, CreateVirtualClassActivity.class)).setup().get();
        AccountTestSupport.waitUntil(() -> create.findViewById(R.id.ll_select_edu_stage).getVisibility() == View.GONE);
        ((EditText) create.findViewById(R.id.et_input_text)).setText("周末兴趣班");
        create.findViewById(R.id.ll_select_grade).performClick();
        pick(ShadowDialog.getLatestDialog(), 1);
        AccountTestSupport.screenshot(create.getWindow().getDecorView(), "class_create_virtual");
        create.findViewById(R.id.tv_save).performClick();

        ActivityController<ClassManagerActivity> screen = Robolectric.buildActivity(ClassManagerActivity.class,
                AccountTestSupport.waitForStart(create, ClassManagerActivity.class)).setup();
        ClassManagerActivity manager = screen.get();
        // The new class is looked up in the store by the typed name. Picking grade row 1 must have
        // saved gradeId 8, with groupType 3.
        JsonObject created = BackendServer.store().find("groups", "groupName", "周末兴趣班");
        assertEquals(3, created.get("groupType").getAsInt());
        assertEquals(8, created.get("gradeId").getAsInt());
        // Each student is added through its own search screen: type the name, wait for exactly one
        // hit, tap its status view, and wait until search finishes.
        for (String name : new String[]{"许欣怡", "郑嘉怡"}) {
            manager.findViewById(R.id.tv_add_student).performClick();
            SearchStudentActivity search = Robolectric.buildActivity(SearchStudentActivity.class,
                    AccountTestSupport.waitForStart(manager, SearchStudentActivity.class)).setup().get();
            ((EditText) search.findViewById(R.id.et_search)).setText(name);
            RecyclerView found = search.findViewById(R.id.recycler_view);
            AccountTestSupport.waitUntil(() -> found.getChildCount() == 1);
            AccountTestSupport.screenshot(search.getWindow().getDecorView(), "class_search_student");
            found.getChildAt(0).findViewById(R.id.tv_student_status).performClick();
            AccountTestSupport.waitUntil(search::isFinishing);
        }
        // Pausing and resuming make the manager screen pass through onResume again before its list
        // is read.
        screen.pause().resume();
        RecyclerView students = manager.findViewById(R.id.recycler_view);
        // each student under its initial's header
        AccountTestSupport.waitUntil(() -> students.getChildCount() == 4);

        // Row 0 is a header, so row 1 is the first student.
        students.getChildAt(1).findViewById(R.id.ll_item_container).performClick();
        shadowOf(getMainLooper()).idle();
        // The first row of the student's dialog starts the remark input; its intent is captured,
        // then built.
        pick(ShadowDialog.getLatestDialog(), 0);
        Intent remark = shadowOf(manager).getNextStartedActivity();
        InputActivity input = Robolectric.buildActivity(InputActivity.class, remark).setup().get();
        ((EditText) input.findViewById(R.id.et_input_text)).setText("课代表");
        input.findViewById(R.id.tv_operation).performClick();
        // Sends the input screen's result back to the manager, answering the remark request
        // intent.
        shadowOf(manager).receiveResult(remark, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        // markName maps group ids to remarks, so student 3017's remark is read under the new
        // class's id.
        AccountTestSupport.waitUntil(() -> "课代表".equals(BackendServer.store().find("students", "studentId", 3017L)
                .getAsJsonObject("markName").get(created.get("groupId").getAsString()).getAsString()));
        AccountTestSupport.screenshot(manager.getWindow().getDecorView(), "class_manager");
    }
}
