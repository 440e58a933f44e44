/*
 * Stand-in for com.torroza.android.TorrozaActivity of ads SDK (renamed, bundled), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.torroza.android;

public class TorrozaActivity extends android.app.Activity {
  public TorrozaActivity() {}
}
