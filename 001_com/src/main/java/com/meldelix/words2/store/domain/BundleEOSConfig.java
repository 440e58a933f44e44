/*
 * Loads store bundle settings from the "wwf3_store_bundles" optimization into fields that the rest
 * of the store reads through plain getters. The constructor sets the default tab to 0 and calls
 * initialize at once. initialize reads the bundle A/B and carousel flags, the default tab, the
 * dialog flags and the cooldown seconds, and parses a JSON list of impression ids into a set. When
 * the optimization is null, every field keeps its previous value, and clearData resets only the
 * bundle, carousel and tab fields.
 */
package com.meldelix.words2.store.domain;

import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class BundleEOSConfig extends EOSConfig {

    private boolean bundleAEnabled;
    private boolean bundleBEnabled;
    private boolean carouselEnabled;
    private int defaultTab;
    private boolean afterAdDialogEnabled;
    private boolean cooldownDialogEnabled;

    /**
     * initialize only ever adds to this set. Neither initialize nor clearData empties it, so
     * repeated initialize calls merge their ids.
     */
    private HashSet<Long> impressionIds = new HashSet<>();
    private long secondsBetweenCooldownDialogs = 0;
    private long secondsLeftUntilCooldown = 0;

    private EOSManager eosManager;
    private Optimization optimization;
    private ExceptionLogger exceptionLogger;

    private static final String logTag = BundleEOSConfig.class.getSimpleName();

    @Inject
    public BundleEOSConfig(EOSManager eosManager, ExceptionLogger exceptionLogger, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
        this.defaultTab = 0;

        // Runs in the constructor, so the optimization is read as soon as the singleton is
        // created.
        initialize();
    }


    @Override
    public void initialize() {
        super.initialize();
        this.optimization = eosManager.getOptimization("wwf3_store_bundles");
        if (this.optimization != null) {
            this.bundleAEnabled = this.optimization.getVariable("bundle_a_enabled", false);
            this.bundleBEnabled = this.optimization.getVariable("bundle_b_enabled", false);
            // Passes the current tab as the fallback, so a missing key keeps the present value: 0
            // on the first load or after clearData.
            this.defaultTab = this.optimization.getVariable("default_tab", this.defaultTab);

            carouselEnabled = this.optimization.getVariable("carousel_enabled", false);
            afterAdDialogEnabled = this.optimization.getVariable("after_ad_dialog_enabled", false);
            cooldownDialogEnabled = this.optimization.getVariable("cooldown_dialog_enabled", false);
            
            secondsBetweenCooldownDialogs = this.optimization.getVariable("seconds_between_cooldown_dialogs", 0);
            secondsLeftUntilCooldown = this.optimization.getVariable("seconds_left_until_cooldown", 0);

            String jsonImpresssionListString = this.optimization.getVariable("ads_seen_until_after_ad");

            // Starts empty so that an empty, absent or malformed list leaves the loop below with
            // nothing to do.
            JSONArray jsonArrayImp = new JSONArray();


            if (!TextUtils.isEmpty(jsonImpresssionListString)) {
                try {
                    jsonArrayImp = new JSONArray(jsonImpresssionListString);
                } catch (JSONException e) {
                    exceptionLogger.caughtException(logTag, e);
                }
            }

            // Each element's toString is parsed as a long, so string and number forms both work:
            // ["12", 34] adds 12 and 34. The JSONException from get is caught here because the
            // exception is checked.
            for (int i = 0; i < jsonArrayImp.length(); i++) {
                try {
                    String impressionIdText = jsonArrayImp.get(i).toString();
                    // A non-numeric entry throws NumberFormatException, which is logged and the
                    // entry skipped.
                    long ms =  Long.parseLong(impressionIdText);
                    impressionIds.add(ms);
                } catch (JSONException e) {
                    exceptionLogger.caughtException(logTag, e);
                } catch (NumberFormatException e) {
                    exceptionLogger.caughtException(logTag, e);
                }
            }
        }
    }

    @Override
    public void clearData() {
        super.clearData();
        this.carouselEnabled = false;
        this.bundleAEnabled = false;
        this.bundleBEnabled = false;
        this.defaultTab = 0;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Queries the manager again instead of using the cached optimization field, so this turns
        // true as soon as the optimization becomes available.
        return eosManager.getOptimization("wwf3_store_bundles") != null;
    }

    public boolean shouldShowBundleAEOS() {
        return this.bundleAEnabled;
    }

    public boolean shouldShowBundleBEOS() {
        return this.bundleBEnabled;
    }

    public int getDefaultTab() {
        return this.defaultTab;
    }
    
    public boolean isCarouselEnabled() { return this.carouselEnabled; }
    
    /**
     * Returns the live set, not a copy, so a caller's changes show up in later calls.
     */
    public HashSet<Long> getImpressionArray() {return this.impressionIds;}

    /**
     * Returns the "seconds_left_until_cooldown" value.
     */
    public long getNumOfDayInSecondsCooldown() { return this.secondsLeftUntilCooldown;}
    
    /**
     * Returns the "seconds_between_cooldown_dialogs" value.
     */
    public long getNumOfSecondsBetweenCooldown() { return this.secondsBetweenCooldownDialogs;}
    
    public boolean getAfterAdPopupDialogEnabled() { return this.afterAdDialogEnabled;}

    public boolean getCooldownPopupDialogEnabled() { return this.cooldownDialogEnabled;}

}
