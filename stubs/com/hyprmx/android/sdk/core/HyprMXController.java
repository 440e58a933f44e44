/*
 * Stand-in for com.hyprmx.android.sdk.core.HyprMXController of HyprMX SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.hyprmx.android.sdk.core;

public class HyprMXController {
  public HyprMXController() {}
  public com.hyprmx.android.sdk.placement.PlacementController getPlacementController() { return new com.hyprmx.android.sdk.placement.PlacementController(); }
}
