/*
 * Stand-in for com.mopub.nativeads.FacebookNative of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.nativeads;

public class FacebookNative {
  public FacebookNative() {}

  public static class FacebookVideoEnabledNativeAd extends com.mopub.nativeads.BaseNativeAd {
    public FacebookVideoEnabledNativeAd() {}
    public String getCallToAction() { return ""; }
    public String getText() { return ""; }
    public String getTitle() { return ""; }
  }
}
