/*
 * Helpers for the report tests, building on the sign-in, waiting and start-following helpers of
 * AccountTestSupport. openReport re-dates exam E901 in the store, builds MainActivity on the
 * Learning-analysis tab, waits for a shown report view, taps it, and builds the activity that tap
 * starts. tap, find and rows work on live view trees; settle moves the main looper's clock and
 * real time together.
 */
package com.belderen.teacher.newreport.reportexport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/**
 * The account support (server, sign-in of the math teacher, waiting), the report of exam E901
 * opened from the Learning-analysis tab, and taps as a user makes them.
 */
public final class ReportPartTestSupport extends AccountTestSupport {

    /**
     * Only static helpers, so no instances.
     */
    private ReportPartTestSupport() {
    }

    /**
     * Opens the Learning-analysis tab of MainActivity and taps "report" on the row of exam E901
     * (held today, so the list shows it first); returns the report screen it starts.
     */
    public static SimpleReportActivity openReport() throws Exception {
        JsonObject exam = BackendServer.store().find("exams", "examNo", "E901");
        // The stored exam row is changed in place before MainActivity loads, so the list receives
        // the current time in "yyyy-MM-dd HH:mm".
        exam.addProperty("examTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        AppConfigPrefs.getInstance().setFirstEnter(false);
        Intent tab = new Intent().putExtra(MainActivity.KEY_MAIN_TAB_INDEX, MainActivity.INDEX_LEARN_ANALYSIS);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        View[] report = new View[1];
        // The report view appears only after the list loads, so the search repeats until a shown
        // one exists.
        waitUntil(() -> (report[0] = find(home.getWindow().getDecorView(), R.id.tv_report)) != null);
        tap(report[0]);
        return follow(home, SimpleReportActivity.class);
    }

    /** Builds the screen of the given class that the activity starts. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        // waitForStart yields the Intent the activity started; building with it gives the new
        // screen the same extras, and setup takes it through to resumed.
        return Robolectric.buildActivity(screen, waitForStart(from, screen)).setup().get();
    }

    /** A tap at the view's centre as its list's item touch listener sees it (raw: on the screen). */
    public static void tap(View view) {
        View list = view;
        // Precondition: the view must sit inside a RecyclerView, because this climb has no other
        // stop.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Example: a 100x50 view at screen (40,300) in a list at (0,200) gives raw (90,325),
            // and the offset below moves the local point to (90,125), leaving the raw point
            // unchanged.
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            event.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(event);
        }
    }

    /** The first shown view with the id under the root, or null. */
    public static View find(View root, int id) {
        // isShown needs the view and all its ancestors visible and attached, so hidden matches are
        // passed over; the search is depth-first, parent before children.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The content of the popup menu shown last. */
    public static View popup() {
        // Assumes a popup has already been shown; the latest one wins.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Lets the main looper run a little, for a step that must not reach the server. */
    public static void settle() throws InterruptedException {
        // Ten rounds of 20 ms advance both the looper's clock and wall time, about 200 ms in all,
        // so other threads also get time to run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments added directly to the activity are searched, not child fragments; the
        // first instance of the type wins, else null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** Rows in the lists shown under the view. */
    public static int rows(View view) {
        // Only a shown list with an adapter counts, and its own child views are not searched
        // further.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            // For a BaseQuickAdapter the data size is used, so header, footer or empty-view items
            // do not count as rows.
            return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
        }
        int rows = 0;
        // Anything else sums the rows of its children; a leaf view gives 0.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows += rows(((ViewGroup) view).getChildAt(i));
        }
        return rows;
    }
}
