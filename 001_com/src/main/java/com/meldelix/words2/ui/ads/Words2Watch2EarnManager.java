/*
 * Runs the rewarded-video offer for the hindsight reward on AdColony. It decides whether an offer
 * may be shown, plays the ad for the zone picked by the experiment config, and turns each AdColony
 * callback into a follow-up dialog. Daily views, awards, no-tap counts and cooldown times live in
 * a private SharedPreferences file. Zone availability, the ad cache and the type being played are
 * kept in memory. setupAdColonyListeners must run before callbacks can arrive, and showAd sets
 * currentType, which the reward and result handlers read to pick the dialog and the counters to
 * update. shouldAllowForW2E applies the daily and period resets and loads hindsightTimestamp,
 * which handleWatchToEarnAction then uses to compute cooldowns.
 */
package com.meldelix.words2.ui.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.events.WTEAdEvent;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance receives AdColony availability, ad and reward callbacks, so the counters and
 * in-memory state are the same for every screen that asks about or starts an offer.
 */
@Singleton
public class Words2Watch2EarnManager implements AdColonyAdAvailabilityListener, AdColonyAdListener, AdColonyV4VCListener {
    private static final String logTag = Words2Watch2EarnManager.class.getSimpleName();

    private static Words2Watch2EarnManager sInstance = null;

    /**
     * True while a dialog built by showConfirmationDialog is visible; it is set after show and
     * cleared in the positive, negative and cancel handlers, and any other dialog requested
     * meanwhile is dropped, not queued.
     */
    boolean dialogShowing = false;

    /**
     * Set when AdColony reports an ad started and cleared when the attempt finishes; showAd
     * returns early while it is true.
     */
    private boolean adPlaying = false;

    /**
     * Set when a reward grant error arrives with no live activity to show it;
     * checkShouldShowErrorDialogOnResume consumes it.
     */
    private boolean pendingErrorDialog;

    /**
     * Latest availability per zone id, filled only by onAdColonyAdAvailabilityChange; a zone never
     * reported counts as unavailable.
     */
    private HashMap<String, Boolean> availabilityByZone = new HashMap<String, Boolean>();

    private SharedPreferences prefs;

    /**
     * Type of the ad most recently requested through showAd; read by the reward and result
     * handlers, and null until showAd first runs.
     */
    private Watch2EarnType currentType = null;

    /**
     * One ad object per zone id, created on first use by getAdForZone and reused afterwards.
     */
    private HashMap<String, AdColonyV4VCAd> adCache = new HashMap<>();

    /**
     * Start-of-period time read from prefs by shouldAllowForW2E; handleWatchToEarnAction bases the
     * next eligible time and the lock period on it.
     */
    private long hindsightTimestamp;

    // Set once the AdColony listeners are attached.
    private boolean listenersAttached = false;

    public  enum Watch2EarnType {
        HINDSIGHT_TOASTER, HINDSIGHT_STORE, NULL_TYPE;
    }

