/*
 * Stand-in for com.pelvatix.ads.support.utils.ViewabilityWatcher of Verizon ads SDK (renamed), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.pelvatix.ads.support.utils;

public class ViewabilityWatcher {
  public ViewabilityWatcher(Object p0, Object p1) {}
  public ViewabilityWatcher() {}
  public Object setMinViewabilityPercent(Object p0) { return null; }
  public Object startWatching() { return null; }
  public Object stopWatching() { return null; }

  public interface ViewabilityListener {
    void onViewableChanged(boolean viewable);
  }
}
