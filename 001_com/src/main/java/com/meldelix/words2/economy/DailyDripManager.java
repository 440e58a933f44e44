/*
 * Grants a daily coin package and then announces it with an inline notification. The constructor
 * registers for five app events and starts a first load. Each load reads the last-grant value from
 * the daily drip currency source, and a positive value starts grantDailyDrip, which asks the
 * economy repository for the package unless today's grant is already stored. A successful grant
 * credits pending coins, stores today's start timestamp and leads to showInline, which reads the
 * coin balance and builds the notification. The flags grantInFlight, grantPending and
 * inlinePending are shared across these steps so only one grant runs at a time and a notification
 * can be deferred.
 */
package com.meldelix.words2.economy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.CurrencySource;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.WFEmptyPackageProductsException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.InventoryRepository;
import com.meldelix.wfframework.network.WFNetworkException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.economy.taxonomy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class DailyDripManager implements EventBus.IEventHandler {

    private Context context;
    private EconomyRepository economyRepository;
    private EconomyManager economyManager;
    private InventoryRepository inventoryRepository;
    private InventoryManager inventoryManager;
    private IUserCenter userCenter;
    private EventBus eventBus;
    private ConfigManager configManager;
    private Subscription balanceSubscription;
    CurrencyTaxonomyHelper taxonomyHelper;
    private ExceptionLogger exceptionLogger;

    /**
     * Created on first use by addSubscription, and every subscription this manager starts is added
     * to it.
     */
    private CompositeSubscription subscriptions;
    /**
     * Last value read from the daily drip currency source; 0 blocks the grant in grantDailyDrip,
     * and the value is also passed as a format argument to the notification title.
     */
    private long lastGrantTime;
    /**
     * Set when a notification could not be shown yet, so the next triggering event calls
     * showInline instead of loading again.
     */
    private boolean inlinePending;
    /**
     * Set whenever a positive last-grant value is loaded and cleared when the notification is
     * built; showInlineNotification does nothing while it is false.
     */
    private boolean grantPending;
    /**
     * True from the start of a grant chain until onGrantResult or onGrantError runs; read and set
     * inside the synchronized grantDailyDrip.
     */
    private boolean grantInFlight;

    @Inject
    public DailyDripManager(@Named("application_context") Context context,
                            EconomyRepository economyRepository,
                            EconomyManager economyManager,
                            InventoryRepository inventoryRepository,
                            InventoryManager inventoryManager,
                            IUserCenter userCenter,
                            EventBus eventBus,
                            CurrencyTaxonomyHelper taxonomyHelper,
                            ConfigManager configManager,
                            ExceptionLogger exceptionLogger) {
        this.context = context;
        this.economyRepository = economyRepository;
        this.economyManager = economyManager;
        this.inventoryRepository = inventoryRepository;
        this.inventoryManager = inventoryManager;
        this.economyRepository = economyRepository;
        this.configManager = configManager;

        this.userCenter = userCenter;
        this.eventBus = eventBus;

        // Each of these events leads to startDailyDripGrantFlow, so every constructed instance
        // listens from creation.
        this.eventBus.registerEvent(new Event.Type[] {
            Event.Type.APP_FOREGROUNDED,
            Event.Type.EOS_ASSIGN_SUCCEEDED,
            Event.Type.APP_CONNECTED,
            Event.Type.APP_ON_GAMESLIST,
            Event.Type.DIALOG_DISMISSED
        }, this);

        this.exceptionLogger = exceptionLogger;
        this.taxonomyHelper = taxonomyHelper;
        // Runs last so that every field the load and grant callbacks read is already assigned.
        loadDailyDrip();
    }

    private void loadDailyDrip() {
        // While the economy is disabled nothing is loaded, so no grant or notification happens;
        // errors from the source are dropped by the empty handler.
        if (economyManager.isEnabled()) {
            addSubscription(economyRepository
                    .getCurrencySourceObservable(CurrencySource.DAILY_DRIP_SOURCE)
                    .subscribeOn(Schedulers.io())
                    .subscribe(aLong -> onLastGrantLoaded(this, aLong), throwable -> { }));
        }
    }

    /**
     * Stores the loaded value and only when it is positive marks a grant as pending and starts
     * grantDailyDrip, whose result arrives on the main thread in onGrantResult or onGrantError.
     */
    public static void onLastGrantLoaded(DailyDripManager instance, Long aLong) {
        instance.lastGrantTime = aLong;
        if (aLong > 0) {
            instance.grantPending = true;
            instance.addSubscription(instance.grantDailyDrip()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> onGrantResult(instance, aBoolean),
                            throwable -> onGrantError(instance, throwable)));
        }
    }

    private void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Synchronized together with grantInFlight, so overlapping events start only one grant chain.
     * The flag is cleared only in onGrantResult or onGrantError, so every observable returned after
     * the flag is set must end in one of them. The early just(false) returns do this.
     */
    @SuppressWarnings("unchecked")
    private synchronized Observable<Boolean> grantDailyDrip() {
        // A caller that arrives while a chain is running gets an empty observable, which emits
        // nothing, so neither result handler fires for it and the running chain keeps the flag.
        if (grantInFlight) {
            return Observable.empty();
        }

        // Protect against race conditions
        grantInFlight = true;

        // A value of 0 means no earlier grant; just(false) still reaches onGrantResult, which
        // clears grantInFlight without showing anything.
        boolean firstRun = 0 == lastGrantTime;
        if (firstRun) {
            return Observable.just(false);
        }

        long currentDayTimeStamp = DateUtils.getFirstSecondOfTodayinDeviceTimeInSeconds();
        long lastDailyDripRepositoryTimestamp = economyRepository.getDailyDripTimestamp();

        // Skip the grant if it was already claimed today, unless local checks are disabled.
        boolean alreadyRan = lastDailyDripRepositoryTimestamp >= currentDayTimeStamp;

        // Example: if today started at T and the stored timestamp is T from an earlier grant
        // today, T >= T makes alreadyRan true and the grant is skipped; tomorrow starts after T,
        // so it runs again.
        if (configManager.getBoolean("dailyDripSkipLocalChecks", false) || !alreadyRan) {
            String defaultId = Long.toString(currentDayTimeStamp);
            // The default id is today's start in seconds as a string, so each day gets its own id
            // unless the config key dailyDripThrottleId supplies one.
            final String throttleId = configManager.getString("dailyDripThrottleId", defaultId);

            // The map lambda captures this value, so the stored timestamp is the day the grant was
            // requested even if the response arrives after midnight.
            long dailyDripTimestampForRepository = currentDayTimeStamp;
            try {
                return economyRepository
                        .grantPackage("wwf2_coin_daily_drip", userCenter.getUserId(), throttleId)
                        .map(product -> applyGrant(this, dailyDripTimestampForRepository, product));
            } catch (UserNotFoundException e) {
                return Observable.just(false);
            }
        }

        // Reached when today's grant is already stored and local checks are not skipped.
        return Observable.just(false);
    }

    /**
     * Runs in the grant chain's map for each product emitted: it credits the quantity as pending
     * coins and stores the day start, which makes alreadyRan true for the rest of that day, then
     * returns true so onGrantResult shows the notification.
     */
    public static Boolean applyGrant(DailyDripManager instance,
                                     long currentDayTimeStamp,
                                     Product product) {
        // Daily drip encountered a successful full flow execution.
        // Update the last successful call property.
        instance.inventoryManager.grantPendingCoins((long) product.quantity());
        instance.economyRepository.setDailyDripTimestamp(currentDayTimeStamp);
        return true;
    }

    /**
     * Takes only the first balance emission, read on IO, and hands it to showInlineNotification on
     * the main thread.
     */
    public void showInline() {
        // Refresh the coin balance then present the inline
        balanceSubscription =
                inventoryRepository.getCoinBalanceObservable()
                        .first()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(newCoins -> showInlineNotification(this, newCoins), throwable -> { });

        addSubscription(balanceSubscription);
    }

    public static void showInlineNotification(DailyDripManager instance, Long newCoins) {
        Bitmap iconBitmap = BitmapFactory.decodeResource(instance.context.getResources(), R.drawable.coins_daily_bonus);

        // The flag is cleared before building, so the same grant is not announced again by a later
        // call.
        if (instance.grantPending) {
            instance.grantPending = false;
            String title = instance.context.getString(R.string.daily_drip_title, instance.lastGrantTime);
            String message = instance.context.getString(R.string.daily_drip_description, newCoins);

            // The first time the notification cannot be shown, both flags are set and it waits for
            // the next event; when inlinePending is already true this check passes and it is shown
            // on that second attempt whatever canShowInlineNotif returns.
            if (!Words2InlineNotification.canShowInlineNotif() && !instance.inlinePending) {
                // Can't show it now, wait for the next activity resume
                instance.inlinePending = true;
                instance.grantPending = true;
                return;
            }
            instance.inlinePending = false;
            // The notification is attached to whichever activity the application reports as
            // current at this moment.
            Activity activity = Words2Application.getInstance().getCurrentActivity();

            Words2InlineNotification notification = Words2InlineNotification.makeInlineNotif(activity,
                    iconBitmap, title, message, null, null, null);
            // Clicks and display only report to taxonomyHelper; dismissal does nothing.
            notification.setClickListener(clicked -> onInlineClicked(instance));
            notification.setVisualListener(new Words2InlineNotification.VisualListener() {
                @Override
                public void onDisplayed(Words2InlineNotification activity) {
                    // Track code goes here
                    instance.taxonomyHelper.trackDailyDripShow();
                }

                @Override
                public void onDismissed(Words2InlineNotification activity) {
                }
            });
            notification.hideXButton();
            notification.show();
        }
    }

    public static void onInlineClicked(DailyDripManager instance) {
        // Tracking code goes here
        instance.taxonomyHelper.trackDailyDripClick();
    }

    // region EventHandler
    @Override
    public void onEventDispatched(Event event) {
        // All five registered events start the same flow; any other event is ignored.
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
            case APP_CONNECTED:
            case APP_FOREGROUNDED:
            case DIALOG_DISMISSED:
            case APP_ON_GAMESLIST:
                startDailyDripGrantFlow();
                break;
            default:
                break;
        }
    }
    // endregion

    public void startDailyDripGrantFlow() {
        // Show a deferred inline if one is waiting, otherwise check for a new grant.
        if (inlinePending) {
            // A waiting notification takes priority, and no new grant is loaded until it has been
            // shown.
            showInline();
        } else {
            loadDailyDrip();
        }
    }

    /**
     * Runs on the main thread; only a true result shows the notification, and the in-flight flag
     * is released here so a later event can start a new grant.
     */
    public static void onGrantResult(DailyDripManager instance, Boolean aBoolean) {
        if (aBoolean) {
            instance.showInline();
        }
        instance.grantInFlight = false;
    }

    /**
     * Takes the HTTP message and code from a network failure, replaces the message with a fixed
     * label for an empty package, releases the in-flight flag and reports the failure; other
     * errors report username null and errorCode 0.
     */
    public static void onGrantError(DailyDripManager instance, Throwable throwable) {
        String username = null;
        int errorCode = 0;

        if (throwable instanceof WFNetworkException) {
            Response response = ((WFNetworkException) throwable).getResponse();
            if (response != null) {
                username = response.message();
                errorCode = response.code();
            }
        }

        // Only the empty-package case also goes to the exception logger.
        if (throwable instanceof WFEmptyPackageProductsException) {
            instance.exceptionLogger.caughtException(throwable);
            username = "Empty Package Products";
        }

        instance.grantInFlight = false;
        instance.taxonomyHelper.trackDailyDripGrantFailed(username, errorCode);
    }
}