    @Inject
    Words2Watch2EarnManager() {
        // All counters and timestamps go in this one private prefs file, which onLogout wipes in
        // one step.
        prefs = Words2Application.getInstance().getSharedPreferences("Words2WatchToEarnSharedPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns true until setupAdColonyListeners has run once; detachAdColonyListeners leaves the
     * flag set, so this stays false after a detach.
     */
    public boolean shouldInitializeWatch2Earn() {
        return !listenersAttached;
    }

    /**
     * Attaches necessary listeners.
     */
    public void setupAdColonyListeners() {
        // The flag is set before registering, so a repeated shouldInitializeWatch2Earn check right
        // after this call returns false.
        listenersAttached = true;
        AdColony.addV4VCListener(this);
        AdColony.addAdAvailabilityListener(this);
    }

    /**
     * Maps an offer type to its AdColony zone by experiment: 2 or 3 give the A zone, 4 gives B, 5
     * gives C. Any other experiment value, or NULL_TYPE, gives null, which makes
     * isAdAvailableForType and canEarnRewardForType return false.
     */
    private static String getZoneIdForType(Watch2EarnType type) {
        String zoneId = null;
        switch (type) {
            case HINDSIGHT_TOASTER:
                // Experiments 0 and 1 fall through without a zone, so the offer is not playable in
                // them.
                switch (Words2Config.getWTEHindsightExperiment()) {
                    case 2:
                    case 3:
                        zoneId = "YOUR_ADCOLONY_TOASTER_ZONE_ID_A";
                        break;
                    case 4:
                        zoneId = "YOUR_ADCOLONY_TOASTER_ZONE_ID_B";
                        break;
                    case 5:
                        zoneId = "YOUR_ADCOLONY_TOASTER_ZONE_ID_C";
                        break;
                }
                break;
            case HINDSIGHT_STORE:
                switch (Words2Config.getWTEHindsightExperiment()) {
                    case 2:
                    case 3:
                        zoneId = "YOUR_ADCOLONY_STORE_ZONE_ID_A";
                        break;
                    case 4:
                        zoneId = "YOUR_ADCOLONY_STORE_ZONE_ID_B";
                        break;
                    case 5:
                        zoneId = "YOUR_ADCOLONY_STORE_ZONE_ID_C";
                        break;
                }
                break;
        }

        return zoneId;
    }


    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
        // Checked in this order, so an ad that was shown counts as finished even if another flag
        // is also set; an attempt matching none of the three branches produces no result.
        if (adColonyAd.shown()) {
            handleAdResult(WTEAdResult.WTE_AD_FINISHED);
        } else if (adColonyAd.canceled() || adColonyAd.skipped()) {
            handleAdResult(WTEAdResult.WTE_AD_CANCELED);
        } else if (adColonyAd.noFill() || adColonyAd.notShown()) {
            handleAdResult(WTEAdResult.WTE_AD_FAILED);
        }

        // Cleared after the result is handled so a later showAd call is no longer blocked.
        adPlaying = false;
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
        // Blocks showAd from starting a second ad while this one plays.
        adPlaying = true;
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean isAvailable, String zoneId) {
        // Overwrites the previous value for this zone; the map only holds the last report per
        // zone.
        availabilityByZone.put(zoneId, isAvailable);
    }

    @Override
    public void onAdColonyV4VCReward(AdColonyV4VCReward adColonyV4VCReward) {
        // A successful reward bumps the daily award count and shows the grant dialog; a failed one
        // shows the grant error dialog or, with no live activity, marks it pending.
        if (adColonyV4VCReward.success()) {
            Watch2EarnType type;

            // With no ad requested yet the type is NULL_TYPE, so no counter changes and no dialog
            // is shown, though the goods transaction below is still tracked.
            if (currentType != null) {
                type = currentType;
            } else {
                type = Watch2EarnType.NULL_TYPE;
            }
            switch(type) {
                case HINDSIGHT_TOASTER:
                case HINDSIGHT_STORE:
                    //increment today's total
                    SharedPreferences.Editor editor = prefs.edit();
                    // getAwardsToday reads the stored value before apply, so the +1 is the new
                    // count; apply updates the in-memory prefs at once, so the check below sees
                    // it.
                    editor.putInt("awards_today", getAwardsToday() + 1);
                    editor.apply();
                    // Uses the toaster type even when the store type earned the reward. Example:
                    // daily reward max 3 and awards now 3 gives 3 - 3 = 0, so nothing is tracked;
                    // at 2 awards it is tracked.
                    if (canEarnRewardForType(Watch2EarnType.HINDSIGHT_TOASTER)) {
                        // Track the reward while more can still be earned today.
                        Words2ZTrackHelper.getInstance().countMaxEarnedW2EToday(getKingdomOfType(Watch2EarnType.HINDSIGHT_TOASTER));
                    }
                    // Shows the grant dialog on the UI thread of the current activity.
                    handleAdResult(WTEAdResult.WTE_ON_REWARD_GRANTED);
                    break;
            }

            // Tracks the reward name and amount reported by AdColony as a consumable goods
            // transaction.
            Words2ZTrackHelper.getInstance().countGoodsTransaction(adColonyV4VCReward.name(), "goods_purchased",
                    String.valueOf(adColonyV4VCReward.amount()), "watch_to_earn", "consumable", "1");
        } else {
            // AdColony reported a failed reward; handleAdResult shows an error dialog or sets
            // pendingErrorDialog if no activity is alive.
            handleAdResult(WTEAdResult.WTE_ON_REWARD_GRANT_ERROR);
        }
    }

    /**
     * Detaches the AdColony listeners.
     */
    public void detachAdColonyListeners() {
        // Stops availability and reward callbacks; listenersAttached is left as it is.
        AdColony.removeV4VCListener(this);
        AdColony.removeAdAvailabilityListener(this);
    }

    /**
     * Returns the plural resource text for the hindsight types, chosen by amount, and the literal
     * "no type" for anything else.
     */
    public String getStringForType(Watch2EarnType type, int amount) {
        if (type == null) type = Watch2EarnType.NULL_TYPE;
        String type_string = "no type";
        switch(type) {
            case HINDSIGHT_TOASTER:
            case HINDSIGHT_STORE:
                type_string = WFApplication.getInstance().getResources().getQuantityString(R.plurals.wte_type_hindsight, amount);
                break;
        }
        return type_string;
    }

    // returns true if the W2E offer of this type may be shown now
    // (config, limits, purchases and a loaded ad are all checked)
    public boolean shouldAllowForW2E (Watch2EarnType type) {
        // First switch performs resets for the hindsight types; second switch checks every
        // condition for the specific type.
        if (type == null) type = Watch2EarnType.NULL_TYPE;
        switch(type) {
            case HINDSIGHT_TOASTER:
            case HINDSIGHT_STORE:
                // It's this type and we are past the timestamp so reset.
                hindsightTimestamp = (long) prefs.getLong("hindsight_wte_current_timestamp", -10);
                long timeOfToday = Utils.getFirstSecondOfToday();
                // Set by handleWatchToEarnAction when the no-tap limit is reached; -10 means no
                // lock period is active.
                long resetWTEHindsightTimestamp = prefs.getLong("reset_all_values_for_period", -10);

                // If we have to reset the values...
                if ((resetWTEHindsightTimestamp != -10 && resetWTEHindsightTimestamp < System.currentTimeMillis()) ||
                        (getWteConfigValue("wwf2_w2e_hindsight_edition")) > prefs.getInt("hindsight_wte_current_version", 0)) {
                    // Full reset when the lock period has passed or the config edition is newer
                    // than the stored one (0 when never stored). It also clears the lock, the
                    // no-tap count and the next eligible time and saves the edition, so the same
                    // edition does not reset again.
                    SharedPreferences.Editor editorDelete = prefs.edit();
                    editorDelete.putInt("views_today", 0);
                    editorDelete.putLong("reset_all_values_for_period", -10);
                    // reset timestamp to the start of today
                    editorDelete.putLong("hindsight_wte_current_timestamp", timeOfToday);
                    editorDelete.putInt("awards_today", 0);
                    editorDelete.putInt("consecutive_ignore_period_without_reaction", 0);
                    editorDelete.putLong("next_eligibleTime", -10);
                    editorDelete.putInt("hindsight_wte_current_version", getWteConfigValue("wwf2_w2e_hindsight_edition"));
                    editorDelete.apply();
                } else if (hindsightTimestamp + TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS) <= timeOfToday) {
                    // If an entire day has passed, clear out the watches today.
                    SharedPreferences.Editor editor = prefs.edit();
                    // Daily reset. Example: stored timestamp is the start of yesterday, so
                    // yesterday plus 24 hours equals the start of today, which is not after today
                    // and triggers the reset. An unset -10 timestamp also passes this test, so the
                    // first call stores today.
                    editor.putInt("views_today", 0);
                    editor.putLong("hindsight_wte_current_timestamp", timeOfToday);
                    editor.putInt("awards_today", 0);
                    editor.apply();
                }


                break;
        }
        switch(type) {
            case HINDSIGHT_TOASTER:
                // An unset next eligible time reads as 0 and a cleared one is -10; both are before
                // now, so the toaster is eligible.
                boolean toasterBubbleCountEligible = prefs.getLong("next_eligibleTime", 0) <= System.currentTimeMillis();
                // Every condition must hold; for the toaster they include the next eligible time,
                // remaining daily views and the no-tap limit. Within this case the type is the
                // toaster, so the limit comes from the no-tap max config: max 3 with 2 ignores
                // leaves 1 and passes, 3 ignores leave 0 and fail.
                return (arePayersEligibleToSeeForType(type) && isFeatureEnabledForType(type)
                        && hasCompletedFreeTrialForType(type)
                        && toasterBubbleCountEligible // Not exceeding views for this amount of time
                        && getRemainingWatchesForType(type) > 0  // Not exceeding total views
                        // Don't allow more than X no-taps in a period.
                        && ((type == null ? Watch2EarnType.NULL_TYPE : type) == Watch2EarnType.HINDSIGHT_TOASTER ?
                                (getWteConfigValue("wwf2_w2e_hindsight_toaster_no_tap_max") - getConsecutiveIgnores()) : 6) > 0
                        && isAdAvailableForType(type) // Ad loaded
                        && canEarnRewardForType(type) // Not exceeding number of rewards for this amount of time
                        && !hasRecentPurchase(type) // No recent IAP purchase
                        && W2ComponentProvider.get().provideWords2EconomyManager().hasEconomyManagerStarted()); // economy manager is started

            // The store offer skips the view count, cooldown and no-tap checks and needs only
            // config, trial, ad, reward limit, purchase and economy conditions.
            case HINDSIGHT_STORE:
                return arePayersEligibleToSeeForType(type) && isAdAvailableForType(type)
                        && isFeatureEnabledForType(type)
                        && hasCompletedFreeTrialForType(type)
                        && canEarnRewardForType(type)
                        && !hasRecentPurchase(type)
                        && W2ComponentProvider.get().provideWords2EconomyManager().hasEconomyManagerStarted();

            default:
                return false;
        }
    }

