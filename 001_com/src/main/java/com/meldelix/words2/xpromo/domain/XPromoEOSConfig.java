/*
 * Holds the cross-promotion settings read from the EOS optimization "wwf2_xpromo_client", with
 * fixed defaults until values are read. The constructor subscribes to EOS_ASSIGN_SUCCEEDED and
 * loads values at once. When that event fires, the values are loaded again, the one
 * EOSAssignedListener (if set) is told, and the handler deregisters itself, so only the first such
 * event triggers a reload. Every feature value is read only while the "master_on" flag is true;
 * otherwise those fields keep what they held before. Callers such as XPromoManager read the values
 * through the getters.
 */
package com.meldelix.words2.xpromo.domain;

import android.content.Context;

import com.google.common.base.Strings;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf2.free.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class XPromoEOSConfig implements EventBus.IEventHandler {

    /**
     * Only the EOS assignment event is subscribed; onEventDispatched handles it once and then
     * unsubscribes.
     */
    private static final Event.Type[] eventTypes = new Event.Type[] { Event.Type.EOS_ASSIGN_SUCCEEDED };
    /**
     * Shared fallback list, used at construction and when parsing gives an empty list;
     * Arrays.asList makes it fixed-size.
     */
    private static final List<String> defaultLanguageCodes = Arrays.asList(new String[] {"en"});

    /**
     * Called after the values are reloaded on EOS assignment; XPromoManager uses it to recompute
     * its own state.
     */
    interface EOSAssignedListener {
        void onXPromoEOSAssigned();
    }

    private EventBus eventBus;
    private EOSAssignedListener eosAssignedListener;

    // Optimizations
    private boolean xPromoEnabled;
    private boolean noTurnCellEnabled;
    private boolean networkCellEnabled;
    private boolean afterTurnCellEnabled;
    private boolean carouselEnabled;
    private boolean showForPaid;

    /**
     * These defaults stay until a load with the master flag on; XPromoManager turns a timer of 0
     * into 120 seconds.
     */
    private int maxFriendRequest = 500;
    private int syncRefreshTimer = 0;

    /**
     * "top" is also the default passed to EOS when the variable is absent.
     */
    private String networkCellLocation = "top";
    /**
     * Stays null until a load with the master flag on; getWidgetHeaderTitle substitutes the
     * resource string.
     */
    private String widgetHeaderTitle;
    private List<String> eligibleLanguageCodes;
    /**
     * Application kept as a Context so loadOptimizations and getWidgetHeaderTitle can read string
     * resources.
     */
    private Context appContext;

    @Inject
    public XPromoEOSConfig(Words2Application app, EventBus eventBus) {

        // Set before the first load so the getter has a list even when the master flag is off.
        eligibleLanguageCodes = defaultLanguageCodes;
        this.eventBus = eventBus;
        appContext = app;

        eventBus.registerEvent(eventTypes, this);

        loadOptimizations();
    }

    /**
     * Each getOptimizationVariable call passes a key and a default of the matching type. When
     * "master_on" is false the block is skipped and no field is reset, so values from construction
     * or a previous load remain.
     */
    private void loadOptimizations() {
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_xpromo_client");
        xPromoEnabled = EOSManager.getOptimizationVariable(optimization, "master_on", false);

        if (xPromoEnabled) {
            networkCellEnabled = EOSManager.getOptimizationVariable(optimization, "network_cell_on", false);
            noTurnCellEnabled = EOSManager.getOptimizationVariable(optimization, "noturn_on", false);
            afterTurnCellEnabled = EOSManager.getOptimizationVariable(optimization, "afterturn_on", false);
            networkCellLocation = EOSManager.getOptimizationVariable(optimization, "network_cell_location", "top");
            // A comma-separated value such as "en,fr" becomes the list ["en", "fr"].
            eligibleLanguageCodes = XPromoEOSConfig.parseLanguageCodes(EOSManager.getOptimizationVariable(optimization, "eligible_language", "en"));
            carouselEnabled = EOSManager.getOptimizationVariable(optimization, "carousel_enabled", false);
            syncRefreshTimer = EOSManager.getOptimizationVariable(optimization, "refresh_timer", 0);
            showForPaid = EOSManager.getOptimizationVariable(optimization, "show_for_paid", false);
            // The fallback title comes from a string resource, so appContext must be set before
            // this runs.
            widgetHeaderTitle = EOSManager.getOptimizationVariable(optimization, "network_cell_title", appContext.getString(R.string.xpromo_widget_header_title_fallback));
            maxFriendRequest = EOSManager.getOptimizationVariable(optimization, "number_of_friends_to_gwf", 500);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setEOSAssignedListener(EOSAssignedListener eosAssignedListener) {
        this.eosAssignedListener = eosAssignedListener;
    }

    public boolean isXPromoEnabled() {
        return xPromoEnabled;
    }

    public String getNetworkCellLocation() {
        return networkCellLocation;
    }

    public boolean isCarouselEnabled() {
        return carouselEnabled;
    }

    public boolean isNoTurnCellEnabled() {
        return noTurnCellEnabled;
    }

    public boolean isNetworkCellEnabled() {
        return networkCellEnabled;
    }

    public boolean isAfterTurnCellEnabled() {
        return afterTurnCellEnabled;
    }

    public int getSyncRefreshTimer() {
        return syncRefreshTimer;
    }

    public int getMaxFriendRequest() {
        return maxFriendRequest;
    }

    public boolean isShowForPaid() {
        return showForPaid;
    }

    /**
     * Falls back to the resource string both when the title was never loaded (null) and when EOS
     * sent "" (empty).
     */
    public String getWidgetHeaderTitle() {
        if (Strings.isNullOrEmpty(widgetHeaderTitle)) {
            return appContext.getString(R.string.xpromo_widget_header_title_fallback);
        }
        return widgetHeaderTitle;
    }

    public List<String> getEligibleLanguageCodes() {
        return eligibleLanguageCodes;
    }

    /**
     * Splits on commas with no trimming, so "en, fr" gives "en" and " fr". The result is a
     * fixed-size list from Arrays.asList. An input of only commas, such as ",", splits into zero
     * entries and falls back to the shared default list.
     */
    private static List<String> parseLanguageCodes(String languageCodes) {
        List <String> languageList = Arrays.asList(languageCodes.split(","));
        if (ListUtils.isEmpty(languageList)) {
            languageList = defaultLanguageCodes;
        }
        return languageList;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Event types other than EOS_ASSIGN_SUCCEEDED fall through and are ignored.
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // The reload runs before the listener so the listener reads the new values.
                loadOptimizations();
                if (null != eosAssignedListener) {
                    eosAssignedListener.onXPromoEOSAssigned();
                }
                // After this, later EOS_ASSIGN_SUCCEEDED events no longer reach this config.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString () {
        String nl = "\n";
        String xPromoEnabledString  = "Is XPromo enabled       : "  + isXPromoEnabled();
        String carouselString       = "Is Carousel enabled     : "  + isCarouselEnabled();
        String afterTurnEnabled     = "Is After Turn enabled   : " + isAfterTurnCellEnabled();
        String noTurnEnabled        = "Is No Turn enabled      : "  + isNoTurnCellEnabled();
        String networkEnabled       = "Is Network Cell enabled : "  + isNetworkCellEnabled();
        String networkLocation      = "Network Cell location:  : "  + getNetworkCellLocation();
        String refreshTimer         = "Sync refresh timer      : "  + getSyncRefreshTimer();
        String userIsPaid           = "Show for paid users     : "  + isShowForPaid();
        String widgetTitle          = "WidgetTitle             : "  + getWidgetHeaderTitle();
        String maxFriendsForGWF     = "Max friend request      : "  + getMaxFriendRequest();

        return xPromoEnabledString  + nl +
                carouselString      + nl +
                afterTurnEnabled    + nl +
                noTurnEnabled       + nl +
                networkEnabled      + nl +
                networkLocation     + nl +
                refreshTimer        + nl +
                userIsPaid          + nl +
                widgetTitle         + nl +
                maxFriendsForGWF    + nl;
    }
}
