/*
 * Links the challenge status mode to JavaScript through an observable string, and hands opt-status
 * responses from JavaScript to the challenge manager.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.challenge.data.ChallengeStatus;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableString;

import javax.inject.Inject;

import org.json.JSONObject;

public class RNChallengesBridge extends ReactContextBaseJavaModule {
    private static final String RN_OBSERVABLE_STATUS_MODE = "challenges.activeStatusMode";

    @Inject
    ChallengeManager mChallengeManager;

    @Inject
    ChallengeStorageService mChallengeStorageService;

    @Inject
    ExceptionLogger mExceptionLogger;

    /**
     * Holds the status mode as its server-key string; it starts from the stored mode and reports
     * later changes to the observer below.
     */
    private RNObservableString mChallengeStatusModeObservable;
    /**
     * Kept in a field so the same observer instance stays referenced for the bridge's lifetime.
     */
    private RNObservable.RNObserver<String> mChallengeStatusModeChangedObserver;

    public RNChallengesBridge(ReactApplicationContext context) {
        super(context);
        // Must run before the next statement, which reads the storage service to seed the
        // observable.
        W2ComponentProvider.get().inject(this);
        mChallengeStatusModeObservable = new RNObservableString(RN_OBSERVABLE_STATUS_MODE,
                mChallengeStorageService.readStatusMode().getServerKey());
        mChallengeStatusModeChangedObserver = new RNObservable.RNObserver<String>() {
            @Override
            public void onValueChanged(String serverKey) {
                // Converts the server key back to a ChallengeStatus and persists it through the
                // manager, so a change to the observable updates native state.
                mChallengeManager.writeStatusMode(ChallengeStatus.fromServerKey(serverKey));
            }
        };
        mChallengeStatusModeObservable.addObserver(mChallengeStatusModeChangedObserver);
    }

    @Override
    public String getName() {
        return "RNChallengesBridge";
    }

    @ReactMethod
    void handleOptStatusResponse(ReadableMap response) {
        try {
            // The ReadableMap becomes a HashMap and then a JSONObject for the manager; any failure
            // here or in the manager is logged and swallowed, and JavaScript receives no result
            // either way.
            JSONObject jsonResponse = new JSONObject(response.toHashMap());
            mChallengeManager.handleOptStatusResponse(jsonResponse);
        }
        catch (Exception ex) {
            mExceptionLogger.caughtException(ex);
        }
    }
}
