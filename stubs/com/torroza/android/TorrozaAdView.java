/*
 * Stand-in for com.torroza.android.TorrozaAdView of ads SDK (renamed, bundled), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.torroza.android;

public class TorrozaAdView extends android.widget.FrameLayout {
  public TorrozaAdView(android.content.Context context) { super(context); }
  /** Told when its switcher shows a new ad view. */
  public void onDisplay() {}
}
