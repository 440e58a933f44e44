/*
 * Stand-in for com.helpshift.common.StringUtils of Helpshift SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.helpshift.common;

public class StringUtils {
  public StringUtils() {}
  /**
   * Always false, even for an empty string, where Helpshift's answers true.
   */
  public static boolean isEmpty(String p0) { return false; }
}
