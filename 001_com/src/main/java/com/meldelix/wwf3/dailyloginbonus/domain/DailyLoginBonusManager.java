package com.meldelix.wwf3.dailyloginbonus.domain;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.dailydrip.domain.DailyDripAutoPopFrequency;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusConstants;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusCompletionDialogPresenterFactory;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusExtraDaysDialogNavigatorFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@Singleton
public class DailyLoginBonusManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {

    static final String TAG = DailyLoginBonusManager.class.getSimpleName();

    private static final int COLLECTION_GRACE_MILLIS = 3000;

    private AtomicBoolean initializing = new AtomicBoolean(false);
    private boolean collectionTransitionPending;
    private DailyLoginBonusEOSConfig eosConfig;
    private W3DailyDripEOSConfig dailyDripEOSConfig;
    private PopupManager popupManager;
    private Subscription activeCalendarSubscription;
    private Subscription collectionTimerSubscription;
    private PublishRelay<Boolean> claimedStatusRelay;
    private Words2Application application;
    private GrantableMysteryBoxNavigatorFactory grantableMysteryBoxNavigatorFactory;
    private DailyLoginBonusCompletionDialogPresenterFactory completionDialogPresenterFactory;
    private DailyLoginBonusExtraDaysDialogNavigatorFactory extraDaysDialogNavigatorFactory;
    private DailyLoginBonusProductMapper productMapper;
    private BadgeRepository badgeRepository;
    private InventoryManager inventoryManager;
    private EventBus eventBus;
    private EOSManager eosManager;
    private ExceptionLogger exceptionLogger;
    private long currentUserId;
    private BadgeController badgeReward;
    private String badgeImageName;
    private DailyDripAutoPopFrequency autoPopFrequency;

    Words2UserCenter userCenter;

    private ServerTimeProvider serverTimeProvider;

    DailyLoginBonusRepository repository;

    Gson gson;

    DailyLoginBonusTaxonomyHelper taxonomyHelper;

    @Inject
    public DailyLoginBonusManager(PopupManager popupManager,
                                  DailyLoginBonusEOSConfig eosConfig,
                                  W3DailyDripEOSConfig w3DailyDripEOSConfig,
                                  DailyLoginBonusRepository dailyLoginBonusRepository,
                                  Words2UserCenter userCenter,
                                  ServerTimeProvider serverTimeProvider,
                                  Words2Application application,
                                  GrantableMysteryBoxNavigatorFactory grantableMysteryBoxNavigatorFactory,
                                  DailyLoginBonusCompletionDialogPresenterFactory completionDialogPresenterFactory,
                                  @Named("w3_autovalue_gson") Gson gson,
                                  BadgeRepository badgeRepository,
                                  DailyLoginBonusProductMapper productMapper,
                                  InventoryManager inventoryManager,
                                  EventBus eventBus,
                                  DailyLoginBonusTaxonomyHelper taxonomyHelper,
                                  DailyLoginBonusExtraDaysDialogNavigatorFactory extraDaysDialogNavigatorFactory,
                                  EOSManager eosManager,
                                  ExceptionLogger exceptionLogger) {
        this.popupManager = popupManager;
        this.eosConfig = eosConfig;
        this.dailyDripEOSConfig = w3DailyDripEOSConfig;
        this.repository = dailyLoginBonusRepository;
        this.userCenter = userCenter;
        this.gson = gson;
        this.serverTimeProvider = serverTimeProvider;

        this.claimedStatusRelay = PublishRelay.create();

        this.application = application;
        this.grantableMysteryBoxNavigatorFactory = grantableMysteryBoxNavigatorFactory;
        this.completionDialogPresenterFactory = completionDialogPresenterFactory;
        this.extraDaysDialogNavigatorFactory = extraDaysDialogNavigatorFactory;
        this.productMapper = productMapper;
        this.inventoryManager = inventoryManager;
        this.taxonomyHelper = taxonomyHelper;

        // listen for foreground/background so that we can cancel any pending timer
        this.eventBus = eventBus;
        // Foreground and background events drive the collection timer in onEventDispatched.
        this.eventBus.registerEvent(new Event.Type[] {Event.Type.APP_BACKGROUNDED, Event.Type.APP_FOREGROUNDED}, this);
        this.badgeRepository = badgeRepository;
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
        subscribeToOptimization();
    }

