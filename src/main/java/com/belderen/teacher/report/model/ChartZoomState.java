/*
 * Holds a chart zoom request: a mode and whether to zoom in or out, both set once in the
 * constructor and only read afterwards.
 */
package com.belderen.teacher.report.model;

public class ChartZoomState {
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;

    private int mode;

    /**
     * true 放大，false 缩小
     */
    private boolean zoomIn;


    public ChartZoomState(int mode, boolean zoomIn) {
        this.mode = mode;
        this.zoomIn = zoomIn;
    }

    public int getMode() {
        return mode;
    }

    public boolean isZoomIn() {
        return zoomIn;
    }
}
