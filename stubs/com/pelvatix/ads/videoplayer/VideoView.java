/*
 * Stand-in for com.pelvatix.ads.videoplayer.VideoView of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads.videoplayer;

public class VideoView {
  public VideoView(android.content.Context p0) {}
  public VideoView() {}
  public Object addView(Object p0, Object p1) { return null; }
  public int getDuration() { return 0; }
  public float getVolume() { return 0; }
  public Object load(android.net.Uri p0) { return null; }
  public Object pause() { return null; }
  public Object play() { return null; }
  public Object registerListener(Object p0) { return null; }
  public Object removeView(android.widget.Button p0) { return null; }
  public Object replay() { return null; }
  public Object setVolume(float p0) { return null; }
  public Object unload() { return null; }

  public static class VideoViewListener {
    public VideoViewListener() {}
  }
}
