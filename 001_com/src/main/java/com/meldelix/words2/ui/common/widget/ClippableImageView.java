/*
 * ImageView whose whole drawing, background included, can be limited to a rectangle set through
 * setClippingRect; until one is set it draws normally.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClippableImageView extends ImageView {

    private Rect clippingRect = null;

    public ClippableImageView(Context context) {
        super(context);
    }

    public ClippableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ClippableImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas c) {
        if (clippingRect != null) {
            c.clipRect(clippingRect);
        }
        super.draw(c);
    }

    /**
     * Coordinates are in the view's own space. The Rect is allocated once and then reused, and no
     * redraw is requested here, so the new clip shows on the next draw.
     */
    public void setClippingRect(int l, int t, int r, int b) {
        if (clippingRect == null) {
            clippingRect = new Rect();
        }
        clippingRect.left = l;
        clippingRect.top = t;
        clippingRect.right = r;
        clippingRect.bottom = b;
    }
}
