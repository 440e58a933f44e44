/*
 * Stand-in for com.amazon.aps.shared.util.ApsAsyncUtil of Amazon Publisher Services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.aps.shared.util;

public interface ApsAsyncUtil {
  public static com.amazon.aps.shared.util.ApsAsyncUtil getInstance() { return null; }

  public static class ApsExecutionListener {
    public ApsExecutionListener() {}
    public void onExecutionCompleted(com.amazon.aps.shared.util.ApsResult p0, Object p1) {}
  }

  public static class ApsReturnRunnable {
    public ApsReturnRunnable() {}
    public Object run() { return null; }
  }
}
