/*
 * Stand-in for com.google.android.exoplayer2.util.EventDispatcher of ExoPlayer, which no registry serves here:
 * hands events to listeners. Only the members the bundled copy of its dispatch task uses.
 */
package com.google.android.exoplayer2.util;

public class EventDispatcher<T> {
  public EventDispatcher() {}

  /** An event: sent to one listener at a time. */
  public interface Event<T> {
    void sendTo(T listener);
  }

  /** A listener with its released flag (a) and the listener itself (a_5). */
  public static class a<T> {
    public boolean a;
    public T a_5;
    public a() {}
  }
}
