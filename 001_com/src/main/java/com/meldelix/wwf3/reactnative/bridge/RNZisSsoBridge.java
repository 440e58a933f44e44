/*
 * Reads, saves and deletes single-sign-on token records through
 * SsoTokenStoreCrossPackageAggregator, creating a new aggregator on every call. JavaScript gets
 * three promise methods: getSsoToken returns the first non-null stored token as a map, setSsoToken
 * parses and saves a token string, and deleteSsoToken removes the token for a numeric user id. The
 * static getSsoToken and debugDeleteSsoToken give native code the same access with a plain
 * Context.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.internal.BundleJSONConverter;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.identities.sso.SsoTokenInfo;
import com.meldelix.identities.sso.SsoTokenStoreCrossPackageAggregator;

import java.util.List;

public class RNZisSsoBridge extends ReactContextBaseJavaModule {

    public RNZisSsoBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Shared by both delete paths; exceptions from the aggregator propagate to the caller.
     */
    private static void deleteSsoToken(Context context, long userId) {
        SsoTokenStoreCrossPackageAggregator aggregator = new SsoTokenStoreCrossPackageAggregator(context);
        aggregator.delete(userId);
    }

    public static void debugDeleteSsoToken(Context context) {
        // Deletes only the first non-null token that getSsoToken finds; nothing happens if there
        // is none, and any failure during deletion is ignored.
        SsoTokenInfo existingToken = getSsoToken(context);
        if (existingToken != null) {
            try {
                deleteSsoToken(context, existingToken.userAccount.id);
            }
            catch (Exception e) {
            }
        }
    }

    public static SsoTokenInfo getSsoToken(Context context) {
        SsoTokenStoreCrossPackageAggregator aggregator = new SsoTokenStoreCrossPackageAggregator(context);
        // A null list and null entries are both tolerated; the first non-null entry wins, e.g. a
        // list of null, A, B gives A.
        List<SsoTokenInfo> infos = aggregator.get();
        if (infos != null) {
            for (SsoTokenInfo t : infos) {
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @ReactMethod
    public void getSsoToken(Promise promise) {
        try {
            SsoTokenInfo ssoTokenInfo = getSsoToken(getReactApplicationContext());
            if (ssoTokenInfo != null) {
                // The token's JSON form is converted to a Bundle and then to a map the bridge can
                // send to JavaScript.
                Bundle b = BundleJSONConverter.convertToBundle(ssoTokenInfo.toJson());
                promise.resolve(Arguments.fromBundle(b));
            }
        }
        catch (Exception e) {
            // Do nothing.
        }
        // Reached on every path, including after an exception; when no token is found, the promise
        // resolves with null.
        promise.resolve(null);
    }

    @ReactMethod
    public void setSsoToken(String token, Promise promise) {
        // Null or empty input resolves false without touching the store.
        if(TextUtils.isEmpty(token)) {
            promise.resolve(false);
            return;
        }
        // A string for which SsoTokenInfo.Parse returns null also resolves false.
        SsoTokenInfo ssoTokenInfo = SsoTokenInfo.Parse(token);
        if(ssoTokenInfo == null) {
            promise.resolve(false);
            return;
        }

        try {
            SsoTokenStoreCrossPackageAggregator aggregator = new SsoTokenStoreCrossPackageAggregator(getReactApplicationContext());
            // The promise resolves true only if save returns without throwing.
            aggregator.save(ssoTokenInfo);
        }
        catch (Exception e) {
            promise.resolve(false);
            return;
        }

        promise.resolve(true);
    }

    @ReactMethod
    public void deleteSsoToken(String userId, Promise promise) {
        // If userId is null, nothing is deleted and the promise still resolves true.
        long lUserId = 0;
        if (userId != null) {
            try {
                // A non-numeric id makes parseLong throw NumberFormatException, caught below so
                // the promise resolves false; a store failure ends the same way.
                lUserId = Long.parseLong(userId);
                deleteSsoToken(getReactApplicationContext(), lUserId);
            }
            catch (Exception e) {
                promise.resolve(false);
                return;
            }
        }

        promise.resolve(true);
    }

    @Override
    public String getName() {
        return "RNZisSsoBridge";
    }
}
