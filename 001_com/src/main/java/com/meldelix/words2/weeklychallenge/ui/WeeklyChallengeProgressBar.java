/*
 * Horizontal progress bar that draws a fill from the left edge, its width following the progress
 * value, with a text label centred over it. setProgress stores the value and label and requests a
 * redraw. onDraw draws no fill at zero, the filling image below 1, and the full image at 1 or
 * more.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

/**
 * View to display the progress towards weekly challenge completion.
 */
public class WeeklyChallengeProgressBar extends View {

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Rect fillBounds = new Rect();
    private Rect textBounds = new Rect();
    private float progress = 0;
    private String progressLabel;

    private Drawable fillingDrawable;
    private Drawable fullDrawable;
    private int fillingWidth;

    public WeeklyChallengeProgressBar(Context context) {
        super(context);
        initResources(context);
    }

    public WeeklyChallengeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public WeeklyChallengeProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources(context);
    }

    private void initResources(Context context) {
        fillingDrawable = context.getResources().getDrawable(R.drawable.xp_bar_bg_filling);
        fullDrawable = context.getResources().getDrawable(R.drawable.xp_bar_bg_full);
        this.fillingWidth = fillingDrawable.getIntrinsicWidth();

        textPaint.setTextSize(Words2UXMetrics.fifteenSp);
        textPaint.setTypeface(TypefaceCache.get(context, "fonts/MuseoSansRounded-500.otf"));
        textPaint.setColor(getContext().getResources().getColor(R.color.weekly_challenge_progress_bar_text));
    }

    public void setProgress(float progress, String label){
        this.progress = progress;
        this.progressLabel = label;
        // Pick the correct background.
        if(progress < 1.0f){
            this.fullDrawable = getContext().getResources().getDrawable(R.drawable.xp_bar_bg_full);
        } else{
            this.fullDrawable = getContext().getResources().getDrawable(R.drawable.xp_bar_bg_full_completed);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();

        if (progress > 0) {
            fillBounds.left = 0;
            // The fill width follows progress but never drops below the filling image's own width:
            // a 300 px bar at 0.02 gives 6 px, which is raised to a 20 px image width.
            fillBounds.right = Math.max((int) (width * progress), this.fillingWidth);
            fillBounds.top = 0;
            fillBounds.bottom = height;

            if (progress >= 1.0f) {
                fullDrawable.setBounds(this.fillBounds);
                fullDrawable.draw(canvas);
            } else {
                fillingDrawable.setBounds(fillBounds);
                fillingDrawable.draw(canvas);
            }
        }

        if(progressLabel != null && progressLabel.length() > 0) {
            textPaint.getTextBounds(progressLabel, 0, progressLabel.length(), textBounds);
            // Horizontal centring uses the measured width of the text.
            int centerX = (width - textBounds.width()) / 2;
            // Vertical centring works through the baseline: ascent is negative, so with a height
            // of 40, an ascent of -14 and a descent of 4, the baseline is 20 + 5 = 25.
            int centerY = (int) ((height / 2) - (textPaint.descent() + textPaint.ascent()) / 2);
            canvas.drawText(progressLabel, centerX, centerY, textPaint);
        }
    }
}
