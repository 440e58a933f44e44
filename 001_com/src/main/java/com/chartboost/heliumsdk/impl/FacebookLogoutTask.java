/*
 * Logs the user out of Facebook through the bridge's manager when run, with a callback bound to
 * the same bridge to receive the result.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.reactnative.bridge.RNSocialBridge;

public final class FacebookLogoutTask implements Runnable {
    public final RNSocialBridge socialBridge;

    public FacebookLogoutTask(final RNSocialBridge socialBridge) {
        this.socialBridge = socialBridge;
    }

    @Override
    public final void run() {
        socialBridge.mFacebookManager.logout(socialBridge.mApplication, new LogoutCallback(socialBridge));
    }
}
