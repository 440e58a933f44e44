/*
 * Stand-in for com.ironsource.mediationsdk.events.e of IronSource SDK (not served here): the event manager of
 * the other ad units (interstitial, banner, native), one per process (d()).
 */
package com.ironsource.mediationsdk.events;

public class e extends b {
  private static final e INSTANCE = new e();

  public static e d() { return INSTANCE; }
}
