/*
 * Exposes referral-invite actions and a jump-to-game action to React Native. Every invite method
 * forwards straight to the referrals manager on the calling bridge thread. Link creation passes
 * the JS promise to that manager to settle.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import java.util.List;

import javax.inject.Inject;

public class RNReferralsBridge extends ReactContextBaseJavaModule {
    @Inject
    W2ReferralsManager mReferralsManager;
    @Inject
    GameCenter mGameCenter;
    @Inject
    GameNavigatorFactory mGameNavigatorFactory;

    public RNReferralsBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        // JS finds this module by this name.
        return "RNReferralsBridge";
    }

    // RN -> W2
    @ReactMethod
    public void createReferralsLink(Promise promise) {
        // The promise is passed on unresolved, and the JS caller waits until the manager resolves
        // or rejects it.
        mReferralsManager.createReferralsLink(promise);
    }

    @ReactMethod
    public void launchMailInvite() {
        mReferralsManager.showEmailInviteFlow();
    }

    @ReactMethod
    public void launchSMSInvite() {
        mReferralsManager.showSmsInviteFlow();
    }

    @ReactMethod
    public void launchMessengerInvite() {
        mReferralsManager.showMessengerInviteFlow();
    }

    @ReactMethod
    public void launchNativeShareInvite() {
        mReferralsManager.showSocialShareFlow();
    }

    /**
     * Opens the first game returned by getNextYourTurnGames and does nothing when the list is
     * empty; the navigator receives that game's id, not the Game object.
     */
    @ReactMethod
    public void attemptMatchForRecipient() {
        final List<Game> matches = mGameCenter.getNextYourTurnGames();
        if (matches.size() > 0) {
            mGameNavigatorFactory.create(Words2Application.getInstance().getCurrentActivity()).execute(matches.get(0).getGameId());
        }
    }
}
