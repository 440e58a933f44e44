/*
 * Tints a View's background from two sources: a tint list derived from the background resource id
 * through AppCompatDrawableManager, and a tint list or mode set explicitly through the support
 * setters. loadFromAttributes reads the background, backgroundTint and backgroundTintMode
 * attributes at inflation. After that, setBackgroundResource, resetBackground and the setters
 * update the stored TintInfo objects and call applyBackgroundTint. applyBackgroundTint tries the
 * tint the View reports through ViewCompat, but only when an internal tint exists; otherwise it
 * falls back to the support tint and then to the internal one.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

public class BackgroundTintHelper {
    /**
     * Resource id of the current background, or -1 when none is known; loadFromAttributes,
     * setBackgroundResource and resetBackground write it.
     */
    public int backgroundResId = -1;
    /**
     * Tint derived from the background resource by the drawable manager, null when that resource
     * has no tint list; only its list is ever set, never its mode.
     */
    public TintInfo backgroundTintInfo;
    public final AppCompatDrawableManager drawableManager;
    /**
     * Tint set through setBackgroundTintList or setBackgroundTintMode; once created it is never
     * cleared here, and it takes precedence over backgroundTintInfo.
     */
    public TintInfo supportBackgroundTintInfo;
    /**
     * Scratch TintInfo reused by applyBackgroundTint so each call does not allocate; its four
     * fields are reset before every use.
     */
    public TintInfo tempTintInfo;
    @NonNull
    public final View view;

    public BackgroundTintHelper(@NonNull View view2) {
        this.view = view2;
        this.drawableManager = AppCompatDrawableManager.get();
    }

    /**
     * Nothing happens without a background drawable. When an internal tint is present, the view's
     * own tint from ViewCompat wins if it has either a list or a mode. Otherwise the support tint
     * is used, and failing that the internal one.
     */
    public void applyBackgroundTint() {
        boolean z;
        Drawable background = this.view.getBackground();
        if (background != null) {
            if (this.backgroundTintInfo != null) {
                if (this.tempTintInfo == null) {
                    this.tempTintInfo = new TintInfo();
                }
                TintInfo tintInfo = this.tempTintInfo;
                // Clearing the scratch fields keeps a list or mode from a previous call from
                // leaking in when the view now reports null.
                tintInfo.mTintList = null;
                tintInfo.mHasTintList = false;
                tintInfo.mTintMode = null;
                tintInfo.mHasTintMode = false;
                ColorStateList backgroundTintList = ViewCompat.getBackgroundTintList(this.view);
                if (backgroundTintList != null) {
                    tintInfo.mHasTintList = true;
                    tintInfo.mTintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = ViewCompat.getBackgroundTintMode(this.view);
                if (backgroundTintMode != null) {
                    tintInfo.mHasTintMode = true;
                    tintInfo.mTintMode = backgroundTintMode;
                }
                // z records whether the view-level tint was applied; when it was, the method
                // returns so the support or internal tint does not overwrite it.
                if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
                    AppCompatDrawableManager.tintDrawable(background, tintInfo, this.view.getDrawableState());
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    return;
                }
            }

            if (this.supportBackgroundTintInfo != null) {
                AppCompatDrawableManager.tintDrawable(background, this.supportBackgroundTintInfo, this.view.getDrawableState());
            } else if (this.backgroundTintInfo != null) {
                AppCompatDrawableManager.tintDrawable(background, this.backgroundTintInfo, this.view.getDrawableState());
            }
        }
    }

    /**
     * Reports only the explicitly set list, and null when neither support setter has run; the
     * internal resource tint is never returned.
     */
    public ColorStateList getSupportBackgroundTintList() {
        if (this.supportBackgroundTintInfo != null) {
            return this.supportBackgroundTintInfo.mTintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        if (this.supportBackgroundTintInfo != null) {
            return this.supportBackgroundTintInfo.mTintMode;
        }
        return null;
    }

    /**
     * Reads the ViewBackgroundHelper styleable from the attributes and default style, records the
     * attribute data on the view through ViewCompat, then handles background, tint and tint mode
     * in that order.
     */
    public void loadFromAttributes(@Nullable AttributeSet attributeSet, int defStyleAttr) {
        Context context = this.view.getContext();
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(context, attributeSet, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(this.view, this.view.getContext(), R.styleable.ViewBackgroundHelper, attributeSet, obtainStyledAttributes.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            if (obtainStyledAttributes.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                // -1 is the fallback when the attribute has a value but no resource id.
                this.backgroundResId = obtainStyledAttributes.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1);
                ColorStateList tintList = this.drawableManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }

            if (obtainStyledAttributes.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                // These two attributes go to ViewCompat rather than to the fields here; what
                // ViewCompat later reports is what applyBackgroundTint's first branch reads.
                ViewCompat.setBackgroundTintList(this.view, obtainStyledAttributes.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
            }

            if (obtainStyledAttributes.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                // parseTintMode maps the integer attribute to a PorterDuff.Mode, with null as the
                // default for values it does not map.
                ViewCompat.setBackgroundTintMode(this.view, DrawableUtils.parseTintMode(obtainStyledAttributes.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // Recycling in finally returns the typed array even when reading an attribute throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Forgets the background resource and drops the internal tint, while any support tint stays in
     * force.
     */
    public void resetBackground() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }

    /**
     * A null drawable manager yields a null list, which clears the internal tint.
     */
    public void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
        setInternalBackgroundTint(this.drawableManager != null ? this.drawableManager.getTintList(this.view.getContext(), resId) : null);
        applyBackgroundTint();
    }

    /**
     * A null list discards the TintInfo entirely rather than clearing its fields, so
     * applyBackgroundTint then sees no internal tint.
     */
    public void setInternalBackgroundTint(ColorStateList tintList) {
        if (tintList != null) {
            if (this.backgroundTintInfo == null) {
                this.backgroundTintInfo = new TintInfo();
            }
            TintInfo tintInfo = this.backgroundTintInfo;
            tintInfo.mTintList = tintList;
            tintInfo.mHasTintList = true;
        } else {
            this.backgroundTintInfo = null;
        }
        applyBackgroundTint();
    }

    /**
     * A null list still sets mHasTintList to true, and any mode set earlier is kept because both
     * setters share one TintInfo.
     */
    public void setBackgroundTintList(ColorStateList tintList) {
        if (this.supportBackgroundTintInfo == null) {
            this.supportBackgroundTintInfo = new TintInfo();
        }
        TintInfo tintInfo = this.supportBackgroundTintInfo;
        tintInfo.mTintList = tintList;
        tintInfo.mHasTintList = true;
        applyBackgroundTint();
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.supportBackgroundTintInfo == null) {
            this.supportBackgroundTintInfo = new TintInfo();
        }
        TintInfo tintInfo = this.supportBackgroundTintInfo;
        tintInfo.mTintMode = tintMode;
        tintInfo.mHasTintMode = true;
        applyBackgroundTint();
    }
}
