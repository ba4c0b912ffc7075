/*
 * Draws one circle per adapter page in a vertically centred column, with the pager's current page
 * filled and the rest stroked. setViewPager records the current item and listens for page
 * selection to update it. Nothing is drawn until a pager that has an adapter is set.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A column of dots, one per page of a VerticalViewPager, the current page's dot filled.
 */
public class VCircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int current;

    public VCircleIndicator(Context context) {
        this(context, null);
    }

    public VCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setViewPager(VerticalViewPager pager) {
        viewPager = pager;
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // The count is read on every draw, so a changed adapter size shows at the next redraw.
        int count = viewPager.getAdapter().getCount();
        // Centres are four radii apart. With 5 pages the column spans 16 radii, so the first
        // centre sits 8 radii above the middle and the last 8 below.
        float gap = radius * 4;
        float cx = getWidth() / 2f;
        float top = (getHeight() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // Only the current page's circle is filled and darker; the rest are outlined in grey.
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == current ? Color.DKGRAY : Color.GRAY);
            canvas.drawCircle(cx, top + i * gap, radius, paint);
        }
    }
}
