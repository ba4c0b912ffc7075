/*
 * A Glide transformation that redraws each bitmap at the requested output size with rounded
 * corners. The radius is fixed in the constructor from a dp value and the system display density.
 * transform paints the source through a scaled shader into a rounded rectangle on a pooled or
 * newly created ARGB_8888 bitmap.
 */
package com.belderen.teacher.view.glidetransform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * <glide 图片形成圆角>
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels with the system density, so the context is not used: the default 4
        // dp at density 3 gives a 12 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform, outWidth, outHeight);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bmp, int width, int height) {
        if (bmp == null) {
            return null;
        }
        // A pooled bitmap of the output size is reused when the pool returns one; otherwise a new
        // one is allocated.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader matrix scales the source to the output size, so the whole image is drawn.
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The two axes scale independently, so the aspect ratio is not kept: a 200×100 source
        // drawn into 100×100 scales by 0.5 and 1.0.
        matrix.setScale((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

}
