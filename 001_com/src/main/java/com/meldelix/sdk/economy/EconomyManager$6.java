/*
 * Handles the server reply to a coupon redemption. The player data is parsed, signature-checked
 * and stored, as for other player updates. The "virtual_transaction" object then becomes a
 * FINISHED TransactionRecord with its currency and good adjustments, which goes to the coupon
 * listener. The reply's catalog_version is passed to the manager's handleCatalogVersion on
 * success, on a parse failure and on request errors that carry a body. A failed request is classed
 * by its error_reason string.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.ApplyCouponListener;
import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.localstorage.PlayerData;
import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.model.TransactionRecord.Status;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;
import com.meldelix.sdk.economy.util.DateUtils;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyTrackHelper;
import com.meldelix.sdk.economy.util.EqualsUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class EconomyManager$6
    implements RemoteRequestListener
{

	public void onSuccess(JSONObject result)
    {
        try
        {
        	JSONObject playerJson = result.getJSONObject("player");

            PlayerData player = LocalStorage.getInstance().parsePlayerData(playerJson);
            // A bad signature returns before the catalog version is forwarded, unlike the
            // parse-failure path.
            if(!LocalStorage.getInstance().checkPlayerDataSignatures(player))
            {
            	EconomyTrackHelper.logSignatureError("playerData");
                couponListener.onError(EconomyErrorCode.ServerCommunicationError, "could not verify data signature");
                return;
            }
            EconomyTransactionManager.getInstance().applyLocalTransactions(player);
            LocalStorage.getInstance().setPlayerData(player);
            // An existing configured zid is kept, and only a missing one is filled from the
            // player.
            if(null == EconomyConfiguration.sharedConfiguration().getZid())
                EconomyConfiguration.sharedConfiguration().setZid(player.getZid());
            
            // apply coupon adjustments
            JSONObject tx = result.getJSONObject("virtual_transaction");
            // getJSONObject throws rather than returning null, so a response without
            // "virtual_transaction" is reported to the listener as an error.
            if (tx != null) {
            	
            	String txId = tx.getString("transaction_identifier");
            	Date occurredAt = DateUtils.dateFromISO8601(tx.getString("occurred_at"));
            	String reason = tx.getString("reason");
	            // optJSONArray yields null for absent keys, so a transaction without any of the
	            // three adjustment arrays still parses and passes null for that array.
	            List<AccountAdjustmentRecord> adjustments = Item.parseAdjustments(tx.optJSONArray("virtual_currency_adjustments"),
	            											   tx.optJSONArray("good_adjustments"),
	            											   tx.optJSONArray("good_adjustment_expiries"));

	            // Only the id, time, reason and FINISHED status come from the response, and the
	            // remaining constructor arguments are fixed values.
	            TransactionRecord record = new TransactionRecord(txId, occurredAt, TransactionRecord.Status.FINISHED, null, reason, -1, -1, null, null, false, null);
	            record.setAdjustments(adjustments);
	            couponListener.onSuccess(record);
            }

            if (result != null) {

                // optString returns an empty string for a missing key, and that empty value is
                // still passed to handleCatalogVersion.
                String catalogVersion = result.optString("catalog_version");
                me.handleCatalogVersion(catalogVersion);
            }
            
        }
        catch(JSONException e)
        {
            // A missing or malformed virtual_transaction lands here after the player data has
            // already been stored, so the stored state is kept even though the listener gets an
            // error.
            couponListener.onError(EconomyErrorCode.ServerCommunicationError, "could not parse coupon response");
            me.handleCatalogVersion(result.optString("catalog_version"));
        }
    }

    public void onError(int errorCode, String message, JSONObject response) {
        
        // The listener is optional here, while the catalog version below is handled whether or not
        // one is set.
        if (couponListener != null) {
            
            String errorCodeStr = null;
            if (response != null) {
                // An absent error_reason reads as an empty string.
                errorCodeStr = response.optString("error_reason", "");
            }
            
            // Two reasons map to AlreadyUsedCouponCodeError, and any other reason, including an
            // empty one, becomes InvalidCouponCodeError, whatever the HTTP errorCode is.
            if (EqualsUtils.areEqual(errorCodeStr, "COUPON_CODE_USED_BY_PLAYER") ||
                EqualsUtils.areEqual(errorCodeStr, "COUPON_CODE_USED_UP")) {
            	couponListener.onError(EconomyErrorCode.AlreadyUsedCouponCodeError, message);
            } else {
            	couponListener.onError(EconomyErrorCode.InvalidCouponCodeError, message);                
            }
        }

        if (response != null) {

            String catalogVersion = response.optString("catalog_version");
            me.handleCatalogVersion(catalogVersion);
        }
    }

    /**
     * Read only to forward catalog versions through handleCatalogVersion.
     */
    final EconomyManager me;
    final ApplyCouponListener couponListener;

    EconomyManager$6(EconomyManager me, ApplyCouponListener couponlistener)
    {
        super();
    	this.me = me;
        couponListener = couponlistener;
    }
}
