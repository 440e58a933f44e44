/*
 * Draws a percentage as a pie-style ring: a colored wedge sized by the percent, the rest in a
 * background color, a shadow stroke along the upper edge, an inner disc, and the number with a
 * percent sign centred on it. init starts a ValueAnimator whose frames go through updatePercent,
 * which stores the value, formats its text and calls invalidate, so onDraw repaints the ring on
 * each frame. Colors and text sizes come from styled attributes, most of which fall back to
 * resource values. The two typefaces are static, loaded on the first draw and then shared by every
 * ring.
 */
package com.meldelix.words2.myprofile.ui;
import com.meldelix.words2.myprofile.ui.SectionEntryRing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorRes;

import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class SectionEntryRing extends View {

    private RectF arcBounds;
    private Paint arcPaint;
    private int arcColor = 0;
    private int backgroundArcColor = 0;
    private int dropShadowColor = 0;
    private int textColor = 0;
    private RectF innerBounds = new RectF();
    private Paint textPaint = new Paint();
    private Rect textBounds = new Rect();
    private int textSize;
    private int percentTextSize;
    /**
     * Drawn to the right of the number in the smaller percentTextSize.
     */
    private String percentSign = "%";
    /**
     * The percent currently shown, where 100 fills the whole ring; each unit is 3.6 degrees of
     * arc.
     */
    private int currentPercent = 0;
    /**
     * Text form of currentPercent, updated only by updatePercent; onDraw measures and draws it.
     */
    private String percentText = "0";
    /**
     * Static so that every ring shares the same typefaces once the first draw has loaded them
     * through TypefaceCache.
     */
    private static Typeface titleTypeface = null;
    private static Typeface subTextTypeface = null;

    public SectionEntryRing(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.arcBounds = new RectF();
        this.arcPaint = new Paint();
        // arcColor has no fallback: the attribute must be present in XML, because the result of
        // getColorStateList is used directly.
        this.arcColor = context.obtainStyledAttributes(attributeSet, R.styleable.SectionEntryRing).getColorStateList(R.styleable.SectionEntryRing_arcColor).getDefaultColor();
        // Unlike arcColor, the remaining styled values fall back to color and dimension resources
        // when the attribute is absent.
        this.backgroundArcColor = context.obtainStyledAttributes(attributeSet, R.styleable.SectionEntryRing).getColor(R.styleable.SectionEntryRing_backgroundArcColor, getResources().getColor(R.color.stats_ring_background));
        this.textSize = context.obtainStyledAttributes(attributeSet, R.styleable.SectionEntryRing).getDimensionPixelSize(R.styleable.SectionEntryRing_textSize, getResources().getDimensionPixelSize(R.dimen.stats_ring_percentage_number));
        this.percentTextSize = context.obtainStyledAttributes(attributeSet, R.styleable.SectionEntryRing).getDimensionPixelSize(R.styleable.SectionEntryRing_pctTextSize, getResources().getDimensionPixelSize(R.dimen.stats_ring_percentage_sign));
        this.textColor = context.obtainStyledAttributes(attributeSet, R.styleable.SectionEntryRing).getColor(R.styleable.SectionEntryRing_textColor, getResources().getColor(R.color.stats_box_big_text));
        // The shadow color cannot be styled and always comes from resources.
        this.dropShadowColor = getResources().getColor(R.color.stats_ring_drop_shadow);
    }

    private void updatePercent(ValueAnimator valueAnimator) {
        // ValueAnimator.ofInt produces Integer values, so this cast matches what init sets up.
        this.currentPercent = (Integer) valueAnimator.getAnimatedValue();
        this.percentText = String.valueOf(this.currentPercent);
        // invalidate schedules onDraw, which is how each animator frame becomes visible.
        invalidate();
    }

    public void setArcColor(@ColorRes int colorResId) {
        // Takes a color resource id, not a color. No redraw is requested, so the new color shows
        // on the next draw, such as the next animator frame.
        this.arcColor = getContext().getResources().getColor(colorResId);
    }

    public void setTextColor(@ColorRes int colorResId) {
        this.textColor = getContext().getResources().getColor(colorResId);
    }

    public int getCurrentPercent() {
        return this.currentPercent;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        // Content size inside the padding; the longer side is trimmed below so the ring stays
        // circular.
        int width = (getWidth() - getPaddingLeft()) - getPaddingRight();
        int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // Center a square drawing area inside the padded bounds
        if (width > height) {
            // For a 200 by 120 content area, the left offset grows by 40 and the width becomes
            // 120.
            paddingLeft += (width - height) / 2;
            width = height;
        } else if (height > width) {
            paddingTop += (height - width) / 2;
            height = width;
        }
        // From here on, all coordinates are relative to the top-left corner of the centred square.
        canvas.translate(paddingLeft, paddingTop);
        RectF rectF = this.arcBounds;
        rectF.left = 0.0f;
        rectF.right = width;
        rectF.top = 0.0f;
        rectF.bottom = height;
        // One pixel in from each side; the 3-pixel shadow stroke follows this path.
        RectF rectF2 = this.innerBounds;
        rectF2.left = 1.0f;
        rectF2.right = width - 1;
        rectF2.top = 1.0f;
        rectF2.bottom = height - 1;
        // Converts the percent to sweep degrees; for example, 25 gives 90 and 100 gives 360.
        int round = Math.round(this.currentPercent * 3.6f);
        // A zero sweep is widened to 3 degrees, so a 0% ring still shows a thin sliver of
        // arcColor.
        if (round == 0) {
            round = 3;
        }
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStyle(Paint.Style.FILL);
        this.arcPaint.setColor(this.arcColor);
        // Angles run clockwise from the 3 o'clock position, so 90 starts the wedge at the bottom,
        // and useCenter true makes each arc a filled pie slice.
        canvas.drawArc(this.arcBounds, 90.0f, round, true, this.arcPaint);
        this.arcPaint.setColor(this.backgroundArcColor);
        // The background covers the rest of the circle, starting where the wedge ends; at 25% it
        // starts at 180 and sweeps 270, and at 100% its sweep is 0.
        canvas.drawArc(this.arcBounds, (round + 90) % 360, 360 - round, true, this.arcPaint);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setColor(this.dropShadowColor);
        this.arcPaint.setStrokeWidth(3.0f);
        // From 195 to 345 degrees, the stroke arches over the top of the ring, centred on 270.
        canvas.drawArc(this.innerBounds, 195.0f, 150.0f, false, this.arcPaint);
        this.arcPaint.setStyle(Paint.Style.FILL);
        this.arcPaint.setColor(getResources().getColor(R.color.stats_ring_inner_background));
        // The centre lies half the square from its origin, and the radius is 0.66 of half the
        // width. For a 120-pixel square, the disc has a radius of 39.6, which leaves an outer band
        // of 20.4 pixels of the pie visible.
        canvas.drawCircle(this.arcBounds.left + (this.arcBounds.right / 2.0f), this.arcBounds.top + (this.arcBounds.bottom / 2.0f), ((this.arcBounds.right - this.arcBounds.left) / 2.0f) * 0.66f, this.arcPaint);
        if (titleTypeface == null) {
            // The null checks mean TypefaceCache is consulted only until both static fields are
            // filled.
            titleTypeface = TypefaceCache.get(getContext(), getContext().getString(R.string.section_entry_ring_main_text_typeface));
        }
        if (subTextTypeface == null) {
            subTextTypeface = TypefaceCache.get(getContext(), getContext().getString(R.string.section_entry_ring_sub_text_typeface));
        }
        this.textPaint.setColor(this.textColor);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(titleTypeface);
        this.textPaint.setTextSize(this.textSize);
        // The number's measured height and width are used below to place both strings.
        this.textPaint.getTextBounds(this.percentText, 0, this.percentText.length(), this.textBounds);
        int halfWidth = width / 2;
        // The number's centre line is shifted left of the middle by Words2UXMetrics.size2dp.
        float textX = halfWidth - Words2UXMetrics.size2dp;
        int halfHeight = height / 2;
        // The baseline is dropped by half the text height so the digits sit vertically centred;
        // bounds 40 pixels tall in a 120-pixel square give a baseline at 80.
        canvas.drawText(this.percentText, textX, (this.textBounds.bottom - this.textBounds.top) / 2 + halfHeight, this.textPaint);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTypeface(subTextTypeface);
        this.textPaint.setTextSize(this.percentTextSize);
        // The sign is left-aligned at the number's right edge, which lies half the measured width
        // right of the number's shifted centre. Its baseline is the vertical middle, so it sits
        // higher than the digits.
        canvas.drawText(this.percentSign, halfWidth + (this.textBounds.right - this.textBounds.left) / 2 - Words2UXMetrics.size2dp, halfHeight, this.textPaint);
    }

    /**
     * Shows the start value at once, then animates from startPercent to endPercent over 1500 ms
     * with deceleration.
     */
    public void init(int startPercent, int endPercent) {
        // currentPercent changes at once, but percentText keeps its old value until the animator's
        // first update reaches updatePercent.
        this.currentPercent = startPercent;
        // Each call creates and starts a fresh animator; with equal start and end, as in init(0,
        // 0), every frame carries that same value.
        ValueAnimator animator = ValueAnimator.ofInt(startPercent, endPercent);
        animator.addUpdateListener(animation -> updatePercent(animation));
        animator.setInterpolator(new DecelerateInterpolator(1.0f));
        animator.setDuration(1500L);
        animator.start();
    }
}
