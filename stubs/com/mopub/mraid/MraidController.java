/*
 * Stand-in for com.mopub.mraid.MraidController of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.mraid;

public class MraidController {
  public MraidController() {}

  public static class MraidListener {
    public MraidListener() {}
  }

  public static class MraidWebViewCacheListener {
    public MraidWebViewCacheListener() {}
  }
}
