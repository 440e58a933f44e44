/*
 * Stand-in for com.google.android.exoplayer2.source.ads.AdsMediaSource of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.source.ads;

public class AdsMediaSource {
  public EventListener eventListener;
  public AdsMediaSource() {}

  /** Told of ad events. */
  public interface EventListener {
    void onAdClicked();
  }

  public static class AdLoadException extends RuntimeException {
    public int type;
    public RuntimeException getRuntimeExceptionForUnexpected() { return null; }
  }

  public static class ComponentListener {
    /** The source this listener belongs to. */
    public AdsMediaSource this$0;
    public boolean released;
    public ComponentListener() {}
  }

  public static class b {
    public b() {}
  }
}
