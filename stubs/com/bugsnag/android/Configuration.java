/*
 * Stand-in for com.bugsnag.android.Configuration of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android;

public class Configuration {
  public Configuration() {}
  public Configuration(String p0) {}
  public Object beforeSend(BeforeSend p0) { return null; }
  public Object setContext(Object p0) { return null; }
  public Object setDetectAnrs(boolean p0) { return null; }
  public Object setDetectNdkCrashes(boolean p0) { return null; }
  public Object setReleaseStage(String p0) { return null; }
}
