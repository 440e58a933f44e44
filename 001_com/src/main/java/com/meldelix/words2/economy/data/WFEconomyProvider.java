package com.meldelix.words2.economy.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.utils.AESEncryptionHelper;
import com.meldelix.words2.common.network.utils.RetryPolicy;
import com.meldelix.words2.economy.domain.Product;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

/**
 * Coin-package endpoints; purchase and grant bodies are AES-encrypted JSON under the key data.
 */
@Singleton
public class WFEconomyProvider extends WFBaseProvider<WFEconomyService> implements EconomyProvider {
    private Gson gson;

    @Inject
    public WFEconomyProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                             @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl,
                             @Named("wf_autovalue_gson") Gson gson,
                             WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);

        this.gson = gson;
    }

    @Override
    public Class<WFEconomyService> getServiceClass() {
        return WFEconomyService.class;
    }

    @Override
    public Observable<List<PackageEntity>> fetchPackagesObservable() {
        return service.fetchPackagesObservable();
    }

    /**
     * Sends the package identifier and serialized products encrypted with a key derived from the
     * game type.
     */
    @Override
    public Observable<PackagePurchaseResult> purchasePackage(@NonNull com.meldelix.words2.economy.domain.Package pkg) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("package_identifier", pkg.packageIdentifier());

        JsonArray productsSerializedJsonArray =
                (JsonArray) gson.toJsonTree(pkg.products(), new TypeToken<List<Product>>(){}.getType());

        jsonObject.add("package_products", productsSerializedJsonArray);

        final String arrayJson = gson.toJson(jsonObject);

        String encryptedMessage = null;
        try {
            final byte[] keyBytes = AESEncryptionHelper.getAESKeyWithSha256(mGameType);
            encryptedMessage = AESEncryptionHelper.encrypt(keyBytes, arrayJson.getBytes("UTF-8"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        //Create request body
        final Map<String, Object> body = new HashMap<>(1);
        body.put("data", encryptedMessage);

        return service.purchasePackage(body);
    }

    /**
     * The throttle id is included only when privateKey is non-empty.
     */
    @Override
    public Observable<Response<PackagesGrant>> grantPackage(@NonNull final String packageIdentifier, final long userId, @Nullable String privateKey) {
        final Map<String, String> infoMap = new HashMap<>(2);
        infoMap.put("package_id", packageIdentifier);
        infoMap.put("user_id", Long.toString(userId));
        if (!TextUtils.isEmpty(privateKey)) {
            infoMap.put("throttle_id", privateKey);
        }
        final String arrayJson = gson.toJson(infoMap);

        String encryptedInfo = null;
        try {
            final byte[] keyBytes = AESEncryptionHelper.getAESKeyWithSha256(mGameType);
            encryptedInfo = AESEncryptionHelper.encrypt(keyBytes, arrayJson.getBytes("UTF-8"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        //Create request body
        final Map<String, Object> body = new HashMap<>(1);
        body.put("data", encryptedInfo);

        return service.grantPackage(body);
    }

    @Override
    public Observable<Response<PackagesGrant>> grantDailyDripPackage(@NonNull RetryPolicy retryPolicy) {
        return service.grantDailyDripPackage().retryWhen(retryPolicy);
    }
}
