/*
 * Tracks whether the current Daily Drip reward is claimed and decides when its popup may
 * auto-surface. State is read into fields once at construction, and each change is written back
 * through the repository, so most getters answer from memory. A package-name update event arms a
 * new unclaimed drip. grant() runs the mystery-box grant and marks the drip claimed when it
 * completes or when it fails with a 412. Each auto-pop raises the unclaimed streak, which picks
 * the DAILY, WEEKLY or MONTHLY band; onQuery can answer WANT_TO_SHOW only for that band's EOS
 * variable name.
 */
package com.meldelix.wwf3.dailydrip.domain;

import android.content.Context;

import androidx.annotation.Nullable;

import com.helpshift.util.TextUtils;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.common.network.WFNetworkException;
import com.meldelix.words2.dailydrip.data.DailyDripRepository;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3DailyDripManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver
{
    private final DailyDripRepository repository;
    private final W3DailyDripEOSConfig eosConfig;
    private final PopupManager popupManager;
    private final MysteryBoxManager mysteryBoxManager;
    private final EventBus eventBus;
    private ExceptionLogger exceptionLogger;

    /**
     * In-memory copies of the persisted claim flag and on-claim-animation flag, so isClaimed() and
     * hasSeenOnClaimAnim() never read storage.
     */
    private boolean claimed;
    private boolean seenOnClaimAnim;

    @Nullable
    private String dailyDripPackageName;

    // Number of auto-pops since the Daily Drip was last claimed; reset to 0 on claim.
    private int unclaimedStreak;
    /**
     * Derived from unclaimedStreak by computeAutoPopFrequency, and kept so that onShowPopup can
     * detect a change of band and deregister the old query id.
     */
    private DailyDripAutoPopFrequency autoPopFrequency;

    /**
     * Publish relays keep no last value and emit only to current subscribers, so a subscriber
     * attached after a claim misses that emission and should read isClaimed() for the present
     * state.
     */
    private PublishRelay<Boolean> claimedStatusRelay;
    private PublishRelay<Boolean> flowStartedRelay;
    private PublishRelay<Boolean> flowFinishedRelay;

    @Inject
    public W3DailyDripManager(DailyDripRepository repository,
                              W3DailyDripEOSConfig eosConfig,
                              PopupManager popupManager,
                              MysteryBoxManager mysteryBoxManager,
                              EventBus eventBus,
                              ExceptionLogger exceptionLogger)
    {
        this.repository = repository;
        this.eosConfig = eosConfig;
        this.popupManager = popupManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;

        claimedStatusRelay = PublishRelay.create();
        flowFinishedRelay = PublishRelay.create();
        flowStartedRelay = PublishRelay.create();

        // Cached values
        dailyDripPackageName = repository.getDailyDripPackageName();
        unclaimedStreak = repository.getUnclaimedStreak();
        // This must follow the streak read, because computeAutoPopFrequency bands the
        // unclaimedStreak field.
        autoPopFrequency = computeAutoPopFrequency();
        claimed = repository.isClaimed();
        seenOnClaimAnim = repository.hasSeenOnClaimAnim();

        // The handler registers only when the config is enabled at construction, so enabling the
        // feature later does not register this instance.
        if (isEnabled()) {
            this.eventBus.registerEvent(Event.Type.DAILY_DRIP_PACKAGE_NAME_UPDATED, this);
        }
    }

    public boolean isEnabled() {
        return eosConfig.isEnabled();
    }

    public boolean shouldFallbackToOldDailyDrip() {
        return eosConfig.shouldFallbackToOldDailyDrip();
    }

    public boolean isClaimed() {
        return claimed;
    }

    public boolean hasSeenOnClaimAnim() {
        return seenOnClaimAnim;
    }

    @Nullable
    public String getDailyDripPackageName() {
        return dailyDripPackageName;
    }

    public Observable<Boolean> GetClaimedStatusObservable() {
        return claimedStatusRelay.asObservable();
    }

    public Observable<Boolean> getFlowStartedObservable() {
        return flowStartedRelay.asObservable();
    }

    public Observable<Boolean> getFlowFinishedObservable() {
        return flowFinishedRelay.asObservable();
    }

    /**
     * Read from the repository on each call rather than cached; it returns the key that
     * markClaimed stores.
     */
    public String getLastClaimedMysteryBox() {
        return repository.getLastClaimedMysteryBox();
    }

    /**
     * Only persisted data is cleared; the fields of this instance keep their current values.
     */
    public void onLogout() {
        repository.clearData();
    }


    /**
     * Order matters: the box key is derived from the package name before that name is cleared, the
     * claim flag is persisted before claimedStatusRelay emits true, and the streak is reset to 0
     * so the next onShowPopup counts from 1.
     */
    private void markClaimed() {
        repository.storeLastClaimedMysteryBox(MysteryBoxType.fromIdentifier(dailyDripPackageName).getKey());
        dailyDripPackageName = null;
        repository.storeDailyDripPackageName(dailyDripPackageName);

        claimed = true;
        repository.setIsClaimed(claimed);
        claimedStatusRelay.call(claimed);

        setUnclaimedStreak(0);
    }

    /**
     * Every streak change goes through here, which keeps the field and the repository in step.
     */
    private void setUnclaimedStreak(int streak) {
        unclaimedStreak = streak;
        repository.setUnclaimedStreak(unclaimedStreak);
    }

    public void setOnClaimAnimSeen(boolean hasSeen) {
        setHasSeenOnClaimAnim(hasSeen);
    }

    public void onFlowStarted() {
        flowStartedRelay.call(true);
    }

    public void onFlowFinished(boolean success) {
        flowFinishedRelay.call(success);
    }

    /**
     * markClaimed runs once on completion, not once per emitted Product, and only after the caller
     * subscribes; errors still reach the subscriber after onGrantError has handled them.
     */
    public Observable <Product> grant() {
        return mysteryBoxManager.grant()
                .doOnError((err) -> onGrantError(err))
                .doOnCompleted(() -> markClaimed());
    }

    private void onGrantError(Throwable err) {
        // A 412 response is treated as the box having already been claimed.
        if(err instanceof WFNetworkException) {
            // Other status codes and non-network throwables leave the claim state unchanged.
            if (((WFNetworkException) err).getResponse().code() == HttpURLConnection.HTTP_PRECON_FAILED) {
                markClaimed();
            }
        }
    }

    /**
     * The bands are inclusive. With a weekly threshold of 3 and a monthly threshold of 10, a
     * streak of 3 gives DAILY, 4 gives WEEKLY, 10 gives WEEKLY and 11 gives MONTHLY. The
     * thresholds are read from config on each call.
     */
    private DailyDripAutoPopFrequency computeAutoPopFrequency() {
        if (unclaimedStreak <= eosConfig.getWeeklyThreshold()) {
            return DailyDripAutoPopFrequency.DAILY;
        }
        else if (unclaimedStreak <= eosConfig.getMonthlyThreshold()) {
            return DailyDripAutoPopFrequency.WEEKLY;
        }
        else {
            return DailyDripAutoPopFrequency.MONTHLY;
        }
    }

    private void setHasSeenOnClaimAnim(boolean hasSeen) {
        seenOnClaimAnim = hasSeen;
        repository.setHasSeenOnClaimAnim(seenOnClaimAnim);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only DAILY_DRIP_PACKAGE_NAME_UPDATED is handled, and only when it arrives as a
        // ParametizedEvent whose parameter is a String; any other type falls through the switch.
        switch (event.getEventType()) {
            case DAILY_DRIP_PACKAGE_NAME_UPDATED: {
                if (event instanceof ParametizedEvent) {
                    String packageName = (String)((ParametizedEvent) event).getParamObject();
                    // A literal "null" string means there is no package to claim
                    if (packageName.equalsIgnoreCase("null")) {
                        packageName = null;
                        claimed = true;
                    }
                    dailyDripPackageName = packageName;
                    repository.storeDailyDripPackageName(dailyDripPackageName);
                    // A non-empty name is a new drip, so it is stored as unclaimed and the
                    // on-claim animation flag is reset, letting the animation play again after the
                    // next claim.
                    if (!TextUtils.isEmpty(dailyDripPackageName)) {
                        claimed = false;
                        repository.setIsClaimed(claimed);
                        setHasSeenOnClaimAnim(false);
                        if (repository.isClaimed() && !TextUtils.isEmpty(dailyDripPackageName)) {
                            exceptionLogger.log("W3DailyDrip: mIsClaimed is true while mDailyDripPackageName is non-null");
                        }
                    }
                }
                break;
            }
        }
    }


    // IPopupReceiver implementation
    @Override
    public void onShowPopup(String popupId, Context context) {
        // The streak grows with each auto-pop shown. With a weekly threshold of 3, the fourth pop
        // since the last claim moves the band from DAILY to WEEKLY.
        setUnclaimedStreak(unclaimedStreak + 1);

        DailyDripAutoPopFrequency newAutoPopFrequency = computeAutoPopFrequency();
        if (newAutoPopFrequency != autoPopFrequency) {
            // The old band's query id is deregistered before the field is overwritten, because its
            // name can no longer be reached afterwards.
            popupManager.deregisterPopUpQuery(autoPopFrequency.getEosVariableName());
            autoPopFrequency = newAutoPopFrequency;
        }
        eventBus.dispatchEvent(new Event(Event.Type.REWARD_DRAWER_AUTO_POPUP_RECEIVED));
    }

    @Override
    public PopupManager.QueryState onQuery(String popupId) {
        // Don't answer queries that we're not registered for
        if(!android.text.TextUtils.equals(popupId, autoPopFrequency.getEosVariableName())) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        if (!eosConfig.canAutoSurface()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        // Don't pop if there's no daily drip
        if (eosConfig.isEnabled() && !TextUtils.isEmpty(dailyDripPackageName)) {
            return PopupManager.QueryState.WANT_TO_SHOW;
        } else {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
    }

    /**
     * Both overrides report false, so the popup manager treats this receiver as neither immediate
     * nor currently showing a popup.
     */
    @Override
    public boolean isPopupImmediate() {
        return false;
    }
    @Override
    public boolean isShowingPopup() {
        return false;
    }
}
