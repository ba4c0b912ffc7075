/*
 * Turns a SeekBar into a scale carrying several scored nouns in ascending order, each drawn as a
 * ring with its score above and its name below. setNounList corrects the scores to rise strictly
 * within getMax() and stores the list, and onDraw places each ring from its score and records its
 * pixel centre in the item. A touch down selects the ring nearest the finger, progress changes
 * then move only that item between its neighbours, and the end of the drag reports the list to the
 * listener. selectedIndex is the state shared by touch handling, drawing and the seek listener.
 */
package com.belderen.teacher.view.nounsection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.belderen.teacher.utils.UiUtils;

import java.util.List;

@SuppressLint("AppCompatCustomView")
public class NounSectionView extends SeekBar {

    private List<NounItem> nounList;
    /**
     * -1 means no noun is being dragged; it is set on touch down and reset when tracking stops or
     * the touch is cancelled, and while it is set the other labels are drawn faded.
     */
    private int selectedIndex = -1;

    private float viewWidth;
    private float viewHeight;
    private float startOffset;
    /**
     * These defaults hold only until onSizeChanged derives all three from the view height.
     */
    private float strokeWidth = 14;
    private float thumbSize = 35;
    private float labelTextSize = 42;
    private int lineColor = 0xff4bb5ff;
    private int thumbColor = 0xff4bb5ff;
    private String suffix = "%";//分数后面的标志

    private OnNounChangedListener listener;


    public NounSectionView(Context context) {
        super(context);
        this.initView();
    }

    public NounSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public NounSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    /**
     * 处理名词分数重叠错误
     *
     * @param nounItemList 名词分数
     * @return 是否有重叠的错误
     */
    private boolean resolveOverlaps(List<NounItem> nounItemList) {
        // Works on the caller's list in place: negative items are removed from it and its scores
        // are rewritten.
        if (UiUtils.isListEmpty(nounItemList)) {
            return false;
        }

        //去除分数小于0的项
        for (int i = nounItemList.size() - 1; i >= 0; i--) {
            if (nounItemList.get(i).getValue() < 0) {
                nounItemList.remove(i);
            }
        }

        //检查前后位置的顺序
        boolean isError = false;
        // Item i is in error if it is not below item i+1, or if it exceeds getMax()-(n-i) and so
        // leaves too few values for the items after it. A value written into i+1 is checked
        // against i+2 on the next step; the last item is never capped here, and drawNoun skips
        // scores above getMax().
        for (int i = 0, n = nounItemList.size() - 1; i < n; i++) {
            if (nounItemList.get(i).getValue() >= nounItemList.get(i + 1).getValue()
                    || nounItemList.get(i).getValue() > getMax() - (n - i)) {
                // Equal scores near the top, e.g. [100,100] with getMax()=100, take the dif==0
                // branch and the first drops to 99.
                isError = true;
                int small = nounItemList.get(i).getValue();
                int big = nounItemList.get(i + 1).getValue();
                int dif = Math.abs(big - small);

                // This branch is reached only when small>=big, so big+1+dif equals small+1.
                // Example with getMax()=100 and [30,20,50]: n=2, and at i=0 dif=10, so item 1
                // becomes 31.
                if (small < getMax() - (n - i) && big < getMax()) {
                    //后一项往后移
                    nounItemList.get(i + 1).setValue(big + 1 + dif);
                } else if (dif == 0) {
                    //前一项往前移
                    nounItemList.get(i).setValue(small - 1);
                } else {
                    // Near the top of the range, the earlier item is pulled back to leave room for
                    // the items after it, the later item is raised above it, and capped at getMax().
                    int earlier = Math.min(small, getMax() - (n - i));
                    // Example: getMax()=100 and [99,50,100] give earlier=min(99,98)=98, then item
                    // 1 is raised to 99, yielding [98,99,100].
                    nounItemList.get(i).setValue(earlier);
                    if (nounItemList.get(i + 1).getValue() <= earlier) {
                        nounItemList.get(i + 1).setValue(earlier + 1);
                    }
                    if (nounItemList.get(i + 1).getValue() > getMax()) {
                        nounItemList.get(i + 1).setValue(getMax());
                    }
                }
            }
        }
        return isError;
    }

    /**
     * 绘制名词
     *
     * @param canvas     画布
     * @param paint      笔
     * @param nounIndex  名词下标
     * @param nounSource 名词
     */
    private void drawNoun(Canvas canvas, Paint paint,
                          int nounIndex, NounItem nounSource) {
        // An item outside 0..getMax() is not drawn, so it keeps its old position for hit testing.
        if (nounSource == null || nounSource.getValue() < 0
                || nounSource.getValue() > getMax()) {
            return;
        }
        int value = nounSource.getValue();

        //画背景文字
        drawLabel(canvas, paint, nounIndex, value);
        // 绘制圆形
        drawThumb(canvas, paint, nounSource);
    }

