/*
 * Draws an action bar container's background by delegating to the drawables the container holds,
 * choosing among them from its split and stacked flags. Drawing and outline lookup read the
 * container's fields on every call, so changes to them show at the next draw. Alpha and colour
 * filter calls are ignored, and opacity is reported as unknown.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    /**
     * Source of the background drawables and the split and stacked flags; this drawable keeps no
     * copies of them.
     */
    public final ActionBarContainer actionBarContainer;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.actionBarContainer = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(@NonNull Canvas canvas) {
        ActionBarContainer actionBarContainer = this.actionBarContainer;
        // In split mode only the split background is drawn, and nothing is drawn if it is null.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                actionBarContainer.mSplitBackground.draw(canvas);
                return;
            }
            return;
        }
        // The main background is drawn first so that the stacked background, drawn next, paints
        // over it.
        if (actionBarContainer.mBackground != null) {
            actionBarContainer.mBackground.draw(canvas);
        }
        ActionBarContainer actionBarContainer2 = this.actionBarContainer;
        // The stacked background is drawn only when it exists and the container is stacked.
        if (actionBarContainer2.mStackedBackground != null && actionBarContainer2.mIsStacked) {
            actionBarContainer2.mStackedBackground.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    @RequiresApi(21)
    public void getOutline(@NonNull Outline outline) {
        ActionBarContainer actionBarContainer = this.actionBarContainer;
        // The outline follows the split background in split mode and the main background
        // otherwise; the stacked background never affects it, and a null source leaves the outline
        // untouched.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                actionBarContainer.mSplitBackground.getOutline(outline);
                return;
            }
            return;
        }
        if (actionBarContainer.mBackground != null) {
            actionBarContainer.mBackground.getOutline(outline);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // Zero is PixelFormat.UNKNOWN, so no opacity is claimed for the mix of delegated
        // drawables.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