    // check config is eligible to see a certain type
    public boolean arePayersEligibleToSeeForType(Watch2EarnType type) {
        // Returns false only when ads are off for this user and the config does not show the offer
        // to payers; non-hindsight types return false.
        switch(type) {
            case HINDSIGHT_TOASTER:
            case HINDSIGHT_STORE:
                // payers only see it when the config allows it
                if (!Words2Application.getInstance().shouldShowAds() && !Words2Config.shouldShowWTEHindsightToPayers()) {
                    return false;
                }
                return true;
        }
        return false;
    }

    /**
     * Check whether or not a payer has purchased IAPs recently.
     */
    private boolean hasRecentPurchase(Watch2EarnType type) {
        type = type == null ? Watch2EarnType.NULL_TYPE : type;

        switch(type) {
            case HINDSIGHT_TOASTER:
            case HINDSIGHT_STORE:
                // Takes the latest purchase of either pack; if neither was ever bought, the method
                // returns false without reading the cooldown.
                Date valuePackDate = W2ComponentProvider.get().provideWords2EconomyManager().getLatestPurchaseForItem("wwf2_hindsight_value_pack");
                Date starterDate = W2ComponentProvider.get().provideWords2EconomyManager().getLatestPurchaseForItem("wwf2_hindsight_starter_pack");

                if (valuePackDate != null || starterDate != null) {
                    // This default is replaced by the config value for both hindsight types, which
                    // are the only ones reaching this point.
                    int cooldown = 30; // default to 30 days

                    switch(type == null ? Watch2EarnType.NULL_TYPE : type) {
                        case HINDSIGHT_TOASTER:
                        case HINDSIGHT_STORE:
                            cooldown = getWteConfigValue("wwf2_w2e_hindsight_purchase_cooldown");
                            break;
                    }

                    // Cutoff is now minus the cooldown in days. Example: cooldown 30 and a pack
                    // bought 10 days ago is after the cutoff, so the purchase is recent and the
                    // offer is hidden.
                    Date comparisonDate = new Date(System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(cooldown, TimeUnit.DAYS));

                    // Either pack bought after the cutoff is enough to count as recent.
                    return ((valuePackDate != null && valuePackDate.after(comparisonDate)) || (starterDate != null && starterDate.after(comparisonDate)));
                }
        }
        return false;
    }

