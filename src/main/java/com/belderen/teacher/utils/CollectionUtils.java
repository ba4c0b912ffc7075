/*
 * Null-tolerant empty checks for collections and text, plus checkbox helpers that show the state
 * through the selector drawable's selected flag.
 */
package com.belderen.teacher.utils;

import android.widget.ImageView;

import com.belderen.teacher.R;

import java.util.Collection;

/**
 * Empty checks for lists and text, and the checkbox images of the report settings.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Shows the checkbox image in its checked (selected) or unchecked state.
     */
    public static void setChecked(ImageView checkBox, boolean checked) {
        if (checkBox == null) {
            return;
        }
        // The selector image is set each time, so the selected flag alone decides which image
        // shows.
        checkBox.setImageResource(R.drawable.ic_checkbox_selector);
        checkBox.setSelected(checked);
    }

    public static void setCheckState(ImageView checkBox, boolean checked) {
        setChecked(checkBox, checked);
    }

    /**
     * Flips the checkbox and returns its new state.
     */
    public static boolean toggleChecked(ImageView checkBox) {
        // A null checkbox gives false and nothing changes. Otherwise the current selected flag is
        // inverted and applied.
        boolean checked = checkBox != null && !checkBox.isSelected();
        setChecked(checkBox, checked);
        return checked;
    }
}
