/*
 * Turns a list of ChipItems into 12sp TextViews coloured with R.color.blue, added in list order to
 * the wrapping layout it extends.
 */
package com.belderen.teacher.view.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.view.AutoNextLineLinearLayout;

import java.util.List;

/**
 * Shows a list of chips (e.g. knowledge points) as small labels that wrap onto new lines.
 */
public class ChipView extends AutoNextLineLinearLayout {

    public ChipView(Context context) {
        super(context);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChipList(List<? extends ChipItem> chips) {
        // Every call replaces the previous chips; a null list leaves the view empty.
        removeAllViews();
        if (chips == null) {
            return;
        }
        // Padding is 8dp at the sides and 4dp at top and bottom, converted to pixels once for all
        // labels.
        int padH = dp(8);
        int padV = dp(4);
        for (ChipItem chip : chips) {
            TextView label = new TextView(getContext());
            label.setText(chip.getText());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setGravity(Gravity.CENTER);
            label.setPadding(padH, padV, padH, padV);
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            addView(label);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density and truncates: 8dp at density 2.75 gives
        // 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
