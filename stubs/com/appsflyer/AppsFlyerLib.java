/*
 * Stand-in for com.appsflyer.AppsFlyerLib of AppsFlyer SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.appsflyer;

public class AppsFlyerLib {
  public AppsFlyerLib() {}
  /**
   * A new object per call here; AppsFlyerLib returns one shared instance.
   */
  public static com.appsflyer.AppsFlyerLib getInstance() { return new com.appsflyer.AppsFlyerLib(); }
  public void performOnDeepLinking(android.content.Intent intent, android.content.Context context) {}
}
