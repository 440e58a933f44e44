/*
 * ImageView that can limit its drawing to a rectangle given to setClippingRect; draw applies that
 * clip before the normal drawing.
 */
package com.meldelix.words2.common.widget;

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

    public ClippableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClippableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping before super.draw cuts the background as well as the image; the coordinates are
        // in the view's own canvas.
        if (clippingRect != null) {
            canvas.clipRect(clippingRect);
        }
        super.draw(canvas);
    }

    public void setClippingRect(int left, int top, int right, int bottom) {
        // One Rect is created lazily and then reused. No invalidate is requested, so new bounds
        // appear only at the next redraw.
        if (clippingRect == null) {
            clippingRect = new Rect();
        }
        clippingRect.left = left;
        clippingRect.top = top;
        clippingRect.right = right;
        clippingRect.bottom = bottom;
    }
}
