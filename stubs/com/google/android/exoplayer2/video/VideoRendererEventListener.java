/*
 * Stand-in for com.google.android.exoplayer2.video.VideoRendererEventListener of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.video;

public class VideoRendererEventListener {
  public VideoRendererEventListener() {}

  public static class EventDispatcher {
    public EventDispatcher() {}
  }
}
