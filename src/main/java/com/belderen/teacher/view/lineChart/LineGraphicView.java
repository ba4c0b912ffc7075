/*
 * A chart view that plots a list of values as a curved or straight line, with ring markers at each
 * point, and treats -1 as a missing value that gets no marker or segment. setData stores the
 * values and the y maximum, and onSizeChanged fixes the view size, plot height and left inset
 * once. onDraw spreads the points across the width, maps each value to a y coordinate, then draws
 * segments and markers. The computed points stay in a field, so a tap is tested against the last
 * drawn chart and reported to the listener by index.
 */
package com.belderen.teacher.view.lineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <折线图>
 */
public class LineGraphicView extends View {
    private enum LineStyle {
        Line, Curve
    }

    public interface OnPointClickListener {
        /**
         * 点击回调，x,y为该点在控件中的坐标
         */
        void onPointClick(View view, int index, int x, int y);
    }

    private Context context;

    private Paint linePaint;
    private Paint pointPaint;

    private LineStyle style = LineStyle.Curve; // 默认样式
    /**
     * A value of -1 marks a missing point.
     */
    private List<Double> values; // y原始数据，不一定是点的真实位置
    private List<String> labels; // x原始数据，不一定是点的真实位置
    private int maxValue; // y轴最大值
    private int averageValue; //阶梯值
    private int tickCount; // 段数
    private int viewHeight; // 控件实际高
    private int viewWidth; // 控件实际宽
    /**
     * Acts as the height of the plot area: a value equal to maxValue lands at marginTop and a
     * value of zero at baseY + marginTop.
     */
    private int baseY = 0; // x轴位置
    private int paddingLeft; // 第一个点距离左边的距离
    /**
     * Lets onSizeChanged read the size only the first time, so later size changes are not picked
     * up and setMarginb only matters before the first layout.
     */
    private boolean needsLayout = true;
    private int marginTop = 20; // 顶部留空
    private int marginBottom = 40; // 底部留空
    private Point[] points;
    private OnPointClickListener listener;
    private ArrayList<Integer> xPositions = new ArrayList<>(); // 每个x点的坐标

    public LineGraphicView(Context context) {
        this(context, null);
    }

    public LineGraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    // 初始化画笔
    private void initPaints() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 抗锯齿
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // 网格不绘制，仅遍历节点
    private void drawGrid(Canvas canvas) {
        for (int i = 0; i < tickCount + 1; i++) {
        }
    }

