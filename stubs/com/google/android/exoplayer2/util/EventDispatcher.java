/*
 * Stand-in for com.google.android.exoplayer2.util.EventDispatcher of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public class EventDispatcher {
  public EventDispatcher() {}

  public static class Event {
    public Event() {}
  }

  public static class a {
    public int a;
    public android.graphics.Bitmap a_5;
    public a() {}
  }
}
