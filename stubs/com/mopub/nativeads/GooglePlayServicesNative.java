/*
 * Stand-in for com.mopub.nativeads.GooglePlayServicesNative of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.nativeads;

public class GooglePlayServicesNative {
  public GooglePlayServicesNative() {}

  public static class GooglePlayServicesNativeAd extends com.mopub.nativeads.BaseNativeAd {
    public GooglePlayServicesNativeAd() {}
    public String getCallToAction() { return ""; }
    public String getIconImageUrl() { return ""; }
    public String getMainImageUrl() { return ""; }
    public String getText() { return ""; }
    public String getTitle() { return ""; }
  }
}
