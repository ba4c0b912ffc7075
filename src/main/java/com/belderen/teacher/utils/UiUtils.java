/*
 * Static UI helpers: check-box style ImageViews, emptiness tests for text, strings, builders and
 * lists, showing and hiding the soft keyboard, and colour lookup. The checked state of an
 * ImageView lives only in its tag as a Boolean. setCheckState writes that tag, isChecked reads it
 * back, and the toggle methods read it, flip it and write it again, so all four must be used on
 * the same views to stay consistent.
 */
package com.belderen.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;

import java.util.List;

/**
 * UI相关工具类
 *
 */

public class UiUtils {

    /**
     * Flips the tag state and redraws with the default resources: becoming checked applies ic_yes
     * on bg_ic_blue_rectangle, becoming unchecked applies transparent on bg_ic_border_gray.
     * Returns the new state; a null view returns false and nothing changes.
     */
    public static boolean toggleCheck(ImageView selectorItem) {
        if (selectorItem == null) {
            return false;
        }

        boolean currentState = isChecked(selectorItem);
        boolean newState = !currentState;
        setCheckState(selectorItem, newState, currentState ? R.drawable.transparent : R.drawable.ic_yes, currentState ? R.drawable.bg_ic_border_gray : R.drawable.bg_ic_blue_rectangle);

        return newState;
    }

    /**
     * Same flip as toggleCheck. The true ids are applied when the view becomes checked and the
     * false ids when it becomes unchecked.
     */
    public static boolean toggleCheckWithResources(ImageView selectorItem, int trueImageSource, int falseImageSource, int trueBackgroundSource, int falseBackgroundSource) {
        if (selectorItem == null) {
            return false;
        }

        boolean currentState = isChecked(selectorItem);
        boolean newState = !currentState;
        setCheckState(selectorItem, newState, currentState ? falseImageSource : trueImageSource, currentState ? falseBackgroundSource : trueBackgroundSource);

        return newState;
    }

    /**
     * A view whose tag is null or not a Boolean, such as one never passed to setCheckState or one
     * tagged with a String, counts as unchecked.
     */
    public static boolean isChecked(ImageView selectorItem) {
        if (selectorItem == null) {
            return false;
        }
        return (selectorItem.getTag() != null && selectorItem.getTag() instanceof Boolean && (boolean) selectorItem.getTag());
    }

    public static int getColor(Context context, int color) {

        return ContextCompat.getColor(context, color);
    }


    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public static void hideSoftInput(Activity activity) {
        try {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // If no view has focus, getCurrentFocus returns null and the resulting exception is
            // swallowed, so the call does nothing.
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
        }
    }

    public static boolean isTextEmpty(TextView editText) {
        return (editText == null || editText.getText() == null || isStringEmpty(editText.getText().toString()));
    }

    /**
     * Also treats the literal placeholders "null", "[null]", "{null}", "[]" and "{}" as empty.
     * Matching is exact, so "NULL" and " " are not empty.
     */
    public static boolean isStringEmpty(String value) {

        return (value == null || "".equals(value) || "null".equals(value)
                ||"[null]".equals(value) || "{null}".equals(value)
                || "[]".equals(value) || "{}".equals(value));
    }

    public static boolean isBuilderEmpty(StringBuilder builder) {

        // Applies the same placeholder set as isStringEmpty to the builder's contents; a zero
        // length returns before any toString call.
        return (builder == null || builder.length() == 0 || "".equals(builder.toString()) || "null".equals(builder.toString())
                || "[null]".equals(builder.toString()) || "{null}".equals(builder.toString())
                || "[]".equals(builder.toString()) || "{}".equals(builder.toString()));
    }

    public static boolean isListEmpty(List list) {

        return (list == null || list.size() == 0);
    }

    /**
     * 设置单选框选中状态
     *
     * @param selectorItem
     * @param isCheck
     */
    public static void setCheck(ImageView selectorItem, boolean isCheck) {
        // Uses the same resource pairs as toggleCheck, so views set here and views toggled there
        // look alike for the same state.
        setCheckState(selectorItem, isCheck,
                isCheck ? R.drawable.ic_yes : R.drawable.transparent,
                isCheck ? R.drawable.bg_ic_blue_rectangle : R.drawable.bg_ic_border_gray);
    }

    /**
     * 设置选择框状态
     *
     * @param selectorItem
     * @param newState
     * @param image
     * @param background
     */
    public static void setCheckState(ImageView selectorItem, boolean newState, int image, int background) {
        if (selectorItem == null) {
            return;
        }
        // The tag is the only record of the state; isChecked and both toggles depend on it being a
        // Boolean.
        selectorItem.setTag(newState);
        selectorItem.setImageResource(image);
        selectorItem.setBackgroundResource(background);
    }

    /**
     * 主动显示软键盘
     *
     * @param editText 输入框
     */
    public static void showSoftInput(EditText editText) {
        // editText must be non-null, since its context is read before anything else.
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }
}
