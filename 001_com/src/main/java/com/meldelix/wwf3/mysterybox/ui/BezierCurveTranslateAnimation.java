/*
 * Moves a view along a quadratic Bezier curve. initialize() turns the configured start, end and
 * control values into pixel points using the view and parent sizes. Each frame,
 * applyTransformation() evaluates the curve at the interpolated time and sets the matrix
 * translation. The points exist only after initialize() has run, so it must come before the first
 * frame.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Point;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class BezierCurveTranslateAnimation extends Animation {

    private final float startX;
    private final float endX;
    private final float controlX;
    private final int startXType;
    private final int endXType;
    private final int controlXType;
    private final int startYType;
    private final float startY;
    private final float endY;

    private Point startPoint;
    private Point endPoint;
    private Point controlPoint;

    public BezierCurveTranslateAnimation(long duration, int startXType, float startX, int endXType, float endX,
                                   int controlXType, float controlX, int startYType, float startY, float endY) {
        setDuration(duration);
        this.startX = startX;
        this.endX = endX;
        this.controlX = controlX;
        this.startXType = startXType;
        this.endXType = endXType;
        this.controlXType = controlXType;
        this.startYType = startYType;
        this.startY = startY;
        this.endY = endY;
    }

    /**
     * Quadratic Bezier formula (1-t)^2*p0 + 2(1-t)t*p1 + t^2*p2, rounded to whole pixels. For t =
     * 0.5, p0 = 0, p1 = 100 and p2 = 0 it gives 0.25*0 + 0.5*100 + 0.25*0 = 50.
     */
    private static long bezierCoordinate(float percent, float p0, float p1, float p2) {
        double value = Math.pow(1 - percent, 2) * p0 + 2 * (1 - percent) * percent * p1 + Math.pow(percent, 2) * p2;
        return Math.round(value);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float x = bezierCoordinate(interpolatedTime, startPoint.x, controlPoint.x, endPoint.x);
        float y = bezierCoordinate(interpolatedTime, startPoint.y, controlPoint.y, endPoint.y);
        t.getMatrix().setTranslate(x, y);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Animation.resolveSize reads each type to decide whether the value is absolute pixels or
        // a fraction of the view or parent size. X values are resolved against widths and Y values
        // against heights.
        float startX = resolveSize(startXType, this.startX, width, parentWidth);
        float endX = resolveSize(endXType, this.endX, width, parentWidth);
        float controlX = resolveSize(controlXType, this.controlX, width, parentWidth);
        float startY = resolveSize(startYType, this.startY, height, parentHeight);
        float endY = resolveSize(startYType, this.endY, height, parentHeight);
        startPoint = new Point((int) startX, (int) startY);
        endPoint = new Point((int) endX, (int) endY);
        // The control point's x is the midpoint between the resolved start and end x, and its y is
        // the resolved controlX value. For startX 0 and endX 200 the control x is 100.
        controlPoint = new Point((int) ((endX - startX) / 2 + startX), (int) controlX);
    }
}
