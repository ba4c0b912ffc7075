package com.belderen.teacher.newreport.reportanalysis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.belderen.backend.BackendServer;
import com.belderen.teacher.app.BeldeRenApp;
import com.belderen.teacher.newreport.reportanalysis.ui.fragment.*;
import com.belderen.teacher.newreport.reportexport.ReportPartTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BeldeRenApp.class)
public class ZzProbeTest {
    @Before public void setUp() { ReportPartTestSupport.startAndSignIn(); }
    @After public void tearDown() { BackendServer.stop(); }

    int rt = Integer.getInteger("probe.rt", 1);
    String exam = System.getProperty("probe.exam", "E901");
    long task = Long.getLong("probe.task", 0L);

    @Test public void p02() throws Exception { probe(ThreeRateScoreAnalysisFragment.newInstance(rt, exam, task, 2, 7)); }
    @Test public void p03() throws Exception { probe(SmallExerciseScoreAnalysisFragment.newInstance(rt, exam, task, 2, 7)); }
    @Test public void p04() throws Exception {
        com.google.gson.JsonObject other = BackendServer.store().find("homework", "taskId", 955L).deepCopy();
        other.addProperty("taskId", 956L);
        BackendServer.store().insert("homework", other); probe(ScoreRankAnalysisFragment.newInstance(rt, exam, task, 2, 7)); }
    @Test public void p05() throws Exception { probe(GradingScoreAnalysisFragment.newInstance(rt, exam, task, 2, 7)); }
    @Test public void p06() throws Exception { probe(StudentDistributionAnalysisFragment.newInstance(rt, exam, task, 2, 7)); }
    @Test public void p07() throws Exception { probe(ReachLineAnalysisFragment.newInstance(rt, exam, task, 2, 7)); }
    @Test public void p13() throws Exception { probe(CriticalAnalysisFragment.newInstance(rt, exam, task, 2, 7)); }
    @Test public void p08() throws Exception { probe(ExerciseTypeAnalysisFragment.newInstance(rt, exam, task, 2, 7)); }
    @Test public void p09() throws Exception { probe(KnowledgeAnalysisFragment.newInstance(rt, exam, task, 2, 7)); }
    @Test public void p10() throws Exception { probe(ExerciseCommentFragment.newInstance(false, rt, exam, task, 7, 2001L, 2)); }

    String clickId = System.getProperty("probe.click", "tv_see");
    void probe(Fragment tab) throws Exception {
        AppCompatActivity host0 = probe0(tab);
        View see = find(tab.getView(), tab.getResources().getIdentifier(clickId, "id", tab.requireContext().getPackageName()));
        System.out.println("click " + see);
        if (see == null) return;
        tap(see);
        ReportPartTestSupport.settle();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(host0).getNextStartedActivity();
        System.out.println("started " + next);
        if (next == null) return;
        try {
            android.app.Activity a = (android.app.Activity) Robolectric.buildActivity((Class) Class.forName(next.getComponent().getClassName()), next).setup().get();
            for (int i = 0; i < 3; i++) { ReportPartTestSupport.settle(); }
            System.out.println("==== " + a.getClass().getSimpleName());
            dump(a.getWindow().getDecorView(), "");
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
    static void tap(View see) {
        View rv = see;
        while (!(rv instanceof RecyclerView)) { if (!(rv.getParent() instanceof View)) { see.performClick(); return; } rv = (View) rv.getParent(); }
        int[] a = new int[2], b = new int[2];
        see.getLocationOnScreen(a); rv.getLocationOnScreen(b);
        long t0 = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t0, t0, action, a[0] + see.getWidth() / 2f, a[1] + see.getHeight() / 2f, 0);
            e.offsetLocation(-b[0], -b[1]);
            rv.dispatchTouchEvent(e);
        }
    }
    static View find(View v, int id) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), id); if (f != null) return f; }
        return null;
    }
    AppCompatActivity probe0(Fragment tab) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        for (int i = 0; i < 4; i++) { ReportPartTestSupport.settle(); }
        int tabNo = Integer.getInteger("probe.tab", -1);
        if (tabNo >= 0) {
            ((com.belderen.teacher.view.SegmentTabLayoutFB) tab.getView().findViewById(com.belderen.teacher.R.id.tab_layout)).getTabView(tabNo).performClick();
            for (int i = 0; i < 4; i++) { ReportPartTestSupport.settle(); }
        }
        System.out.println("==== " + tab.getClass().getSimpleName());
        dump(tab.getView(), "");
        return host;
    }

    static void dump(View v, String ind) {
        if (v == null) return;
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(ind + "T " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        } else if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
            System.out.println(ind + "RV " + (a == null ? "null" : a.getClass().getSimpleName() + " count=" + a.getItemCount()) + " children=" + ((ViewGroup) v).getChildCount() + " h=" + v.getHeight());
            if (a instanceof BaseQuickAdapter && !((BaseQuickAdapter<?, ?>) a).getData().isEmpty()) {
                Object first = ((BaseQuickAdapter<?, ?>) a).getData().get(0);
                String s; try { s = new Gson().toJson(first); } catch (Throwable t) { s = String.valueOf(first); }
                System.out.println(ind + "  first " + first.getClass().getSimpleName() + " " + (s.length() > 400 ? s.substring(0, 400) : s));
            }
        } else if (v instanceof ViewGroup) { System.out.println(ind + "G " + v.getClass().getSimpleName() + " h=" + v.getHeight()); } else if (!(v instanceof ViewGroup)) {
            System.out.println(ind + "V " + v.getClass().getSimpleName());
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
        }
    }
}
