/*
 * A RelativeLayout that is black from construction; the interstitial activity uses it as its root
 * view.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout with a black background.
 */
public class InterstitialContainerLayout extends RelativeLayout {

    public InterstitialContainerLayout(Context context) {
        super(context);
        this.setBackgroundColor(Color.BLACK);
    }

}
