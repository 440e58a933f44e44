/*
 * Stand-in for com.mopub.common.ExternalViewabilitySessionManager of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.common;

public class ExternalViewabilitySessionManager {
  public ExternalViewabilitySessionManager(android.content.Context p0) {}
  public ExternalViewabilitySessionManager() {}
  public Object createDisplaySession(android.content.Context p0, com.mopub.mraid.MraidBridge.MraidWebView p1) { return null; }
  public Object endDisplaySession() { return null; }
}
