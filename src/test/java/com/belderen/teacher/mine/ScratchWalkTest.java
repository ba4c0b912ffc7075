package com.belderen.teacher.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belderen.teacher.R;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.mine.ui.fragment.MineFragmentKt;
import com.belderen.teacher.tutor.ui.fragment.TutorListContainerFragment;
import com.belderen.teacher.mine.ui.activity.AccountListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchWalkTest {
    @Before
    public void setUp() {
        AccountTestSupport.startServer();
        AccountTestSupport.signIn(AccountTestSupport.TEACHER);
        com.belderen.teacher.component.prefs.SessionManager.getInstance().getSession().setPhone(AccountTestSupport.TEACHER);
        com.google.gson.JsonObject t = com.belderen.backend.BackendServer.store().find("teachers", "teacherId", 1L);
        t.add("payment", com.google.gson.JsonParser.parseString("{\"bankInfos\":[{\"bankName\":\"工商银行\",\"bankAddress\":\"北京分行\",\"bankAccountName\":\"王明\",\"bankIDCardNo\":\"1101\",\"bankCardNo\":\"6222\"}],\"alipayInfo\":{\"alipayNo\":\"wm@example.com\",\"alipayName\":\"王明\",\"alipayIDCardNo\":\"1101\"}}"));
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    static Activity open(Activity from, String name) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) { System.out.println("NOTHING STARTED for " + name); return null; }
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, next).setup().get();
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        shadowOf(Looper.getMainLooper()).idle();
        AccountTestSupport.screenshot(a.getWindow().getDecorView(), "walk_" + name);
        System.out.println("WALK " + name + " -> " + c.getSimpleName());
        return a;
    }

    @Test
    public void walk() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.ll_mine).performClick();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        home.findViewById(R.id.iv_edit_user_info).performClick();
        Activity user = open(home, "user_info");
        user.findViewById(R.id.tv_modify_password).performClick();
        open(user, "modify_password");
        user.findViewById(R.id.ll_release).performClick();
        Activity danger = open(user, "danger_tips");
        ((EditText) danger.findViewById(R.id.et_confirm)).setText(danger.getString(R.string.text_confirm_danger));
        danger.findViewById(R.id.btn_next).performClick();
        open(danger, "release_account");
        user.findViewById(R.id.ll_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() != null) AccountTestSupport.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "walk_avatar_dialog");

        home.findViewById(R.id.rl_about).performClick();
        open(home, "about");
        home.findViewById(R.id.ll_live).performClick();
        Activity course = open(home, "course");
        androidx.recyclerview.widget.RecyclerView rows = AccountTestSupport.findList(course.getWindow().getDecorView());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View teacher = rows.getChildAt(i).findViewById(R.id.tv_teacher);
            if (teacher != null) { System.out.println("TEACHER enabled=" + teacher.isEnabled()); }
        }
        View player = null;
        for (int i = 0; i < rows.getChildCount() && player == null; i++) player = rows.getChildAt(i).findViewById(R.id.tv_player);
        tap(course, player);
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) course).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment g : f.getChildFragmentManager().getFragments()) System.out.println("CHILD " + g);
            System.out.println("FRAG " + f);
        }
        if (ShadowDialog.getLatestDialog() != null) AccountTestSupport.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "walk_classin");
        home.findViewById(R.id.ll_class_info).performClick();
        Activity list = open(home, "class_list");
        shadowOf(list).clickMenuItem(R.id.action_more);
        shadowOf(Looper.getMainLooper()).idle();
        AccountTestSupport.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "walk_class_more");
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        open(list, "join_class");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        home.findViewById(R.id.tv_qr_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent qr = shadowOf(home).getNextStartedActivity();
        System.out.println("QR INTENT " + qr);
        if (qr != null && qr.getComponent() != null) { Activity a = Robolectric.buildActivity(com.belderen.teacher.newreport.report.ui.activity.CustomCaptureActivity.class, qr).setup().get(); shadowOf(Looper.getMainLooper()).idle(); AccountTestSupport.screenshot(a.getWindow().getDecorView(), "walk_qr"); }
    }

    static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 1, x, y, 0));
    }

    @Test
    public void teachingClass() throws Exception {
        Activity list = Robolectric.buildActivity(com.belderen.teacher.classes.ui.activity.ClassListActivity.class).setup().get();
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        java.util.ArrayList<View> hits = new java.util.ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(hits, list.getString(R.string.class_type_teaching), View.FIND_VIEWS_WITH_TEXT);
        System.out.println("TABHITS " + hits);
        ((View) hits.get(0).getParent()).performClick();
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        AccountTestSupport.screenshot(list.getWindow().getDecorView(), "walk_class_teaching");
        androidx.recyclerview.widget.RecyclerView rv = null;
        rv = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_class_list);
        System.out.println("TEACHING rows " + rv.getChildCount());
        rv.getChildAt(0).findViewById(R.id.item_layout).performClick();
        Activity manager = open(list, "class_teaching_manager");
        manager.findViewById(R.id.tv_add_student).performClick();
        open(manager, "add_student");
    }

    @Test
    public void tutor() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(com.belderen.teacher.component.ui.InputActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, TutorListContainerFragment.newInstance(0)).commitNow();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        AccountTestSupport.screenshot(host.getWindow().getDecorView(), "walk_tutor_list");
    }

    @Test
    public void payment() throws Exception {
        Activity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.rv_account_list);
        AccountTestSupport.waitUntil(() -> rv.getChildCount() > 0);
        AccountTestSupport.screenshot(list.getWindow().getDecorView(), "walk_account_list");
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        open(list, "payment_alipay");
        rv.getChildAt(0).performClick();
        Activity bank = open(list, "payment_bank");
        bank.findViewById(R.id.tv_modify).performClick();
        open(bank, "message_verify");
    }
}
