/*
 * Stand-in for com.appboy.Appboy of Braze (Appboy) SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appboy;

public class Appboy {
  public Object mContentCardsStorageProvider;
  public static com.braze.Braze sInstance;
  public Appboy() {}
  /**
   * A new object on every call here, while Appboy.getInstance hands back one shared instance.
   */
  public static com.appboy.Appboy getInstance(android.content.Context p0) { return new com.appboy.Appboy(); }
  public Object registerAppboyPushMessages(String p0) { return null; }
}
