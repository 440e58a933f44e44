/*
 * Stand-in for com.google.android.gms.ads.initialization.AdapterStatus of Google Mobile Ads (Play services ads), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
  public AdapterStatus() {}
  /**
   * Null here; the SDK always gives a State.
   */
  public com.google.android.gms.ads.initialization.AdapterStatus.State getInitializationState() { return null; }
  public int getLatency() { return 0; }

  public enum State {
    NOT_READY;
  }
}
