/*
 * Stand-in for com.amazon.aps.shared.util.ApsResult of Amazon Publisher Services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.aps.shared.util;

public class ApsResult {
  public ApsResult() {}
}
