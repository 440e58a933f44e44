/*
 * Stand-in for com.burstly.lib.component.networkcomponent.burstly.IOverlayContainer of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.lib.component.networkcomponent.burstly;

public class IOverlayContainer {
  public IOverlayContainer() {}
  public Object hideOverlayed() { return null; }
}
