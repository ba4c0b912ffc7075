/*
 * Adds the homework tests' helpers to AccountTestSupport, whose static methods it inherits, so
 * homework tests call server start, waits, screenshots and these helpers through one class.
 * storedAnswer reads an answer from the server's store for homework 955, showsText looks for
 * readable text in a view tree, and tap turns a data index into a finger touch on a list row.
 */
package com.belderen.teacher.homework;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.backend.BackendServer;
import com.belderen.teacher.login.AccountTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The account tests' server start, sign-in and waits: the math teacher signs in (his homework 955
 * has answers still to mark).
 */
final class HomeworkTestSupport extends AccountTestSupport {

    /**
     * The homework whose answers the marking tests score; storedAnswer searches only this one.
     */
    static final long TASK_TO_MARK = 955;

    /**
     * Only static helpers here. The protected superclass constructor is what allows this class to
     * extend it.
     */
    private HomeworkTestSupport() {
    }

    /** The stored answer of a student to an exercise of homework 955. */
    static JsonObject storedAnswer(long studentId, long exerciseId) {
        // Reads the server's store directly, not through the app, so a test sees what the app
        // actually saved. It walks the submissions to find the student, then that submission's
        // answers to find the exercise.
        JsonObject homework = BackendServer.store().find("homework", "taskId", TASK_TO_MARK);
        for (JsonElement submission : homework.getAsJsonArray("submissions")) {
            if (submission.getAsJsonObject().get("studentId").getAsLong() == studentId) {
                for (JsonElement answer : submission.getAsJsonObject().getAsJsonArray("answers")) {
                    if (answer.getAsJsonObject().get("exerciseId").getAsLong() == exerciseId) {
                        return answer.getAsJsonObject();
                    }
                }
            }
        }
        // No submission or answer matched. Callers that call get on this result throw
        // NullPointerException.
        return null;
    }

    /** Whether a text view shows the text on screen, with room to read it. */
    static boolean showsText(View view, String text) {
        // Matching uses contains, so a longer text that includes the wanted text also counts.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            Rect shown = new Rect();
            // A view can be shown yet clipped by its parents. It counts only if its visible part
            // is at least one line tall.
            return view.getGlobalVisibleRect(shown) && shown.height() >= ((TextView) view).getLineHeight();
        }
        if (view instanceof ViewGroup) {
            // Depth-first through the children; the first match ends the search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A finger tap on the row of the data item, as the lists' item touch listeners see it. */
    static void tap(RecyclerView list, int item) {
        // BaseQuickAdapter places header views before the data, so data item 0 sits at the header
        // count.
        int position = item + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        if (list.getHeight() == 0) {
            // A popup's list, not laid out by a window.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        // findViewByPosition returns only attached rows, so a row off the screen is null until it
        // is scrolled to.
        if (list.getLayoutManager().findViewByPosition(position) == null) {
            // Scrolled as a finger would, to a row below the screen.
            list.scrollToPosition(position);
            // Idling runs the layout pass that the scroll requested, which attaches the row.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Still null if the position is past the data; touchRow would then throw.
        View row = list.getLayoutManager().findViewByPosition(position);
        touchRow(list, row);
    }
}
