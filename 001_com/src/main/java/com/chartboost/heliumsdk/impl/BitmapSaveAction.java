/*
 * Action that hands a loaded bitmap to the native callbacks under the stored asset name.
 * MELD_TEXTURE assets are sent as raw pixels, four bytes each in R, G, B, A order; every other
 * type is sent as PNG bytes. A null or recycled bitmap is reported through imageFailedToLoad
 * instead.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;
import com.meldelix.words2.jni.Words2Callbacks;

import java.io.ByteArrayOutputStream;

import rx.functions.Action1;

public final class BitmapSaveAction implements Action1 {
  public final CustomTileAssetManager manager;
  public final String assetName;
  public final CustomTileAssetType assetType;

  public BitmapSaveAction(CustomTileAssetManager manager, String assetName, CustomTileAssetType assetType) {
    this.manager = manager;
    this.assetName = assetName;
    this.assetType = assetType;
  }

  @Override
  public final void call(Object loadedBitmap) {
    String assetName = this.assetName;
    CustomTileAssetType assetType = this.assetType;
    Bitmap bitmap = (Bitmap)loadedBitmap;

    // A recycled bitmap can't be read, so it takes the failure path rather than reaching getPixels
    // or compress.
    if (bitmap != null && !bitmap.isRecycled()) {
      if (assetType == CustomTileAssetType.MELD_TEXTURE) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();

        int area = w * h;
        int[] pixels = new int[area];
        // A stride of w packs the rows back to back, so pixel (x, y) lands at index y * w + x.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] byteData = new byte[area * 4];
        int destIdx = 0;

        // Each ARGB int is reordered into RGBA bytes; for example 0x80FF4020 becomes FF, 40, 20,
        // 80.
        for (int i = 0; i < area; ++i) {
          byteData[destIdx++] = (byte)((pixels[i] >> 16) & 0xff); // red
          byteData[destIdx++] = (byte)((pixels[i] >> 8) & 0xff); // green
          byteData[destIdx++] = (byte)((pixels[i]) & 0xff); // blue
          byteData[destIdx++] = (byte)((pixels[i] >>> 24)); // alpha
        }

        // The length passed is always area * 4; a 2 by 3 bitmap sends 24 bytes.
        Words2Callbacks.nativeRawBitmapFinishedLoading(assetName, byteData, byteData.length, w, h, false);
      } else {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bitmapBytes = outputStream.toByteArray();
        Words2Callbacks.imageFinishedLoading(assetName, bitmapBytes, bitmapBytes.length);
      }
    } else {
      Words2Callbacks.imageFailedToLoad(assetName);
    }

  }
}
