/*
 * Shows a zoomable image on which taps place, grow or delete score marks, and draws each mark as a
 * label bitmap pinned to a point on the image. A caller passes each tap, in image coordinates, to
 * handleClick. handleClick hit-tests the marks from newest to oldest. It removes a mark whose
 * delete icon was hit, adds the step to a mark whose label was hit, or creates a new mark; score
 * limits are checked before any add. After each change the label is rebuilt through renderMarkView
 * and viewToBitmap, ScoreListener gets the new score, and the view invalidates so onDraw repaints
 * the marks over the image.
 */
package com.belderen.teacher.view.pin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可缩放的大图view，支持在图上打点给分
 */
public class PinView extends SubsamplingScaleImageView {

    private final Paint paint = new Paint();
    /**
     * Scratch point reused by onDraw and both hit tests for every sourceToViewCoord result, so its
     * value is only meaningful right after the call that filled it.
     */
    private final PointF tempPoint = new PointF();
    /**
     * Marks in insertion order; positions are image (source) coordinates, so a mark stays on the
     * same spot of the image as it is zoomed or panned.
     */
    private List<PinMark> marks = new ArrayList<>();
    private ScoreListener callback;

    public interface ScoreListener {
        void onScoreChanged(float score);
    }

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until the image is ready the source-to-view mapping is not available, so nothing is
        // drawn over it.
        if (!isReady()) {
            return;
        }
        paint.setAntiAlias(true);
        if (marks == null || marks.isEmpty()) {
            return;
        }

