/*
 * Stand-in for com.applovin.adview.AppLovinAdViewDisplayErrorCode of AppLovin SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {
  public AppLovinAdViewDisplayErrorCode() {}
}
