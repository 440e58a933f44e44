/*
 * Stand-in for com.crashlytics.android.core.CrashlyticsCore of Crashlytics (Fabric), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {
  public CrashlyticsCore() {}

  public static class Builder {
    public Builder() {}
  }
}
