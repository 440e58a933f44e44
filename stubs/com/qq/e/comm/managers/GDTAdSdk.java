/*
 * Stand-in for com.qq.e.comm.managers.GDTAdSdk of Tencent GDT ads SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.qq.e.comm.managers;

public class GDTAdSdk {
  public GDTAdSdk() {}
  public static com.qq.e.comm.managers.IGDTAdManager getGDTAdManger() { return new com.qq.e.comm.managers.IGDTAdManager(); }
}
