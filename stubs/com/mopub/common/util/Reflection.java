/*
 * Stand-in for com.mopub.common.util.Reflection of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.common.util;

public class Reflection {
  public Reflection() {}
  public static boolean classFound(String p0) { return false; }

  public static class MethodBuilder {
    public MethodBuilder(Object p0, String p1) {}
    public MethodBuilder() {}
    public com.mopub.common.util.Reflection.MethodBuilder setAccessible() { return this; }
    public com.mopub.common.util.Reflection.MethodBuilder setStatic(Class p0) { return this; }
  }
}
