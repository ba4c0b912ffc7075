// Stand-in for MPAndroidChart 2.x (utils.Transformer): maps (x index, value) to pixels in the content area.
package com.github.mikephil.charting.utils;

/**
 * Plain linear mapping with no zoom or pan, unlike MPAndroidChart's Transformer, which applies
 * value, touch and offset matrices.
 */
public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;
    private boolean mCentered;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** xCount slots; centered puts each index in the middle of its slot (bars). */
    public void prepare(int xCount, boolean centered, float yMin, float yMax) {
        mCentered = centered;
        mXMin = 0f;
        mXRange = centered ? Math.max(1, xCount) : Math.max(1, xCount - 1);
        mYMin = yMin;
        mYRange = yMax - yMin == 0f ? 1f : yMax - yMin;
    }

    public float xPixel(float xIndex) {
        float x = mCentered ? xIndex + 0.5f : xIndex;
        return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * mViewPortHandler.contentWidth();
    }

    public float yPixel(float value) {
        return mViewPortHandler.contentBottom() - (value - mYMin) / mYRange * mViewPortHandler.contentHeight();
    }

    public float slotWidth() {
        return mViewPortHandler.contentWidth() / mXRange;
    }

    /** The x index nearest to a pixel. */
    public int xIndexAt(float px) {
        float x = (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * mXRange + mXMin;
        return Math.round(mCentered ? x - 0.5f : x);
    }

    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xPixel(pts[i]);
            pts[i + 1] = yPixel(pts[i + 1]);
        }
    }
}
