/*
 * Draws a horizontal bar that fills from the left in proportion to a progress fraction, with a
 * centred text label on top. setProgress stores the fraction and label, recolours the gradient,
 * rounds its corners and invalidates the view. onDraw then reads that shared state to size and
 * paint the drawable and the text. Each constructor calls init, which loads the colours, text
 * paint, corner radius and minimum width from resources.
 */
package com.meldelix.wwf3.common.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words2UXMetrics;

public class W3ProgressBar extends View {

    protected int startColor;
    protected int endColor;
    /**
     * Smallest width in pixels the fill is drawn at once progress is above zero, so a tiny
     * fraction still shows a visible sliver.
     */
    protected int minBarWidth;
    protected Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float cornerRadius;
    protected Rect progressBounds = new Rect();
    protected Rect textBounds = new Rect();
    protected GradientDrawable progressDrawable;

    private String mText;
    private float mProgress = 0f;

    public W3ProgressBar(Context context) {
        super(context);
        init(context);
    }

    public W3ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public W3ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        // sets minimum bar width to the intrinsic width of the filling drawable.
        minBarWidth = context.getResources().getDrawable(R.drawable.xp_bar_bg_filling).getIntrinsicWidth();

        // 15 sp, the size the weekly challenge bar (this bar's twin) gives its label.
        textPaint.setTextSize(Words2UXMetrics.fifteenSp);
        textPaint.setTypeface(TypefaceCache.get(context, "fonts/MuseoSansRounded-500.otf"));
        textPaint.setColor(getContext().getResources().getColor(R.color.weekly_challenge_progress_bar_text));

        startColor = getResources().getColor(R.color.weekly_challenge_progress_bar_start_color);
        endColor = getResources().getColor(R.color.weekly_challenge_progress_bar_end_color);
        // Half the bar height, so the rounded ends are semicircular when the view has that
        // dimension's height.
        cornerRadius = getResources().getDimension(R.dimen.weekly_challenge_progress_bar_height) / 2f;
        // Colours are left null here; setProgress supplies them, and onDraw only draws the fill
        // after a positive progress has been set.
        progressDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, null);
    }

    public void setProgress(float progress, String text) {
        // Only the upper end is clamped: values above 1 become 1. Zero or negative values pass
        // through, and onDraw then skips the fill entirely.
        mProgress = Math.min(1f, progress);
        ArgbEvaluator evaluator = new ArgbEvaluator();
        // The fill's right-hand colour is interpolated by the fraction; at 0.5 it lies halfway
        // between the start and end colours, so the gradient reaches the full end colour only when
        // the bar is full.
        int color = (Integer) evaluator.evaluate(mProgress, startColor, endColor);

        mText = text;

        progressDrawable.setColors(new int[]{startColor, color});
        // A partial bar rounds only its left corners, since the radii array holds x,y pairs for
        // top-left, top-right, bottom-right and bottom-left, which leaves the leading edge square.
        // A full bar rounds all four corners.
        if (mProgress < 1f) {
            progressDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius});
        } else {
            progressDrawable.setCornerRadius(cornerRadius);
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        if (mProgress > 0f) {
            progressBounds.left = 0;
            // With width 400 and progress 0.25 the fill is 100 px wide, but if minBarWidth is 120
            // it is drawn at 120.
            progressBounds.right = Math.max((int) (width * mProgress), minBarWidth);
            progressBounds.top = 0;
            progressBounds.bottom = height;

            progressDrawable.setBounds(progressBounds);
            progressDrawable.draw(canvas);
        }

        if (!(mText == null || mText.length() <= 0)) {
            textPaint.getTextBounds(mText, 0, mText.length(), textBounds);

            // Centres horizontally using the measured glyph bounds. Vertically, with height 60,
            // ascent -14 and descent 4, y = 30 - (-10 / 2) = 35, which puts the text's middle at
            // mid-height.
            int x = (width - textBounds.width()) / 2;
            int y = (int) ((height / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));

            canvas.drawText(mText, x, y, textPaint);
        }
    }

}
