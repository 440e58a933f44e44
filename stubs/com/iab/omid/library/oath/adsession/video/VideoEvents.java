/*
 * Stand-in for com.iab.omid.library.oath.adsession.video.VideoEvents of IAB Open Measurement SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.iab.omid.library.oath.adsession.video;

/**
 * Every event is dropped, where OMID would report it.
 */
public class VideoEvents {
  public VideoEvents() {}
  public Object complete() { return null; }
  public Object firstQuartile() { return null; }
  public Object loaded(com.iab.omid.library.oath.adsession.video.VastProperties p0) { return null; }
  public Object midpoint() { return null; }
  public Object pause() { return null; }
  public Object resume() { return null; }
  public Object start(int p0, float p1) { return null; }
  public Object thirdQuartile() { return null; }
  public Object volumeChange(float p0) { return null; }
}
