/*
 * A button whose background is a StateListDrawable of two GradientDrawables: one for the pressed
 * state and one for every other state. readAttributes builds them from styled attributes with
 * defaults and sets the typeface from TypefaceCache. The setters change the two drawables in
 * place, so the background shows each change without being replaced. setBackgroundResource is
 * blocked so the state background stays.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.wwf2.free.R;

public class RoundedButton extends AppCompatButton {

    private static final String logTag = "RoundedButton";
    /**
     * String resource whose value names the font used when custom_font is not set.
     */
    private static final int defaultTypefaceRes = R.string.typeface_museo_300;
    private static final int defaultCornerRadius = Words2UXMetrics.fourDp;
    private static final int defaultStrokeWidth = Words2UXMetrics.oneDp;

    /**
     * Font name passed to TypefaceCache; null means the default font resource is used.
     */
    private String customFont;

    private int cornerRadius;

    private int unpressedColor;
    private int pressedColor;

    private int strokeWidth;
    private int strokeColor;

    /**
     * Both drawables are held by the StateListDrawable too, so mutating them here updates the
     * visible background.
     */
    private GradientDrawable pressedDrawable;
    private GradientDrawable unpressedDrawable;

    public RoundedButton(Context context) {
        // Without attributes, readAttributes falls back to its default values.
        super(context);
        // Passing null attrs makes obtainStyledAttributes return no values, so every default below
        // applies.
        readAttributes(context, null);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedButton);

        this.customFont = a.getString(R.styleable.RoundedButton_custom_font);

        this.cornerRadius = a.getDimensionPixelSize(R.styleable.RoundedButton_corner_radius, defaultCornerRadius);

        // Both fill colors default to fully transparent.
        this.pressedColor = a.getColor(R.styleable.RoundedButton_pressed_color, 0x00000000);
        this.unpressedColor = a.getColor(R.styleable.RoundedButton_unpressed_color, 0x00000000);

        this.strokeWidth = a.getDimensionPixelSize(R.styleable.RoundedButton_stroke_width, defaultStrokeWidth);
        // The stroke color defaults to opaque red in ARGB.
        this.strokeColor = a.getColor(R.styleable.RoundedButton_stroke_color, 0xffff0000);

        a.recycle();

        // Font loading is skipped in edit mode, so previews use the default typeface.
        if (!isInEditMode()) {
            if (customFont != null) {
                Typeface tf = TypefaceCache.get(context, customFont);
                setTypeface(tf);
            } else {
                Typeface tf = TypefaceCache.get(context, context.getResources().getString(defaultTypefaceRes));
                setTypeface(tf);
            }
        }

        StateListDrawable stateListDrawable = new StateListDrawable();

        pressedDrawable = new GradientDrawable();
        unpressedDrawable = new GradientDrawable();

        // StateListDrawable uses the first matching state, so the pressed entry must come before
        // the wildcard, which matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                pressedDrawable);

        stateListDrawable.addState(StateSet.WILD_CARD,
                unpressedDrawable);

        super.setBackground(stateListDrawable);

        // These calls must follow creation of both drawables, since each one writes into them.
        setColourStates(pressedColor, unpressedColor);
        setStroke(strokeWidth, strokeColor);
        setCornerRadius(cornerRadius);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        // The call is ignored, so the rounded state background set in readAttributes remains.
        Log.e(logTag, "Background resource already defined and cannot be set for " +
                this.getClass().getName());
    }

    /**
     * The pressed color comes first, which is the reverse of the field order.
     */
    public void setColourStates(@ColorInt int pressedColor, @ColorInt int unPressedColor) {
        this.unpressedColor = unPressedColor;
        this.pressedColor = pressedColor;

        this.pressedDrawable.setColor(this.pressedColor);
        this.unpressedDrawable.setColor(this.unpressedColor);
    }

    /**
     * The radius is in pixels and is applied to both states alike.
     */
    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        pressedDrawable.setCornerRadius(this.cornerRadius);
        unpressedDrawable.setCornerRadius(this.cornerRadius);
    }

    public void setStroke(int strokeWidth, @ColorInt int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        pressedDrawable.setStroke(strokeWidth, strokeColor);
        unpressedDrawable.setStroke(strokeWidth, strokeColor);
    }

    /**
     * Reapplies the stroke with the stored color, because GradientDrawable takes width and color
     * together.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        pressedDrawable.setStroke(strokeWidth, this.strokeColor);
        unpressedDrawable.setStroke(strokeWidth, this.strokeColor);
    }

    /**
     * Reapplies the stroke with the stored width, for the same reason.
     */
    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        pressedDrawable.setStroke(this.strokeWidth, strokeColor);
        unpressedDrawable.setStroke(this.strokeWidth, strokeColor);
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getSrokeWidth() {
        return strokeWidth;
    }

    public int getmStrokeColor() {
        return this.strokeColor;
    }

    public int getPressedStateColor() {
        return pressedColor;
    }

    /**
     * Returns the live drawable, so changes to it show in the pressed background.
     */
    public GradientDrawable getPressedStateDrawable() {
        return this.pressedDrawable;
    }

    public GradientDrawable getUnPressedStateDrawable() {
        return this.unpressedDrawable;
    }
}
