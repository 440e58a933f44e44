/*
 * Lets React Native start the referral invite flows. Each method passes the caller's source string
 * unchanged to the injected referrals manager and returns nothing to JavaScript. Dependencies are
 * injected in the constructor, so they are in place before React can call any method.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.referrals.domain.W2ReferralsManager;

import javax.inject.Inject;

public class RNReferralsBridge extends ReactContextBaseJavaModule {
    @Inject public W2ReferralsManager mReferralsManager;
    @Inject public GameCenter mGameCenter;
    @Inject public GameNavigatorFactory mGameNavigatorFactory;

    public RNReferralsBridge(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        // Injection happens at construction rather than on first use, so a bridge method never
        // runs before the component has filled the fields.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        // JavaScript looks this module up under this exact string, so changing it breaks the React
        // Native side.
        return "RNReferralsBridge";
    }

    /*
        Calls the Core App showEmailInviteFlow method
    */
    @ReactMethod
    public void launchMailInvite(String sourceString) {
        mReferralsManager.showEmailInviteFlow(sourceString);
    }

    /*
        Calls the Core App showMessengerInviteFlow method
    */
    @ReactMethod
    public void launchMessengerInvite(String sourceString) {
        mReferralsManager.showMessengerInviteFlow(sourceString);
    }

    /*
        Calls the Core App showSocialShareFlow method
    */
    @ReactMethod
    public void launchNativeShareInvite(double spot, String sourceString) {
        // The first parameter is unused
        mReferralsManager.showSocialShareFlow(sourceString);
    }

    /*
        Calls the Core App showSmsInviteFlow method
    */
    @ReactMethod
    public void launchSMSInvite(String sourceString) {
        mReferralsManager.showSmsInviteFlow(sourceString);
    }

}
