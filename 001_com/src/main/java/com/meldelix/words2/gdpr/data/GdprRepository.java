/*
 * Holds the GDPR state for the session and turns account ids into compliance URLs. User state
 * lives in a field and is pushed through a publish relay only when it changes. getGdprUserState
 * prefixes that relay with the current field, so subscribers see a value at once. Error bodies
 * passed to onGdprError are parsed with Gson and stored, and their account id is pushed to a
 * second relay, which getGdprErrorMeldelixAccountId exposes filtered to positive ids. Pins come
 * from the service provider and are formatted with the app id into a string resource.
 */
package com.meldelix.words2.gdpr.data;
import com.meldelix.wwf3.gdpr.data.GdprErrorResponse;
import com.meldelix.wwf3.gdpr.data.GdprPinResponse;
import com.meldelix.wwf3.gdpr.data.GdprUserState;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.chartboost.heliumsdk.impl.GdprServiceProvider;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GdprRepository {

    /**
     * Starts at NONE, and logout returns it there.
     */
    private GdprUserState userState = GdprUserState.NONE;
    /**
     * Null until onGdprError parses a non-null body.
     */
    private GdprErrorResponse errorResponse;

    private GdprServiceProvider gdprProvider;
    private Relay<GdprUserState, GdprUserState> userStateRelay;
    private Relay<Long, Long> meldelixAccountIdRelay;
    private Context context;
    private int appId;
    private Gson gson;
    private ExceptionLogger exceptionLogger;

    @Inject
    GdprRepository(GdprServiceProvider gdprProvider,
                   @Named("gdpr_user_state_relay") Relay<GdprUserState, GdprUserState> userStateRelay,
                   @Named("gdpr_meldelix_account_id_relay") Relay<Long, Long> meldelixAccountIdRelay,
                   @Named("application_context") Context context,
                   @Named("meldelix_words_app_id") int appId,
                   @Named("wf_autovalue_gson") Gson gson,
                   ExceptionLogger exceptionLogger) {
        this.gdprProvider = gdprProvider;
        this.userStateRelay = userStateRelay;
        this.meldelixAccountIdRelay = meldelixAccountIdRelay;
        this.context = context;
        this.appId = appId;
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
    }

    public Observable<String> fetchComplianceUrl(long meldelixAccountId) {
        // -1 marks a user without a Meldelix account
        if (meldelixAccountId == -1L) {
            // Deferred so that the string resource is read at subscription time, not when this
            // method runs.
            return Observable.defer(this::getAnonymousComplianceUrl);
        }
        // Any other id, including 0 or other negatives, goes through the pin request, and the URL
        // is built only once the pin arrives.
        return this.getGdprPin(meldelixAccountId).map(pin -> buildComplianceUrl(meldelixAccountId, pin));
    }

    private Observable getAnonymousComplianceUrl() {
        return Observable.just(context.getString(R.string.gdpr_compliance_url_anonymous, appId));
    }

    private String buildComplianceUrl(long meldelixAccountId, String pin) {
        // The format arguments are filled in the order app id, account id, pin.
        return context.getString(R.string.gdpr_compliance_url, appId, meldelixAccountId, pin);
    }

    public Observable<GdprUserState> setGdprUserState(GdprUserState gdprUserState) {
        // Setting the same state again emits nothing, so relay subscribers see only real changes;
        // the current state is returned either way.
        if (this.userState != gdprUserState) {
            this.userState = gdprUserState;
            this.userStateRelay.call(userState);
        }
        return Observable.just(userState);
    }

    public Observable<GdprUserState> getGdprUserState() {
        // The relay replays nothing, so startWith supplies the state as it was when this method
        // was called, ahead of any later change.
        return this.userStateRelay.asObservable().startWith(this.userState);
    }

    public void onGdprError(String jsonErrorMessage) {
        try {
            // Malformed JSON is only logged, and errorResponse keeps its previous value. An empty
            // or JSON null body is ignored in the same way.
            GdprErrorResponse parsed = gson.fromJson(jsonErrorMessage, GdprErrorResponse.class);
            if (parsed != null) {
                errorResponse = parsed;
                // Ids of 0 or below are still emitted here; the getter below filters them out.
                meldelixAccountIdRelay.call(errorResponse.meldelixAccountId());
            }
        } catch (JsonSyntaxException e) {
            exceptionLogger.caughtException(e);
        }
    }

    public Observable<Long> getGdprErrorMeldelixAccountId() {
        // The seed is computed when this method is called: the stored error's id, or -1 when there
        // is no error yet, which the filter then drops. After an error with id 42, a new caller
        // first receives 42.
        return meldelixAccountIdRelay.startWith(errorResponse != null ? errorResponse.meldelixAccountId() : -1L)
                .filter(aLong -> isPositive(aLong));
    }

    private static Boolean isPositive(Long aLong) {
        return aLong > 0;
    }

    public Observable<String> getGdprPin(long accountId) {
        // The injected app id is sent with every pin request.
        return gdprProvider.fetchPin(appId, accountId).map(GdprRepository::extractPin);
    }

    private static String extractPin(GdprPinResponse gdprPinResponse) {
        return gdprPinResponse.data().pin();
    }

    public void logout() {
        // Emits NONE on the relay only if the state was something else.
        setGdprUserState(GdprUserState.NONE);
    }
}