    private void subscribeToOptimization() {
        this.activeCalendarSubscription = eosManager.getOptimizationObservable("wwf3_dailycalendar")
                .subscribe(this::onOptimizationUpdated, exceptionLogger::caughtException);
    }

    private void onOptimizationUpdated(Optimization optimization) {
        initialize();
    }

    public synchronized void initialize() {
        // Only the first caller runs the config setup and badge lookup. Later calls skip it until
        // the flag is cleared, but every call still refreshes progress from user data below.
        if (initializing.compareAndSet(false, true)) {
            this.eosConfig.initialize();

            if (!this.eosConfig.isDailyLoginBonusEnabled()) {
                // Clear the flag so a later optimization update can retry once the feature is
                // enabled.
                initializing.set(false);
                return;
            }

            DailyLoginBonusCalendarData calendar = getActiveCalendar();
            if (calendar != null) {
                // Walk the days from last to first, so the image of the latest badge day in the
                // calendar is the one kept.
                for (int i = calendar.daysData().size() - 1; i >= 0; --i) {
                    DailyLoginBonusCalendarDayData data = calendar.daysData().get(i);
                    if (data.isBadge()) {
                        badgeImageName = data.imageName();
                        break;
                    }
                }
            }

            this.autoPopFrequency = resolveAutoPopFrequency();
            // After the first full setup, later optimization updates are no longer observed.
            // logout() subscribes again.
            if (activeCalendarSubscription != null) {
                activeCalendarSubscription.unsubscribe();
            }
        }
        // Extract current progress from userData
        userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
            @Override
            public void onComplete(final UserData userData) {
                try {
                    DailyLoginBonusProgressData progressData;
                    boolean user_data_had_progress;
                    // Server-side progress always overwrites local progress. An empty or missing
                    // entry becomes default progress with no calendar.
                    String jsonString = userCenter.getUserDataObject("daily_calendar");
                    if (!TextUtils.isEmpty(jsonString)) {
                        progressData = gson.fromJson(jsonString, DailyLoginBonusProgressData.class);
                        user_data_had_progress = true;
                    } else {
                        progressData = DailyLoginBonusProgressData.builder().build();
                        user_data_had_progress = false;
                    }

                    DailyLoginBonusProgressData oldProgressData = repository.getProgressData();
                    repository.setProgressData(progressData);

                    // The loaded progress points at no calendar, or at one outside its date range.
                    // Switch to the calendar covering the current time and report the old, fetched
                    // and new values.
                    if (getActiveCalendar() == null) {
                        resetProgressForActiveCalendar();
                        DailyLoginBonusProgressData newProgressData = repository.getProgressData();

                        taxonomyHelper.trackLocalReset(user_data_had_progress, oldProgressData.calendarId(), oldProgressData.day(), progressData.calendarId(),progressData.day(), newProgressData.calendarId());
                    }
                    // Runs after progress is replaced, so the timer is computed from the calendar
                    // now in effect.
                    scheduleCollectionTimer();
                } catch (UserNotFoundException e) {
                    Log.w(TAG, "User not found while updating DLB progress from UserData: " + e.getMessage());
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, "JSON parsing error while updating DLB progress from UserData: " + e.getMessage());
                } catch (Exception e) {
                    Log.e(TAG, "General exception while updating DLB progress from UserData: " + e.getMessage());
                }
            }

