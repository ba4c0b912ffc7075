package com.belderen.teacher.exercisebank;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.teacher.login.AccountTestSupport;

/**
 * The account tests' server start, sign-in and waits: the math teacher signs in (junior stage,
 * subject 2, two saved drafts).
 */
final class ExerciseBankTestSupport extends AccountTestSupport {

    private ExerciseBankTestSupport() {
    }

    /** True when a shown text view inside the view reads the text. */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
