/*
 * Extends the platform NumberPicker so value-change listeners receive this subclass. Both
 * overloads wrap the given listener in a platform listener, and the platform keeps just one, so
 * each call replaces whatever was set before through either overload or the inherited method.
 */
package com.belderen.teacher.view.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's number wheel: the platform NumberPicker, with listeners that receive this type.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /**
     * Told the old and the new value after each change.
     */
    public interface OnValueChangedListener {
        /**
         * Same shape as OnValueChangeListener; either one can be registered.
         */
        void onValueChanged(NumberPicker picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /**
     * The text field of the wheel's layout.
     */
    public static class CustomEditText extends AppCompatEditText {
        /**
         * Adds no behaviour to AppCompatEditText.
         */
        public CustomEditText(Context context) {
            super(context);
        }

        public CustomEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        // Null clears the listener; a bare null argument is ambiguous among the overloads at
        // compile time and needs a cast.
        setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                // The wrapper passes this picker, not the platform argument, so the callback gets
                // the subclass type.
                listener.onValueChanged(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }
}
