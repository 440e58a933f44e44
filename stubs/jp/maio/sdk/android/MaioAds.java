/*
 * Stand-in for jp.maio.sdk.android.MaioAds of maio SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package jp.maio.sdk.android;

public class MaioAds {
  public MaioAds() {}
  public static String getSdkVersion() { return ""; }
  public static Object setMaioAdsListener(jp.maio.sdk.android.MaioAdsListenerInterface p0) { return null; }
}
