package com.meldelix.commons.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class BitmapUtils {
    /**
    * Layers an avatar on top of a picture frame (using the given frame as the mask
    * for the avatar)
    */
    public static Bitmap maskAndLayerBitmap(Bitmap avatar, Bitmap frame) {
        // Returns the frame unchanged, possibly null, when either bitmap is null or has a zero
        // width or height.
        Bitmap retBitmap = frame;
        if ((frame != null) && (frame.getHeight() > 0) && (frame.getWidth() > 0)
        && (avatar != null) && (avatar.getHeight() > 0) && (avatar.getWidth() > 0)) {
            // first mask the bitmap
            Bitmap mask = maskBitmap(avatar, frame);
            // then layer mask on top of the frame
            retBitmap = layerBitmaps(frame, mask);
        }
        return retBitmap;
    }

    /**
    * Takes as many bitmaps as given and overlays them on top of each other.
    * Note: all bitmaps should have the same pixel width and height
    */
    public static Bitmap layerBitmaps(Bitmap ... layers) {
        // Returns null for a null or empty array; a single layer is returned as the same object,
        // with no new bitmap.
        Bitmap layeredBitmap = null;
        if ((null != layers) && (0 != layers.length)) {
            if (1 == layers.length) {
                // if we've only got one, just use it
                layeredBitmap = layers[0];
            } else {
                // we'll use the first layer as the base to work with
                Rect fullRect = new Rect(0, 0, layers[0].getWidth(), layers[0].getHeight());
                // create a fresh image to start building from
                layeredBitmap = Bitmap.createBitmap(layers[0].getWidth(), layers[0].getHeight(),
                Bitmap.Config.ARGB_8888);
                // Copying the density keeps the result scaling like the base layer when drawn.
                layeredBitmap.setDensity(layers[0].getDensity());
                Canvas canvas = new Canvas(layeredBitmap);
                // now lay each bitmap down in turn
                for (Bitmap layer : layers) {
                    // Each layer is stretched to the first layer's size, so a layer of a different
                    // size is distorted rather than clipped.
                    Rect layerRect = new Rect(0, 0, layer.getWidth(), layer.getHeight());
                    canvas.drawBitmap(layer, layerRect, fullRect, null);
                }
            }
        }
        return layeredBitmap;
    }

    /**
    * Allows you to essentially do a bitmap mask. The returned bitmap is the source
    * photo placed under the mask.
    */
    public static Bitmap maskBitmap(Bitmap source, Bitmap mask) {
        // Returns the mask unchanged, possibly null, when either bitmap is null or has a zero
        // width or height.
        Bitmap retBitmap = mask;
        // if any input is null or empty, just return the mask
        if ((mask != null) && (mask.getHeight() > 0) && (mask.getWidth() > 0)
        && (source != null) && (source.getHeight() > 0) && (source.getWidth() > 0)) {
            // we are pasting into this next rectangle, and we're scaling the
            // source over it to do that so that it fully fills that rect
            Rect dest = new Rect(0, 0, mask.getWidth(), mask.getHeight());
            // create a fresh bitmap with the aspect of the mask
            Bitmap bitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
            Bitmap.Config.ARGB_8888);
            bitmap.setDensity(mask.getDensity());
            // figure out what part of the source should go into this destination
            float sourceBMAspect = ((float) source.getWidth()) / ((float) source.getHeight());
            float destBMAspect = ((float) mask.getWidth()) / ((float) mask.getHeight());
            Rect sourceRect = new Rect();
            // Center-crops the source to the mask's aspect. Source 400x300 (aspect 1.33) into mask
            // 100x100 (1.0) takes the else branch: destWidth = 300, left = 50, so columns 50..350
            // are used.
            if (sourceBMAspect < destBMAspect) {
                // put width in, set the height so that its aspect is right
                sourceRect.left = 0;
                sourceRect.right = source.getWidth();
                // Integer truncation can make the crop one pixel smaller than the exact aspect.
                int destHeight = (int) (((float) sourceRect.right) / destBMAspect);
                sourceRect.top = (source.getHeight() - destHeight) / 2;
                sourceRect.bottom = sourceRect.top + destHeight;
            } else {
                // put height in, set the width so that its aspect is right
                sourceRect.top = 0;
                sourceRect.bottom = source.getHeight();
                int destWidth = (int) (((float) sourceRect.bottom) * destBMAspect);
                sourceRect.left = (source.getWidth() - destWidth) / 2;
                sourceRect.right = sourceRect.left + destWidth;
            }
            // now paint the source to the dest
            Canvas maskCanvas = new Canvas(bitmap);
            maskCanvas.drawBitmap(source, sourceRect, dest, null);
            // and now we will draw the mask
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // MULTIPLY multiplies color and alpha per channel: white opaque mask pixels keep the
            // photo, black ones darken it, and transparent ones make the result transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            maskCanvas.drawBitmap(mask, dest, dest, paint);
            retBitmap = bitmap;
        }
        return retBitmap;
    }
}
