/*
 * Stand-in for com.google.android.exoplayer2.ui.PlayerControlView of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.ui;

public class PlayerControlView {
  public PlayerControlView() {}
  public String n() { return ""; }
}
