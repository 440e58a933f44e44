/*
 * Stand-in for com.swmansion.reanimated.NodesManager of React Native community module, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.swmansion.reanimated;

public class NodesManager {
  public Object a_14;
  public Object a_16;
  public NodesManager() {}

  public static class b {
    public b() {}
  }
}