        for (PinMark pinMark : marks) {
            // Marks get their bitmap in renderMarkView before they are added to the list; this
            // check skips any mark without one.
            if (pinMark.bitmap != null) {
                sourceToViewCoord(pinMark.position, tempPoint);
                float drawW = pinMark.bitmap.getWidth();
                float drawH = pinMark.bitmap.getHeight();
                // The label is centred on the mark's point and drawn at its own pixel size, so it
                // does not grow or shrink with zoom.
                float vX = tempPoint.x - drawW / 2;
                float vY = tempPoint.y - drawH / 2;
                canvas.drawBitmap(pinMark.bitmap, vX, vY, paint);
            }
        }
    }


    /**
     * Builds the mark's label from pin_mark_layout. With isCreate true the value gets a leading
     * plus (2.5 shows as +2.5); otherwise it shows as formatted, and exactly zero shows as -0.
     * handleClick passes isIncreaseStep here, so the sign style follows the scoring mode. The
     * layout is measured unconstrained and drawn off-screen, and the delete icon's measured size
     * is stored in width and height for isInsideMarkIcon.
     */
    private void renderMarkView(boolean isCreate, PinMark mark) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pin_mark_layout, null);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
        ImageView ivDel = (ImageView) view.findViewById(R.id.iv_delete);

        if (isCreate) {
            tvValue.setText("+" + CommonUtils.formatOneDecimal(mark.value));
        } else {
            if (mark.value == 0.0f) {
                tvValue.setText("-0");
            } else {
                tvValue.setText(CommonUtils.formatOneDecimal(mark.value));
            }
        }

        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        Bitmap bitmap = viewToBitmap(view);
        mark.bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        mark.width = ivDel.getMeasuredWidth();
        mark.height = ivDel.getMeasuredHeight();
    }

    /**
     * 判断是否点在删除图标上
     */
    private boolean isInsideMarkIcon(PointF point, PinMark mark) {
        // Both points are converted to view coordinates, so the hit area is measured in screen
        // pixels at any zoom.
        sourceToViewCoord(point, tempPoint);
        float vX = tempPoint.x;
        float vY = tempPoint.y;
        sourceToViewCoord(mark.position, tempPoint);
        float drawW = mark.bitmap.getWidth();
        float drawH = mark.bitmap.getHeight();
        // The delete icon is taken to sit in the label's top-right corner: its centre is the label
        // centre moved right by (bitmapWidth - width)/2 and up by (bitmapHeight - height)/2. For a
        // 100x40 label with a 20x20 icon the centre moves 40 right and 10 up, and a tap counts if
        // it is within 10 px of it on each axis.
        float vX2 = tempPoint.x + (drawW - mark.width) / 2;
        float vY2 = tempPoint.y - (drawH - mark.height) / 2;
        float dx = Math.abs(vX - vX2);
        float dy = Math.abs(vY - vY2);
        return dx < mark.width / 2 && dy < mark.height / 2;
    }

    /**
     * 判断是否点在图片上
     */
    private boolean isInsideMarkBounds(PointF point, PinMark mark) {
        float drawW = mark.bitmap.getWidth();
        float drawH = mark.bitmap.getHeight();
        sourceToViewCoord(point, tempPoint);
        float vX = tempPoint.x;
        float vY = tempPoint.y;
        sourceToViewCoord(mark.position, tempPoint);
        float vX2 = tempPoint.x;
        float vY2 = tempPoint.y;
        float dx = Math.abs(vX - vX2);
        float dy = Math.abs(vY - vY2);
        // The tap hits if it lies inside the bitmap's rectangle centred on the mark's point, in
        // view pixels.
        return dx < drawW / 2 && dy < drawH / 2;
    }

    /**
     * @return true: 超出最大分数或者最小分数
     */
    public boolean exceedsScoreLimit(boolean isIncreaseStep, float totalScore, float gapScore) {
        // Tests the score that adding gapScore would give. A negative step may not take it below
        // 0; any other step may not take it above totalScore. A hit shows a toast. E.g. increase
        // mode, totalScore 10, marks summing 9, gap 2 gives 11, so it returns true and the caller
        // changes nothing.
        float score;
        if (gapScore < 0) {
            score = computeScore(totalScore, isIncreaseStep) + gapScore;
            if (score < 0) {
                ToastUtils.showToast(getContext(), "打分小于0分了");
                return true;
            }
        } else {
            score = computeScore(totalScore, isIncreaseStep) + gapScore;
            if (score > totalScore) {
                ToastUtils.showToast(getContext(), "超出总分了");
                return true;
            }
        }
        return false;
    }

    /**
     * 清除所有打点
     */
    public void clearMarks() {
        // Clearing does not call the score listener, so any score shown elsewhere is not reset
        // here.
        if (null != marks) {
            marks.clear();
        }
        invalidate();
    }

    public Bitmap viewToBitmap(View view) {
        // The view must be measured first, because its measured size becomes the bitmap size, and
        // a zero width or height makes createBitmap throw. Laying the view out at that size before
        // drawing gives its children their positions.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * In increase mode the result is the sum of all mark values starting from 0. Otherwise the
     * mark values are added to the passed score, e.g. 10 with marks of -2 and -1.5 gives 6.5.
     */
    public float computeScore(float score, boolean isIncreaseStep) {
        if (isIncreaseStep) {
            score = 0;
        }
        for (PinMark mark : marks) {
            score += mark.value;
        }
        return score;
    }

    /**
     * 处理打点的点击事件
     */
    public void handleClick(PointF point, boolean isIncreaseStep, float totalScore, float value) {
        boolean isCreate = true;
        // The scan starts from the newest mark because later marks are drawn on top, so the
        // visible one wins an overlap. The icon test comes first because the icon lies inside the
        // label bounds and would otherwise never be reached.
        for (int i = marks.size() - 1; i >= 0; i--) {
            PinMark mark = marks.get(i);
            if (isInsideMarkIcon(point, mark)) {
                if (null != callback) {
                    // Reports the score as it will be after removal by subtracting the mark's
                    // value before removing it; deletes skip the limit check.
                    callback.onScoreChanged(computeScore(totalScore, isIncreaseStep) - marks.get(i).value);
                }
                marks.remove(i);
                invalidate();
                isCreate = false;
                break;
            } else if (isInsideMarkBounds(point, mark)) {
                if (exceedsScoreLimit(isIncreaseStep, totalScore, value)) {
                    return;
                }
                // A tap on an existing label adds the step to that mark instead of creating a
                // second one, and its bitmap is rebuilt to show the new value.
                marks.get(i).value += value;
                renderMarkView(isIncreaseStep, marks.get(i));
                if (null != callback) {
                    callback.onScoreChanged(computeScore(totalScore, isIncreaseStep));
                }
                invalidate();
                isCreate = false;
                break;
            }
        }

        // A tap that hit no mark creates one at the tap point, unless the limit check refuses it.
        if (isCreate) {
            if (exceedsScoreLimit(isIncreaseStep, totalScore, value)) {
                return;
            }
            PinMark mark = new PinMark(point, value);
            renderMarkView(isIncreaseStep, mark);
            marks.add(mark);
            if (null != callback) {
                callback.onScoreChanged(computeScore(totalScore, isIncreaseStep));
            }
            invalidate();
        }
    }

    public int getPinCount() {
        return null != marks ? marks.size() : 0;
    }

    /**
     * 设置打分监听
     */
    public void setCallback(ScoreListener callback) {
        this.callback = callback;
    }

    /**
     * One placed score: its position in image coordinates, its accumulated value, its rendered
     * label, and the delete icon's size used for hit testing.
     */
    public static class PinMark {

        public float width;
        public PointF position;
        public float height;
        public Bitmap bitmap;
        public float value;

        public PinMark(PointF position, float value) {
            this.position = position;
            this.value = value;
        }
    }
}
