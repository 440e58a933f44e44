/*
 * ImageSpan that centers its drawable on the middle of the text's ascent-to-descent band. getSize
 * enlarges the line metrics around that center so the line is tall enough, and draw translates the
 * canvas to the same center.
 */
package com.meldelix.words2.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // Metrics change only when fm is given. With ascent -30 and descent 10 the center is -10,
        // so a 20-high drawable sets ascent and top to -20 and descent and bottom to 0.
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int fontHeight = metrics.descent - metrics.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = metrics.ascent + fontHeight / 2;
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // rect.right equals the width only for bounds starting at left 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int fontHeight = metrics.descent - metrics.ascent;
        // y is the baseline: with y 100, ascent -30 and descent 10 the center is 90, so a 20-high
        // drawable is drawn from 80.
        int centerY = y + metrics.descent - fontHeight / 2;
        int drHeight = drawable.getBounds().bottom - drawable.getBounds().top;
        int transY = centerY - drHeight / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        // Restoring undoes the translation so later drawing on the canvas is not shifted.
        canvas.restore();
    }
}
