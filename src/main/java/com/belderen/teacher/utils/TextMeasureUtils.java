/*
 * Prepares and measures text for a TextView. trimTrailingNewlines strips surrounding whitespace
 * and trailing newlines. measureTextLines lays the text out with the view's paint and line spacing
 * to find where it must be cut to fit a line limit and how tall the kept part is.
 */
package com.belderen.teacher.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public class TextMeasureUtils {

    public static String trimTrailingNewlines(String input) {
        if (input == null || "".equals(input)) {
            return "";
        }

        // trim removes every leading and trailing character at or below U+0020, newlines included.
        String result = input.trim();
        int length = result.length();

        // Branching on length keeps each substring call from starting before index 0, so only as
        // many trailing characters as exist are examined.
        if (length > 2) {
            String lastThree = result.substring(length - 3, length);
            String lastTwo = result.substring(length - 2, length);
            String lastOne = result.substring(length - 1, length);

            if ("\n\n\n".equals(lastThree)) {
                result = result.substring(0, length - 3);
            } else if ("\n\n".equals(lastTwo)) {
                result = result.substring(0, length - 2);
            } else if ("\n".equals(lastOne)) {
                result = result.substring(0, length - 1);
            }
        } else if (length > 1) {
            String lastTwo = result.substring(length - 2, length);
            String lastOne = result.substring(length - 1, length);

            if ("\n\n".equals(lastTwo)) {
                result = result.substring(0, length - 2);
            } else if ("\n".equals(lastOne)) {
                result = result.substring(0, length - 1);
            }
        } else if (length > 0) {
            String lastOne = result.substring(length - 1, length);
            if ("\n".equals(lastOne)) {
                result = result.substring(0, length - 1);
            }
        }

        return result;
    }

    public static int[] measureTextLines(TextView textView, String text, int textWidth) {
        // Three lines is the default limit.
        return measureTextLinesWithLimit(textView, text, textWidth, 3);
    }

    public static int[] measureTextLinesWithLimit(TextView textView, String text, int textWidth, int maxLines) {
        TextPaint paint = textView.getPaint();
        float spacingMultiplier = 1.2f;
        float spacingExtra = 8f;

        // getLineSpacingMultiplier and getLineSpacingExtra exist only from API 16, so older
        // devices keep the fixed 1.2 and 8 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spacingMultiplier = textView.getLineSpacingMultiplier();
            spacingExtra = textView.getLineSpacingExtra();
        }

        StaticLayout layout = new StaticLayout(
                text, paint, textWidth,
                Layout.Alignment.ALIGN_NORMAL,
                spacingMultiplier, spacingExtra, false
        );

        // result[0] is the end index of the kept text, or -1 when the whole text fits within
        // maxLines; result[1] is the height in pixels of the kept or full text.
        int[] result = new int[2];
        if (layout.getLineCount() > maxLines) {
            // getLineStart(maxLines) is the first character of the first line past the limit, and
            // subtracting 1 also drops the last character of the last kept line: with maxLines 3
            // and the line at index 3 starting at 120, the kept text is characters 0 to 118.
            result[0] = layout.getLineStart(maxLines) - 1;
            String substring = text.substring(0, result[0]);
            StaticLayout newLayout = new StaticLayout(
                    substring, paint, textWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    spacingMultiplier, spacingExtra, false
            );
            // The prefix is laid out again so the height is that of the shortened text as it wraps
            // on its own.
            result[1] = newLayout.getHeight();
        } else {
            result[0] = -1;
            result[1] = layout.getHeight();
        }
        return result;
    }
}
