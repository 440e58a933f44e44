/*
 * Text view that draws its text turned a quarter turn. It measures with width and height swapped,
 * then rotates the canvas while drawing the existing text layout.
 */
package com.meldelix.wwf3.common.widget;


import com.meldelix.words2.ui.common.widget.TextView_Museo_300;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

public class VerticalTextView extends TextView_Museo_300 {

    /**
     * Chosen once in the constructor. True rotates clockwise, and false rotates counter-clockwise
     * for bottom-gravity text.
     */
    public final boolean rotated90;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final int gravity = getGravity();
        // The mask 0x70 isolates the vertical gravity bits, and 80 is the bottom value. Such text
        // keeps its horizontal bits (mask 7) and switches to top (48) before the view is drawn
        // rotated the other way.
        if (Gravity.isVertical(gravity) && (gravity & 0x70) == 80) {
            setGravity((gravity & 7) | 48);
            rotated90 = false;
        } else {
            rotated90 = true;
        }
    }

    @Override public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        // The paint's colour and drawable state are refreshed by hand because drawing goes
        // straight through the layout rather than through the inherited onDraw.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();
        // Clockwise: shift right by the width so the rotated text lands inside the view.
        // Counter-clockwise: shift down by the height instead.
        if (this.rotated90) {
            canvas.translate((float) getWidth(), 0.0f);
            canvas.rotate(90.0f);
        } else {
            canvas.translate(0.0f, (float) getHeight());
            canvas.rotate(-90.0f);
        }

        // Applied after rotation, so these paddings are measured along the text's own axes.
        canvas.translate((float) getCompoundPaddingLeft(), (float) getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the specs swapped and then swapping the results back yields the rotated
        // size. For example, text needing 120x30 reports 30x120.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
