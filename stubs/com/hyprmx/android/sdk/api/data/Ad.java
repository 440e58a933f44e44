/*
 * Stand-in for com.hyprmx.android.sdk.api.data.Ad of HyprMX SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.hyprmx.android.sdk.api.data;

public class Ad {
  public String type;
  public Ad() {}
}
