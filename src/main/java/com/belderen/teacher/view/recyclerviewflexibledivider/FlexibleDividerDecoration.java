/*
 * Base of the list dividers. A Builder collects a colour, a drawable and a thickness, and the
 * constructor turns them into either a fill Paint or the drawable, plus a final size. RecyclerView
 * then calls getItemOffsets to reserve the space and onDraw to paint into it. Subclasses supply
 * only the geometry, through setItemOffsets and getDividerBound. Both callbacks skip the last
 * adapter position and any child without an adapter position, so the reserved space and the drawn
 * dividers always match.
 */
package com.belderen.teacher.view.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the items of a list: a solid colour or a drawable of a given thickness,
 * drawn under every item but the last.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels when neither the builder nor the drawable supplies one.
     */
    private static final int DEFAULT_SIZE = 2;

    protected final Paint paint;
    protected final Drawable drawable;
    protected final int size;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        drawable = builder.drawable;
        // Exactly one of paint and drawable ends up non-null; when a drawable is given, the
        // builder's colour is ignored.
        if (drawable == null) {
            paint = new Paint();
            paint.setColor(builder.color);
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint = null;
        }
        // Size is chosen in order: an explicit builder size of 0 or more, else the drawable's
        // intrinsic height if positive, else DEFAULT_SIZE. With no size and a 3px-high drawable
        // this gives 3; with no size and no drawable it gives 2.
        size = builder.size >= 0 ? builder.size
                : drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE;
    }

    /**
     * Where the divider below a child is drawn.
     */
    protected abstract Rect getDividerBound(RecyclerView parent, View child);

    /**
     * The space kept below (or beside) an item for its divider.
     */
    protected abstract void setItemOffsets(Rect outRect, int size);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The count - 1 bound excludes the last item. A detached view has position -1 and gets no
        // offset, and a missing or empty adapter makes count 0, so no item qualifies.
        if (position >= 0 && position < count - 1) {
            setItemOffsets(outRect, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= count - 1) {
                continue;
            }
            Rect bounds = getDividerBound(parent, child);
            if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                c.drawRect(bounds, paint);
            }
        }
    }

    /**
     * Self-typed builder: T is the concrete subclass, so inherited setters return that subclass
     * and its own methods, such as margin, can follow in the same chain.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color = 0xFFE0E0E0;
        private Drawable drawable;
        /**
         * -1 marks the size as unset, which makes the constructor fall back to the drawable's
         * height or DEFAULT_SIZE.
         */
        private int size = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T drawable(int drawableId) {
            this.drawable = ContextCompat.getDrawable(context, drawableId);
            return (T) this;
        }

        public T drawable(Drawable drawable) {
            this.drawable = drawable;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }
    }
}
