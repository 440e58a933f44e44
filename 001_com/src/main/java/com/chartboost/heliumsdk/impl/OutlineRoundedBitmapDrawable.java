/*
 * Rounded bitmap drawable for API 21 and above that gives the view system a rounded outline and
 * handles mipmap hints on its bitmap. Placement uses the platform's Gravity.apply, and the outline
 * uses the same destination rect and corner radius as drawing.
 */
package com.chartboost.heliumsdk.impl;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

@RequiresApi(21)
public class OutlineRoundedBitmapDrawable extends RoundedBitmapDrawable {
    public OutlineRoundedBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @Override // androidx.core.graphics.drawable.RoundedBitmapDrawable
    public void gravityCompatApply(int gravity, int width, int height, Rect container, Rect outRect) {
        // Layout direction 0 is left-to-right, so relative gravities resolve as start equals left.
        Gravity.apply(gravity, width, height, container, outRect, 0);
    }

    @Override // androidx.core.graphics.drawable.RoundedBitmapDrawable, android.graphics.drawable.Drawable
    @RequiresApi(21)
    public void getOutline(@NonNull Outline outline) {
        // The destination rect is refreshed first so that the outline matches the current bounds
        // and gravity rather than an outdated rect.
        updateDstRect();
        outline.setRoundRect(this.mDstRect, getCornerRadius());
    }

    @Override // androidx.core.graphics.drawable.RoundedBitmapDrawable
    public boolean hasMipMap() {
        // With no bitmap, the drawable reports no mipmap.
        return this.mBitmap != null && this.mBitmap.hasMipMap();
    }

    @Override // androidx.core.graphics.drawable.RoundedBitmapDrawable
    public void setMipMap(boolean z) {
        // With no bitmap, the call does nothing; otherwise the drawable is invalidated so that the
        // next draw uses the new mipmap setting.
        if (this.mBitmap != null) {
            this.mBitmap.setHasMipMap(z);
            invalidateSelf();
        }
    }
}
