/*
 * Relays the server's verdict on screening a purchase. The optional boolean "reject", false when
 * absent, goes to the listener after a success is tracked. A failed request is tracked with its
 * numeric error code as text and reported as ServerCommunicationError.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.ScreenPurchaseListener;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;

import org.json.JSONObject;

final class EconomyManager$9
    implements RemoteRequestListener
{

    public void onSuccess(JSONObject result)
    {
    	boolean reject = result.optBoolean("reject", false);
    	EconomyTrackHelper.LogScreenSuccess();
    	screenPurchaseListener.onSuccess(reject);
    }

    public void onError(int errorCode, String message, JSONObject response)
    {
    	EconomyTrackHelper.LogScreenFailure(Integer.toString(errorCode));
    	screenPurchaseListener.onError(EconomyErrorCode.ServerCommunicationError, message);
    }

    final ScreenPurchaseListener screenPurchaseListener;
    final EconomyManager manager;

    EconomyManager$9(EconomyManager economymanager, ScreenPurchaseListener screenpurchaselistener)
    {
        manager = economymanager;
        screenPurchaseListener = screenpurchaselistener;
    }
}
