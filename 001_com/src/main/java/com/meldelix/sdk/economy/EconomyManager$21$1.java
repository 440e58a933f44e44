/*
 * Turns the server's reply to a real-money purchase history request into a list for the receipt
 * listener that the enclosing runnable holds. Each entry of the "transactions" array under
 * "player" goes through LocalStorage.parseRealMoneyPurchase, keeping server order. A JSON parse
 * failure becomes ParseError, and a failed request becomes ServerCommunicationError with only its
 * message.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EconomyManager$21$1 implements RemoteRequestListener
{

    public void onSuccess(JSONObject result)
    {
        try {
			JSONObject player = result.getJSONObject("player");
			JSONArray purchases = player.getJSONArray("transactions");
			List<RealMoneyPurchase> purchaseHistory = new ArrayList<RealMoneyPurchase>(purchases.length());
			for (int i=0 ; i < purchases.length() ; i++) {
				JSONObject purchase = purchases.getJSONObject(i);
				
				RealMoneyPurchase rmp = LocalStorage.parseRealMoneyPurchase(purchase);
				purchaseHistory.add(rmp);
			}
			// The list is handed over only after every entry has been read, so an entry that is
			// not a JSON object drops the partial list and leads to ParseError instead.
			task.receiptListener.onSuccess(purchaseHistory);
		} catch (JSONException e) {
			task.receiptListener.onError(EconomyErrorCode.ParseError, e.getMessage());
		}
    }

    public void onError(int errorCode, String message, JSONObject response)
    {
    	task.receiptListener.onError(EconomyErrorCode.ServerCommunicationError, message);
    }
    
    EconomyManager$21$1(EconomyManager$21 economymanager$21)
    {
        super();
        task = economymanager$21;
        
    }
    
    final EconomyManager$21 task;
}
