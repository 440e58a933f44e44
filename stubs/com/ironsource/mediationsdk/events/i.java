/*
 * Stand-in for com.ironsource.mediationsdk.events.i of IronSource SDK (not served here): the event manager of
 * rewarded video and offerwall, one per process (d()).
 */
package com.ironsource.mediationsdk.events;

public class i extends b {
  private static final i INSTANCE = new i();

  public static i d() { return INSTANCE; }
}
