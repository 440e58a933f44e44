/*
 * Lets JavaScript start the EMAIL, FACEBOOK or PHONE authentication flow and ask whether phone
 * auth is enabled. Each attempt method resolves its promise with true at once. It then posts the
 * flow request to the UI thread, where the single UX activity logs out through React Native and
 * opens the chosen flow.
 */
package com.meldelix.words2.reactnative.bridge;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;
import com.meldelix.words2.auth.ui.Words2AuthActivity;
import com.meldelix.words2.common.utils.UIUtils;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class RNAuthBridge extends ReactContextBaseJavaModule {
    @Inject
    PhoneAuthEOSConfig mPhoneAuthEOSConfig;

    @Inject
    ActivityLifecycleListener mActivityLifecycleListener;

    public RNAuthBridge(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Nonnull
    @Override
    public String getName() {
        return "RNAuthBridge";
    }

    @ReactMethod
    public void attemptEmailAuthentication(Promise p) {
        // Resolving before the flow starts means the promise reports only that the request was
        // received, not that sign-in succeeded.
        defaultResolve(p);
        executeAuthFlow(Words2AuthActivity.AuthFlow.EMAIL);
    }

    @ReactMethod
    public void attemptFacebookAuthentication(Promise p) {
        defaultResolve(p);
        executeAuthFlow(Words2AuthActivity.AuthFlow.FACEBOOK);
    }

    @ReactMethod
    public void attemptPhoneAuthentication(Promise p) {
        defaultResolve(p);
        executeAuthFlow(Words2AuthActivity.AuthFlow.PHONE);
    }

    @ReactMethod
    public void attemptNoCredsAuthentication(Promise p) {
        // Resolves true without starting any flow or logout.
        defaultResolve(p);
    }

    @ReactMethod
    public void isPhoneAuthEnabled(Promise p) {
        p.resolve(mPhoneAuthEOSConfig.isEnabled());
    }

    private void defaultResolve(Promise p) {
        p.resolve(true);
    }

    private void executeAuthFlow(@NonNull Words2AuthActivity.AuthFlow flow) {
        // Runs on the UI thread; when no single UX activity exists, the request is dropped even
        // though the caller's promise was already resolved.
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity uxActivity = mActivityLifecycleListener.getSingleUXActivity();
            if (uxActivity != null) {
                uxActivity.logoutViaRNAndNavigateToAuthFlow(flow);
            }
        });
    }
}
