/*
 * Stand-in for com.amazon.aps.ads.listeners.ApsInitializationListener of Amazon Publisher Services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.aps.ads.listeners;

public class ApsInitializationListener {
  public ApsInitializationListener() {}
  public Object onInitializationCompleted(com.amazon.aps.ads.model.ApsInitializationStatus p0) { return null; }
}
