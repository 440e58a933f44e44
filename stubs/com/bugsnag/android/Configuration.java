/*
 * Stand-in for com.bugsnag.android.Configuration of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android;

public class Configuration {
  public Configuration() {}
  public Configuration(String p0) {}
  public void beforeSend(Object p0) {}
  public void setContext(Object p0) {}
  public void setDetectAnrs(boolean p0) {}
  public void setDetectNdkCrashes(boolean p0) {}
  public void setReleaseStage(String p0) {}
}
