/*
 * Holds one static method that takes a video ad listener and a view and returns without acting on
 * either.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.amazon.device.ads.DTBAdVideoListener;

public final class VideoAdHelper {

    public static void bindVideoListener(DTBAdVideoListener listener, View listenerDelegate) { }
}