            @Override
            public void onError(final AppModelErrorCode appModelErrorCode, final String message) {
            }
        });
    }
    /**
     * Schedule to receive a call when the current calendar's eligibility window ends. If we
     * can't figure out the expiration date, just check again in one minute.
     */
    @SuppressWarnings("unchecked")
    void scheduleCollectionTimer() {
        cancelCollectionTimer();

        long collectionExpiration = 0;

        DailyLoginBonusCalendarData calendar = getActiveCalendar();
        if (calendar != null) {
            // Delay until the active calendar's end date plus a three second grace, measured
            // against server-adjusted time. For example, an end date 600000 ms away gives a 603000
            // ms timer.
            collectionExpiration = calendar.endDate().getMillis() - serverTimeProvider.getClientServerAdjustedTime() + COLLECTION_GRACE_MILLIS;
        }

        // With no active calendar, or an end date already more than the grace period in the past,
        // the value is zero or negative, so it falls back to polling again in one minute.
        if (collectionExpiration <= 0) {
            collectionExpiration = 60000;
        }

        collectionTimerSubscription = Observable.timer(collectionExpiration, TimeUnit.MILLISECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timestamp -> onCollectionTimerFired(timestamp));
    }

    /**
     * Cancels any pending collection timer we've dispatched.
     */
    private void cancelCollectionTimer() {
        if (this.collectionTimerSubscription != null) {
            this.collectionTimerSubscription.unsubscribe();
            this.collectionTimerSubscription = null;
        }
    }

    public boolean canShowDLB() {
        return this.eosConfig.isDailyLoginBonusEnabled() && getActiveCalendar() != null;
    }

    public Observable<Boolean> getClaimedStatusObservable() {
        return this.claimedStatusRelay.asObservable();
    }

    public void startRewardCollectionFlow() {
        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();
        if (activeCalendar == null) {
            return;
        }

        int activeDay = getActiveDayIndex();
        // Day numbers are 1-based while the list is 0-based. The check below rejects calendars
        // whose entries are not in day order.
        DailyLoginBonusCalendarDayData data = activeCalendar.daysData().get(activeDay - 1);
        if (data.day() != activeDay) {
            Log.e(TAG, "Retrieved day index " + data.day() + " does not match desired day index " + activeDay);
            return;
        }

        // Badge days route to the completion dialog regardless of their declared reward type.
        // Unknown types do nothing.
        String resolvedRewardType = data.isBadge() ? "badge" : data.rewardType();

        final Words2UXBaseActivity currentActivity = this.application.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        if (resolvedRewardType.equals("package")) {
            // The mystery box type is looked up from the day's id.
            MysteryBoxType mysteryBoxType = MysteryBoxType.fromIdentifier(data.id());
            GrantableMysteryBoxNavigatorData navData = GrantableMysteryBoxNavigatorData.builder()
                    .isDailyLoginBonus(true)
                    .mysteryBoxType(mysteryBoxType)
                    .build();
            this.grantableMysteryBoxNavigatorFactory
                    .create(currentActivity)
                    .execute(navData);
        } else if (resolvedRewardType.equals("coin_product")) {
            GrantableMysteryBoxNavigatorData navData = GrantableMysteryBoxNavigatorData.builder()
                    .isDailyLoginBonus(true)
                    .mysteryBoxType(MysteryBoxType.NONE)
                    .build();
            this.grantableMysteryBoxNavigatorFactory
                    .create(currentActivity)
                    .execute(navData);
        } else if (resolvedRewardType.equals("badge")) {
            // Badge rewards show the completion dialog on the UI thread instead of the mystery box
            // flow.
            UIUtils.runOnUIThread(() -> showCompletionDialog(currentActivity));
        }

    }

    private void showCompletionDialog(Words2UXBaseActivity currentActivity) {

        this.completionDialogPresenterFactory
                .create()
                .show(currentActivity);
    }

    public BadgeController getBadgeReward() {
        return this.badgeReward;
    }

    public String getBadgeImageName() {
        return this.badgeImageName;
    }

    public void endRewardCollectionFlow(boolean isAnimationSuccessful) {
        if (isAnimationSuccessful) {
            // The transition flag is set only for a successful animation and stays set until
            // setCollectionTransitionPlayed() is called.
            this.collectionTransitionPending = true;
        }

        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();
        // On the last official day of a calendar with bonus days, the claimed status is emitted
        // only after the extra-days dialog finishes navigating.
        boolean shouldShowExtraDaysPopup = activeCalendar != null
                && activeCalendar.hasBonusDays()
                && (getActiveDayIndex() == activeCalendar.lastOfficialDay());

        if (shouldShowExtraDaysPopup) {
            UIUtils.runOnUIThread(() -> showExtraDaysDialog(isAnimationSuccessful));
        } else {
            this.claimedStatusRelay.call(isAnimationSuccessful);
        }
    }

    private void showExtraDaysDialog(final boolean isAnimationSuccessful) {
        this.extraDaysDialogNavigatorFactory.create(this.application.getCurrentActivity())
            .setOnNavigationCompleteRunnable(() -> notifyClaimedStatus(isAnimationSuccessful))
            .execute(null);
    }

    private void notifyClaimedStatus(final boolean isAnimationSuccessful) {
        this.claimedStatusRelay.call(isAnimationSuccessful);
    }

    public boolean shouldPlayCollectionTransition() {
        return this.collectionTransitionPending;
    }

    public void setCollectionTransitionPlayed() {
        this.collectionTransitionPending = false;
    }

    public Observable<Product> redeemReward() {

        // The empty observable is returned whenever nothing can be redeemed, so callers always
        // receive a stream.
        Observable result = Observable.from(new ArrayList<>());

        if (!canCollectNow()) {
            return result;
        }

        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();

        if (activeCalendar == null) {
            return result;
        }

        // The next day index represents not only the "next day" in calendar terms,
        // but more broadly a "Day" as represented in some way to the user. The useful
        // insight is that it points you to a specific index inside of this calendars
        // "daysData" array
        int nextDayIndex = getActiveDayIndex();

        // Next day index must not run past the calendar's days
        if (nextDayIndex > activeCalendar.daysData().size()) {
            return result;
        }

        final String activeCalendarId = activeCalendar.calendarId();
        // The same timestamp is sent to the server and later stored as progress, so eligibility is
        // computed from the grant time.
        final long grantTimestampSeconds = this.serverTimeProvider.getClientServerAdjustedTimeInSeconds();

        DailyLoginBonusGrantRequest requestData = DailyLoginBonusGrantRequest.builder()
                .calendarId(activeCalendarId)
                .day(nextDayIndex)
                .timestamp(grantTimestampSeconds)
                .build();

        result = this.repository.grantDailyLoginBonusReward(requestData)
                .flatMap(this::handleGrantResponse)
                .compose(this::applyGrantSideEffects)
                .doOnError(DailyLoginBonusManager::logRedeemError)
                .doOnCompleted(() -> saveProgress(activeCalendarId, nextDayIndex, grantTimestampSeconds));

        return result;
    }


    // Stores any badge found in the grant response for the current user, then maps the
    // response to the granted products.
    private Observable<Product> handleGrantResponse(DailyLoginBonusGrantResponse response) {
        for (DailyLoginBonusGrantResponseProductsGranted grant : response.data().coinProductsGranted()) {
            if (grant.badgeGranted() != null) {
                // The badge is kept for getBadgeReward() even when no current user exists to
                // receive it.
                this.badgeReward = this.badgeRepository.createBadge(grant.badgeGranted());
                try {
                    this.currentUserId = userCenter.getUser().getUserId();

                    // The ID of the current user is used to know for WHICH user to unlock the badge
                    this.badgeRepository.grantBadgeToUser(this.currentUserId, this.badgeReward.id());
                } catch (UserNotFoundException e) {
                    // without a current user the badge is not saved
                }
            }
        }
        return Observable.from(productMapper.map(response));
    }

    private static void logRedeemError(Throwable e) {
        Log.w(TAG, "problem with attempting to redeem: " + e.getMessage());
    }

    private void saveProgress(String activeCalendarId, int nextDayIndex, long grantTimestampSeconds) {
        // no matter the prize, save the current day.
        this.repository.setProgressData(DailyLoginBonusProgressData.builder()
                .calendarId(activeCalendarId)
                .day(nextDayIndex)
                .timestamp(grantTimestampSeconds)
                .build());

        this.repository.setUnclaimedStreak(0);
    }

    private Observable<Product> applyGrantSideEffects(Observable<Product> job) {
        return job.doOnNext((Action1<Product>) this::grantProduct);
    }

    private void grantProduct(Product product) {
        String productIdentifier = product.productIdentifier();

        // Both bonus coin identifiers are granted into the plain coin inventory item.
        if (product.productIdentifier().equals(InventoryItemType.DAILY_LOGIN_BONUS_COIN.getKey()) ||
            product.productIdentifier().equals(InventoryItemType.MYSTERY_BOX_COIN.getKey())) {
            productIdentifier = InventoryItemType.COIN.getKey();
        }

        this.inventoryManager.grantInventoryItem(productIdentifier, product.quantity());
    }

    @Override
    public void onShowPopup(String popupId, Context context) {
        if (canShowDLB()) {

            // Each popup opportunity while the bonus is showable counts as one more unclaimed day.
            // The streak then selects the auto-pop frequency.
            this.repository.setUnclaimedStreak(this.repository.getUnclaimedStreak() + 1);

            DailyDripAutoPopFrequency freq = resolveAutoPopFrequency();

            // When the frequency changes, the popup query registered under the old frequency's
            // variable name is removed before switching.
            if (freq != this.autoPopFrequency) {
                this.popupManager.deregisterPopUpQuery(this.autoPopFrequency.getEosVariableName());
                this.autoPopFrequency = freq;
            }
        }

        this.eventBus.dispatchEvent(new Event(Event.Type.REWARD_DRAWER_AUTO_POPUP_RECEIVED));
    }

    @Override
    public PopupManager.QueryState onQuery(String popupId) {
        // Only the query whose id matches the current frequency's variable name can show the
        // popup.
        if (!TextUtils.equals(popupId, this.autoPopFrequency.getEosVariableName())) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        // If the DailyLoginBonus can't be shown, we don't care what the popup manager has to say
        if (!canShowDLB()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        // Only auto-pop while a reward is waiting to be collected
        if (!canCollectNow()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        return PopupManager.QueryState.WANT_TO_SHOW;
    }

    private DailyDripAutoPopFrequency resolveAutoPopFrequency() {
        // With weekly threshold 3 and monthly threshold 10, streaks 0 to 3 give DAILY, 4 to 10
        // give WEEKLY, and 11 or more give MONTHLY.
        if (this.repository.getUnclaimedStreak() <= this.dailyDripEOSConfig.getWeeklyThreshold()) {
            return DailyDripAutoPopFrequency.DAILY;
        }

        if (this.repository.getUnclaimedStreak() <= this.dailyDripEOSConfig.getMonthlyThreshold()) {
            return DailyDripAutoPopFrequency.WEEKLY;
        }

        return DailyDripAutoPopFrequency.MONTHLY;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public boolean isShowingPopup() {
        return false;
    }

//  ^^^^^^^^^| POPUP MANAGER STUFF |^^^^^^^^^^


//  ^^^^^^^^^^^^^^^| DOMAIN MODEL |^^^^^^^^^^^^^

    /**
     * The "day index" here represents the index of the user's next AVAILABLE DAY for collection. we
     * estimate active day based on the last time the reward was collected.
     */
    public int getActiveDayIndex() {
        // The stored day is the last day collected. It moves one ahead once the next eligible time
        // has passed. For example, stored day 2 past the eligible time gives 3, before it gives 2.
        int activeDayIndex = this.repository.getProgressData().day();
        if (this.isCollectionAvailable()) {
            activeDayIndex++;
        }
        return activeDayIndex;
    }

    /**
     * The collection is available if the current date is post-eligibility
     */
    private boolean isCollectionAvailable() {
        // Get the current date, and compute if we're past the next eligible collection time
        return new DateTime(this.serverTimeProvider.getClientServerAdjustedTime())
                .compareTo(getNextEligibleCollectionTime()) > 0;
    }

    public boolean canCollectNow() {

        if (!isCollectionAvailable()) {
            return false;
        }

        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();
        if (activeCalendar == null) {
            return false;
        }

        // Days in daysData are 1-based, so an index equal to the list size is still collectible.
        // One past it means the calendar is exhausted.
        return getActiveDayIndex() <= activeCalendar.daysData().size();
    }

    /**
     * The calendar is complete once its final day has been reached and collected.
     */
    public boolean isActiveCalendarComplete() {
        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();
        if (activeCalendar == null) {
            return false;
        }

        // We subtract 1 from the size of "days" data here to access the last element in that list
        DailyLoginBonusCalendarDayData finalData = activeCalendar.daysData().get(activeCalendar.daysData().size() - 1);

        // The calendar is only complete if the current index has reached the final day, and that
        // day has already been collected.
        int currentActiveDay = getActiveDayIndex();

        // Complete only when the active day has reached the final day and that day cannot be
        // collected now, either because it was collected or because the index has moved past it.
        return currentActiveDay >= finalData.day()
                ? !canCollectNow() || currentActiveDay != finalData.day()
                : false;

    }

    /**
     * The "next eligible collection time" is defined as the collection time (stored in seconds)
     * moved to the calendar's time zone, with one day added and its time popped to the beginning of the day.
     *
     * If the repository is using the debug interval, returns instead the collection time + 15 seconds
     *
     * @return - A datetime representation of the next eligible time that our reward can be collected
     */
    public DateTime getNextEligibleCollectionTime() {
        // Stored timestamps are in seconds, hence the factor of 1000.
        DateTime dt = new DateTime((this.repository.getProgressData().timestamp() * 1000L));

        if (this.repository.getIsUsingDebugInterval()) {
            return dt.plusSeconds(15);
        }
        // The next collection opens at the start of the following day in Pacific time. A
        // collection at 22:00 Pacific opens the next one at 00:00 Pacific, two hours later.
        return dt.withZone(DailyLoginBonusConstants.PACIFIC_TIME_ZONE)
                .plusDays(1)
                .withTimeAtStartOfDay();
    }

    public boolean isEligibleToSeeIntroAnim(boolean markAsShown) {
        if (!canShowDLB()) {
            return false;
        }

        DailyLoginBonusCalendarData calendar = getActiveCalendar();
        // The intro plays once per calendar id, and only before any day of it has been collected.
        if (!this.repository.getIntroAnimSeenForCalendar().equals(calendar.calendarId()) &&
            this.repository.getProgressData().day() == 0) {
            if (markAsShown) {
                this.repository.setIntroAnimSeenForCalendar(calendar.calendarId());
            }
            return true;
        }
        return false;
    }

    public DailyLoginBonusCalendarData getActiveCalendar() {
        String calendarId = this.repository.getProgressData().calendarId();
        if (TextUtils.isEmpty(calendarId)) {
            return null;
        }

        DailyLoginBonusCalendarData targetCalendar = null;
        List<DailyLoginBonusCalendarData> calendars = this.eosConfig.getCalendars();
        if (calendars != null) {
            for (DailyLoginBonusCalendarData calendar : calendars) {
                if (calendar.calendarId().equals(calendarId)) {
                    targetCalendar = calendar;
                    break;
                }
            }
        }

        // Ensure that we both found a calendar, and were able to account for its date range
        if (targetCalendar != null) {
            DateTime now = new DateTime(this.serverTimeProvider.getClientServerAdjustedTime());
            // Both ends of the date range are inclusive. A calendar outside its range counts as no
            // calendar.
            if (now.compareTo(targetCalendar.startDate()) >= 0 && now.compareTo(targetCalendar.endDate()) <= 0) {
                return targetCalendar;
            }
        }

        return null;
    }

//  ^^^^^^^^^^^^^| DOMAIN MODEL |^^^^^^^^^^^^^

    /**
     * Reset the active day to 0 and set the ID of the calendar we're on to the one matching the current
     * server time.
     */
    void resetProgressForActiveCalendar() {
        // Find a calendar matching the current time (if any). The purpose of this is so that we can record
        // which calendar we are now on.
        DateTime now = new DateTime(this.serverTimeProvider.getClientServerAdjustedTime());
        DailyLoginBonusCalendarData targetCalendar = null;
        List<DailyLoginBonusCalendarData> calendars = this.eosConfig.getCalendars();
        if (calendars != null) {
            for (DailyLoginBonusCalendarData calendar : calendars) {
                // The first calendar in config order whose range covers now wins when ranges
                // overlap.
                if (now.compareTo(calendar.startDate()) >= 0 && now.compareTo(calendar.endDate()) <= 0) {
                    targetCalendar = calendar;
                    break;
                }
            }
        }

        if (targetCalendar != null) {
            taxonomyHelper.trackCreatedNewCalendar(targetCalendar.calendarId(), targetCalendar.daysData().size());
        }

        String newCalendarId = targetCalendar == null ? "" : targetCalendar.calendarId();

        // Clear the unclaimed streak and start the found calendar (or none) from scratch.
        this.repository.setUnclaimedStreak(0);
        // Progress restarts with only the calendar id set. An empty id means no calendar is active
        // until the next reset finds one.
        this.repository.setProgressData(DailyLoginBonusProgressData.builder()
                .calendarId(newCalendarId)
                .build());
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                // The timer is cancelled while in the background and recomputed from the current
                // time on return.
                scheduleCollectionTimer();
                break;
            case APP_BACKGROUNDED:
                cancelCollectionTimer();
                break;
        }
    }

    public void logout() {
        cancelCollectionTimer();
        this.repository.logout();

        if (this.activeCalendarSubscription != null) {
            this.activeCalendarSubscription.unsubscribe();
        }

        // Subscribing again makes the next optimization update run initialization for the new
        // user.
        subscribeToOptimization();
    }

    private Observable<Long> remainingTime(long goalTime) {
        // Clamped so the countdown never emits a negative value.
        return Observable.just(Math.max(0, goalTime - serverTimeProvider.getClientServerAdjustedTime()));
    }

    /**
     * Create an observable that emits a long for how much time remains until the countdown is over. It keeps
     * emitting until the goal time has passed. It always emits a value that is greater than or equal to zero.
     *
     * The emission pacing depends on how much time is left. If there are 24 hours or more left, it will emit
     * every hour. If it is 1-24 hours left, it will emit every minute. Once it is less than one hour left,
     * it will emit every second.
     *
     * @param goalTime The time we want to count down to, in milliseconds
     * @return An observable that emits the time remaining on an interval
     */
    public Observable<Long> createCountdownHeartbeat(long goalTime) {
        return Observable.defer(() -> remainingTime(goalTime))
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(observable -> repeatCountdown(goalTime, observable));
    }

    private Observable repeatCountdown(long goalTime, Observable observable) {
        return observable.flatMap((Func1<Void, Observable>) void_ -> nextHeartbeat(goalTime, void_));
    }

    private Observable nextHeartbeat(long goalTime, Void void_) {
        // one second while under an hour remains
        long interval = 1;

        long timeRemainingMillis = goalTime - serverTimeProvider.getClientServerAdjustedTime();

        if (timeRemainingMillis >= TimeUnit.HOURS.toMillis(1)) {
            // For example, 90 minutes left gives a 60 second interval, 30 hours left gives 3600
            // seconds, and 30 minutes left keeps 1 second.
            interval = timeRemainingMillis < TimeUnit.HOURS.toMillis(24) ? 60 : 3600;
        }

        // Once the goal time is reached, no further heartbeat timer is created.
        return timeRemainingMillis <= 0 ? null : Observable.timer(interval, TimeUnit.SECONDS);
    }

    //  ^^^^^^^^^^^^^^^^^| TIME MANAGER STUFF |^^^^^^^^^^^^

    public void debugResetActiveDay() {
        resetProgressForActiveCalendar();
    }

    public boolean isClaimButtonVisible() {
        return this.eosConfig.isClaimStateVisible();
    }

    public boolean isClaimButtonFilled() {
        return this.eosConfig.isClaimStateFilled();
    }

    private void onCollectionTimerFired(Long result) {
        // If the calendar in our progress data is no longer active, reset progress onto the
        // calendar that matches the current time
        DailyLoginBonusCalendarData cal = getActiveCalendar();
        // The timer only resets progress once the stored calendar is no longer active. Otherwise
        // it just reschedules itself.
        if (cal == null) {
            resetProgressForActiveCalendar();
        }

        // Reschedule the timer for the next go-round.
        scheduleCollectionTimer();
    }
}
