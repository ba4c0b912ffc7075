/*
 * Builds a vertical stack of horizontal rows from a list of image URLs, three images per row, and
 * loads each image with Glide. The layout flags and the margin are read only while setList runs,
 * so setAverageImage, setAverageImageWand and setPxMargin must be called before it. The click
 * listener is read at tap time and can be set at any point.
 */
package com.belderen.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of image URLs in rows of three. With average images, every cell takes the same
 * width (a third of the row); with averageImageWand the cells are square. A tap reports the
 * image's index.
 */
public class MultiImageView extends LinearLayout {

    private static final int PER_ROW = 3;

    private final List<String> urls = new ArrayList<>();
    private boolean averageImage;
    private boolean averageImageWand;
    private int pxMargin;
    private ItemClickListener itemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAverageImage(boolean averageImage) {
        this.averageImage = averageImage;
    }

    public void setAverageImageWand(boolean averageImageWand) {
        this.averageImageWand = averageImageWand;
    }

    public void setPxMargin(int pxMargin) {
        this.pxMargin = pxMargin;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Copies the list and rebuilds every row from scratch; a null or empty list leaves the view
     * with no children. Five URLs, for example, give two rows: indexes 0 to 2 in the first and
     * indexes 3 and 4 in the second.
     */
    public void setList(List<String> list) {
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                // A weight sum of 3 keeps each weighted image at a third of the row's width even
                // when the last row holds fewer than three images.
                row.setWeightSum(PER_ROW);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The index is copied into a final local so each click listener reports its own
            // position, not the loop's last value.
            final int position = i;
            ImageView image = averageImageWand ? new SquareImageView(getContext()) : new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Bounds follow the image's aspect ratio, except for square cells, whose height comes
            // from their width instead.
            image.setAdjustViewBounds(!averageImageWand);
            // Zero width with weight 1 gives each image a third of the row; without averageImage,
            // images wrap their content.
            LayoutParams params = averageImage
                    ? new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(pxMargin, pxMargin, pxMargin, pxMargin);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
            row.addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).into(image);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec for both dimensions makes the measured height equal the
            // width, giving a square cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