    /**
     * 绘制thumb圆
     *
     * @param canvas     画布
     * @param paint      笔
     * @param nounSource 名词
     */
    private void drawThumb(Canvas canvas, Paint paint, NounItem nounSource) {
        float value = nounSource.getValue();
        // Splits the usable width into getMax()+1 steps, and the result is the ring's left edge.
        // Example: width 1000, startOffset 0, thumbSize 50, strokeWidth 10 and getMax() 100 give
        // 970/101≈9.6 px per step, so score 50 lands near 480.2.
        float center = startOffset + (viewWidth - startOffset * 2 - thumbSize / 2 - strokeWidth / 2) / (getMax() + 1) * value;
        float pointTop = (viewHeight - thumbSize) / 2;
        RectF rectF = new RectF(center, pointTop, center + thumbSize, pointTop + thumbSize);
        // Stores the centre, 505 in that example, for selectNearestNoun; until the first draw
        // every position is 0.
        nounSource.setPosition((int) (center + thumbSize / 2));

        //画白色覆盖
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth * 0.9f);
        canvas.drawArc(rectF, 0, 360, false, paint);
        //画边框
        paint.setColor(thumbColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(rectF, 0, 360, false, paint);
    }


    /**
     * 画背景文字
     *
     * @param canvas    画布
     * @param paint     笔
     * @param nounIndex 名词下标
     * @param value     分数
     */
    private void drawLabel(Canvas canvas, Paint paint, int nounIndex, int value) {
        if (selectedIndex >= 0 && selectedIndex != nounIndex) {
            paint.setColor(0x40666666);
        } else {
            paint.setColor(0xff333333);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setTextSize(labelTextSize);
        paint.setFakeBoldText(true);

        // Same arithmetic as drawThumb plus half a thumb, so the label is centred on its ring.
        float center = startOffset + (viewWidth - startOffset * 2 - thumbSize / 2
                - strokeWidth / 2) / (getMax() + 1) * value + thumbSize / 2;
        Rect rect = new Rect();
        //分数文字
        String scoreStr = value + suffix;
        paint.getTextBounds(scoreStr, 0, scoreStr.length(), rect);
        int fontWidth = rect.width();
        int fontHeight = rect.height();
        canvas.drawText(scoreStr, center - fontWidth / 2.0f, viewHeight / 2 - fontHeight * 1.5f, paint);

        //名词文字
        paint.setFakeBoldText(false);
        String nounStr = new String(nounList.get(nounIndex).getName());
        paint.getTextBounds(nounStr, 0, nounStr.length(), rect);
        fontWidth = rect.width();
        fontHeight = rect.height();
        canvas.drawText(nounStr, center - fontWidth / 2.0f, viewHeight / 2 + fontHeight * 2, paint);
    }

    /**
     * 移除属性值进度条样式
     */
    private void initView() {
        //移除thumb自带图片和根据属性值进度条样式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getThumb().setColorFilter(0, PorterDuff.Mode.CLEAR);
            setBackground(null);
            this.startOffset = getScrollBarSize();
        }
        getProgressDrawable().setColorFilter(0, PorterDuff.Mode.CLEAR);

        // Drags move nouns only through this listener; an outside call to
        // setOnSeekBarChangeListener would replace it.
        this.initSeekListener();
    }

    /**
     * 选择最接近的圆点
     *
     * @param xPoint 手指按下时x轴坐标
     * @return 是否选中了圆点
     */
    private boolean selectNearestNoun(float xPoint) {
        if (UiUtils.isListEmpty(nounList)) {
            return false;
        }

        boolean res = false;
        int nearestIndex = -1;
        // The cap starts at getMax()+1 and is compared with pixel distances, so a ring must be
        // closer than both that and three thumb widths: thumbSize 50 with getMax() 100 means under
        // 101 px. Ties keep the earlier index.
        int min = getMax() + 1;
        for (int i = 0; i < nounList.size(); i++) {
            int position = nounList.get(i).getPosition();
            float dif = Math.abs(position - xPoint);
            if (dif < thumbSize * 3 && dif < min) {
                min = (int) dif;
                nearestIndex = i;
                res = true;
            }
        }
        //没有选中时保留原来的选中项
        if (res) {
            selectedIndex = nearestIndex;
        }
        return res;
    }


