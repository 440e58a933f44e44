/*
 * Button that draws its own rounded, stroked background with one look when pressed and another for
 * every other state, and loads its typeface by name. Each constructor runs readAttributes, which
 * reads corner radius, colours, stroke and typeface from the RoundedButton styleable, builds a
 * StateListDrawable of two GradientDrawables and installs it as the background. The setters
 * afterwards change both drawables in place and keep the matching fields in step, so the
 * background is never rebuilt.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.typeface.TypefaceCache;

public class RoundedButton extends AppCompatButton {

    public static final String TAG = RoundedButton.class.getSimpleName();

    /**
     * Corner radius and stroke width fall back to these pixel values when no attribute gives one.
     */
    public static final int DEFAULT_CORNER_RADIUS = Words2UXMetrics.fourDp;

    public static final int DEFAULT_STROKE_WIDTH = Words2UXMetrics.oneDp;

    public int unPressedStateColor;
    public int pressedStateColor;
    public int cornerRadius;
    public int strokeColor;
    public int strokeWidth;
    public String typefaceName;
    public GradientDrawable pressedStateDrawable;
    public GradientDrawable unPressedStateDrawable;

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RoundedButton(Context context) {
        // Without attributes, readAttributes falls back to its default values.
        super(context);
        readAttributes(context, null);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }


    /**
     * With attrs null no XML values are read, so unless the theme supplies them the fallbacks
     * apply: transparent fills, a red stroke of DEFAULT_STROKE_WIDTH and DEFAULT_CORNER_RADIUS
     * corners.
     */
    public void readAttributes(Context context, AttributeSet attrs){
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedButton);
        typefaceName =  attributesArray.getString(1);
        cornerRadius = attributesArray.getDimensionPixelSize(0, DEFAULT_CORNER_RADIUS);
        pressedStateColor = attributesArray.getColor(2, Color.TRANSPARENT);
        unPressedStateColor = attributesArray.getColor(5, Color.TRANSPARENT);
        strokeWidth = attributesArray.getDimensionPixelSize(4, DEFAULT_STROKE_WIDTH);
        strokeColor = attributesArray.getColor(3, Color.RED);
        attributesArray.recycle();
        // Typeface loading is skipped in the layout editor; without a typeface attribute the museo
        // 300 name from string resources is loaded.
        if(! isInEditMode()){
            if(typefaceName != null)
                setTypeface(TypefaceCache.get(context, typefaceName));
            else
                setTypeface(TypefaceCache.get(context, context.getResources().getString(R.string.typeface_museo_300)));
        }
        // The pressed entry must be added before the wildcard, because a StateListDrawable uses
        // the first entry that matches and the wildcard matches every state, which would hide the
        // pressed look.
        StateListDrawable gradientDrawables = new StateListDrawable();
        pressedStateDrawable = new GradientDrawable();
        unPressedStateDrawable = new GradientDrawable();
        gradientDrawables.addState(new int[]{android.R.attr.state_pressed}, pressedStateDrawable);
        gradientDrawables.addState(StateSet.WILD_CARD, unPressedStateDrawable);
        super.setBackground(gradientDrawables);
        // These setters write into the drawables created just above, so they must run after them;
        // both drawables get identical stroke and radius, only the fill colour differs.
        setColourStates(pressedStateColor, unPressedStateColor);
        setStroke(strokeWidth, strokeColor);
        setCornerRadius(cornerRadius);
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getPressedStateColor() {
        return pressedStateColor;
    }


    public GradientDrawable getPressedStateDrawable() {
        return pressedStateDrawable;
    }

    public int getSrokeWidth() {
        return strokeWidth;
    }

    public GradientDrawable getUnPressedStateDrawable() {
        return unPressedStateDrawable;
    }

    public int getmStrokeColor() {
        return strokeColor;
    }

    /**
     * Resource backgrounds are refused and only logged, so the rounded state background stays in
     * place.
     */
    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        Log.e(TAG, "Background resource already defined and cannot be set for " + getClass().getName());
    }

    public void setColourStates(@ColorInt int pressedColor, @ColorInt int unPressedColor) {
        this.unPressedStateColor = unPressedColor;
        this.pressedStateColor = pressedColor;
        pressedStateDrawable.setColor(pressedColor);
        unPressedStateDrawable.setColor(unPressedColor);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        pressedStateDrawable.setCornerRadius(cornerRadius);
        unPressedStateDrawable.setCornerRadius(this.cornerRadius);
    }

    /**
     * Stores width and colour first, so the single-value setters below reuse the stored partner
     * value.
     */
    public void setStroke(int width, @ColorInt int strokeColor) {
        this.strokeWidth = width;
        this.strokeColor = strokeColor;
        pressedStateDrawable.setStroke(width, strokeColor);
        unPressedStateDrawable.setStroke(width, strokeColor);
    }

    /**
     * Keeps the stored width; e.g. after setStroke(3, RED), setStrokeColor(BLUE) draws a 3 px blue
     * stroke on both states.
     */
    public void setStrokeColor(@ColorInt int strokeColor){
        this.strokeColor = strokeColor;
        pressedStateDrawable.setStroke(strokeWidth, strokeColor);
        unPressedStateDrawable.setStroke(strokeWidth, strokeColor);
    }

    /**
     * Keeps the stored colour and applies the new width to both state drawables.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        pressedStateDrawable.setStroke(strokeWidth, strokeColor);
        unPressedStateDrawable.setStroke(strokeWidth, strokeColor);
    }
}
