/*
 * Rx mapping function that takes a GdprPinResponse and returns the pin from its data; INSTANCE is
 * a shared stateless instance.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.gdpr.data.GdprPinResponse;

import rx.functions.Func1;

public final class PinExtractor implements Func1 {
    public static final PinExtractor INSTANCE = new PinExtractor();

    @Override
    public final Object call(Object obj) {
        return ((GdprPinResponse) obj).data().pin();
    }
}
