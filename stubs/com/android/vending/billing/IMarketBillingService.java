/*
 * Stand-in for com.android.vending.billing.IMarketBillingService of Google Play in-app billing (AIDL), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.android.vending.billing;

public class IMarketBillingService {
  public static Object Stub;
  public IMarketBillingService() {}
}
