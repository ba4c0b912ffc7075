// Stand-in for FlexibleRichTextView 0.8.x (daquexian) (LaTeXtView): the text pieces of a rich text; formulas stay as written.
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LaTeXtView extends AppCompatTextView {
    public LaTeXtView(Context context) {
        super(context);
    }

    public LaTeXtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
