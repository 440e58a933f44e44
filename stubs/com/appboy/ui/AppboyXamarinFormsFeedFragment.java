/*
 * Stand-in for com.appboy.ui.AppboyXamarinFormsFeedFragment of Braze (Appboy) SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appboy.ui;

public class AppboyXamarinFormsFeedFragment {
  public static String TAG;
  public android.view.GestureDetector mGestureDetector;
  public AppboyXamarinFormsFeedFragment() {}
}
