/*
 * Stand-in for com.ironsource.mediationsdk.logger.IronSourceError of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
  public IronSourceError(int p0, String p1) {}
  public IronSourceError() {}
}
