/*
 * Immutable 3x3 matrix of nine floats in row-major order: the constructor and getValues both copy
 * the array, and invert returns a new matrix built from the adjugate divided by the determinant.
 */
package com.belderen.teacher.view.sticker;

/**
 * A 3x3 affine matrix in android.graphics.Matrix's value order, which the sticker view inverts to
 * map screen coordinates back to bitmap pixels.
 */
public class TransformMatrix {
    private final float[] values;

    public TransformMatrix(float[] values) {
        this.values = values.clone();
    }

    public float[] getValues() {
        return values.clone();
    }

    public TransformMatrix invert() {
        float a = values[0], b = values[1], c = values[2];
        float d = values[3], e = values[4], f = values[5];
        float g = values[6], h = values[7], i = values[8];
        // Cofactor expansion along the first row. A determinant of 0 turns every entry of the
        // result into an infinity or NaN, because float division does not throw.
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        float[] r = new float[] {
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det};
        return new TransformMatrix(r);
    }
}
