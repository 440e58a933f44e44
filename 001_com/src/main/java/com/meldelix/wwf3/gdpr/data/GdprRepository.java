/*
 * Keeps GDPR state and fetches compliance PINs. The current GdprUserState lives in userState and
 * goes out on userStateRelay only when it changes; getGdprUserState prefixes the stream with the
 * value held at call time. onGdprError remembers each parsed error body and pushes its account id
 * to meldelixAccountIdRelay, and getGdprErrorMeldelixAccountId starts from that id or -1.
 * fetchComplianceUrl sends -1 to GdprUrlFunc and any other id through getGdprPin, which posts to
 * GdprService.
 */
package com.meldelix.wwf3.gdpr.data;

import android.content.Context;

import com.chartboost.heliumsdk.impl.PinExtractor;
import com.chartboost.heliumsdk.impl.GdprUrlFunc;
import com.chartboost.heliumsdk.impl.wu1;
import com.chartboost.heliumsdk.impl.xu1;
import com.chartboost.heliumsdk.impl.GdprServiceProvider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GdprRepository {

    public Gson gson;
    public GdprServiceProvider provider;
    public Relay<GdprUserState, GdprUserState> userStateRelay;
    public Relay<Long, Long> meldelixAccountIdRelay;
    public Context context;
    public int appId;
    /**
     * Last parsed error; a failed parse keeps the previous value because the assignment never
     * runs, while a null parse result clears it.
     */
    public GdprErrorResponse errorResponse;
    public ExceptionLogger exceptionLogger;
    /**
     * Starts at NONE, and logout returns it there; setGdprUserState compares against it so
     * repeated values emit nothing.
     */
    public GdprUserState userState = GdprUserState.NONE;

    @Inject
    public GdprRepository(
            GdprServiceProvider provider,
            @Named("gdpr_user_state_relay") Relay<GdprUserState, GdprUserState> userStateRelay,
            @Named("gdpr_meldelix_account_id_relay") Relay<Long, Long> meldelixAccountIdRelay,
            @Named("application_context") Context context,
            @Named("meldelix_words_app_id") int appId,
            @Named("wf_autovalue_gson") Gson gson,
            ExceptionLogger exceptionLogger
    ) {
        this.provider = provider;
        this.userStateRelay = userStateRelay;
        this.meldelixAccountIdRelay = meldelixAccountIdRelay;
        this.context = context;
        this.appId = appId;
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
    }

    public void logout() {
        setGdprUserState(GdprUserState.NONE);
    }

    public void onGdprError(String errorBody) {
        try {
            // A body that is not valid JSON is logged below instead of thrown; an empty body gives
            // a null result from Gson and emits nothing.
            errorResponse = gson.fromJson(errorBody, GdprErrorResponse.class);
            if (errorResponse != null) {
                meldelixAccountIdRelay.call(errorResponse.meldelixAccountId());
            }
        } catch (JsonSyntaxException e) {
            exceptionLogger.caughtException(e);
        }
    }

    public Observable<Long> getGdprErrorMeldelixAccountId() {
        // Read when this method is called, not at subscription: with no parsed error the stream
        // begins with -1, and after an error with id 42 it begins with 42.
        final long startingValue = null != errorResponse ? errorResponse.meldelixAccountId() : -1;
        return meldelixAccountIdRelay.startWith(startingValue).filter(wu1.a);
    }

    public Observable<GdprUserState> setGdprUserState(GdprUserState newUserState) {
        // Example: NONE then SUSPENDED emits SUSPENDED; SUSPENDED again changes nothing and emits
        // nothing.
        if (userState != newUserState) {
            userState = newUserState;
            userStateRelay.call(newUserState);
        }
        // Returns the requested state even when it is unchanged, so callers cannot tell from the
        // result whether an emission happened.
        return Observable.just(newUserState);
    }

    public Observable<GdprUserState> getGdprUserState() {
        return userStateRelay.asObservable().startWith(userState);
    }

    public Observable<String> fetchComplianceUrl(long meldelixAccountId) {
        // -1 is the starting value getGdprErrorMeldelixAccountId uses when no error body was
        // parsed.
        if (meldelixAccountId == -1) {
            return Observable.defer(new GdprUrlFunc(this));
        } else {
            return getGdprPin(meldelixAccountId).map(new xu1(this, meldelixAccountId));
        }
    }

    public Observable<String> getGdprPin(long meldelixAccountId) {
        MeldelixApiBaseProvider baseProvider = provider;
        HashMap<String, Object> body = new HashMap<>();
        body.put("send_current_if_exists", Boolean.TRUE);
        // appId is sent both as the app-id header and as the app_id path segment; provider.service
        // is cast to GdprService, so a different service type throws ClassCastException.
        return ((GdprService) baseProvider.service).fetchPin(appId, appId, meldelixAccountId, body).map(PinExtractor.INSTANCE);
    }
}
