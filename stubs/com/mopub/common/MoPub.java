/*
 * Stand-in for com.mopub.common.MoPub of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.common;

public class MoPub {
  public static Object LocationAwareness;
  public MoPub() {}
  /**
   * Always false here; MoPub answers from the user's consent state.
   */
  public static boolean canCollectPersonalInformation() { return false; }
}
