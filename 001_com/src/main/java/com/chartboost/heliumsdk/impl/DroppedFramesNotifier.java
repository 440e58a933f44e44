/*
 * Runnable that carries one dropped-frames report, a frame count and an elapsed time in
 * milliseconds, and delivers it when run, so the report can be posted to run on another thread.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DroppedFramesNotifier implements Runnable {

  public final VideoRendererEventListener.EventDispatcher eventDispatcher;
  public final int droppedFrameCount;
  public final long elapsedMs;

  public DroppedFramesNotifier(
      VideoRendererEventListener.EventDispatcher eventDispatcher, int droppedFrameCount,
      long elapsedMs) {
    this.eventDispatcher = eventDispatcher;
    this.droppedFrameCount = droppedFrameCount;
    this.elapsedMs = elapsedMs;
  }

  @Override
  public void run() {
    // The count and duration go out exactly as they were captured in the constructor.
    eventDispatcher.a_4.onDroppedFrames(droppedFrameCount, elapsedMs);
  }

}
