/*
 * Adds nothing to AppCompatEditText beyond two constructors, so the field is styled and behaves
 * exactly as the compat edit text does.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the login and account forms (phone number, name, account); it behaves as a
 * plain edit text.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
