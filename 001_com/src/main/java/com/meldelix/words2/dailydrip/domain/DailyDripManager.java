/*
 * Grants a once-per-day coin bonus and announces it with an inline notification. Construction
 * subscribes to the event bus and loads the bonus amount. Once init has run and the assignment
 * event has arrived, a positive amount triggers checkAndGrant. checkAndGrant skips the grant if
 * one already happened today and otherwise asks the economy backend for the package. A successful
 * grant adds pending coins, records the day, and shows the notification together with the current
 * coin balance. If the notification cannot be shown yet, it is deferred once and retried on the
 * next foreground, connect, games-list or dialog-dismissed event.
 */
package com.meldelix.words2.dailydrip.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.network.WFNetworkException;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.WFEmptyPackageProductsException;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class DailyDripManager implements EventBus.IEventHandler {
    CurrencyTaxonomyHelper taxonomyHelper;
    /**
     * Set by init and cleared by deinit, and grants only start while it is true.
     */
    protected AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Becomes true on the first EOS_ASSIGN_SUCCEEDED event and is never cleared in this class, and
     * grants wait for it.
     */
    protected AtomicBoolean eosAssigned = new AtomicBoolean(false);
    private Context applicationContext;
    private EconomyRepository economyRepository;
    private EconomyEOSConfig economyEosConfig;
    private InventoryRepository inventoryRepository;
    private InventoryManager inventoryManager;
    private IUserCenter userCenter;
    private ConfigManager configManager;
    private EventBus eventBus;
    private ExceptionLogger exceptionLogger;
    /**
     * Keeps only the latest balance subscription, and each one is also added to subscriptions.
     */
    private Subscription coinBalanceSubscription;
    private CompositeSubscription subscriptions;
    /**
     * Bonus amount from the currency source, where 0 means no grant is requested and no
     * notification is marked ready.
     */
    private long dailyDripSourceValue;
    /**
     * True while a notification is due, and showInlineNotification consumes it.
     */
    private boolean inlineReady;
    /**
     * True while one display is deferred, so the next grant-flow event shows the notification
     * instead of reloading the source.
     */
    private boolean pendingInlineShow;
    /**
     * Keeps grant requests from overlapping and is reset only in onGrantResult and onGrantError.
     */
    private boolean grantInProgress;

    @Inject
    public DailyDripManager(@Named("application_context") Context context, EconomyRepository economyRepository, EconomyEOSConfig economyEosConfig, InventoryRepository inventoryRepository, InventoryManager inventoryManager, IUserCenter userCenter, EventBus eventBus, CurrencyTaxonomyHelper taxonomyHelper, ConfigManager configManager, ExceptionLogger exceptionLogger) {
        this.applicationContext = context;
        this.economyRepository = economyRepository;
        this.economyEosConfig = economyEosConfig;
        this.inventoryRepository = inventoryRepository;
        this.inventoryManager = inventoryManager;
        this.economyRepository = economyRepository;
        this.configManager = configManager;
        this.userCenter = userCenter;
        this.eventBus = eventBus;
        // Every listed event except EOS_ASSIGN_SUCCEEDED restarts the grant flow (see
        // onEventDispatched).
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.APP_FOREGROUNDED, Event.Type.EOS_ASSIGN_SUCCEEDED, Event.Type.APP_CONNECTED, Event.Type.APP_ON_GAMESLIST, Event.Type.DIALOG_DISMISSED}, this);
        this.exceptionLogger = exceptionLogger;
        this.taxonomyHelper = taxonomyHelper;
        // The grant this load may trigger also needs init and the assignment event, so until both
        // have happened the load only records the amount and marks the notification ready.
        this.loadDailyDripSource();
    }

    public void init() { this.initialized.set(true); }

    public void deinit() { this.initialized.set(false); }

    private void loadDailyDripSource() {
        // With the economy disabled nothing loads, so dailyDripSourceValue keeps its last value,
        // which is 0 at first.
        if (this.economyEosConfig.isEconomyEnabled()) {
            // Source errors are swallowed, so the previous amount stays in place and no grant
            // happens for this trigger.
            this.addSubscription(this.economyRepository.getCurrencySourceObservable(CurrencySource.DAILY_DRIP_SOURCE).subscribeOn(W2Schedulers.executorScheduler()).subscribe((l) -> this.onSourceLoaded(l), (throwable) -> ignoreSourceError(throwable)));
        }
    }

    private void onSourceLoaded(Long value) {
        this.dailyDripSourceValue = value;
        // For example, a loaded value of 25 marks the notification ready, while a value of 0 is
        // only stored.
        if (value > 0L) {
            this.inlineReady = true;
            // Without both flags the amount is kept, and the grant waits for a later reload from a
            // grant-flow event.
            if (this.initialized.get() && this.eosAssigned.get()) {
                // The grant runs on the executor, but its result handlers run on the main thread,
                // where the notification is built.
                this.addSubscription(this.checkAndGrant().subscribeOn(W2Schedulers.executorScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe((b) -> this.onGrantResult(b), (throwable) -> this.onGrantError(throwable)));
            }

        }
    }

    private void addSubscription(Subscription s) {
        // Created on first use because the field has no initializer and the constructor already
        // adds a subscription.
        if(subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(s);
    }

    /**
     * Synchronized so that two callers cannot both see grantInProgress as false and start parallel
     * grants. When a grant is running or init has not run, it returns an empty Observable, which
     * emits nothing and leaves the flag untouched. The other paths report through onGrantResult or
     * onGrantError, which reset the flag.
     */
    private synchronized Observable<Boolean> checkAndGrant() {
        if (!this.grantInProgress && this.initialized.get()) {
            this.grantInProgress = true;
            boolean requestThrotlleEnabled = this.dailyDripSourceValue == 0L;
            if (requestThrotlleEnabled) {
                return Observable.just(false);
            } else {
                // Start of the current day in device time, in seconds, so any stored timestamp at
                // or after it means today's grant is already done.
                long todaysDate = DateUtils.getFirstSecondOfTodayinDeviceTimeInSeconds();
                boolean lastGrantIsToday = this.economyRepository.getDailyDripTimestamp() >= todaysDate;
                // A true config value bypasses the once-per-day check, so a grant is requested
                // even after one today.
                boolean skipChecks = this.configManager.getBoolean("dailyDripSkipLocalChecks", false);
                if (!skipChecks && lastGrantIsToday) {
                    return Observable.just(false);
                } else {
                    // The default throttle id is the day's start in decimal seconds, so every
                    // request on the same day carries the same id unless config overrides it.
                    String defaultThrottleId = Long.toString(todaysDate);
                    String throttleId = this.configManager.getString("dailyDripThrottleId", defaultThrottleId);

                    try {
                        // getUserId may throw UserNotFoundException, and that case reports false
                        // instead of an error.
                        return this.economyRepository.grantPackage("wwf2_coin_daily_drip", this.userCenter.getUserId(), throttleId).map((r) -> this.applyGrant(todaysDate, r));
                    } catch (UserNotFoundException e) {
                        return Observable.just(false);
                    }
                }
            }
        } else {
            return Observable.empty();
        }
    }

    /**
     * Adds the product quantity as pending coins and stores today's start, so later checks on the
     * same day find lastGrantIsToday true.
     */
    private Boolean applyGrant(long todaysDate, Product r) {
        this.inventoryManager.grantPendingCoins((long)r.quantity());
        this.economyRepository.setDailyDripTimestamp(todaysDate);
        return true;
    }

    public void showInline() {
        // first() takes one balance value and completes. Errors are ignored, so a failed balance
        // read shows nothing and leaves inlineReady set.
        this.coinBalanceSubscription = this.inventoryRepository.getCoinBalanceObservable().first().subscribeOn(W2Schedulers.executorScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe((currentBalance) -> this.showInlineNotification(currentBalance), (tr) -> ignoreBalanceError(tr));
        this.addSubscription(this.coinBalanceSubscription);
    }

    private void showInlineNotification(Long currentBalance) {
        Bitmap titleBitmap = BitmapFactory.decodeResource(this.applicationContext.getResources(), R.drawable.coins_daily_bonus);
        if (this.inlineReady) {
            this.inlineReady = false;
            String titleText = this.applicationContext.getString(R.string.daily_drip_title, this.dailyDripSourceValue);
            String bodyText = this.applicationContext.getString(R.string.daily_drip_description, currentBalance);
            // Defers at most once: the first blocked attempt sets pendingInlineShow and re-arms
            // inlineReady. On the retry pendingInlineShow is true, so the notification is shown
            // even if canShowInlineNotif still returns false.
            if (!Words2InlineNotification.canShowInlineNotif() && !this.pendingInlineShow) {
                this.pendingInlineShow = true;
                this.inlineReady = true;
            } else {
                this.pendingInlineShow = false;
                // Attached to the activity the application reports as current, with the user and
                // every trailing argument passed as null.
                Words2InlineNotification notification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), (com.meldelix.words2.user.data.User) null, titleBitmap, titleText, bodyText, (String) null, (android.content.Intent) null, (android.net.Uri) null);
                notification.setClickListener((view) -> this.onInlineClicked(view));
                notification.setVisualListener(DailyDripManager.this.new VisualListenerDxImpl());
                notification.hideXButton();
                notification.show();
            }
        }

    }

    private void onInlineClicked(View view) { this.taxonomyHelper.trackDailyDripClick(); }

    @Override
    public void onEventDispatched(Event event) {
        // Event types not listed here do nothing.
        switch(event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // Deregistered after the first success, so eosAssigned is set once and later
                // assignment events are not received.
                this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                this.eosAssigned.set(true);
                break;
            case APP_ON_GAMESLIST:
            case APP_FOREGROUNDED:
            case DIALOG_DISMISSED:
            // These four events share one path, and because APP_CONNECTED is last no break is
            // needed.
            case APP_CONNECTED:
                this.startDailyDripGrantFlow();
        }

    }

    public void startDailyDripGrantFlow() {
        // A deferred notification takes priority, so this event neither reloads the source nor
        // attempts a grant.
        if (this.pendingInlineShow) {
            this.showInline();
        } else {
            this.loadDailyDripSource();
        }

    }

    private void onGrantResult(Boolean granted) {
        // False covers skipped grants (zero amount, already granted today, no user), and these
        // show nothing.
        if (granted) {
            this.showInline();
        }
        // Cleared after showInline is started so that a new grant can run on the next trigger.
        grantInProgress = false;
    }

    private void onGrantError(Throwable tr) {
        String errorMsg = null;
        int errorCode = 0;
        // Only network failures that carry a response supply a message and HTTP code, and all
        // other failures report a null message and code 0.
        if(tr instanceof WFNetworkException) {
            WFNetworkException networkException = (WFNetworkException) tr;
            Response response = networkException.getResponse();
            if (response != null) {
                errorMsg = response.message();
                errorCode = response.code();
            }
        }

        // Only this case reaches the exception logger, and its fixed message overrides any message
        // set above.
        if (tr instanceof WFEmptyPackageProductsException) {
            this.exceptionLogger.caughtException(tr);
            errorMsg = "Empty Package Products";
        }

        this.grantInProgress = false;
        this.taxonomyHelper.trackDailyDripGrantFailed(errorMsg, errorCode);
    }

    /**
     * Deliberately empty, so source load failures end the flow for this trigger.
     */
    private static void ignoreSourceError(Throwable tr) {
    }

    private static void ignoreBalanceError(Throwable tr) { }

    /**
     * Inner class so it can reach taxonomyHelper. It tracks each display of the notification and
     * ignores dismissal.
     */
    private class VisualListenerDxImpl implements Words2InlineNotification.VisualListener {
        private VisualListenerDxImpl() { }

        @Override
        public final void onDisplayed(Words2InlineNotification inlineNotif) { taxonomyHelper.trackDailyDripShow(); }

        @Override
        public final void onDismissed(Words2InlineNotification inlineNotif) { }
    }
}
