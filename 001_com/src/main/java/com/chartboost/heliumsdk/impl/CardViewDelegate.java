/*
 * Interface through which card-drawing code reads a card's view, background and padding flags, and
 * pushes back a new background, minimum size and shadow padding.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface CardViewDelegate {
    Drawable getCardBackground();

    View getCardView();

    boolean getPreventCornerOverlap();

    boolean getUseCompatPadding();

    void setCardBackground(Drawable drawable);

    void setMinWidthHeightInternal(int width, int height);

    void setShadowPadding(int left, int top, int right, int bottom);
}
