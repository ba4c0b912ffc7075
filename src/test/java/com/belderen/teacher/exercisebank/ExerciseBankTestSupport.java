/*
 * Static helpers for exercise-bank screen tests that drive Robolectric views by hand: they find
 * shown text, open an activity another one started, take screenshots, and tap or drag RecyclerView
 * rows. Every gesture helper idles the main looper between steps, because work posted to it runs
 * only when the test lets it, so scrolling, binding and touch handling must land before the next
 * lookup. Rows are found by adapter position and need a bound view holder, which tapRow ensures by
 * scrolling first and drag expects of its caller.
 */
package com.belderen.teacher.exercisebank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.login.AccountTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The account tests' server start, sign-in and waits: the math teacher signs in (junior stage,
 * subject 2, two saved drafts).
 */
final class ExerciseBankTestSupport extends AccountTestSupport {

    /**
     * Never instantiated; everything here is static and reached through the class.
     */
    private ExerciseBankTestSupport() {
    }

    /** True when a shown text view inside the view reads the text. */
    static boolean showsText(View view, String text) {
        // A match needs the whole text to be equal and the view to be shown, so a text view that
        // is itself hidden, or sits under a hidden parent, does not count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Depth-first over the children, returning on the first match; a leaf that is not a
        // TextView gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the activity to start the screen, then opens it. */
    static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
        // The activity is built from the intent that was actually fired, so its extras reach the
        // new screen; setup drives it through create, start and resume.
        Intent next = waitForStart(from, screen);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Saves a screenshot of the activity once the main looper has run. */
    static void shot(Activity activity, String name) throws Exception {
        // Idling first runs pending layout and posted updates, so the capture shows the settled
        // screen; every name gets the "exbank-" prefix.
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(activity.getWindow().getDecorView(), "exbank-" + name);
    }

    /** A finger taps the row at the adapter position. */
    static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls there and the looper runs the layout before the lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        touchRow(list, row);
    }

    /** Taps an item of the shown list dialog. */
    static void tapDialogItem(int item) {
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog must be a MaterialDialog list dialog, or the cast fails; its list is a
        // separate support-library RecyclerView type.
        android.support.v7.widget.RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        list.findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger holds the row at FROM until the drag starts, then moves it onto the row at TO. */
    static void drag(RecyclerView list, int from, int to) {
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        View target = list.findViewHolderForAdapterPosition(to).itemView;
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // The finger ends 80% down the target when moving down and 20% down when moving up. For a
        // target at top 200 with height 100, a downward drag ends at 280. Both rows must already
        // be bound, because nothing here scrolls.
        float end = target.getTop() + target.getHeight() * (to > from ? 0.8f : 0.2f);
        long down = SystemClock.uptimeMillis();
        // All events of the gesture share this down time, so the list treats them as one touch
        // sequence.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding 100 ms past the long-press timeout lets the long press fire before any move, so
        // the drag starts from a held row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Ten equal moves, each followed by 20 ms. For y = 50 and end = 280, step 1 reaches 73 and
        // step 10 reaches 280.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + (end - y) * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        // Half a second after release lets whatever the drop posts run before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
