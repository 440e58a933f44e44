/*
 * Lets React Native JavaScript, through the name "RNLapserInviteBridge", open the lapser invite
 * dialog and ask whether sharing with apps is possible. Both actions go through the injected
 * W2LapserInviteManager. Each method passes promise::resolve as the callback, so the manager's
 * result settles the JavaScript Promise, and no path here rejects it.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class RNLapserInviteBridge extends ReactContextBaseJavaModule {

    @Inject W2LapserInviteManager mLapserInviteManager;

    public RNLapserInviteBridge(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @ReactMethod
    public void showLapserInviteDialog(Double gameSystemId, String gameReferenceId, Promise promise){
        // The Double id is truncated to long, e.g. 7.0 becomes 7. A null id throws before the
        // manager is called.
        mLapserInviteManager.showLapserInviteDialog(gameSystemId.longValue(), gameReferenceId, promise::resolve);
    }

    @ReactMethod
    public void canShareWithApps(Double gameSystemId, Promise promise) {
        mLapserInviteManager.canShareWithApps(promise::resolve);
    }

    @Nonnull
    @Override
    public String getName() {
        return "RNLapserInviteBridge";
    }
}
