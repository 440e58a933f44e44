/*
 * Stand-in for com.google.android.exoplayer2.source.ads.AdsMediaSource of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.source.ads;

public class AdsMediaSource {
  public EventListener eventListener;
  /** The same listener, under the short name the other bundled copies use. */
  public EventListener a_16;
  public AdsMediaSource() {}

  /** Told of ad events. */
  public interface EventListener {
    void onAdClicked();

    void onAdTapped();

    void onAdLoadError(AdLoadException error);

    void onInternalAdLoadError(RuntimeException error);
  }

  public static class AdLoadException extends RuntimeException {
    public int type;
    /**
     * Null in this stub; ExoPlayer gives the cause as a RuntimeException.
     */
    public RuntimeException getRuntimeExceptionForUnexpected() { return null; }
  }

  public static class ComponentListener {
    /** The source this listener belongs to. */
    public AdsMediaSource this$0;
    public boolean released;
    public ComponentListener() {}
  }

  /** The source's component listener, as the other bundled copies name it. */
  public static class b {
    /** Set once released: nothing is forwarded after that. */
    public boolean a;
    public AdsMediaSource this$0;
    public b() {}
  }
}
