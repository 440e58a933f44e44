/*
 * Starts in-app purchases and virtual rewards, keeps hindsight inventory in step with its free and
 * paid goods, and decides when hindsight dialogs are queued on the gameboard. A purchase begins in
 * attemptToPurchaseIAP, which raises purchaseInProgress and hands the item to the old economy
 * manager; results return as PurchaseEvents on the EventBus and reach onEventDispatched. For
 * hindsight packs and the no-ads item, that handler clears the in-progress flag, records
 * analytics, and either shows an error dialog on the current activity's UI thread or sets
 * errorDialogPending so checkShouldShowErrorDialogOnResume can replay the failure later.
 * Hindsights are counted and spent through Words2IAPManager, with free ones spent before paid
 * ones. The nested Words2MecoGoodTrackingData enum supplies the analytics category strings,
 * indexed by TrackAction.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf2.free.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.economyold.Words2MecoGood;
import com.meldelix.words2.economyold.Words2MecoItem;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

import java.util.Currency;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope means one instance registers with the EventBus and holds the purchase and dialog
 * flags that every caller shares.
 */
@Singleton
public class Words2StoreManager implements EventBus.IEventHandler {
    private static final String logTag = Words2StoreManager.class.getSimpleName();
    /**
     * Cleared again only by checkShouldShowErrorDialogOnResume, which replays the failure so the
     * dialog can be shown.
     */
    private boolean errorDialogPending; // if there's an error dialog waiting to be displayed (because we couldn't find a current activity)

    /**
     * Set right after a dialog is shown and cleared when the user taps OK or cancels it, so a
     * failure arriving while one is open shows nothing new.
     */
    boolean errorDialogShowing; // use to prevent rendering of multiple error dialogs

    /**
     * Raised by attemptToPurchaseIAP and also checked by attemptToRewardVirtualItem; only
     * onEventDispatched lowers it, and only for events about the three hindsight packs or
     * NO_ADS_IAP.
     */
    private boolean purchaseInProgress; // whether or not we have an IAP in progress.
    /**
     * Last event type handled for NO_ADS_IAP, used to drop a repeated non-failure event; it starts
     * null, so the first no-ads event always gets through.
     */
    private Event.Type lastPurchaseEventType;

    @Inject
    Words2StoreManager() {
        // Registering in the constructor makes the handler live as soon as the instance is
        // injected. PURCHASE_PENDING, PURCHASE_SUCCEEDED and PURCHASE_WARNING still reach
        // onEventDispatched; for hindsight and no-ads items they only clear the in-progress flag,
        // and for no-ads they also update lastPurchaseEventType.
        EventBus.getInstance().registerEvent(new Event.Type[] {
                Event.Type.PURCHASE_CANCELLED,
                Event.Type.PURCHASE_FAILED,
                Event.Type.PURCHASE_FINISHED,
                Event.Type.PURCHASE_PENDING,
                Event.Type.PURCHASE_SUCCEEDED,
                Event.Type.PURCHASE_WARNING
        }, this);
    }