    // 画坐标数值
    private void drawLeftText(String text, int x, int y, Canvas canvas) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ScreenUtils.dp2px(context, 12f));
        textPaint.setColor(ContextCompat.getColor(context, R.color.gray_light_text));
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * 分割xPositions
     *
     * @param canvas
     */
    private void computeXPositions(Canvas canvas) {
        // The step is (viewWidth - paddingLeft) / length in integer division, taken before
        // multiplying by the index: width 1000, inset 30 and five values give step 194 and x = 30,
        // 224, 418, 612, with the last pinned at 970.
        int length = values.size();
        xPositions.clear();
        for (int i = 0; i < length; i++) {
            if (length == 1 || i != length - 1) {
                int distance = (viewWidth - paddingLeft) / length * i;
                xPositions.add(paddingLeft + distance);
            } else {
                // 最后一个点强制置于最右边
                xPositions.add((viewWidth - paddingLeft));
            }
        }
    }

    // 画居中文字
    private void drawCenteredText(String text, int x, int y, Canvas canvas) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ScreenUtils.dp2px(context, 14f));
        textPaint.setColor(ContextCompat.getColor(context, R.color.gray_dark_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, textPaint);
    }

    private void drawLines(Canvas canvas) {
        for (int i = 0; i < points.length - 1; i++) {
            Point p = points[i];
            Point p2 = points[i + 1];
            // 缺失的点不连线
            if (p.y != -1 && p2.y != -1) {
                canvas.drawLine(p.x, p.y, p2.x, p2.y, linePaint);
            }
        }
    }

    private void drawCurves(Canvas canvas) {
        for (int i = 0; i < points.length - 1; i++) {
            Point p = points[i];
            Point p2 = points[i + 1];
            if (p.y != -1 && p2.y != -1) {
                // Both control points sit at the horizontal midpoint, each at its own end's
                // height, so every segment leaves and enters its points horizontally and bends in
                // between.
                int mx = (p.x + p2.x) / 2;
                Point p3 = new Point();
                Point p4 = new Point();
                p3.y = p.y;
                p3.x = mx;
                p4.y = p2.y;
                p4.x = mx;
                Path path = new Path();
                path.moveTo(p.x, p.y);
                path.cubicTo(p3.x, p3.y, p4.x, p4.y, p2.x, p2.y);
                canvas.drawPath(path, linePaint);
            }
        }
    }

    private Point[] getPoints() {
        Point[] lpoint = new Point[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // The boxed Double is unboxed and compared numerically, so only exactly -1.0 counts as
            // missing.
            if (values.get(i) == -1) {
                int bx = xPositions.get(i);
                lpoint[i] = new Point(bx, -1);
            } else {
                // Scales the value against maxValue inside a plot of height baseY, then shifts it
                // down by marginTop: baseY 260, marginTop 20 and a value of 50 out of 100 give 260
                // - 130 + 20 = 150.
                int by = baseY - (int) (baseY * (values.get(i) / (double) maxValue)) + marginTop;
                int bx = xPositions.get(i);
                lpoint[i] = new Point(bx, by);
            }
        }
        return lpoint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values == null || values.size() == 1) {
            this.drawCenteredText("--", viewWidth / 2, baseY, canvas);
        } else {
            // 画线和点的颜色
            linePaint.setColor(ContextCompat.getColor(context, R.color.blue6));
            drawGrid(canvas);
            // The x positions must be rebuilt before getPoints, which reads them by index.
            computeXPositions(canvas);
            points = getPoints();
            linePaint.setStrokeWidth(ScreenUtils.dp2px(context, 2.5f));
            linePaint.setStyle(Paint.Style.STROKE);

            if (style == LineStyle.Curve) {// 画曲线
                drawCurves(canvas);
            } else {// 画直线
                drawLines(canvas);
            }
            linePaint.setStyle(Paint.Style.STROKE);

            // 画点（大小圆）
            pointPaint.setStyle(Paint.Style.FILL);
            pointPaint.setColor(ContextCompat.getColor(context, R.color.white));

            for (int i = 0; i < points.length; i++) {
                if (points[i].y != -1) {
                    // The outer circle uses linePaint, still a 2.5 dp stroke, so it draws a ring
                    // in the line colour that the white fill then covers inside; both radii are
                    // raw pixels, not dp.
                    canvas.drawCircle(points[i].x, points[i].y, OUTER_RADIUS, linePaint);
                    canvas.drawCircle(points[i].x, points[i].y, INNER_RADIUS, pointPaint);
                }
            }
        }
    }

    private final static int OUTER_RADIUS = 8;
    private final static int INNER_RADIUS = 6;

    /**
     * 宽高改变时触发
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // baseY falls back to the height minus marginBottom only if setBheight has not already set
        // it, e.g. 300 - 40 = 260.
        if (needsLayout) {
            viewHeight = getHeight();
            viewWidth = getWidth();

            if (baseY == 0)
                baseY = viewHeight - marginBottom; // 默认扣除底部留空

            // 第一个点离y轴的距离
            paddingLeft = ScreenUtils.dp2px(context, 10f);
            needsLayout = false;
        }
    }

    /**
     * 处理点击事件，在onTouchEvent中调用
     */
    private void handleTap(MotionEvent event) {
        hitTestPoint(event.getX(), event.getY());
    }

    /**
     * Determine which point is hit by a tap.
     */
    private boolean hitTestPoint(float x, float y) {
        // Each non-missing point has a square hit box reaching twice dp2px(8) on every side, 48 px
        // at density 3; the first point whose box holds the tap wins, and a chart with one point
        // is never hit.
        if (points != null && points.length != 1) {
            for (int i = 0; i < points.length; i++) {
                if (points[i].y == -1) {
                    continue;
                }
                if (x > (points[i].x - (ScreenUtils.dp2px(context, OUTER_RADIUS) * 2))
                        && x < (points[i].x + (ScreenUtils.dp2px(context, OUTER_RADIUS) * 2))
                        && y > (points[i].y - (ScreenUtils.dp2px(context, OUTER_RADIUS) * 2))
                        && y < (points[i].y + (ScreenUtils.dp2px(context, OUTER_RADIUS) * 2))) {
                    if (listener != null) {
                        listener.onPointClick(this, i, points[i].x, points[i].y);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every action so that ACTION_UP arrives; the tap is tested only at the
        // up position, and up or cancel lets the parent intercept again.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP: {
                handleTap(event);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * A non-zero value set before the first size change is kept by onSizeChanged in place of the
     * default.
     */
    public void setBheight(int bheight) {
        baseY = bheight;
    }

    public void setCallBack(OnPointClickListener callBack) {
        listener = callBack;
    }

    /**
     * @描述 底部间隙
     */
    public void setMarginb(int marginbottom) {
        marginBottom = marginbottom;
    }

    public void setMargint(int margintop) {
        marginTop = margintop;
    }

    public void setMstyle(LineStyle mstyle) {
        style = mstyle;
    }

    public void setPjvalue(int pj_value) {
        averageValue = pj_value;
    }

    //set 数据
    public void setData(List<Double> yRawData, ArrayList<String> xRawData, int max, int pj_value) {
        // Only stores the data; nothing here requests a redraw, and points is rebuilt in onDraw.
        // tickCount divides max by the step in integer arithmetic, so 100 and 20 give 5, and a
        // step of zero throws ArithmeticException.
        maxValue = max;// y轴最大值
        averageValue = pj_value;// 阶梯值
        points = new Point[yRawData.size()];
        labels = xRawData;
        values = yRawData;
        tickCount = maxValue / averageValue; //段数
    }

    /**
     * Changes the y maximum used by getPoints without recomputing tickCount.
     */
    public void setTotalvalue(int totalvalue) {
        maxValue = totalvalue;
    }
}
