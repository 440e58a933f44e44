/*
 * Stand-in for com.google.android.exoplayer2.source.ads.AdsMediaSource of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.source.ads;

public class AdsMediaSource {
  public AdsMediaSource() {}

  public static class AdLoadException extends RuntimeException {
    public int type;
    public RuntimeException getRuntimeExceptionForUnexpected() { return null; }
  }

  public static class ComponentListener {
    public boolean released;
    public ComponentListener() {}
  }

  public static class b {
    public b() {}
  }
}
