/*
 * Rx action that ignores the emitted value and reports the image string it was built with to the
 * native callbacks as failed to load.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.jni.Words2Callbacks;

import rx.functions.Action1;

public final class ImageFailureHandler implements Action1 {
    public final String image;

    public ImageFailureHandler(String image) {
        this.image = image;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Words2Callbacks.imageFailedToLoad(this.image);
    }
}
