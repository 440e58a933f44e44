/*
 * Stand-in for com.burstly.lib.component.networkcomponent.burstly.BurstlyFullscreenActivity of Burstly SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.burstly.lib.component.networkcomponent.burstly;

public interface BurstlyFullscreenActivity {
  public static Object addDecorator(String p0, Object p1) { return null; }

  public static class IDecorator {
    public IDecorator() {}
    public android.view.View decorate(android.view.View p0, android.app.Activity p1) { return null; }
    public android.view.View decorate(android.view.View p0, com.burstly.lib.component.networkcomponent.burstly.IOverlayContainer p1) { return null; }
  }
}
