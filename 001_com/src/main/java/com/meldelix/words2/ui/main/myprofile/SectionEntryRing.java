/*
 * Draws an animated percentage ring. A pie wedge in arcColor sweeps clockwise from the bottom for
 * the current percent, the rest is filled with the background colour, a stroked shadow arc runs
 * across the top, an inner disc hides the centre, and the number with a smaller percent sign is
 * drawn inside. Colours and text sizes are read from XML attributes at construction. init starts a
 * ValueAnimator whose frames set currentPercent and percentText through updateFromAnimator and
 * call invalidate, so onDraw repaints at each intermediate value.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class SectionEntryRing extends View {

    private RectF arcBounds;
    private RectF strokeBounds;
    private Paint arcPaint;
    private Paint textPaint;
    private Rect textBounds;
    private int textSize, pctTextSize, arcColor, backgroundArcColor, dropShadowColor, textColor;
    /**
     * Shared by every instance and loaded lazily by the first onDraw that finds them null, so
     * later rings reuse the same Typeface objects.
     */
    private static Typeface mainTypeface;
    private static Typeface subTypeface;
    private String percentText;
    private String percentSign;
    /**
     * Whole-number percent that drives both the sweep and the label; updateFromAnimator keeps it
     * in step with percentText.
     */
    private int currentPercent;

    /**
     * Runs on every animation frame; the animated value arrives as a boxed Integer because the
     * animator was built with ofInt.
     */
    private void updateFromAnimator(ValueAnimator animation) {
        currentPercent = (Integer) animation.getAnimatedValue();
        percentText = String.valueOf(currentPercent);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int height = getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        int xOffset = getPaddingLeft();
        int yOffset = getPaddingTop();
        // Shrinks the drawing area to the largest centred square. For example, a 300x200 content
        // box gives xOffset = paddingLeft + 50 and a 200x200 square.
        if (width > height) {
            xOffset += (width - height) / 2;
            width = height;
        } else if (height > width) {
            yOffset += (height - width) / 2;
            height = width;
        }
        canvas.translate(xOffset, yOffset);
        arcBounds.left = 0;
        arcBounds.right = width;
        arcBounds.top = 0;
        arcBounds.bottom = height;

        // Inset by one pixel because the three-pixel shadow stroke is centred on this outline,
        // which keeps it mostly inside the view.
        strokeBounds.left = 1;
        strokeBounds.right = width - 1;
        strokeBounds.top = 1;
        strokeBounds.bottom = height - 1;

        // Converts percent to degrees at 3.6 per percent, so 25 gives 90 and 50 gives 180. A zero
        // sweep is raised to three degrees so a sliver of arc colour always shows.
        int sweepAngle = Math.round(((float) currentPercent) * 3.6F);
        final float minimumSweepAngle = 3.0F;
        if (sweepAngle == 0) {
            sweepAngle = (int) minimumSweepAngle;
        }

        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Style.FILL);
        arcPaint.setColor(arcColor);
        // Angles run clockwise from three o'clock, so a start of 90 puts the filled wedge at the
        // bottom. The background wedge starts where that wedge ends and covers the remaining 360
        // minus sweep degrees, which is zero at 100 percent.
        canvas.drawArc(arcBounds, 90, sweepAngle, true, arcPaint);
        arcPaint.setColor(backgroundArcColor);
        canvas.drawArc(arcBounds, (90 + sweepAngle) % 360, 360 - sweepAngle, true, arcPaint);

        //Shadow
        arcPaint.setStyle(Style.STROKE);
        arcPaint.setColor(dropShadowColor);
        final float dropShadowThickness = 3.0F;
        arcPaint.setStrokeWidth(dropShadowThickness);
        // Stroked rather than filled, this arc runs from 195 to 345 degrees across the upper part
        // of the circle.
        canvas.drawArc(strokeBounds, 195, 150, false, arcPaint);

        // Clear inner
        final float innerCircleFactor = 0.66F;
        arcPaint.setStyle(Style.FILL);
        arcPaint.setColor(getResources().getColor(R.color.stats_ring_inner_background));
        // Because arcBounds.left and top are zero, these expressions give the square's centre. The
        // radius is 0.66 of half the side, so a 200 px square gets a 66 px disc, which covers the
        // pie centre and leaves only a ring.
        canvas.drawCircle(arcBounds.left + arcBounds.right / 2.0F, arcBounds.top + arcBounds.bottom / 2.0F, (arcBounds.right - arcBounds.left) / 2.0F * innerCircleFactor, arcPaint);

        if (mainTypeface == null) {
            String mainTextFontName = getContext().getString(R.string.section_entry_ring_main_text_typeface);
            mainTypeface = TypefaceCache.get(getContext(), mainTextFontName);
        }

        if (subTypeface == null) {
            String subTextFontName = getContext().getString(R.string.section_entry_ring_sub_text_typeface);
            subTypeface = TypefaceCache.get(getContext(), subTextFontName);
        }

        // Draw the number
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setTypeface(mainTypeface);
        textPaint.setTextSize(textSize);
        // textBounds receives the measured glyph box of the number and is reused below to place
        // the percent sign.
        textPaint.getTextBounds(percentText, 0, percentText.length(), textBounds);
        // The baseline is lowered by half the glyph height so the digits sit vertically centred,
        // and x is shifted left by Words2UXMetrics.size2dp; width / 2 is integer division.
        canvas.drawText(percentText, width / 2 - Words2UXMetrics.size2dp,
                height / 2 + (textBounds.bottom - textBounds.top) / 2, textPaint);

        // add percentage sign :
        // reuse textPaint but change alignment
        textPaint.setTextAlign(Align.LEFT);
        // Left alignment starts the sign at the number's right edge (centre plus half the measured
        // width, minus the same shift). Its baseline at the vertical centre raises it by half the
        // digit height.
        textPaint.setTypeface(subTypeface);
        textPaint.setTextSize(pctTextSize);
        canvas.drawText(percentSign, width / 2 + (textBounds.right - textBounds.left) / 2 - Words2UXMetrics.size2dp,
                height / 2, textPaint);
    }

    public SectionEntryRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.arcColor = 0;
        this.backgroundArcColor = 0;
        this.dropShadowColor = 0;
        this.textColor = 0;
        this.arcBounds = new RectF();
        this.strokeBounds = new RectF();
        this.arcPaint = new Paint();
        this.textPaint = new Paint();
        this.textBounds = new Rect();
        this.percentSign = "%";
        this.currentPercent = 0;
        this.percentText = "0";
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing);
        // arcColor has no fallback, because getColorStateList returns null when the attribute is
        // absent, so layouts must set it. The other attributes fall back to resource values, and
        // dropShadowColor always comes from resources.
        this.arcColor = typedArray.getColorStateList(R.styleable.SectionEntryRing_arcColor).getDefaultColor();
        this.backgroundArcColor = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing).getColor(R.styleable.SectionEntryRing_backgroundArcColor, this.getResources().getColor(R.color.stats_ring_background));
        this.textSize = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing).getDimensionPixelSize(R.styleable.SectionEntryRing_textSize, this.getResources().getDimensionPixelSize(R.dimen.stats_ring_percentage_number));
        this.pctTextSize = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing).getDimensionPixelSize(R.styleable.SectionEntryRing_pctTextSize, this.getResources().getDimensionPixelSize(R.dimen.stats_ring_percentage_sign));
        this.textColor = context.obtainStyledAttributes(attrs, R.styleable.SectionEntryRing).getColor(R.styleable.SectionEntryRing_textColor, this.getResources().getColor(R.color.stats_box_big_text));
        this.dropShadowColor = this.getResources().getColor(R.color.stats_ring_drop_shadow);
    }

    /**
     * Takes a colour resource id, not a colour value, and does not call invalidate, so the change
     * appears on the next redraw; setTextColor follows the same contract.
     */
    public void setArcColor(@ColorRes int resId) {
        this.arcColor = getContext().getResources().getColor(resId);
    }

    public void setTextColor(@ColorRes int resId) {
        this.textColor = getContext().getResources().getColor(resId);
    }

    /**
     * While an animation runs, this returns the latest frame's value, so passing it as
     * currentPercentValue to init continues from what is currently drawn.
     */
    public int getCurrentPercent() {
        return this.currentPercent;
    }

    /**
     * Sets the start value and animates to newPercentValue over 1500 ms with deceleration.
     * percentText is set only by animator frames, so the label changes from the first frame
     * onwards.
     */
    public void init(int currentPercentValue, int newPercentValue) {
        this.currentPercent = currentPercentValue;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(currentPercentValue, newPercentValue);
        valueAnimator.addUpdateListener(animation -> updateFromAnimator(animation));
        valueAnimator.setInterpolator(new DecelerateInterpolator(1.0F));
        valueAnimator.setDuration(1500L);
        valueAnimator.start();
    }
}
