/*
 * Adapts framework MediaDrm event callbacks to an ExoMediaDrm listener, passing every argument
 * through unchanged except the source, which becomes the wrapping FrameworkMediaDrm.
 */
package com.chartboost.heliumsdk.impl;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.Objects;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {

  public final FrameworkMediaDrm frameworkDrm;
  public final ExoMediaDrm.OnEventListener listener;

  public DrmEventForwarder(FrameworkMediaDrm frameworkDrm, ExoMediaDrm.OnEventListener onEventListener) {
    this.frameworkDrm = frameworkDrm;
    this.listener = onEventListener;
  }

  @Override
  public final void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
    // A null FrameworkMediaDrm throws NullPointerException here, before the listener is called.
    Objects.requireNonNull(frameworkDrm);
    listener.onEvent(frameworkDrm, sessionId, event, extra, data);
  }
}