    /**
     * Checks if an ad is loaded and ready to be shown for the given type.
     * @param type WTE ad Type
     * @return boolean - ad available
     */
    private boolean isAdAvailableForType(Watch2EarnType type) {
        type = type == null ? Watch2EarnType.NULL_TYPE : type;

        // A null zone, from NULL_TYPE or an experiment without a zone, leaves the result false.
        String zoneId = getZoneIdForType(type);

        boolean isAvailable = false;
        // Only a zone AdColony has reported on can be true; no report yet means false.
        if (availabilityByZone != null && zoneId != null) {
            if (availabilityByZone.containsKey(zoneId)) {
                isAvailable = availabilityByZone.get(zoneId);
            }
        }
        return isAvailable;
    }

    /**
     *  returns true if the config flag is on for this type
     */
    private static boolean isFeatureEnabledForType(Watch2EarnType type) {
        boolean isEnabled = false;

        type = (type == null ? Watch2EarnType.NULL_TYPE : type);
        switch(type) {
            case HINDSIGHT_TOASTER:
            case HINDSIGHT_STORE:
                // Both hindsight types share this one config flag, so it turns the toaster and
                // store offers on or off together.
                isEnabled = Words2Config.getIsWTEHindsightFeatureEnabled();
                break;
        }

        return isEnabled;
    }

