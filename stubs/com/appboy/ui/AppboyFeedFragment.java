/*
 * Stand-in for com.appboy.ui.AppboyFeedFragment of Braze (Appboy) SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appboy.ui;

public class AppboyFeedFragment {
  public static String TAG;
  public Object mFeedSwipeLayout;
  public AppboyFeedFragment() {}
  public android.app.Activity getActivity() { return null; }
}
