package com.meldelix.sdk.mobileads.resource;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.meldelix.wwf3.R;

/**
 * The images the ads SDK draws itself: the close button of a full-screen ad, pressed (on) and
 * not pressed (off).
 */
public class ZAPImage {

    private ZAPImage() {
    }

    public static BitmapDrawable getCloseButtonOnDrawable(Context context) {
        // Each call decodes the resource again and builds a new drawable; nothing is cached.
        // Passing Resources gives the drawable the screen's density.
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_close_on));
    }

    public static BitmapDrawable getCloseButtonOffDrawable(Context context) {
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_close_off));
    }
}
