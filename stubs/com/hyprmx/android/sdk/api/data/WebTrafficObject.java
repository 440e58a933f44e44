/*
 * Stand-in for com.hyprmx.android.sdk.api.data.WebTrafficObject of HyprMX SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.hyprmx.android.sdk.api.data;

public class WebTrafficObject {
  public java.util.List<com.hyprmx.android.sdk.api.data.WebTrafficObject.WebTrafficURL> urls;
  public WebTrafficObject() {}

  public static class WebTrafficURL {
    public WebTrafficURL() {}
  }
}
