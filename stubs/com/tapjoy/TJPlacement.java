/*
 * Stand-in for com.tapjoy.TJPlacement of Tapjoy SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.tapjoy;

public class TJPlacement {
  private com.tapjoy.TJPlacementVideoListener videoListener;
  public TJPlacement() {}
  public void setVideoListener(com.tapjoy.TJPlacementVideoListener listener) { this.videoListener = listener; }
  /**
   * Gives null here, unlike Tapjoy, where it gives the placement's name.
   */
  public Object getName() { return null; }
  public Object requestContent() { return null; }
  public Object showContent() { return null; }
}
