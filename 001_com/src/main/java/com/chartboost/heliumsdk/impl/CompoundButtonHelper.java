/*
 * Reads a CompoundButton's styleable attributes to set its button drawable, tint list and tint
 * mode, and separately reapplies stored tint values to the current drawable. loadFromAttributes
 * prefers buttonCompat and falls back to android:button when buttonCompat is absent, zero or can't
 * be found. applyButtonTint reads only the public tint fields and their has-flags. Both flags
 * start false, so applyButtonTint changes nothing until a caller sets them.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

public class CompoundButtonHelper {
    @NonNull
    public final CompoundButton compoundButton;
    /**
     * Applied by applyButtonTint only while hasButtonTintList is true.
     */
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * A flag is used rather than a null check, so a null list with the flag set still reaches
     * setTintList and clears the drawable's tint.
     */
    public boolean hasButtonTintList = false;
    public boolean hasButtonTintMode = false;
    public boolean skipNextApply;

    public CompoundButtonHelper(@NonNull CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    public void loadFromAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        Context context = compoundButton.getContext();
        // defStyleRes is 0, so values come only from the XML attrs, the defStyleAttr style and the
        // theme.
        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(
                        context,
                        attrs,
                        R.styleable.CompoundButton,
                        defStyleAttr,
                        0 /* defStyleRes */);
        // Records which attribute values were applied so view inspection tools can show them; this
        // has effect only on API 29 and above.
        ViewCompat.saveAttributeDataForStyleable(
                compoundButton,
                compoundButton.getContext(),
                R.styleable.CompoundButton,
                attrs,
                a.getWrappedTypeArray(),
                defStyleAttr,
                0 /* defStyleRes */);

        // The finally block recycles the typed array even when a drawable lookup throws.
        try {
            boolean useDefaultButtonDrawable = true;
            // This is always true at this point; the later check on useDefaultButtonDrawable is
            // what decides the android:button fallback.
            if (useDefaultButtonDrawable) {
                if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                    int buttonDrawableResId =
                            a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                    // A resource id of 0 means the attribute holds no reference, so it is skipped.
                    if (buttonDrawableResId != 0) {
                        // A missing buttonCompat drawable is swallowed, which leaves
                        // useDefaultButtonDrawable true so android:button is tried next.
                        try {
                            compoundButton.setButtonDrawable(
                                    AppCompatResources.getDrawable(
                                            compoundButton.getContext(), buttonDrawableResId));
                            useDefaultButtonDrawable = false;
                        } catch (Resources.NotFoundException ignored) {
                        }
                    }
                }
                if (useDefaultButtonDrawable
                        && a.hasValue(R.styleable.CompoundButton_android_button)) {
                    // Unlike buttonCompat, a lookup failure here is not caught and propagates
                    // after the array is recycled.
                    int id = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                    if (id != 0) {
                        compoundButton.setButtonDrawable(
                                AppCompatResources.getDrawable(compoundButton.getContext(), id));
                    }
                }
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(
                        compoundButton, a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            // An int that parseTintMode doesn't recognise maps to the null default mode.
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(
                        compoundButton,
                        DrawableUtils.parseTintMode(
                                a.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(compoundButton);
        // With no button drawable, or neither flag set, the drawable is left untouched.
        if (buttonDrawable != null) {
            if (hasButtonTintList || hasButtonTintMode) {
                // Mutating the wrapped drawable keeps the tint from spreading to other drawables
                // that share the same constant state.
                buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();
                if (hasButtonTintList) {
                    DrawableCompat.setTintList(buttonDrawable, buttonTintList);
                }
                if (hasButtonTintMode) {
                    DrawableCompat.setTintMode(buttonDrawable, buttonTintMode);
                }
                // Copies the button's current drawable state, such as checked or pressed, so the
                // tinted drawable shows it at once.
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(compoundButton.getDrawableState());
                }
                // The drawable is set back because wrap can return a different object from the
                // original.
                compoundButton.setButtonDrawable(buttonDrawable);
            }
        }
    }
}
