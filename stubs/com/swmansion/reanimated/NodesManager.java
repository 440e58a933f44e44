/*
 * Stand-in for com.swmansion.reanimated.NodesManager of React Native community module, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.swmansion.reanimated;

public class NodesManager {
  public com.facebook.react.uimanager.UIImplementation a_14;
  public com.facebook.react.uimanager.UIImplementation a_16;
  public NodesManager() {}

  /** A queued native props update of one view. */
  public static class b {
    public int a;
    public com.facebook.react.bridge.ReadableMap a_4;
    public b() {}
  }
}
