/*
 * Stand-in for jp.maio.sdk.android.MaioAdsListenerInterface of maio SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package jp.maio.sdk.android;

public class MaioAdsListenerInterface {
  public MaioAdsListenerInterface() {}
}
