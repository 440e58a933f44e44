package com.chartboost.heliumsdk.impl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Gradient drawable with a rectangular hole erased from whatever it draws.
 */
public class CutoutDrawable extends GradientDrawable {

    public final RectF cutoutRect;
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int saveLayerCount;

    public CutoutDrawable() {
        super();
        clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        clearPaint.setColor(Color.WHITE);
        // DST_OUT erases destination pixels under the rect; only the paint's opaque alpha matters,
        // not its color.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        cutoutRect = new RectF();
    }

    /**
     * Sets the rectangle area to "cut out" and prevent from drawing.
     *
     * @param left The left side of the rectangle to cutout
     * @param top The top side of the rectangle to cutout
     * @param right The right side of the rectangle to cutout
     * @param bottom The bottom side of the rectangle to cutout
     */
    public void setCutoutRect(float left, float top, float right, float bottom) {
        // Invalidates only when the rect actually changes.
        if (left != cutoutRect.left
                || top != cutoutRect.top
                || right != cutoutRect.right
                || bottom != cutoutRect.bottom) {
            cutoutRect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Use a hardware layer on the host view when there is one; otherwise draw into a saved canvas layer.
        final Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            ((View) callback).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            saveLayerCount =
                    canvas.saveLayer(
                            /* bounds= */ 0, 0, canvas.getWidth(), canvas.getHeight(), /* paint= */ null);
        }

        super.draw(canvas);
        // Drawn after the gradient so it erases it. Inside a layer, content beneath the drawable
        // is not erased.
        canvas.drawRect(cutoutRect, clearPaint);

        // Restores only in the case where a layer was saved above.
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(saveLayerCount);
        }
    }
}
