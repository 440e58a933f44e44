/*
 * Draws a horizontal bar split into numRects equal slots, each coloured with the fill or
 * background colour according to the drawable's level, with rounded outer ends. setData supplies
 * colours and slot count and invalidates; a level change goes through onLevelChange, which
 * invalidates again so draw recolours the slots. Nothing is drawn until setData has been called.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

public class W3ProgressBarDrawable extends Drawable {
    @Inject
    public W3ProgressBarDrawable() {}

    W3ProgressBarDrawableData data;
    private Paint paint = new Paint();

    public void setData(W3ProgressBarDrawableData data) {
        this.data = data;
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (data == null) {
            return;
        }
        int level = getLevel();
        Rect bounds = getBounds();
        float rectWidth = bounds.width();
        for (int i = 0; i < data.numRects(); i++) {
            // Example: width 400 and numRects 4 give slots starting at 0, 100, 200 and 300, each
            // rect spanning 90 px.
            float startPos = i * rectWidth / (float) data.numRects();
            // each rect fills 90% of its slot, leaving a gap before the next one
            float endPos = startPos + (0.9f * rectWidth / data.numRects());
            // Slot i counts as reached when its share of the 0 to 10000 level range, by integer
            // division, is at most the level: with 4 rects and level 5000 the thresholds are 2500,
            // 5000, 7500 and 10000, so the first two slots are filled.
            paint.setColor(((i + 1) * 10000 / data.numRects()) <= level ? data.fillColor() : data.backgroundColor());

            if (i == 0) {
                // rounded left end
                float right = startPos + (bounds.bottom - bounds.top);
                Path path = new Path();
                path.moveTo(endPos, bounds.bottom);
                path.arcTo(startPos, bounds.top, right, bounds.bottom, 90.0f, 180.0f, false);
                path.lineTo(endPos, bounds.top);
                path.close();
                canvas.drawPath(path, paint);
            } else if (i == data.numRects() - 1) {
                // Mirror of the first rect: the oval ends at endPos and the arc sweeps from the
                // top (-90) through the right to the bottom (90). With numRects 1 only the first
                // branch runs, so a single rect gets just the left cap.
                float left = endPos - (bounds.bottom - bounds.top);
                Path path = new Path();
                path.moveTo(startPos, bounds.top);
                path.arcTo(left, bounds.top, endPos, bounds.bottom, -90.0f, 180.0f, false);
                path.lineTo(startPos, bounds.bottom);
                path.close();
                canvas.drawPath(path, paint);
            } else {
                canvas.drawRect(startPos, bounds.top, endPos, bounds.bottom, paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return android.graphics.PixelFormat.TRANSLUCENT;
    }
}
