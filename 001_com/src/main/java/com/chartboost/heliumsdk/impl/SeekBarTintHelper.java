/*
 * Adds tick-mark support to a SeekBar on top of the progress bar helper. It reads the thumb, the
 * tick-mark drawable and an optional tick-mark tint and tint mode from AppCompatSeekBar
 * attributes, keeps a tinted copy of the tick mark, and draws it at evenly spaced points along the
 * bar. drawTickMarks has nothing to draw until loadFromAttributes or other code sets
 * tickMarkDrawable, and applyTickMarkTint uses the two flags to decide whether any tint applies.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class SeekBarTintHelper extends ProgressBarHelper
{
    /**
     * Tint is applied only when at least one flag is true; the list and mode fields are set only
     * when their attribute is present.
     */
    public boolean hasTickMarkTint;
    public boolean hasTickMarkTintMode;
    public ColorStateList tickMarkTintList;
    public PorterDuff.Mode tickMarkTintMode;
    public Drawable tickMarkDrawable;
    public final SeekBar seekBar;
    
    public SeekBarTintHelper(final SeekBar seekBar) {
        // Tint state starts unset, so applyTickMarkTint leaves the drawable untouched until an
        // attribute sets a flag.
        super(seekBar);
        this.tickMarkTintList = null;
        this.tickMarkTintMode = null;
        this.hasTickMarkTint = false;
        this.hasTickMarkTintMode = false;
        this.seekBar = seekBar;
    }
    
    @Override
    public void loadFromAttributes(final AttributeSet set, final int defStyleAttr) {
        super.loadFromAttributes(set, defStyleAttr);
        final Context context = this.seekBar.getContext();
        final int[] appCompatSeekBar = R.styleable.AppCompatSeekBar;
        // Attributes are read with defStyleAttr and no default style resource, and the raw values
        // are also saved on the view through ViewCompat.
        final TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(context, set, appCompatSeekBar, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(this.seekBar, this.seekBar.getContext(), appCompatSeekBar, set, obtainStyledAttributes.getWrappedTypeArray(), defStyleAttr, 0);
        // The thumb is replaced only when the attribute yields a drawable; otherwise the current
        // thumb stays.
        final Drawable drawableIfKnown = obtainStyledAttributes.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (drawableIfKnown != null) {
            this.seekBar.setThumb(drawableIfKnown);
        }
        final Drawable tickMark = obtainStyledAttributes.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
        // The previous tick mark's callback is cleared before it is replaced, so it no longer
        // invalidates this seek bar.
        if (this.tickMarkDrawable != null) {
            this.tickMarkDrawable.setCallback(null);
        }
        if ((this.tickMarkDrawable = tickMark) != null) {
            // The new tick mark invalidates the seek bar through its callback, follows the bar's
            // layout direction and starts in the bar's current drawable state.
            tickMark.setCallback(this.seekBar);
            DrawableCompat.setLayoutDirection(tickMark, ViewCompat.getLayoutDirection(this.seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(this.seekBar.getDrawableState());
            }
            this.applyTickMarkTint();
        }
        this.seekBar.invalidate();
        // When the mode value is -1 or not recognised, parseTintMode returns the current mode.
        if (obtainStyledAttributes.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            this.tickMarkTintMode = DrawableUtils.parseTintMode(obtainStyledAttributes.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        if (obtainStyledAttributes.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            this.tickMarkTintList = obtainStyledAttributes.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTickMarkTint = true;
        }
        obtainStyledAttributes.recycle();
        // Tint is applied again because the tint attributes are read after the drawable is set up;
        // on first load the earlier call sees both flags false and does nothing.
        this.applyTickMarkTint();
    }
    
    public final void applyTickMarkTint() {
        if (this.tickMarkDrawable != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            // The drawable is mutated and wrapped before tinting so the tint stays off other users
            // of the same drawable; the wrapped drawable replaces the field.
            this.tickMarkDrawable = DrawableCompat.wrap(this.tickMarkDrawable.mutate());
            if (this.hasTickMarkTint) {
                DrawableCompat.setTintList(this.tickMarkDrawable, this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                DrawableCompat.setTintMode(this.tickMarkDrawable, this.tickMarkTintMode);
            }
            if (this.tickMarkDrawable.isStateful()) {
                this.tickMarkDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }
    
    public void drawTickMarks(final Canvas canvas) {
        if (this.tickMarkDrawable != null) {
            final int max = this.seekBar.getMax();
            // A max of 0 or 1 draws nothing; otherwise max + 1 marks are drawn, one at each step
            // from 0 to max.
            if (max > 1) {
                final int intrinsicWidth = this.tickMarkDrawable.getIntrinsicWidth();
                final int intrinsicHeight = this.tickMarkDrawable.getIntrinsicHeight();
                int halfWidth;
                // A negative intrinsic size gives a half-size of 1, a 2 by 2 box centred on each
                // point; a 10 px wide mark spans -5 to 5.
                if (intrinsicWidth >= 0) {
                    halfWidth = intrinsicWidth / 2;
                }
                else {
                    halfWidth = 1;
                }
                int halfHeight;
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                else {
                    halfHeight = 1;
                }
                this.tickMarkDrawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Spacing divides the padded track width by max; width 220 with padding 10 on each
                // side and max 4 gives 50, so marks sit at x 10, 60, 110, 160 and 210.
                final float spacing = (float)(this.seekBar.getWidth() - this.seekBar.getPaddingLeft() - this.seekBar.getPaddingRight()) / max;
                // The canvas is saved before moving to the left padding and vertical centre and
                // restored after the loop, so later drawing is not shifted.
                final int save = canvas.save();
                canvas.translate((float)this.seekBar.getPaddingLeft(), (float)(this.seekBar.getHeight() / 2));
                for (int i = 0; i <= max; ++i) {
                    this.tickMarkDrawable.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
