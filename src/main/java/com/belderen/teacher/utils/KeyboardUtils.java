/*
 * Shows or hides the soft keyboard for a given view through InputMethodManager, fetched from a
 * context; each method does nothing more if that service lookup returns null.
 */
package com.belderen.teacher.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public KeyboardUtils() {
    }

    public static void setKeyboardVisible(Context context, View editText, boolean show) {
        InputMethodManager manager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(manager != null) {
            if(show) {
                // showSoftInput works on the focused view, so focus is requested first.
                editText.requestFocus();
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // Hiding needs the view's window token, which is null for a view not attached to a
                // window.
                manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }

    }

    public static void hideKeyboard(View editText) {
        InputMethodManager manager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

    }

    public static void showKeyboard(View editText) {
        InputMethodManager manager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Making the view focusable in both modes lets requestFocus succeed for views that are not
        // focusable by default; these flags stay set after the keyboard closes.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if(manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }

    }
}
