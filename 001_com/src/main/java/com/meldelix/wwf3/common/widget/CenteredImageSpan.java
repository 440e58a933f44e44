/*
 * Image span that centers its drawable on the vertical middle of the text's ascent-to-descent box
 * rather than on the baseline. getSize widens the line metrics to fit the drawable around that
 * middle, and draw translates the drawable to match.
 */
package com.meldelix.wwf3.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With descent 10, ascent -30 and a drawable 20 high, transY = y + 10 - 20 - 10 = y - 20.
        // The drawable spans y-20 to y, so its center y-10 matches the text middle.
        int transY = y + fm.descent - ((fm.descent - fm.ascent) / 2) - ((b.getBounds().bottom - b.getBounds().top) / 2);
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * The drawable's bounds must already be set: its height drives the metrics, and the right edge
     * is returned as the width, which assumes bounds start at x 0.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int centerY = fmPaint.ascent + fontHeight / 2;

            // Using ascent -30 and descent 10, centerY is -10; a 20-high drawable makes ascent and
            // top -20, and bottom and descent 0.
            fm.ascent = centerY - rect.height() / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + rect.height() / 2;
            fm.descent = fm.bottom;
        }

        return rect.right;
    }
}
