/*
 * Sends purchase data to the game's own server over Retrofit for two checks: verifying a completed
 * Play purchase and a risk check on a package. Both build a map that the service interface posts
 * as the JSON body, using the service the shared base provider creates from the class returned by
 * getServiceClass. Verification maps the Play purchase's fields into a single transaction object.
 * The risk check serializes package details with the injected Gson, Base64-encodes them and sends
 * that string alone.
 */
package com.meldelix.words2.economy.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.utils.RetryPolicy;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.domain.Product;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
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
     * Injected Gson, used to serialize the package's product list as a JSON array.
     */
    private Gson gson;

    @Inject
    public WFEconomyGooglePlayPurchaseProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                                               @Named("game_type") String gameType,
                                               @Named("base_url") String baseUrl,
                                               @Named("wf_autovalue_gson") Gson gson,
                                               WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);

        this.gson = gson;
    }

    @Override
    public Class<WFEconomyGooglePlayPurchaseService> getServiceClass() {
        return WFEconomyGooglePlayPurchaseService.class;
    }

    @Override
    public Observable<PackagePurchaseResult> verifyPurchase(@NonNull Purchase purchase, @NonNull String signature, RetryPolicy retryPolicy) {

        // Any exception while building the body, such as an empty SKU list failing at get(0), is
        // returned as an error observable instead of being thrown to the caller.
        try {
            final Map<String, Object> body = new HashMap<>();

            Map<String, Object> purchaseMap = new HashMap<>();
            purchaseMap.put("product_identifier", purchase.getSkus().get(0));
            // Quantity is always sent as 1, and only the first SKU of the purchase is reported.
            purchaseMap.put("quantity", 1);

            String purchaseHash = purchase.getOrderId();
            if (TextUtils.isEmpty(purchaseHash)) {
                // When the order ID is null or empty, a hash of the purchase token is used, so the
                // server still gets an identifier; the same value fills both the identifier and
                // the receipt.
                purchaseHash = EconomyUtils.computeHash(purchase.getPurchaseToken());
            }
            purchaseMap.put("transaction_identifier", purchaseHash);
            purchaseMap.put("transaction_receipt", purchaseHash);
            // Purchase time is in epoch milliseconds and goes out as an ISO 8601 string.
            purchaseMap.put("transaction_date", DateUtils.dateToISO8601(DateUtils.dateFromLong(purchase.getPurchaseTime())));

            purchaseMap.put("inapp_signed_data", purchase.getOriginalJson());
            purchaseMap.put("inapp_signature", signature);

            body.put("mtx_transaction", purchaseMap);
            // The retry policy resubscribes to the POST, sending the same body on each attempt.
            return service.verifyPurchase(body).retryWhen(retryPolicy);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    @Override
    public Observable<ResponseBody> validatePurchaseRisk(@NonNull com.meldelix.words2.economy.domain.Package pkg, @NonNull String snId,
            @NonNull String snUserId, @NonNull String serverHost) {

        JsonObject transaction;
        String msg;
        // Only UnsupportedEncodingException becomes an error observable; any other exception while
        // building the JSON is thrown to the caller.
        try {
            transaction = new JsonObject();
            transaction.addProperty("sn_id", snId);
            transaction.addProperty("uid", snUserId);
            transaction.addProperty("amount_usd", String.valueOf(pkg.USDCost()));
            transaction.addProperty("pkg_id", pkg.mtxIdentifier());

            JsonObject jsonObject = new JsonObject();
            jsonObject.add("transaction", transaction);
            jsonObject.addProperty("package_identifier", pkg.packageIdentifier());

            JsonArray productsSerializedJsonArray =
                    (JsonArray) gson.toJsonTree(pkg.products(), new TypeToken<List<Product>>(){}.getType());

            jsonObject.add("package_products", productsSerializedJsonArray);

            // The JSON text is encoded as UTF-8 bytes before Base64, so the server gets the whole
            // nested object as one string under msg.
            byte[] utf8ByteArray = jsonObject.toString().getBytes("UTF-8");

            msg = Base64.encodeBytes(utf8ByteArray);

            final Map<String, Object> body = new HashMap<>();
            body.put("msg", msg);

            return service.validatePurchaseRisk(body);
        } catch (UnsupportedEncodingException e) {
            return Observable.error(e);
        }
    }
}
