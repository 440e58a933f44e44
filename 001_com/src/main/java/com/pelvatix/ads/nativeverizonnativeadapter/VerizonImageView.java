package com.pelvatix.ads.nativeverizonnativeadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvatix.ads.nativeplacement.VASDisplayMediaView;

/**
 * A media view used to show icon and image images.
 */
class VerizonImageView extends VASDisplayMediaView {

    /**
     * Constructs a new instance.
     *
     * @param context application context.
     */
    VerizonImageView(final Context context) {
        super(context);
    }

    /**
     * Sets the image bitmap.
     * @param bitmap image bitmap.
     * @param width width of the image.
     * @param height height of the view.
     */
    void setImageBitmap(final Bitmap bitmap, final int width, final int height) {
        // A null bitmap adds nothing, so the view stays empty rather than holding a blank image
        // view.
        if (bitmap == null) {
            return;
        }

        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(bitmap);
        // Each call adds another child view; earlier images are not removed, so repeated calls
        // stack images in the frame.
        addView(imageView, new FrameLayout.LayoutParams(width, height));
    }

}
