/*
 * Stand-in for com.mopub.mraid.MraidBridge of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mraid;

public class MraidBridge {
  public MraidBridge() {}

  public static class MraidWebView {
    public MraidWebView() {}
    public com.mopub.mraid.MraidBridge.MraidWebView getSettings() { return this; }
    public Object setJavaScriptEnabled(boolean p0) { return null; }
  }
}
