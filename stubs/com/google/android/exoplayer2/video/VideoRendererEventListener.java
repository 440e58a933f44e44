/*
 * Stand-in for com.google.android.exoplayer2.video.VideoRendererEventListener of ExoPlayer, which no registry
 * serves here: told of a video renderer's events. Only the members this program uses.
 */
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
  void onDroppedFrames(int count, long elapsedMs);

  void onRenderedFirstFrame(android.view.Surface surface);

  /** Hands the events to a listener (a_4 is the same listener under its short name). */
  class EventDispatcher {
    public VideoRendererEventListener listener;
    public VideoRendererEventListener a_4;
    public EventDispatcher() {}
  }
}
