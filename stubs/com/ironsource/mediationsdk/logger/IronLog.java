/*
 * Stand-in for com.ironsource.mediationsdk.logger.IronLog of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.mediationsdk.logger;

public class IronLog {
  public static int INTERNAL;
  public IronLog() {}
}
