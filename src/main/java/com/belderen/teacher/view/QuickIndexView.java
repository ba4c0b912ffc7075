/*
 * Splits its height into equal cells, one per string in the index array, and draws each string
 * centred in its cell. A touch maps its y position to a cell. That cell's index lives in
 * touchedIndex, which both drives the highlight in onDraw and suppresses repeat callbacks while
 * the finger stays in one cell. Both listener kinds can be set at once, and each hears every
 * event.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar of index letters beside a sorted list: touching or dragging over a letter
 * reports it, lifting the finger reports the release.
 */
public class QuickIndexView extends View {

    /**
     * Told of the letter under the finger and of the release.
     */
    public interface IndexChangedListener {
        void onIndexSelected(String index);

        void onIndexReleased();
    }

    /**
     * The same callbacks under the names the hand-out student picker uses.
     */
    public interface OnIndexChangedListener {
        void onIndexChanged(String index);

        void onIndexReleased();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexArray = new String[0];
    /**
     * A value of -1 means no cell is touched; setIndexArray and a release both reset it to this.
     */
    private int touchedIndex = -1;
    private IndexChangedListener indexChangedListener;
    private OnIndexChangedListener onIndexChangedListener;

    public QuickIndexView(Context context) {
        this(context, null);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexArray(String[] indexArray) {
        // Null becomes an empty array, so drawing and touch handling never see null.
        this.indexArray = indexArray == null ? new String[0] : indexArray;
        touchedIndex = -1;
        invalidate();
    }

    public void setOnIndexChangedListener(IndexChangedListener listener) {
        this.indexChangedListener = listener;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.onIndexChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexArray.length == 0) {
            return;
        }
        // With 26 strings on a 520-pixel-high view, each cell is 20 pixels high.
        float cellHeight = getHeight() / (float) indexArray.length;
        for (int i = 0; i < indexArray.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#0288ce") : Color.parseColor("#666666"));
            // Subtracting half of descent plus ascent centres the glyphs on the cell's middle
            // rather than putting the baseline there.
            float y = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexArray[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no strings, touches fall through to View's default handling.
        if (indexArray.length == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // y divided by the height, times the count, picks the cell. On the 520-pixel,
                // 26-cell bar, y 105 gives 5.25, which truncates to cell 5.
                int index = (int) (event.getY() / getHeight() * indexArray.length);
                // Clamped because a drag can leave the view above or below it, which would give
                // negative or too-large indices.
                index = Math.max(0, Math.min(indexArray.length - 1, index));
                // Only a change of cell notifies the listeners, so dragging within one cell fires
                // once.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (indexChangedListener != null) {
                        indexChangedListener.onIndexSelected(indexArray[index]);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(indexArray[index]);
                    }
                    invalidate();
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release always notifies, even when no cell changed, and clears the highlight.
                touchedIndex = -1;
                if (indexChangedListener != null) {
                    indexChangedListener.onIndexReleased();
                }
                if (onIndexChangedListener != null) {
                    onIndexChangedListener.onIndexReleased();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
