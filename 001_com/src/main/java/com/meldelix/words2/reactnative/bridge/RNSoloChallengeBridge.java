/*
 * Forwards solo-challenge calls from JavaScript to an injected IDelegate, which does the actual
 * work. The navigation, pay-to-play, autostart, create-game and mystery-box calls are posted
 * through UIUtils.runOnUIThread. setGameboardEosData, the two bot notification calls and
 * shouldRNScheduleLocalNotifs call the delegate directly on the calling thread. Numeric arguments
 * arrive as Double and are narrowed before the delegate sees them, and Promises are passed through
 * unchanged.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.reactnative.RNHelper;

import javax.inject.Inject;

public class RNSoloChallengeBridge extends ReactContextBaseJavaModule {
    /**
     * The contract the bridge forwards to; its implementation comes from injection, so the bridge
     * adds only threading, number conversion and one banner event.
     */
    public interface IDelegate {
        void setGameboardEosData(ReadableMap eosData);
        void navigateToLadder();
        void navigateToLadderFromYourTurn();
        void navigateToLadderFromTheirTurn();
        void showPayToPlay(int newGameType);
        void autostartGame(int gameSessionId);
        void scheduleBotAvailableNotif(int botId, long botAvailableTimestamp);
        void cancelBotAvailableNotif();
        void createGame(Integer gameType);
        void shouldRNScheduleLocalNotifs(Promise promise);
        void viewMysteryBox(long boxId, Promise promise);
    }

    @Inject RNHelper mRNHelper;
    @Inject EventBus mEventBus;
    @Inject IDelegate mDelegate;


    public RNSoloChallengeBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // This has to run before any forwarding method is called, since each of them reads
        // mDelegate.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNSoloChallengeBridge";
    }

    @ReactMethod
    public void setGameboardEosData(ReadableMap eosData) {
        mDelegate.setGameboardEosData(eosData);
    }

    @ReactMethod
    public void navigateToLadder() {
        UIUtils.runOnUIThread(() -> mDelegate.navigateToLadder());
    }

    @ReactMethod
    public void navigateToLadderFromYourTurn() {
        UIUtils.runOnUIThread(() -> mDelegate.navigateToLadderFromYourTurn());
    }

    @ReactMethod
    public void navigateToLadderFromTheirTurn() {
        UIUtils.runOnUIThread(() -> mDelegate.navigateToLadderFromTheirTurn());
    }

    @ReactMethod
    public void navigateToLadderFromFTUE() {
        // The banner-ad event, tagged with this module's name, is dispatched first on the calling
        // thread, and only then is the ladder navigation posted; apart from that it matches
        // navigateToLadder.
        mEventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.SHOW_BANNER_ADS, getName()));
        UIUtils.runOnUIThread(() -> mDelegate.navigateToLadder());
    }

    @ReactMethod
    public void showPayToPlay(Double newGameType) {
        // intValue truncates toward zero, so 7.9 from JavaScript becomes 7.
        UIUtils.runOnUIThread(() -> mDelegate.showPayToPlay(newGameType.intValue()));
    }

    @ReactMethod
    public void autostartGame(Double gameSessionId) {
        UIUtils.runOnUIThread(() -> mDelegate.autostartGame(gameSessionId.intValue()));
    }

    @ReactMethod
    public void scheduleBotAvailableNotif(Double botId, Double botAvailableTimestamp) {
        // The timestamp uses longValue so values beyond int range are kept, while botId is
        // narrowed to int.
        mDelegate.scheduleBotAvailableNotif(botId.intValue(), botAvailableTimestamp.longValue());
    }

    @ReactMethod
    public void cancelBotAvailableNotif() {
        mDelegate.cancelBotAvailableNotif();
    }

    @ReactMethod
    public void createGame(Double newGameType) {
        UIUtils.runOnUIThread(() -> mDelegate.createGame(newGameType.intValue()));
    }

    @ReactMethod
    public void shouldRNScheduleLocalNotifs(Promise promise) {
        mDelegate.shouldRNScheduleLocalNotifs(promise);
    }

    @ReactMethod
    public void viewMysteryBox(Double boxId, Promise promise) {
        UIUtils.runOnUIThread(() -> mDelegate.viewMysteryBox(boxId.longValue(), promise));
    }
}