    /**
     * 更新选中名词的分数
     *
     * @param value 进度值
     */
    private void updateSelectedNoun(int value) {
        if (selectedIndex >= 0 && !UiUtils.isListEmpty(nounList)) {
            boolean canMove = false;
            // A move is kept only if the score stays strictly between its neighbours. Example:
            // with [20,40,60] and index 1 selected, progress 59 is taken but 60 is ignored while
            // the SeekBar progress carries on.
            if (nounList.size() == 1) {
                canMove = true;
            } else if (selectedIndex == 0) {
                //第一个不能达到下一个的值
                canMove = value < nounList.get(1).getValue();
            } else if (selectedIndex == nounList.size() - 1) {
                //最后一个必须大于前一个的值
                canMove = value > nounList.get(selectedIndex - 1).getValue();
            } else {
                canMove = nounList.get(selectedIndex - 1).getValue() < value
                        && value < nounList.get(selectedIndex + 1).getValue();
            }

            if (canMove) {
                nounList.get(selectedIndex).setValue(value);
            }
        }
    }

    /**
     * 拖动时监听
     */
    private void initSeekListener() {
        this.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                updateSelectedNoun(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports whenever the drag of a selected noun ends, even if no score changed.
                if (selectedIndex >= 0) {
                    if (listener != null) {
                        listener.onNounsChanged(NounSectionView.this, nounList);
                    }
                }
                selectedIndex = -1;
            }
        });
    }

    /**
     * 获取最大值
     *
     * @return 最大值
     */
    public int getMaxValue() {
        if (UiUtils.isListEmpty(nounList)) {
            return -1;
        }
        // The last item holds the highest score while the list keeps the ascending order that the
        // correction and drag rules maintain.
        return nounList.get(nounList.size() - 1).getValue();
    }

    /**
     * 获取最小值
     *
     * @return 最小值
     */
    public int getMinValue() {
        if (UiUtils.isListEmpty(nounList)) {
            return -1;
        }
        return nounList.get(0).getValue();
    }

    /**
     * 获取名词列表
     *
     * @return 名词列表
     */
    public List<NounItem> getNounList() {
        return nounList;
    }

    /**
     * 根据名词获取分数
     *
     * @param name 名词
     * @return 名词对应的分数, -1则表示出错
     */
    public int getValueByName(String name) {
        if (UiUtils.isStringEmpty(name) || UiUtils.isListEmpty(nounList)) {
            return -1;
        }

        for (NounItem nounItem : nounList) {
            if (name.equals(nounItem.getName())) {
                return nounItem.getValue();
            }
        }
        // Returns 0, not -1, when no name matches, the same result as a noun scored 0.
        return 0;
    }

    /**
     * 通过名词ID获取分数
     *
     * @param id 名词ID
     * @return 名词对应的分数, -1则表示出错
     */
    public int getValueById(short id) {
        if (UiUtils.isListEmpty(nounList)) {
            return -1;
        }

        for (NounItem nounItem : nounList) {
            if (nounItem.getId() == id) {
                return nounItem.getValue();
            }
        }
        return 0;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawLabel and drawThumb each reset the colour, style and stroke they need on this shared
        // Paint.
        Paint paint = new Paint();
        paint.setAntiAlias(true);//消除边缘锯齿
        paint.setDither(true);//图像抖动处理
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        //画中间的线
        float lineStart = thumbSize / 2 + startOffset;
        canvas.drawLine(lineStart, viewHeight / 2, viewWidth - lineStart, viewHeight / 2, paint);
        if (UiUtils.isListEmpty(nounList)) {
            return;
        }

        for (int i = 0; i < nounList.size(); i++) {
            drawNoun(canvas, paint, i, nounList.get(i));
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        viewWidth = width;
        viewHeight = height;

        strokeWidth = height / 25.0f;
        // Example: height 250 gives stroke 10, text 50 and thumb 50; the last two use integer
        // division, so height 252 also gives 50.
        labelTextSize = height / 5;
        thumbSize = height / 5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Maps x onto getMax()+1 steps: x 505 in a 1000 px view with getMax() 100 gives 51.
            // With no noun selected yet, this setProgress moves none.
            int touchProgress = (int) ((event.getX() / viewWidth) * ((getMax() + 1)));
            setProgress(touchProgress);
            float xPoint = event.getX();
            // Declining the down event means the rest of the gesture is not delivered to this
            // view.
            if (!selectNearestNoun(xPoint)) {
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            selectedIndex = -1;
        }

        return super.onTouchEvent(event);
    }

    public void setNounList(List<NounItem> list) {
        if (UiUtils.isListEmpty(list)) {
            return;
        }

        //检查名词分数是否有重叠错误，有则矫正，有则认为是有变动的
        boolean hasError = resolveOverlaps(list);
        // Stores the caller's list itself, so later drags rewrite the caller's items.
        this.nounList = list;
        this.invalidate();
        if (hasError) {
            if (listener != null) {
                listener.onNounsChanged(NounSectionView.this, nounList);
            }
        }
    }

    public void setOnChangedListener(OnNounChangedListener changedListener) {
        this.listener = changedListener;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
