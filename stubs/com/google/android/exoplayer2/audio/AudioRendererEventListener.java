/*
 * Stand-in for com.google.android.exoplayer2.audio.AudioRendererEventListener of ExoPlayer, which no registry
 * serves here: told of an audio renderer's events. Only the members this program uses.
 */
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
  void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

  /** Hands the events to a listener. */
  class EventDispatcher {
    public AudioRendererEventListener listener;
    public EventDispatcher() {}
  }
}