    /**
     * Checks to see if an error dialog is pending that we haven't displayed
     * yet because no usable activity was available at the time. If so, the
     * NO_ADS purchase failure is dispatched again so the dialog can be shown.
     */
    public void checkShouldShowErrorDialogOnResume() {
        if (errorDialogPending) {
            //reset state since we're going to show the dialog in the next few statements
            errorDialogPending = false;
            // The replay goes through the NO_ADS_IAP failure branch of onEventDispatched, skipping
            // the duplicate filter because it is a failure, so the exception report and the
            // "purchase_failed" analytics count are made again.
            EventBus.getInstance().dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_FAILED, Words2MecoItem.NO_ADS_IAP));
        }
    }

    /**
     * Attempts to start the purchase of the given IAP item.
     *
     * @param mecoItem
     * @return false if another purchase was already in progress. this does not indicate
     *         whether or not the purchase succeeded.
     */
    public boolean attemptToPurchaseIAP(Words2MecoItem mecoItem) {
        // Only a purchase already in progress makes this false; an unknown item still returns true
        // and is reported as a failure event instead.
        boolean processed = true;
        if (purchaseInProgress) {
            // There is already a purchase flow in progress. Fail out and inform the UI so that it can show the dialog.
            EventBus.getInstance().dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_FAILED, mecoItem));
            processed = false;
        } else {
            // Raised before the lookup so any second call is rejected until onEventDispatched
            // handles a result event for this item.
            purchaseInProgress = true;
            Item itemToPurchase = Words2Application.getInstance().getOldEconomyManager().getItemByCode(mecoItem.getItemCode());
            // The failure event sent here is what lowers purchaseInProgress again, but only for
            // hindsight and no-ads items.
            if (itemToPurchase == null) {
                // an unknown item is reported as a failed purchase
                EventBus.getInstance().dispatchEvent(new PurchaseEvent(Event.Type.PURCHASE_FAILED, mecoItem));
            } else {
                // The outcome comes back later as EventBus purchase events, not through this
                // return value; an empty map is passed as the extra purchase data.
                Words2Application.getInstance().getOldEconomyManager().purchase(itemToPurchase, new HashMap<>());
            }
        }
        return processed;
    }

    /**
     * If the broadcast_item is a virtual reward, attempts to complete the reward.
     *
     * @param mecoItem
     * @return false if a purchase was already in progress or the item was not found.
     *         this does not indicate whether or not the reward succeeded.
     */
    public boolean attemptToRewardVirtualItem(Words2MecoItem mecoItem) {
        boolean processed = true;
        // Every reward is tracked with the free-hindsight data whatever item is passed, so its
        // PURCHASE phylum is the first entry of HINDSIGHT_FREE_PHYLUMS, if that array has one.
        Words2StoreManager.Words2MecoGoodTrackingData trackingData = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_FREE_DATA;

        // This method reads the in-progress flag but never sets it, so rewards do not block later
        // purchases.
        if (purchaseInProgress) {
            // There is already a purchase flow in progress. Fail out and inform the UI.
            EventBus.getInstance().dispatchEvent(new PurchaseEvent(Event.Type.REWARD_VIRTUAL_FAILED, mecoItem));
            // Records a failed goods transaction with reason "purchase_in_progress"; the last two
            // arguments are left null.
            Words2ZTrackHelper.getInstance().countGoodsTransaction(mecoItem.getItemCode(),
                    trackingData.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                    "failure",
                    "purchase_in_progress",
                    null,
                    null);
            processed = false;
        } else {
            // Grab free item
            Item itemToReward = Words2Application.getInstance().getOldEconomyManager().getItemByCode(mecoItem.getItemCode());
            if (itemToReward == null) {
                // A missing item is signalled three ways: a failure event for the UI, a reported
                // exception, and an analytics count with reason "item_not_found".
                EventBus.getInstance().dispatchEvent(new PurchaseEvent(Event.Type.REWARD_VIRTUAL_FAILED, mecoItem));
                Words2Application.getInstance().caughtException(new IllegalArgumentException("Item not found: " + mecoItem.getItemCode()));
                Words2ZTrackHelper.getInstance().countGoodsTransaction(mecoItem.getItemCode(),
                        trackingData.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                        "failure",
                        "item_not_found",
                        null,
                        null);
                processed = false;
            } else {
                // Attempt to reward item.
                Words2Application.getInstance().getOldEconomyManager().getHelper().rewardVirtual(itemToReward, 1);
            }
        }
        return processed;
    }

    /**
     * Extract the price of the meco item from the application being run by the user.
     *
     * @param context
     * @param mecoItem
     * @return If the currency symbol is "$", the price text with that symbol; for other currencies the
     * "buy" string. Returns null if the item, its price or its currency could not be found.
     */
    public String getPriceText(Context context, Words2MecoItem mecoItem) {
        // Only a dollar-symbol currency produces a numeric price, such as currency "USD" with 1.99
        // giving "$1.99" when the default locale shows that symbol as "$". Any other symbol yields
        // the localized buy string, and a missing item or price yields null.
        StringBuilder builder = new StringBuilder();
        String priceText = null;
        Item item = Words2Application.getInstance().getOldEconomyManager().getItemByCode(mecoItem.getItemCode());
        if (item != null) {
            Price price = item.getLocalizedPrice();
            if (price != null) {
                try {
                    // Currency.getInstance throws IllegalArgumentException for a code it does not
                    // recognise, which the catch below reports.
                    Currency currency = Currency.getInstance(price.getCurrencyCode());
                    // getSymbol uses the default locale, so the same currency code can give "$" in
                    // one locale and a longer symbol in another, switching this method to the buy
                    // string.
                    String symbol = currency.getSymbol();
                    if (symbol.equals("$")) {
                        priceText = builder.append(symbol)
                                .append(String.format("%.2f", price.getPriceAsDouble()))
                                .toString();
                    } else {
                        priceText = context.getResources().getString(R.string.no_ads_buy);
                    }
                } catch (IllegalArgumentException e) {
                    // The report carries the price and its code; priceText stays null, so the
                    // caller receives null.
                    RuntimeException exception = new RuntimeException("Price was: " + price + " Currency Code was: " + price.getCurrencyCode(), e.getCause());
                    Words2Application.getInstance().caughtException(exception);
                }
            }
        }
        return priceText;
    }

    public int getFreeHindsightInventoryCount() {
        // Counts by the plain code string, with null passed as the second argument where other
        // calls pass a database count key.
        return Words2IAPManager.getInstance().getInventoryCount("hindsight_free_good", null);
    }

    public int getPaidHindsightInventoryCount() {
        return Words2IAPManager.getInstance().getInventoryCount("hindsight", null);
    }

    public int getHindsightInventoryCount() {
        // The total is the sum of the two counts, so 2 free and 3 paid gives 5; the trial count is
        // not included.
        return getFreeHindsightInventoryCount() + getPaidHindsightInventoryCount();
    }

    /**
     * Spends one hindsight, free first, such as 2 free and 3 paid becoming 1 free and 3 paid. Paid
     * ones are spent only when no free one is owned. Failures are reported to crash reporting
     * rather than thrown, so callers should check getHindsightInventoryCount above zero
     * beforehand.
     */
    public void consumeHindsight() {
        int freeHindsightsOwned = getFreeHindsightInventoryCount();
        if (freeHindsightsOwned > 0) {
            if (!Words2IAPManager.getInstance().spendInventoryGood(Words2MecoGood.HINDSIGHT_FREE, 1)) {
                Words2Application.getInstance().caughtException(new IllegalStateException("Consuming free hindsight failed."));
            }
        } else {
            int paidHindsightsOwned = getPaidHindsightInventoryCount();
            if (paidHindsightsOwned > 0) {
                if (!Words2IAPManager.getInstance().spendInventoryGood(Words2MecoGood.HINDSIGHT_PAID, 1)) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("Consuming paid hindsight failed."));
                }
            } else {
                // Reached when both counts are zero; nothing is spent and the caller is not told.
                Words2Application.getInstance().caughtException(new IllegalStateException("Consuming hindsight failed. May have tried to consume without checking inventory count."));
            }
        }
    }

     /* Shows dialog for the reprompt. */
    public int showHindsightDialogIfAppropriate(int fromVisualType) {
        // Only the intro dialog adds to the count. The depleted dialog queued in branch II leaves
        // it at 0, so a return of 0 does not mean that no dialog was queued.
        int numberOfDialogsDisplayed = 0; // This is the RET value for how many hswipe dialogs were queued
        boolean shouldWePromptToBuyHindsights = false; // this is for the first I) Reprompt to buy the IAP hswipe sequence

        if (Words2Config.isHindsightFeatureEnabled()) {
            // I) Reprompt to buy the IAP hswipe sequence
            shouldWePromptToBuyHindsights = shouldShowHindsightIntroPrompt(fromVisualType);
            if (shouldWePromptToBuyHindsights) {
                // Queue the intro dialog
                numberOfDialogsDisplayed = 1;
                // Queues the intro prompt; the numeric ids are passed through to the native
                // callback as given.
                Words2Callbacks.queueGameboardDialogWithId(1, 31);
            } else {
                // II) Trial hindsights used up
                Words2UserPreferences prefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
                // Reads the trial good by its code and database count key, separately from the
                // free and paid counts summed by getHindsightInventoryCount.
                final int trialItemAmount = Words2IAPManager.getInstance().getInventoryCount(Words2MecoGood.HINDSIGHT_TRIAL.getCode(), Words2MecoGood.HINDSIGHT_TRIAL.getDBCountKey());
                // True whenever at least one trial hindsight is recorded, such as a count of 1.
                boolean shouldWeConsiderHindsightsDepleted = (trialItemAmount > 0) ? true : false;
                // Because the last term already requires the trial to be unfinished, the first OR
                // group is always true whenever the whole expression is. The test therefore comes
                // down to: trial not completed, trial count above 0, and free plus paid inventory
                // at 0. For example, trial unfinished, trial count 1 and no free or paid
                // hindsights queues the depleted dialog.
                boolean hasTimeElapsed = ((!Words2Application.getInstance().getOldEconomyManager().hasCompletedHindsightFreeTrial() ||
                        !prefs.hasSeenHindsightDepletedDialog()) &&
                        shouldWeConsiderHindsightsDepleted &&
                        getHindsightInventoryCount() == 0) &&
                        !Words2Application.getInstance().getOldEconomyManager().hasCompletedHindsightFreeTrial();
                // If there are no more hindsights in users inventory
                if (hasTimeElapsed) {
                    Words2Callbacks.queueGameboardDialogWithId(2, 31);
                    // Marking the trial over makes hasCompletedHindsightFreeTrial true, so while
                    // that flag stays set neither this branch nor the intro prompt fires again.
                    Words2Application.getInstance().getOldEconomyManager().markHindsightFreeTrialOver();
                }
            }
        }

        return numberOfDialogsDisplayed;
    }

    /**
     * Determines whether the hindsight intro dialog should be shown
     * to reprompt the user to buy hindsights.
     */
    private boolean shouldShowHindsightIntroPrompt(int fromVisualType) {
        // Every condition is read before the final test, but the move count is only fetched while
        // the free trial is unfinished.
        Words2Application wordsApp = Words2Application.getInstance();
        final int hindsightRepromptMaxViewsAmount = Words2Config.getHindsightRepromptMaxViewsAmount();
        final int hindsightRepromptCoolDownInHours = Words2Config.getHindsightRepromptCoolDownInHours();
        Words2UserPreferences prefs = wordsApp.getUserCenter().getUserPreferences();
        // Compares against the configured maximum, not a fixed three; with a maximum of 3, counts
        // 0 to 2 pass.
        boolean hasBeenShownLessThanThreeTimes = prefs.getNumberOfTimesSeenHindsightIntroPrompt() < hindsightRepromptMaxViewsAmount;
        // True once the current time is past the last sighting plus the cooldown; a 168-hour
        // cooldown converts to 604,800,000 ms after the stored time.
        boolean lastTimeSeenLessThanAWeekAgo = System.currentTimeMillis() > (prefs.getLastTimeSawHindsightIntroPrompt() + TimeUnit.MILLISECONDS.convert(hindsightRepromptCoolDownInHours, TimeUnit.HOURS));
        boolean isItEnabled = prefs.isHindsightEnabled();
        boolean hindSightRepromptEnabled = prefs.getShouldShowHindsightRepromptAgain();
        // Get state of free reprompt
        boolean hasCompletedHindsightsFreeTrial = wordsApp.getOldEconomyManager().hasCompletedHindsightFreeTrial();
        // Only visual types 0 and 2 may show the prompt
        boolean isFromMovedEnded = fromVisualType == 0 || fromVisualType == 2;
        // Before the free trial is completed, the user must have made enough moves
        boolean hasMadeEnoughMoves;
        // The value set in the else branch never changes the result, because the final test also
        // requires the trial to be unfinished.
        if (!hasCompletedHindsightsFreeTrial) {
            try {
                // Counts every stored move by the user against the configured threshold; with a
                // threshold of 10, nine moves gives false.
                hasMadeEnoughMoves = W2ComponentProvider.get().provideMoveRepository().getMovesByUser(wordsApp.getUserCenter().getUserId()).size()
                        >= Words2Config.getHindsightSurfaceAfterNumMoves();
            } catch (UserNotFoundException e) {
                wordsApp.caughtException(e);
                // An unknown user is reported and suppresses the prompt instead of propagating.
                return false;
            }
        } else {
            hasMadeEnoughMoves = true;
        }

        // All of these must be met:
        // 0) The free trial has NOT been completed and enough moves were made
        // 1) The prompt has been shown fewer than the configured maximum and the cool down period has passed
        // 2) Hindsight is not enabled yet and the user still wants to be reprompted
        // 3) Not on solo play
        // 4) The visual type allows the prompt
        // 5) You actually have hindsights to surface with
        if (!hasCompletedHindsightsFreeTrial &&
                hasMadeEnoughMoves &&
                hasBeenShownLessThanThreeTimes &&
                lastTimeSeenLessThanAWeekAgo &&
                !isItEnabled &&
                hindSightRepromptEnabled &&
                !Words2Application.getInstance().getGameCenter().isSoloPlay() &&
                isFromMovedEnded &&
                getHindsightInventoryCount() > 0
        ) {
            return true;
        }

        return false;
    }

    /**
     * Builds a generic purchase-failure dialog for any item and must run on the UI thread; callers
     * in onEventDispatched post it with runOnUiThread.
     */
    private void showPurchaseErrorDialog(Context context, Words2MecoItem item) {
        // Show dialog that displays error
        final String title = context.getResources().getString(R.string.store_error_dialog_title);
        final String bodyText = context.getResources().getString(R.string.store_purchase_failure);
        // Hindsight-pack failures are counted here before the errorDialogShowing check, so they
        // are counted even when no new dialog appears.
        switch (item) {
            case HINDSIGHT_IAP_VALUE_PACK:
            case HINDSIGHT_IAP_STARTER_PACK:
            case HINDSIGHT_IAP_SMALL_PACK:
                Words2ZTrackHelper.getInstance().countHindsightPurchaseFlow("failed");
                break;
            default:
                break;
        }
        // The dialog data has a title, body and OK label, with no second button and a zero in the
        // numeric slot.
        BasicConfirmationDialogData errorDialog = new BasicConfirmationDialogData(context,
                title,
                null,
                0,
                bodyText,
                context.getResources().getString(R.string.common_dialog_ok),
                null);

        // Lets only one error dialog be open at a time; a failure arriving while it is open is
        // dropped rather than queued.
        if (!errorDialogShowing) {
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(errorDialog);

            // an on click for the positive listener to dismiss dialog
            builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {

                @Override
                public void onClick(View view) {
                    // Resetting the flag after dismissing lets the next failure show a dialog
                    // again.
                    getDialog().dismiss();
                    errorDialogShowing = false;
                }
            });

            Dialog dialog = builder.getResult();
            // Back-button or outside-touch cancellation bypasses the OK listener, so the flag must
            // also be cleared here or no later error dialog would show.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialog) {
                    errorDialogShowing = false;
                }
            });
            dialog.show();
            // Set after show, on the UI thread that runs this method, so only work on that thread
            // sees it change.
            errorDialogShowing = true;
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // Receives every event type registered in the constructor; a null event is ignored.
        if (event != null) {
            Event.Type eventType = event.getEventType();
            // Assumes every registered event arrives as a PurchaseEvent carrying the item it
            // concerns.
            PurchaseEvent purchaseEvent = (PurchaseEvent) event;
            Words2MecoItem mecoItem = purchaseEvent.mecoItem;

            // Only the three hindsight packs and NO_ADS_IAP are handled; other items, including
            // ones passed to attemptToRewardVirtualItem, fall to default and leave
            // purchaseInProgress as it was.
            switch (mecoItem) {
                case HINDSIGHT_IAP_STARTER_PACK:
                case HINDSIGHT_IAP_VALUE_PACK:
                case HINDSIGHT_IAP_SMALL_PACK:
                    // Any result type for a hindsight pack, including pending or succeeded, lowers
                    // the in-progress flag before the type is examined.
                    purchaseInProgress = false;
                    switch (eventType) {
                        case PURCHASE_CANCELLED:
                            // Gives the same mapping that getTrackingDataForItem returns for these
                            // three items.
                            Words2StoreManager.Words2MecoGoodTrackingData trackingData = null;
                            switch (mecoItem) {
                                case HINDSIGHT_IAP_STARTER_PACK:
                                    trackingData = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_PAID_STARTER_PACK_DATA;
                                    break;
                                case HINDSIGHT_IAP_VALUE_PACK:
                                    trackingData = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_PAID_VALUE_PACK_DATA;
                                    break;
                                case HINDSIGHT_IAP_SMALL_PACK:
                                    trackingData = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_PAID_SMALL_PACK_DATA;
                                    break;
                                default:
                                    break;
                            }
                            if (trackingData != null) {
                                // The cancellation is filed under the free-trial item code, with
                                // the pack's PURCHASE phylum as its category.
                                Words2ZTrackHelper.getInstance().countGoodsTransaction(Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL.getItemCode(),
                                        trackingData.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                                        "failure",
                                        "cancelled",
                                        null,
                                        null);
                            }
                            break;
                        case PURCHASE_FAILED:
                            // Copied into a final local so the anonymous Runnable can capture it.
                            final Words2MecoItem item = mecoItem; // captured by the runnable below
                            final Words2UXBaseActivity activity = Words2Application.getInstance().getCurrentActivity();
                            /* If there is no current activity that the user has focus of at this point in time then
                            we will delay the display of the error dialog until some time later */
                            if (activity == null || activity.isDestroyed()) {
                                // do not show the dialog now, and instead set a flag saying that
                                // it should be done next time onResume is called.
                                errorDialogPending = true;
                            } else {
                                // show the dialog on the thread that owns the activity
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showPurchaseErrorDialog(activity, item);
                                    }
                                });
                            }
                            // The variable declared in the PURCHASE_CANCELLED case is in scope
                            // here but not definitely assigned, so it is set to null before the
                            // mapping.
                            trackingData = null;
                            switch (mecoItem) {
                                case HINDSIGHT_IAP_STARTER_PACK:
                                    trackingData = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_PAID_STARTER_PACK_DATA;
                                    break;
                                case HINDSIGHT_IAP_VALUE_PACK:
                                    trackingData = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_PAID_VALUE_PACK_DATA;
                                    break;
                                case HINDSIGHT_IAP_SMALL_PACK:
                                    trackingData = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_PAID_SMALL_PACK_DATA;
                                    break;
                                default:
                                    break;
                            }
                            if (trackingData != null) {
                                // Every hindsight-pack failure is counted with status "meco_error"
                                // and reason "purchase_in_progress", under the free-trial item
                                // code.
                                Words2ZTrackHelper.getInstance().countGoodsTransaction(Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL.getItemCode(),
                                        trackingData.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE),
                                        "meco_error",
                                        "purchase_in_progress",
                                        null,
                                        null);
                            }
                            // The report includes the stored IAP status of the paid hindsight
                            // good.
                            Words2Application.getInstance().caughtException(new Exception("Tried to buy HINDSIGHT but something went wrong in MECO, status of No ads IAP:"
                                    + Words2Application.getInstance().getUserCenter().getUserPreferences().getStatusOfIAP(Words2MecoGood.HINDSIGHT_PAID)));
                            break;
                        case PURCHASE_FINISHED:
                            // A finished pack purchase ends the free trial and resets the
                            // depleted-dialog-seen preference.
                            Words2Application.getInstance().getOldEconomyManager().markHindsightFreeTrialOver();
                            Words2Application.getInstance().getUserCenter().getUserPreferences().resetHindsightDepletedDialogSeen();
                            break;
                        default:
                            break;
                    }
                   break;

                case NO_ADS_IAP:
                    // Lowered before the duplicate check, so even a dropped repeat clears the
                    // in-progress flag.
                    purchaseInProgress = false;
                    // Ignore a repeated event of the same type, except failures
                    if (eventType != Event.Type.PURCHASE_FAILED && eventType == lastPurchaseEventType) {
                        return;
                    }
                    lastPurchaseEventType = eventType;

                    switch (eventType) {
                        case PURCHASE_FAILED:
                            // The exception is reported before the activity check, so each failure
                            // is reported even when the dialog is deferred.
                            Words2Application.getInstance().caughtException(new Exception("Tried to buy " + "NO_ADS" + " but something went wrong in MECO, status of No ads IAP:"
                                    + Words2Application.getInstance().getUserCenter().getUserPreferences().getStatusOfIAP(Words2MecoGood.NO_ADS_IAP)));
                            final Words2UXBaseActivity activity = Words2Application.getInstance().getCurrentActivity();
                            if (activity == null || activity.isDestroyed()) {
                                // show the dialog next time onResume is called
                                errorDialogPending = true;
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showPurchaseErrorDialog(activity, Words2MecoItem.NO_ADS_IAP);
                                    }
                                });
                            }
                            Words2ZTrackHelper.getInstance().countRemoveAdsStoreUserAction("purchase_failed");
                            break;
                        case PURCHASE_FINISHED:
                            // Turns ads off in the user's stored preferences once the purchase is
                            // finished.
                            Words2Application.getInstance().getUserCenter().getUserPreferences().updateShouldShowAds(false);
                            Words2ZTrackHelper.getInstance().countRemoveAdsStoreUserAction("purchased");
                            break;
                        case PURCHASE_CANCELLED:
                            Words2ZTrackHelper.getInstance().countRemoveAdsStoreUserAction("purchase_canceled");
                            break;
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Bundles the analytics taxonomy for hindsight goods: single labels plus arrays whose element
     * for a given TrackAction is chosen by that action's ordinal. All four constants use the same
     * labels, and the three paid packs also share identical arrays.
     */
    public enum Words2MecoGoodTrackingData {
            HINDSIGHT_FREE_DATA(
                    "hindsight",
                    Words2AnalyticsConstants.HINDSIGHT_KINGDOMS,
                    Words2AnalyticsConstants.HINDSIGHT_FREE_PHYLUMS,
                    Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOMS,
                    Words2AnalyticsConstants.HINDSIGHT_FREE_ECO_PHYLUMS,
                    "consumable",
                    "hindsight",
                    Words2AnalyticsConstants.HINDSIGHT_ECO_GENERA
            ),
            HINDSIGHT_PAID_STARTER_PACK_DATA(
                    "hindsight",
                    Words2AnalyticsConstants.HINDSIGHT_KINGDOMS,
                    Words2AnalyticsConstants.HINDSIGHT_PAID_PHYLUMS,
                    Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOMS,
                    Words2AnalyticsConstants.HINDSIGHT_PAID_ECO_PHYLUMS,
                    "consumable",
                    "hindsight",
                    Words2AnalyticsConstants.HINDSIGHT_ECO_GENERA
            ),
            HINDSIGHT_PAID_VALUE_PACK_DATA(
                    "hindsight",
                    Words2AnalyticsConstants.HINDSIGHT_KINGDOMS,
                    Words2AnalyticsConstants.HINDSIGHT_PAID_PHYLUMS,
                    Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOMS,
                    Words2AnalyticsConstants.HINDSIGHT_PAID_ECO_PHYLUMS,
                    "consumable",
                    "hindsight",
                    Words2AnalyticsConstants.HINDSIGHT_ECO_GENERA
            ),
            HINDSIGHT_PAID_SMALL_PACK_DATA(
                    "hindsight",
                    Words2AnalyticsConstants.HINDSIGHT_KINGDOMS,
                    Words2AnalyticsConstants.HINDSIGHT_PAID_PHYLUMS,
                    Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOMS,
                    Words2AnalyticsConstants.HINDSIGHT_PAID_ECO_PHYLUMS,
                    "consumable",
                    "hindsight",
                    Words2AnalyticsConstants.HINDSIGHT_ECO_GENERA
            );

            public final String goodGroup;
            /**
             * The arrays are stored as passed, not copied, so each constant shares the array
             * objects held in Words2AnalyticsConstants.
             */
            private final String[] trackingLabels;
            private final String[] trackingCategories;
            private final String[] economyLabels;
            private final String[] economyCategories;
            public final String goodType;
            public final String consumableType;
            private final String[] economyDetails;

            Words2MecoGoodTrackingData(
                    String goodGroup,
                    String[] trackingLabels,
                    String[] trackingCategories,
                    String[] economyLabels,
                    String[] economyCategories,
                    String goodType,
                    String consumableType,
                    String[] economyDetails
            ) {
                this.goodGroup = goodGroup;
                this.trackingLabels = trackingLabels;
                this.trackingCategories = trackingCategories;
                this.economyLabels = economyLabels;
                this.economyCategories = economyCategories;
                this.goodType = goodType;
                this.consumableType = consumableType;
                this.economyDetails = economyDetails;
            }

            /**
             * Returns the element at the action's ordinal, or null when the array is too short;
             * SPEND (ordinal 1) on a one-element array gives null. The four getters below follow
             * the same rule for their own arrays.
             */
            public final String getKingdom(Words2MecoGoodTrackingData.TrackAction trackAction) {
                return trackAction.ordinal() < this.trackingLabels.length ? this.trackingLabels[trackAction.ordinal()] : null;
            }

            public final String getPhylum(Words2MecoGoodTrackingData.TrackAction trackAction) {
                return trackAction.ordinal() < this.trackingCategories.length ? this.trackingCategories[trackAction.ordinal()] : null;
            }

            public final String getEcoKingdom(Words2MecoGoodTrackingData.TrackAction trackAction) {
                return trackAction.ordinal() < this.economyLabels.length ? this.economyLabels[trackAction.ordinal()] : null;
            }

            public final String getEcoPhylum(Words2MecoGoodTrackingData.TrackAction trackAction) {
                return trackAction.ordinal() < this.economyCategories.length ? this.economyCategories[trackAction.ordinal()] : null;
            }

            public final String getEcoGenus(Words2MecoGoodTrackingData.TrackAction trackAction) {
                return trackAction.ordinal() < this.economyDetails.length ? this.economyDetails[trackAction.ordinal()] : null;
            }

            /**
             * Returns null for any item without a case, so callers must check the result. The
             * spend-paid-item case reuses the starter-pack data.
             */
            public static final Words2MecoGoodTrackingData getTrackingDataForItem(Words2MecoItem mecoItem) {
                Words2MecoGoodTrackingData data = null;
                switch (mecoItem) {
                    case HINDSIGHT_IAP_STARTER_PACK:
                        data = Words2MecoGoodTrackingData.HINDSIGHT_PAID_STARTER_PACK_DATA;
                        break;
                    case HINDSIGHT_IAP_VALUE_PACK:
                        data = Words2MecoGoodTrackingData.HINDSIGHT_PAID_VALUE_PACK_DATA;
                        break;
                    case HINDSIGHT_IAP_SMALL_PACK:
                        data = Words2MecoGoodTrackingData.HINDSIGHT_PAID_SMALL_PACK_DATA;
                        break;
                    case HINDSIGHT_IAP_FREE_TRIAL:
                    case HINDSIGHT_IAP_SPEND_FREE_ITEM:
                        data = Words2MecoGoodTrackingData.HINDSIGHT_FREE_DATA;
                        break;
                    case HINDSIGHT_IAP_SPEND_ITEM:
                        data = Words2MecoGoodTrackingData.HINDSIGHT_PAID_STARTER_PACK_DATA;
                        break;
                    default:
                        break;
                }
                return data;
            }

            /**
             * Returns "hindsights" for the four hindsight goods and an empty string, never null,
             * for every other good.
             */
            public static final String getEcoCurrencyForGood(Words2MecoGood mecoCurrency) {
                String phylum = "";
                switch (mecoCurrency) {
                    case HINDSIGHT_FREE:
                    case HINDSIGHT_TRIAL:
                    case HINDSIGHT_TRIAL_OVER:
                    case HINDSIGHT_PAID:
                        phylum = "hindsights";
                        break;
                    default:
                        break;
                }
                return phylum;
            }

        /**
         * The order of these constants is significant: each one's ordinal indexes the tracking
         * arrays, so reordering or inserting one changes which element every getter returns.
         */
        public enum TrackAction {
                    PURCHASE,
                    SPEND
                }
    }

    public enum IAPGameSettingsStatus {

        PURCHASE_SUCCESSFUL,
        PURCHASE_PENDING,
        PURCHASE_ELIGIBLE,
        MECO_DID_NOT_START
    }
}