    /**
     * Handle the user doing an action relevant to the W2E feature
     */
    public void handleWatchToEarnAction(int status, Watch2EarnType type) {
        // Does nothing unless the feature flag is on and the type is the toaster; status values
        // other than 1 and 4 are ignored.
        type = (type == null ? Watch2EarnType.NULL_TYPE : type);

        switch (type) {
            case HINDSIGHT_TOASTER:
                if (Words2Config.getIsWTEHindsightFeatureEnabled()) {
                    switch (status) {
                        // Status 1 counts one view and one consecutive no-tap, and starts the
                        // toaster cooldown measured from hindsightTimestamp.
                        case 1:
                            Watch2EarnType tType = Watch2EarnType.HINDSIGHT_TOASTER;
                            switch (tType == null ? Watch2EarnType.NULL_TYPE : tType) {
                                case HINDSIGHT_TOASTER:
                                    // -10 means no timestamp has been stored yet
                                    if (hindsightTimestamp == -10) {
                                        // Only the in-memory value is filled in here; the stored
                                        // timestamp is left for shouldAllowForW2E to write.
                                        hindsightTimestamp = Utils.getFirstSecondOfToday();
                                    }
                                    //increment today's total
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // Reads happen before apply, so each +1 is added to the stored
                                    // count.
                                    editor.putInt("views_today", getViewsToday() + 1);
                                    editor.putInt("consecutive_ignore_period_without_reaction", getConsecutiveIgnores() + 1);
                                    // Example: with a 24-hour cooldown the toaster becomes
                                    // eligible again 24 hours after the period start, not after
                                    // this view.
                                    editor.putLong("next_eligibleTime", hindsightTimestamp + TimeUnit.MILLISECONDS.convert(getWteConfigValue("wwf2_w2e_hindsight_toaster_no_tap_cooldown_hours"), TimeUnit.HOURS));
                                    // If we hit another fail, lock it for even more time.
                                    if ((getConsecutiveIgnores() + 1) >= getWteConfigValue("wwf2_w2e_hindsight_toaster_no_tap_max")) {
                                        // getConsecutiveIgnores still returns the old count here,
                                        // so +1 is the new one. Example: max 3 and 2 earlier
                                        // ignores gives 3 >= 3, so a lock ends max-cooldown-days
                                        // after the period start; shouldAllowForW2E does a full
                                        // reset once it passes.
                                        editor.putLong("reset_all_values_for_period", (hindsightTimestamp + TimeUnit.MILLISECONDS.convert(getWteConfigValue("wwf2_w2e_hindsight_toaster_no_tap_max_cooldown_days"), TimeUnit.DAYS)));
                                    }
                                    editor.apply();
                                    break;
                            }
                            break;

                        // Status 4 only acts in experiments 3 to 5: it clears the no-tap count,
                        // cooldown and lock, then plays the ad.
                        case 4:
                            // it was tapped
                            switch (Words2Config.getWTEHindsightExperiment()) {
                                case 3:
                                case 4:
                                case 5:
                                    tType = Watch2EarnType.HINDSIGHT_TOASTER;
                                    switch (tType == null ? Watch2EarnType.NULL_TYPE : tType) {
                                        case HINDSIGHT_TOASTER:
                                            // Reset the no-tap tracking.
                                            SharedPreferences.Editor editor = prefs.edit();
                                            // Writing 0 and -10 puts the toaster back to eligible
                                            // and cancels any full-reset lock.
                                            editor.putInt("consecutive_ignore_period_without_reaction", 0);
                                            editor.putLong("next_eligibleTime", 0);
                                            editor.putLong("reset_all_values_for_period", -10);
                                            editor.apply();

                                            switch (Words2Config.getWTEHindsightExperiment()) {
                                                case 3:
                                                case 4:
                                                case 5:
                                                    // The inner experiment switch repeats the outer one,
                                                    // so the ad always plays once this point is reached.
                                                    showAd(tType);
                                                    break;

                                            }
                                            break;
                                    }
                                    break;
                            }
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the reward error dialog that could not be shown earlier because no usable
     * activity was available when the error came in.
     */
    public void checkShouldShowErrorDialogOnResume() {
        // The flag is cleared first, so the dialog is replayed once. It is replayed as a failed
        // ad, which builds the same error dialog as a grant error.
        if (pendingErrorDialog) {
            pendingErrorDialog = false;
            handleAdResult(WTEAdResult.WTE_AD_FAILED);
        }
    }

    /**
     * Let this manager know that the user has logged out, so it can clear old data.
     */
    public void onLogout() {
        // Removes every stored counter, timestamp and edition; the next shouldAllowForW2E call
        // starts from defaults and resets if the config edition is above 0.
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Tracks time for when the previous Hindsight 'trial over' dialog has been seen to when
     * the next one is eligible to be shown (after the cooldown period).
     */
    public void markHindsightTrialFinishedDialogSeen() {
        // Shares the toaster's next eligible time key. Example: a 24-hour cooldown config hides
        // the toaster for 24 hours from now.
        setHindsightW2ENextEligibleTimeToSee(System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(getWteConfigValue("wwf2_w2e_hindsight_toaster_no_tap_cooldown_hours"), TimeUnit.HOURS));
    }

    /**
     * Gets current count of awards granted today of any type.
     *
     * @return integer number of awards today of any type
     */
    private int getAwardsToday() {
        // Stored total of awards, reset by both daily and full resets in shouldAllowForW2E.
        return prefs.getInt("awards_today", 0);
    }

    /**
     * Get all the views for any type of W2E that show up in any view, for today.
     * @return integer number of views today
     */
    private int getViewsToday() {
        // Stored count of toaster views, increased only by status 1 in handleWatchToEarnAction.
        return prefs.getInt("views_today", 0);
    }

    /**
     * Overwrites the single next eligible time that the toaster check compares against the current
     * time.
     */
    public void setHindsightW2ENextEligibleTimeToSee(long timestamp) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("next_eligibleTime", timestamp);
        editor.apply();
    }

    /**
     * Number of toaster views in a row with no tap; status 4 or a full reset sets it back to 0.
     */
    private int getConsecutiveIgnores() {
        return prefs.getInt("consecutive_ignore_period_without_reaction", 0);
    }

    /**
     * Plays the incentive ad associated with the given type.
     */
    public void showAd(Watch2EarnType type) {
        //disallow if an ad is already playing
        if (adPlaying) {
            return;
        }

        // Set before the availability check so a not-available dialog and any later callbacks know
        // which type was asked for.
        currentType = type;
        // With no available ad the unavailable dialog is shown instead of playing anything.
        if (!isAdAvailableForType(type)) {
            handleAdResult(WTEAdResult.WTE_AD_NOT_AVAILABLE);
        } else {
            String zoneId = getZoneIdForType(type);
            try {
                // A zone is never null once availability was true, since availability needs a
                // non-null zone id.
                if (zoneId != null) {
                    getAdForZone(zoneId).show();
                }
            } catch (Exception e) {
                // Errors from playing the ad are reported through the application and not thrown
                // to the caller.
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    private AdColonyV4VCAd getAdForZone(String zoneId) {
        AdColonyV4VCAd ad;
        // Reuses the cached ad and binds this manager as its listener again on each call.
        if (adCache.containsKey(zoneId)) {
            // The object returned by withListener is used, not the cached one as read.
            ad = adCache.get(zoneId).withListener(this);
        } else {
            ad = new AdColonyV4VCAd(zoneId);
            adCache.put(zoneId, ad);
            ad = ad.withListener(this);
        }

        return ad;
    }

    /**
     * Gets the toaster type to show for the given type, based on the experiment config.
     * @return toaster type, or -1 if there is none
     */
    public int getToasterTypeToShow(Watch2EarnType type) {
        // Returns -1 for null, for any type but the toaster, and for experiment values outside 0
        // to 5.
        int res = -1;
        if (type != null) {
            switch (type) {
                case HINDSIGHT_TOASTER:
                    // Experiments 0 to 2 give 5 when ads are shown and 8 otherwise; experiments 3
                    // to 5 give 4 or 8.
                    switch (Words2Config.getWTEHindsightExperiment()) {
                        case 0:
                        case 1:
                        case 2:
                            res = Words2Application.getInstance().shouldShowAds() ? 5 : 8;
                            break;

                        case 3:
                        case 4:
                        case 5:
                            res = Words2Application.getInstance().shouldShowAds() ? 4 : 8;
                            break;

                    }
                    break;
            }
        }
        return res;
    }

    /**
     * Wraps around accessing Experiment flags for WTE Hindsight.
     */
    private static int getWteConfigValue(String key) {
        // Passes whether ads are shown, so payers and non-payers can get different values for the
        // same key.
        return Words2Config.getWTEHindsightConfigs(Words2Application.getInstance().shouldShowAds(), key);
    }

    /**
     * Gets the total number of views left today (for its prerequisite view counts).
     *
     * @param type  Type of Watch2Earn
     * @return  int number of remaining watches for this account
     */
    public int getRemainingWatchesForType(Watch2EarnType type) {
        // Both hindsight types use the toaster daily views max; other types always get 6.
        switch (type == null ? Watch2EarnType.NULL_TYPE : type) {
            case HINDSIGHT_TOASTER:
            case HINDSIGHT_STORE:
                // Example: daily max 5 and 2 views today leaves 3; the count can go negative if
                // views pass the max.
                return getWteConfigValue("wwf2_w2e_hindsight_toaster_daily_views_max") - getViewsToday();
            default:
                return 6;
        }
    }

    /**
     * Is this type able to earn a valid reward? (Didn't exceed the daily reward limits.)
     * @param type Watch2Earn type
     * @return  boolean - yes able, no not able to grant reward
     */
    final boolean canEarnRewardForType(Watch2EarnType type) {
        boolean canEarn = false;

        type = (type == null ? Watch2EarnType.NULL_TYPE : type);
        // No zone for this type or experiment means no reward can be earned.
        String zoneId = getZoneIdForType(type);
        if (zoneId != null) {
            switch (type) {
                case HINDSIGHT_STORE:
                case HINDSIGHT_TOASTER:
                    //check config to make sure there are eligible numbers of awards today
                    boolean isTodayRooEligible =  getWteConfigValue("wwf2_w2e_hindsight_daily_reward_max") - getAwardsToday() > 0;
                    // Both limits must allow it: AdColony's remaining rewards for the zone and the
                    // daily reward max minus today's awards, e.g. max 3 and 1 award leaves 2.
                    try {
                        canEarn = AdColony.getRemainingV4VCForZone(zoneId) > 0 && isTodayRooEligible;
                    } catch (Exception e) {
                        // A failing AdColony lookup is reported and leaves the result false.
                        Words2Application.getInstance().caughtException(e);
                    }
                    break;
            }
        }
        return canEarn;
    }

    /**
     * Fetches the reward amount this ad zone can offer.
     * @return integer we're giving the user in this zone type
     */
    public int getIncentiveValueForType(Watch2EarnType type) {
        // Hindsight types report the zone's reward amount from AdColony; other types report 1.
        type = (type == null ? Watch2EarnType.NULL_TYPE : type);
        int incentiveValue;
        switch (type) {
            case HINDSIGHT_STORE:
            case HINDSIGHT_TOASTER:
                String zoneId = getZoneIdForType(type);
                // Creates and caches the zone's ad on first use, so asking for the value also
                // binds the listener.
                incentiveValue = zoneId == null ? 0 : getAdForZone(zoneId).getRewardAmount();
                break;
            default:
                incentiveValue = 1;
                break;
        }
        return incentiveValue;
    }

    private static boolean hasCompletedFreeTrialForType(Watch2EarnType type) {
        type = (type == null ? Watch2EarnType.NULL_TYPE : type);
        switch (type) {
            case HINDSIGHT_TOASTER:
            case HINDSIGHT_STORE:
                // Both hindsight types depend on the economy manager's free trial state.
                return W2ComponentProvider.get().provideWords2EconomyManager().hasCompletedHindsightFreeTrial();

            default:
                break;
        }

        return false;
    }

    /**
     * Convenience method for getting kingdoms by type.
     */
    protected String getKingdomOfType(Watch2EarnType type) {
        // Returns the kingdom name used in tracking; null for non-hindsight types.
        type = (type == null ? Watch2EarnType.NULL_TYPE : type);
        switch (type) {
            case HINDSIGHT_TOASTER:
            case HINDSIGHT_STORE:
                return "hindsight";
            default:
                return null;
        }
    }

    /**
     * Shows a dialog for a failed ad result due to ad being unavailable.
     */
    public void showAdUnavailableDialog(final Context context, final Watch2EarnType type) {
        // Nothing is shown or tracked when type or context is null.
        if (type != null) {
            if (context != null) {
                ConfirmationDialogData confirmationData = new BasicConfirmationDialogData(context, context.getString(R.string.wte_unavailable_title,
                        context.getString(Words2Application.getInstance().shouldShowAds() ? R.string.wte_nonpayer_ad_copy :
                                R.string.wte_payer_ad_copy)), null, 0,
                        context.getString(R.string.wte_unavailable_body, context.getString(Words2Application.getInstance().shouldShowAds() ? R.string.wte_nonpayer_ad_copy :
                                R.string.wte_payer_ad_copy)), context.getString(R.string.wte_unavailable_okay), null);
                // Copy depends on whether ads are shown; only a positive button is passed, so
                // closing is via OK or cancel.
                showConfirmationDialog(confirmationData, new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                    @Override
                    public void onPositiveClicked() {
                        // OK and cancel are tracked the same way.
                        Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_unavailable", "ok", "click", null);
                    }

                    @Override
                    public void onNegativeClicked() {
                        // No Negative
                    }

                    @Override
                    public void onNeutralClicked() {
                        // No Neutral
                    }

                    @Override
                    public void onCancelled() {
                        Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_unavailable", "ok", "click", null);
                    }
                });
                // The view is tracked right after the show request, even if a visible dialog
                // caused this one to be dropped.
                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_unavailable", null, "view", null);
            }
        }
    }

    /**
     * Shows a dialog for leaving an ad early.
     */
    public void showEarlyExitDialog(final Context context, final Watch2EarnType type) {
        // Requires a type and context; it is shown when an ad was canceled or skipped.
        if (type != null) {
            if (context != null) {
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(context,
                        context.getResources().getString(R.string.wte_early_exit_title),
                        null,
                        0,
                        context.getResources().getString(R.string.wte_early_exit_body,
                                context.getResources().getString(Words2Application.getInstance().shouldShowAds() ? R.string.wte_nonpayer_ad_copy : R.string.wte_payer_ad_copy)),
                        context.getResources().getString(R.string.wte_early_exit_watch_another),
                        context.getResources().getString(R.string.wte_early_exit_close));

                showConfirmationDialog(dialogData,
                        new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                            @Override
                            public void onPositiveClicked() {
                                // Replays through showAd, which rechecks availability and the
                                // playing flag.
                                showAd(type); // watch another ad!
                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_leaveearly", "watch_another", "click", null);
                            }

                            @Override
                            public void onNegativeClicked() {
                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_leaveearly", "close", "click", null);
                            }

                            @Override
                            public void onNeutralClicked() {
                                // No Neutral
                            }

                            @Override
                            public void onCancelled() {
                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_leaveearly", "close", "click", null);
                            }
                        });
                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_leaveearly", null, "view", null);

            }
        }
    }

    /**
     * Shows a dialog for granting the user the reward.
     */
    public void showGrantDialog(final Context context, final Watch2EarnType type) {
        if (type != null) {
            if (context != null) {
                // Read before the dialog is built so the copy and tracking use the same amount.
                final int incentiveValue = getIncentiveValueForType(type);
                String copy;
                String positiveButton;
                String negativeButton;
                // shouldAllowForW2E may also apply daily or period resets as it checks.
                if (!shouldAllowForW2E(type)) { // no more watches allowed
                    copy = context.getResources().getString(R.string.wte_grant_body_no_more, incentiveValue, getStringForType(type, incentiveValue));
                    positiveButton = context.getResources().getString(R.string.wte_buy_more);
                    negativeButton = context.getResources().getString(R.string.wte_grant_close);
                } else {
                    copy = context.getResources().getString(R.string.wte_grant_body, incentiveValue, getStringForType(type, incentiveValue));
                    positiveButton = context.getResources().getString(R.string.wte_grant_watch_another, incentiveValue,
                            context.getResources().getString(Words2Application.getInstance().shouldShowAds() ? R.string.wte_nonpayer_ad_copy : R.string.wte_payer_ad_copy));
                    negativeButton = context.getResources().getString(R.string.wte_grant_close);
                }
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(context,
                        context.getResources().getString(R.string.wte_grant_title),
                        null,
                        0,
                        copy,
                        positiveButton,
                        negativeButton
                );

                showConfirmationDialog(dialogData,
                        new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                            @Override
                            public void onPositiveClicked() {
                                // watch another ad if more rewards can be earned, else open the store
                                if (canEarnRewardForType(type)) {
                                    showAd(type);
                                    Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_grant", "get_more", "click", String.valueOf(incentiveValue));
                                } else {
                                    // The button choice depends on canEarnRewardForType at click
                                    // time, not on the copy chosen when the dialog was built.
                                    switch (type) {
                                        case HINDSIGHT_TOASTER:
                                        case HINDSIGHT_STORE:
                                            Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
                                            // The store only opens from an activity that is
                                            // neither finishing nor destroyed.
                                            if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                                final Intent intent = new Intent(currentActivity, Words2StoreActivity.class);
                                                // CLEAR_TOP with SINGLE_TOP reuses a store activity
                                                // already on the stack instead of stacking another.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                intent.putExtra("VIEW_HEIGHT", currentActivity.getWindow().getDecorView().getRootView().getHeight());
                                                intent.putExtra("ITEM_TO_FEATURE", 0); // no featured item
                                                intent.putExtra("LAUNCH_FROM_GAME", true);
                                                currentActivity.startActivity(intent);
                                                if (Words2Application.getInstance().isTablet()) {
                                                    currentActivity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
                                                }
                                            }
                                            break;

                                    }
                                    // The player details are fetched again after the store path,
                                    // whether or not the store opened.
                                    syncDataWithMECO();
                                }
                            }

                            @Override
                            public void onNegativeClicked() {
                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_grant", "thanks", "click", String.valueOf(incentiveValue));
                                // Closing or canceling the grant dialog also fetches player
                                // details again.
                                syncDataWithMECO();

                            }

                            @Override
                            public void onNeutralClicked() {
                                // No Neutral
                            }

                            @Override
                            public void onCancelled() {
                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_grant", "thanks", "click", String.valueOf(incentiveValue));
                                syncDataWithMECO();
                            }
                        });

                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_grant", null, "view", String.valueOf(incentiveValue));

            }
        }
    }

    /**
     * Fetches the player details from the economy server.
     */
    protected void syncDataWithMECO() {
        // The fetch result is ignored; both callbacks are empty.
        W2ComponentProvider.get().provideWords2EconomyManager().getHelper().fetchPlayerDetails(new GenericRequestListener() {
            @Override
            public void onSuccess() {
                // No success action
            }

            @Override
            public void onError(EconomyErrorCode economyErrorCode, String message) {
                // No error action
            }
        });
    }

    /**
     * Shows a themed confirmation dialog unless one is already showing.
     *
     * @param data     The content of the dialog
     * @param listener Receives the button and cancel callbacks
     */
    final void showConfirmationDialog(ConfirmationDialogData data, final ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener listener) {
        // A second dialog requested while one is showing is dropped.
        if (!dialogShowing) {
            ConfirmationDialogBuilder.DialogClickListener onClick = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, and the flag is cleared
                    // only after it returns.
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onPositiveClicked();
                    }
                    // Cleared after the listener, so a dialog the listener tries to show is
                    // dropped while the flag is still true.
                    dialogShowing = false;
                }
            };

            ConfirmationDialogBuilder.DialogClickListener onClickNegative = new ConfirmationDialogBuilder.DialogClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onNegativeClicked();
                    }
                    dialogShowing = false;
                }
            };

            // The builder gets the data, the themed stack layout and both button listeners; no
            // neutral handler is wired.
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(data);
            builder.setCustomLayout(R.layout.dialog_themed_stack);
            builder.setPositiveListener(onClick);
            builder.setNegativeListener(onClickNegative);
            Dialog dialog = builder.getResult();
            // Back press and outside touches cancel the dialog, which goes through the cancel
            // listener below.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // Canceling clears the flag just like the two buttons do.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onCancelled();
                    }
                    dialogShowing = false;
                }
            });
            dialog.show();

            // Set after show, so the guard only applies to later calls.
            dialogShowing = true;
        }
    }

    /**
     * Shows an appropriate confirmation dialog based on the result of the watch to earn ad.
     */
    private void handleAdResult(final WTEAdResult result) {
        // With no ad requested yet the type is NULL_TYPE, so the dialogs and tracking get the
        // NULL_TYPE values.
        final Watch2EarnType type = currentType != null ? currentType : Watch2EarnType.NULL_TYPE;
        final Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
        // Without a live activity nothing is shown, and only a grant error is kept for later.
        if (currentActivity != null && !currentActivity.isDestroyed()) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Every result but a finished ad dispatches the completion event; a finished
                    // ad waits for the reward callback.
                    if (result != WTEAdResult.WTE_AD_FINISHED) {
                        EventBus.getInstance().dispatchEvent(new WTEAdEvent(Event.Type.WTE_COMPLETE, type));
                    }


                    // A finished ad has no case here, so it shows nothing.
                    switch (result) {
                        case WTE_AD_FAILED:
                            // show generic error
                            if (type != null) {
                                // A failed ad shows the generic error dialog with the zone's
                                // reward text; its only button is OK.
                                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(currentActivity,
                                        currentActivity.getResources().getString(R.string.wte_grant_error_title),
                                        null,
                                        0,
                                        currentActivity.getResources().getString(R.string.wte_grant_error_body,
                                                getStringForType(type, getIncentiveValueForType(type))),
                                        currentActivity.getResources().getString(R.string.wte_unavailable_okay),
                                        null);
                                showConfirmationDialog(dialogData,
                                        new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                                            @Override
                                            public void onPositiveClicked() {
                                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_mecofail", "ok", "click", null);
                                            }

                                            @Override
                                            public void onNegativeClicked() {
                                                // No Negative
                                            }

                                            @Override
                                            public void onNeutralClicked() {
                                                // No Neutral
                                            }

                                            @Override
                                            public void onCancelled() {
                                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_mecofail", "ok", "click", null);
                                            }
                                        });
                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_mecofail", null, "view", null);
                            }
                            break;

                        // Canceled or skipped ads offer to watch another.
                        case WTE_AD_CANCELED:
                            // The ad is cancelled.
                            // show a dialog for the early exit
                            showEarlyExitDialog(currentActivity, type);
                            break;

                        // Reached from showAd when the zone has no loaded ad.
                        case WTE_AD_NOT_AVAILABLE:
                            // the ad is not available
                            showAdUnavailableDialog(currentActivity, type);
                            break;

                        // The grant dialog decides between watching another ad and opening the
                        // store.
                        case WTE_ON_REWARD_GRANTED:
                            showGrantDialog(currentActivity, type);
                            break;

                        // Uses the same dialog and tracking labels as a failed ad.
                        case WTE_ON_REWARD_GRANT_ERROR:
                            // show generic error
                            if (type != null) {
                                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(currentActivity,
                                        currentActivity.getResources().getString(R.string.wte_grant_error_title),
                                        null,
                                        0,
                                        currentActivity.getResources().getString(R.string.wte_grant_error_body,
                                                getStringForType(type, getIncentiveValueForType(type))),
                                        currentActivity.getResources().getString(R.string.wte_unavailable_okay),
                                        null);
                                showConfirmationDialog(dialogData,
                                        new ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener() {
                                            @Override
                                            public void onPositiveClicked() {
                                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_mecofail", "ok", "click", null);
                                            }

                                            @Override
                                            public void onNegativeClicked() {
                                                // No Negative
                                            }

                                            @Override
                                            public void onNeutralClicked() {
                                                // No Neutral
                                            }

                                            @Override
                                            public void onCancelled() {
                                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_mecofail", "ok", "click", null);
                                            }
                                        });
                                Words2ZTrackHelper.getInstance().countW2EFlows(getKingdomOfType(type), "dialog_mecofail", null, "view", null);
                            }
                            break;
                    }
                }
            });
        } else if (result == WTEAdResult.WTE_ON_REWARD_GRANT_ERROR) {
            // Only grant errors are kept; other results with no live activity are dropped.
            pendingErrorDialog = true;
        }
    }

    /**
     * How a watch-to-earn video ended, as handleAdResult receives it.
     */
    enum WTEAdResult {
        /**
         * The ad was shown to the end; the reward callback follows separately.
         */
        WTE_AD_FINISHED,
        WTE_AD_CANCELED,
        WTE_AD_FAILED,
        WTE_AD_NOT_AVAILABLE,
        WTE_ON_REWARD_GRANTED,
        WTE_ON_REWARD_GRANT_ERROR
    }
}
