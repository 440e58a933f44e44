/*
 * Draws one rounded rectangle whose paint color is picked from a ColorStateList for the current
 * state. updateBounds keeps an int Rect for the outline and a RectF for drawing, and shrinks both
 * by corner padding when addPaddingForCorners is set. A tint list and mode become a PorterDuff
 * filter that draw applies only briefly. onStateChange re-picks the color and rebuilds that
 * filter.
 */
package com.chartboost.heliumsdk.impl;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Drawable that fills a rounded rectangle with a tintable color. When padding for
 * corners is enabled, the drawn rectangle is inset from the bounds.
 */

@RequiresApi(21)

public class RoundedCornerColorDrawable extends Drawable {

    public float cornerRadius;

    /**
     * Flag 5 is Paint.ANTI_ALIAS_FLAG (1) plus Paint.DITHER_FLAG (4).
     */
    public final Paint paint = new Paint(5);

    public float shadowSize;

    public boolean addPaddingForCorners = false;
    public boolean useCompatPadding = true;

    public ColorStateList color;

    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public PorterDuffColorFilter tintFilter;

    public final Rect bounds;
    public final RectF boundsF;

    /**
     * setColorInternal touches only color and paint, so it can run before boundsF and bounds are
     * assigned.
     */
    public RoundedCornerColorDrawable(ColorStateList backgroundColor, float radius) {
        this.cornerRadius = radius;
        setColorInternal(backgroundColor);
        boundsF = new RectF();
        bounds = new Rect();
    }



    @SuppressWarnings("ConstantConditions")
    public final PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
        // Returns null when either input is missing, and draw treats that as no tint.
        if (tint == null || tintMode == null) {
            return null;
        }
        final int color = tint.getColorForState(getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    public final void setColorInternal(ColorStateList color) {
        // A null list becomes a transparent one, so color is never null afterwards and
        // onStateChange reads it without a check.
        if (color == null) {
            color = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        this.color = color;
        paint.setColor(color.getColorForState(getState(), this.color.getDefaultColor()));
    }

    public final void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        this.bounds.set(bounds);
        // Example: hOffset 2.3 and vOffset 0.0 give an inset of 3 px left and right and 0 top and
        // bottom. boundsF then copies the inset int rect, which drops the fractional values.
        if (addPaddingForCorners) {
            float vOffset = RoundRectDrawable.calculateVerticalPadding(shadowSize, cornerRadius, useCompatPadding);
            float hOffset = RoundRectDrawable.calculateHorizontalPadding(shadowSize, cornerRadius, useCompatPadding);

            this.bounds.inset((int) Math.ceil(hOffset), (int) Math.ceil(vOffset));
            boundsF.set(this.bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        final Paint paint = this.paint;
        boolean clearColorFilter = false;
        // The tint is used only when no other color filter is on the paint, so setColorFilter
        // takes precedence. The temporary filter is removed after drawing.
        if (tintFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(tintFilter);
            clearColorFilter = true;
        }
        canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint);
        if (clearColorFilter) {
            paint.setColorFilter(null);
        }
    }

    public ColorStateList getColor() {
        return color;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void getOutline(Outline outline) {
        // Uses the int bounds, so the outline matches the inset rect when corner padding is on.
        outline.setRoundRect(bounds, cornerRadius);
    }

    public float getRadius() {
        return cornerRadius;
    }

    @Override
    public boolean isStateful() {
        return (tintList != null && tintList.isStateful())
                || (color != null && color.isStateful())
                || super.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        // Invalidation is requested only when the picked color changes, except that a present tint
        // always forces it because the filter is rebuilt.
        final int newColor = color.getColorForState(stateSet, color.getDefaultColor());
        boolean shouldInvalidate = false;
        if (newColor != paint.getColor()) {
            shouldInvalidate = true;
            paint.setColor(newColor);
        }
        if (tintList != null && tintMode != null) {
            tintFilter = createTintFilter(tintList, tintMode);
            shouldInvalidate = true;
        }
        return shouldInvalidate;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setColor(@Nullable ColorStateList color) {
        setColorInternal(color);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override public void setTintList(@Nullable ColorStateList tint) {
        tintList = tint;
        tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }

    @Override public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }

}
