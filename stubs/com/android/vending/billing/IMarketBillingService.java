/*
 * Stand-in for com.android.vending.billing.IMarketBillingService of Google Play in-app billing (AIDL), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. No billing service is reached: every request
 * is answered RESULT_BILLING_UNAVAILABLE (3) with no request id, so nothing is ever bought (unpaid).
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IMarketBillingService {
  Bundle sendBillingRequest(Bundle request) throws RemoteException;

  abstract class Stub implements IMarketBillingService {
    /**
     * The binder is ignored here; generated AIDL stubs return null for a null binder.
     */
    public static IMarketBillingService asInterface(IBinder binder) {
      return new IMarketBillingService() {
        @Override
        public Bundle sendBillingRequest(Bundle request) {
          Bundle response = new Bundle();
          response.putInt("RESPONSE_CODE", 3);
          response.putLong("REQUEST_ID", -1L);
          return response;
        }
      };
    }
  }
}
