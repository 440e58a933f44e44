package com.meldelix.wfframework.network.economy;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.utils.AESEncryptionHelper;
import com.meldelix.words2.economy.data.PackagesGrant;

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
 * Coin-package endpoints; purchase and grant bodies are AES-encrypted JSON under the key data, with a
 * key derived from the game type (as the app's newer economy provider sends them).
 */
@Singleton
public class WFEconomyProvider extends WFBaseProvider<WFEconomyService> implements EconomyProvider {
    /**
     * The game type is kept because the AES key is derived from it on every request.
     */
    private final String gameType;
    private final Gson gson;

    @Inject
    public WFEconomyProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                             @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl,
                             @Named("wf_autovalue_gson") Gson gson,
                             WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
        this.gameType = gameType;
        this.gson = gson;
    }

    @Override
    protected Class<WFEconomyService> getServiceClass() {
        return WFEconomyService.class;
    }

    @Override
    public Observable<List<PackageEntity>> fetchPackagesObservable() {
        return service.fetchPackagesObservable();
    }

    @Override
    public Observable<PackagePurchaseResult> purchasePackage(@NonNull String packageIdentifier) {
        // This map has a single field, so a capacity of 1 is enough.
        final Map<String, String> purchase = new HashMap<>(1);
        purchase.put("package_identifier", packageIdentifier);
        return service.purchasePackage(encryptedBody(purchase));
    }

    /**
     * The throttle id is included only when privateKey is non-empty.
     */
    @Override
    public Observable<Response<PackagesGrant>> grantPackage(@NonNull String packageIdentifier, long userId, @Nullable String privateKey) {
        final Map<String, String> infoMap = new HashMap<>(3);
        infoMap.put("package_id", packageIdentifier);
        // The user id goes as a decimal string, e.g. 42 becomes "42".
        infoMap.put("user_id", Long.toString(userId));
        // isEmpty covers both null and "", so either one leaves throttle_id out.
        if (!TextUtils.isEmpty(privateKey)) {
            infoMap.put("throttle_id", privateKey);
        }
        return service.grantPackage(encryptedBody(infoMap));
    }

    /**
     * If key derivation or encryption throws, the exception is only logged. The request still goes
     * out with data set to null.
     */
    private Map<String, Object> encryptedBody(Map<String, String> fields) {
        String encrypted = null;
        try {
            // The key is recomputed from gameType on every call. Nothing is cached.
            final byte[] keyBytes = AESEncryptionHelper.getAESKeyWithSha256(gameType);
            // The fields become JSON before encryption, e.g. {"package_identifier":"abc"}, then
            // UTF-8 bytes. The grant map is a HashMap, so its key order is unspecified.
            encrypted = AESEncryptionHelper.encrypt(keyBytes, gson.toJson(fields).getBytes("UTF-8"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        final Map<String, Object> body = new HashMap<>(1);
        body.put("data", encrypted);
        return body;
    }
}
