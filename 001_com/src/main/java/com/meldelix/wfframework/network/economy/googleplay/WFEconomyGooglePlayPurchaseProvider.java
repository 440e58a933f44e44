/*
 * Sends Google Play purchases to the game server through the service inherited from
 * WFBaseProvider. verifyPurchase turns a billing Purchase and its signature into a nested
 * mtx_transaction body and posts it under the caller's retry policy. validatePurchaseRisk wraps
 * package, price and user identifiers in a JSON transaction object, Base64-encodes it and posts it
 * as a single msg field.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import android.text.TextUtils;

import com.github.lukaspili.reactivebilling.model.Purchase;
import com.google.gson.JsonObject;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.network.utils.RetryPolicy;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import rx.Observable;

@Singleton
public class WFEconomyGooglePlayPurchaseProvider extends WFBaseProvider<WFEconomyGooglePlayPurchaseService>
        implements EconomyGooglePlayPurchaseProvider {

    /**
     * All four injected values go to the base class unchanged.
     */
    @Inject
    public WFEconomyGooglePlayPurchaseProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                                               @Named("game_type") String gameType,
                                               @Named("base_url") String baseUrl,
                                               WFServiceConverterFactory converterFactory) {

        super(okHttpClient, gameType, baseUrl, converterFactory);
    }

    /**
     * Names the service interface whose methods this class calls through the inherited service
     * field.
     */
    @Override
    protected Class<WFEconomyGooglePlayPurchaseService> getServiceClass() {
        return WFEconomyGooglePlayPurchaseService.class;
    }


    /**
     * The request body has one key, mtx_transaction, whose map holds the product, a quantity fixed
     * at 1, the identifier, the date, and the signed data with its signature.
     */
    @Override
    public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase,
                                                            String signature,
                                                            RetryPolicy retryPolicy) {

        Map<String, Object> data = new HashMap<>();
        Map<String, Object> transactionMap = new HashMap<>();

        transactionMap.put("product_identifier", purchase.getProductId());
        transactionMap.put("quantity", 1);
        String purchaseIdentifierOrHash;
        // TextUtils.isEmpty treats null and empty alike, so a purchase without an order id is
        // identified by the SHA-1 hex of its token instead; the same value then fills both the
        // identifier and the receipt.
        if (TextUtils.isEmpty(purchase.getOrderId())) {
            purchaseIdentifierOrHash = EconomyUtils.computeHash(purchase.getPurchaseToken());
        } else {
            purchaseIdentifierOrHash = purchase.getOrderId();
        }
        transactionMap.put("transaction_identifier", purchaseIdentifierOrHash);
        transactionMap.put("transaction_receipt", purchaseIdentifierOrHash);
        // Converts the purchase time long to a Date, then to ISO 8601 text for the server.
        Date td = DateUtils.dateFromLong(purchase.getPurchaseTime());
        String transactionDate = DateUtils.dateToISO8601(td);
        transactionMap.put("transaction_date", transactionDate);

        // Rebuilds the purchase JSON from its fields; Gson keeps insertion order, so the keys in
        // the string follow the order of these calls, and orderId and developerPayload are left
        // out when null or empty rather than sent blank.
        JsonObject signedData = new JsonObject();
        if(purchase.getOrderId() != null && !purchase.getOrderId().isEmpty()){
            signedData.addProperty("orderId", purchase.getOrderId());
        }
        signedData.addProperty("packageName", purchase.getPackageName());
        signedData.addProperty("productId", purchase.getProductId());
        signedData.addProperty("purchaseTime", purchase.getPurchaseTime());
        // The purchase state is sent as its numeric value, not as the enum name.
        signedData.addProperty("purchaseState", purchase.getPurchaseState().getValue() );
        if(purchase.getDeveloperPayload() != null && !purchase.getDeveloperPayload().isEmpty()){
            signedData.addProperty("developerPayload", purchase.getDeveloperPayload());
        }
        signedData.addProperty("purchaseToken", purchase.getPurchaseToken());

        transactionMap.put("inapp_signed_data", signedData.toString());
        transactionMap.put("inapp_signature", signature);

        data.put("mtx_transaction", transactionMap);

        // retryWhen resubscribes as the policy decides, so each retry posts the same body again.
        return service.verifyPurchase(data)
                .retryWhen(retryPolicy);
    }


    /**
     * Request errors reach the caller through the service's Observable; only the encoding failure
     * is caught here, and it is also turned into an error Observable instead of being thrown.
     */
    @Override
    public Observable<ResponseBody> validatePurchaseRisk(String packageId, String priceInDollars,
                                                     String googleWalletReference, String userId,
                                                     String sessionId) {

        try {

            // construct json sub object
            JsonObject transactionData = new JsonObject();
            transactionData.addProperty("sn_id", googleWalletReference);
            transactionData.addProperty("uid", userId);
            // String.valueOf on a null price yields the text "null" rather than a JSON null.
            transactionData.addProperty("amount_usd", String.valueOf(priceInDollars));
            transactionData.addProperty("pkg_id", packageId);

            // construct parent object (which wraps sub object)
            JsonObject data = new JsonObject();
            data.add("transaction", transactionData);

            //encode
            String hexContent = Base64.encodeBytes(data.toString().getBytes("UTF-8"));

            Map<String, Object> postData = new HashMap<>();
            postData.put("msg", hexContent);

            return service.validatePurchaseRisk(postData);

        } catch (UnsupportedEncodingException e) {
            return Observable.error(e);
        }
    }
}
