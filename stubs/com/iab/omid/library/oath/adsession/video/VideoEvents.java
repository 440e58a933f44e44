/*
 * Stand-in for com.iab.omid.library.oath.adsession.video.VideoEvents of IAB Open Measurement SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.iab.omid.library.oath.adsession.video;

public class VideoEvents {
  public void complete() {}
  public void firstQuartile() {}
  public void loaded(com.iab.omid.library.oath.adsession.video.VastProperties p0) {}
  public void midpoint() {}
  public void pause() {}
  public void resume() {}
  public void thirdQuartile() {}
  public void volumeChange(float p0) {}
}
