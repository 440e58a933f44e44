/*
 * Lets JavaScript start a random smart-match game, and keeps an observable count of smart match
 * requests in step with SmartMatchManager. The constructor injects its dependencies, seeds the
 * observable with the current count and subscribes to the event bus. Each
 * SMART_MATCH_WIDGET_UPDATE event then re-reads the count and pushes it into the observable.
 * attemptSmartMatch maps an entry-point string to a GameCreateType and launches the game flow from
 * the current activity.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNObservableInt;

import javax.inject.Inject;

/**
 * Native module exposing smart match actions and the smart match request count to RN.
 */
public class RNSmartMatchBridge extends ReactContextBaseJavaModule
        implements EventBus.IEventHandler {

    /**
     * Key handed to RNObservableInt together with the count.
     */
    private static final String RN_OBSERVABLE_SMART_MATCH_COUNT = "smartMatch.count";

    @Inject
    EventBus mEventBus;
    @Inject
    SmartMatchManager mSmartMatchManager;
    @Inject
    CreateRandomGameNavigatorFactory mCreateRandomGameNavigatorFactory;
    @Inject
    Words2Application mApplication;

    private RNObservableInt mRNNumOfAllSmartMatchRequests;

    public RNSmartMatchBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection has to come first because mSmartMatchManager and mEventBus are read on the
        // next lines.
        W2ComponentProvider.get().inject(this);
        mRNNumOfAllSmartMatchRequests = new RNObservableInt(RN_OBSERVABLE_SMART_MATCH_COUNT,
                mSmartMatchManager.getNumOfAllSmartMatchRequests());
        mEventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
    }

    @ReactMethod
    public void attemptSmartMatch(String entryPoint) {

        // Any entry point other than the two listed strings keeps INVALID and still reaches the
        // navigator; for example, "home" executes with INVALID.
        GameCreateType createType = GameCreateType.INVALID;

        switch (entryPoint) {
            case "leaderboard_smart_match_button":
                createType = GameCreateType.LeaderboardSmartMatchButton;
                break;
            case "smartmatch_gameslist":
                createType = GameCreateType.GameslistSmartMatchButton;
                break;
        }

        Words2UXBaseActivity activity = (Words2UXBaseActivity) mApplication.getCurrentActivity();
        // Nothing is launched when no activity is current or the current one is already finishing.
        if (activity != null && !activity.isFinishing()) {
            mCreateRandomGameNavigatorFactory.create(activity).execute(createType);
        }
    }

    @Override
    public void onEventDispatched(Event evt) {
        // Other event types are ignored; only the widget update refreshes the count.
        if (evt.getEventType() == Event.Type.SMART_MATCH_WIDGET_UPDATE) {
            mRNNumOfAllSmartMatchRequests.set(
                    mSmartMatchManager.getNumOfAllSmartMatchRequests());
        }
    }

    @Override
    public String getName() {
        return "RNSmartMatchBridge";
    }
}
