/*
 * Stand-in for com.torroza.android.TorrozaAdView of ads SDK (renamed, bundled), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.torroza.android;

public class TorrozaAdView {
  public TorrozaAdView() {}
  public Object onDisplay() { return null; }
}
