/*
 * Runnable that hands a finished image's name and bytes to the native callback layer when it is
 * run.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.jni.NativeWords2Callbacks;

public final class ImageFinishedTask implements Runnable {
    public final String imageName;
    public final byte[] imageData;

    @Override
    public final void run() {
        // The byte count is passed explicitly as imageData.length, so a null array throws here
        // before the native call.
        NativeWords2Callbacks.nativeImageFinishedLoading(this.imageName, this.imageData, this.imageData.length);
    }

    public ImageFinishedTask(String imageName, byte[] imageData) {
        this.imageName = imageName;
        this.imageData = imageData;
    }
}
