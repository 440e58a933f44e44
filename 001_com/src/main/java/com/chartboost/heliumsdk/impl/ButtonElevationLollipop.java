/*
 * Handles elevation and background for a floating action button on API 21 and later, using the
 * view's elevation and translationZ properties. setElevations builds one animator per state set
 * and installs them as the button's StateListAnimator. getPadding and setBackgroundInset reserve
 * shadow room only when compat padding is enabled. setBackgroundTint rebuilds the tinted content,
 * an optional border and the ripple, and makes the ripple the background, which setRippleColor
 * later recolors. The fab, button, shadowSize and drawable fields are inherited and shared with
 * the base class.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CircularBorderDrawable;
import com.google.android.material.internal.CircularBorderDrawableLollipop;
import com.google.android.material.internal.VisibilityAwareImageButton;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shadow.ShadowDrawableWrapper;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

@RequiresApi(21)
public class ButtonElevationLollipop extends ButtonElevationBase {
    /**
     * Holds the inset wrapper made by setBackgroundInset while compat padding is on; when compat
     * padding is off it keeps its earlier value.
     */
    public InsetDrawable insetDrawable;

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public void onDetached() {
    }

    /**
     * Left empty, because elevation changes on state come from the StateListAnimator installed in
     * setElevations.
     */
    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public void onStateChanged(int[] state) {
    }

    public ButtonElevationLollipop(VisibilityAwareImageButton visibilityAwareImageButton, ShadowViewDelegate shadowViewDelegate) {
        super(visibilityAwareImageButton, shadowViewDelegate);
    }

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public void getPadding(Rect rect) {
        // With compat padding, each side is sized from the shadow wrapper's formulas using
        // elevation plus shadowSize and the button radius. Math.ceil rounds a fractional padding
        // such as 3.2 up to 4 rather than down to 3.
        if (this.fab.isCompatPaddingEnabled()) {
            float radius = this.fab.getRadius();
            float elevation = getElevation() + this.shadowSize;
            int ceil = (int) Math.ceil(ShadowDrawableWrapper.calculateHorizontalPadding(elevation, radius, false));
            int ceil2 = (int) Math.ceil(ShadowDrawableWrapper.calculateVerticalPadding(elevation, radius, false));
            rect.set(ceil, ceil2, ceil, ceil2);
            return;
        }
        // Without compat padding, no space is reserved on any side.
        rect.set(0, 0, 0, 0);
    }

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public float getElevation() {
        return this.button.getElevation();
    }

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public void refreshShadow() {
        // Only the padding needs recomputing here, since the shadow comes from the view's own
        // elevation.
        updatePadding();
    }

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public CircularBorderDrawable newCircularDrawable() {
        return new CircularBorderDrawableLollipop();
    }

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public GradientDrawable createShapeDrawable() {
        return new StatefulGradientDrawable();
    }

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public void setElevations(float f, float f2, float f3) {
        int sdkInt = Build.VERSION.SDK_INT;
        StateListAnimator stateListAnimator = new StateListAnimator();
        // Pressed targets translationZ f3, while focused and hovered target f2, each on top of the
        // base elevation f. StateListAnimator uses the first state set that matches, so these
        // specific sets must be added before the broader enabled and empty sets.
        stateListAnimator.addState(ButtonElevationBase.PRESSED_ENABLED_STATE_SET, createElevationAnimator(f, f3));
        stateListAnimator.addState(ButtonElevationBase.FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
        stateListAnimator.addState(ButtonElevationBase.HOVERED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
        // In the plain enabled state, an animator set played in sequence sets elevation to f at
        // once and returns translationZ to 0.
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        arrayList.add(ObjectAnimator.ofFloat(this.button, "elevation", f).setDuration(0L));
        // On API 24 and below, an extra 100 ms step animates translationZ to its current value
        // before the drop to zero, so the return starts 100 ms later.
        if (sdkInt <= 24) {
            ImageButton imageButton = this.button;
            arrayList.add(ObjectAnimator.ofFloat(imageButton, View.TRANSLATION_Z, imageButton.getTranslationZ()).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(this.button, View.TRANSLATION_Z, 0.0f).setDuration(100L));
        animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(ButtonElevationBase.INTERPOLATOR);
        // This is added after the pressed, focused and hovered sets, so it matches only when none
        // of them apply.
        stateListAnimator.addState(ButtonElevationBase.ENABLED_STATE_SET, animatorSet);
        // EMPTY_STATE_SET is added last and catches every remaining state, such as disabled, with
        // elevation and translationZ both 0.
        stateListAnimator.addState(ButtonElevationBase.EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
        this.button.setStateListAnimator(stateListAnimator);
        // Padding depends on elevation only when compat padding is on.
        if (this.fab.isCompatPaddingEnabled()) {
            updatePadding();
        }
    }

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public void setBackgroundInset(Rect rect) {
        if (this.fab.isCompatPaddingEnabled()) {
            // Wraps the background in an inset so it is drawn inside the given padding rect.
            this.insetDrawable = new InsetDrawable(this.backgroundDrawable, rect.left, rect.top, rect.right, rect.bottom);
            this.fab.setBackgroundDrawable(this.insetDrawable);
        } else {
            this.fab.setBackgroundDrawable(this.backgroundDrawable);
        }
    }

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public void setBackgroundTint(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int i) {
        Drawable drawable;
        // Wraps the content drawable so tinting goes through DrawableCompat. The tint mode is left
        // unchanged when mode is null.
        this.contentDrawable = DrawableCompat.wrap(getContentDrawable());
        DrawableCompat.setTintList(this.contentDrawable, colorStateList);
        if (mode != null) {
            DrawableCompat.setTintMode(this.contentDrawable, mode);
        }
        // A positive border width i puts a border drawable beneath the content in a LayerDrawable.
        // Zero or a negative width clears the border.
        if (i > 0) {
            this.borderDrawable = createBorderDrawable(i, colorStateList);
            drawable = new LayerDrawable(new Drawable[]{this.borderDrawable, this.contentDrawable});
        } else {
            this.borderDrawable = null;
            drawable = this.contentDrawable;
        }
        // The ripple uses the layered or plain drawable as its content and has no mask. It is
        // stored as both backgroundDrawable and rippleDrawable, so setRippleColor can find it.
        RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.convertToRippleDrawableColor(colorStateList2), drawable, null);
        this.backgroundDrawable = rippleDrawable;
        this.rippleDrawable = rippleDrawable;
        this.fab.setBackgroundDrawable(rippleDrawable);
    }

    @Override // com.chartboost.heliumsdk.impl.ButtonElevationBase
    public void setRippleColor(ColorStateList colorStateList) {
        Drawable drawable = this.backgroundDrawable;
        // A ripple background has its color set directly, any other non-null background is tinted,
        // and a null background is left alone.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleUtils.convertToRippleDrawableColor(colorStateList));
        } else if (drawable != null) {
            DrawableCompat.setTintList(drawable, RippleUtils.convertToRippleDrawableColor(colorStateList));
        }
    }

    @NonNull
    public final Animator createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.button, "elevation", f).setDuration(0L)).with(ObjectAnimator.ofFloat(this.button, View.TRANSLATION_Z, f2).setDuration(100L));
        animatorSet.setInterpolator(ButtonElevationBase.INTERPOLATOR);
        return animatorSet;
    }

    /**
     * Always reports itself stateful, so it receives state changes even when its color is not a
     * state list.
     */
    public static class StatefulGradientDrawable extends GradientDrawable {
        @Override // android.graphics.drawable.GradientDrawable, android.graphics.drawable.Drawable
        public boolean isStateful() {
            return true;
        }
    }
}
