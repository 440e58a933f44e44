/*
 * Stand-in for com.iab.omid.library.oath.adsession.video.VastProperties of IAB Open Measurement SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.iab.omid.library.oath.adsession.video;

public class VastProperties {
  public VastProperties() {}
  /**
   * Drops all three arguments, which OMID records.
   */
  public static com.iab.omid.library.oath.adsession.video.VastProperties createVastPropertiesForSkippableVideo(int p0, boolean p1, com.iab.omid.library.oath.adsession.video.Position p2) { return new com.iab.omid.library.oath.adsession.video.VastProperties(); }
}
