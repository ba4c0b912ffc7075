/*
 * Shared helpers for the exam tests, built on the start, sign-in and wait helpers inherited from
 * AccountTestSupport. page and rows look up the Exam tab's child page and its list. Both return
 * null until the views exist, so they can serve as waitUntil conditions. tap sends a real down/up
 * touch pair through the root view, and row, tapTab and tap all idle the main looper so that each
 * next step sees the laid-out result.
 */
package com.belderen.teacher.examination;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.examination.ui.fragment.ExamFragment;
import com.belderen.teacher.login.AccountTestSupport;
import com.belderen.teacher.main.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The account tests' server start, sign-in and waits: the math teacher signs in (he marks the
 * math papers); MainActivity's Exam tab and a finger's taps.
 */
final class ExamTestSupport extends AccountTestSupport {

    /**
     * Holds only static helpers, so it has no instances.
     */
    private ExamTestSupport() {
    }

    /** MainActivity as the signed-in teacher sees it: the Exam tab first. */
    static MainActivity openHome() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With Fragment.class any Exam page matches, so this waits only until the tab's first page
        // has its view.
        waitUntil(() -> page(home, Fragment.class) != null);
        return home;
    }

    /** The Exam tab's page of that type, once its view is made. */
    static <T extends Fragment> T page(MainActivity home, Class<T> type) {
        // Searches two levels: the activity's fragments for the ExamFragment, then that fragment's
        // own child pages. A fragment without a view is skipped, so the result is never a page
        // that is not yet made.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ExamFragment && tab.getView() != null) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page) && page.getView() != null) {
                        return type.cast(page);
                    }
                }
            }
        }
        return null;
    }

    /** The shown list of the page, once it has rows. */
    static RecyclerView rows(Fragment page) {
        // A null page is allowed, so callers can pass page(...) straight in while it is still
        // loading.
        RecyclerView list = page == null ? null : page.getView().findViewById(R.id.recycler_view);
        return list != null && list.isShown() && list.getChildCount() > 0 ? list : null;
    }

    /** Taps the tab strip's label; the page slides in as the screen draws. */
    static void tapTab(View screen, String label) {
        tap(find(screen.findViewById(R.id.tab_layout), label));
        // Idles one second of virtual time for the page switch. The draw pass into an off-screen
        // bitmap then runs the screen's drawing; a root of zero width or height would make
        // createBitmap throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The shown text view inside the view that reads the text. */
    static TextView find(View view, String text) {
        // Searches depth first in child order and returns the first shown match, so hidden copies
        // of a label are passed over.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view of the list's data item, scrolled into sight. */
    static View row(RecyclerView list, int item) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out.
        // Scrolling and idling first prevents a NullPointerException on itemView.
        list.scrollToPosition(item);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(item).itemView;
    }

    /**
     * A finger's tap on the middle of the view, sent to its window as the screen sends it: a view
     * without a size or under another one does not get it.
     */
    static void tap(View view) {
        // Fails loudly rather than sending a touch that could land on nothing or on another view.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no room to tap " + view);
        }
        View root = view.getRootView();
        int[] at = new int[2];
        int[] rootAt = new int[2];
        view.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        // Coordinates are relative to the root that receives the event. Example: a view at screen
        // (100, 300) under a root at (0, 24), 200 wide and 80 tall, is tapped at (200, 316).
        float x = at[0] - rootAt[0] + view.getWidth() / 2f;
        float y = at[1] - rootAt[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The down and up events form one gesture 50 ms apart and go through normal dispatch, so a
        // view lying on top takes the tap instead.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A finger's pause: the next tap is not a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
