/*
 * Reads the cross-promotion settings from the "wwf2_xpromo_client" optimization of EOSManager into
 * fields and exposes them through getters. Values are read once in the constructor and read again
 * when the event bus delivers EOS_ASSIGN_SUCCEEDED. After that event the object stops listening,
 * so this instance reloads at most once. The one listener set through setEOSAssignedListener is
 * told after that reload, so a consumer can recompute any state it derived from these values.
 */
package com.meldelix.words2.ui.xpromo;

import android.content.Context;

import com.google.common.base.Strings;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.XPromoEOSAssignedListener;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class XPromoEOSConfig implements EventBus.IEventHandler {

    private EventBus eventBus;
    private Context context;

    private static final Event.Type[] subscribedEvents = { Event.Type.EOS_ASSIGN_SUCCEEDED };
    private XPromoEOSAssignedListener eosAssignedListener;
    /**
     * Master switch: the other settings are read from EOS only when this is true. Otherwise those
     * fields keep their current values, which at construction are false, "top", ["en"], 500, 0 and
     * null.
     */
    private boolean xPromoEnabled;
    private boolean noTurnCellEnabled;
    private boolean afterTurnCellEnabled;
    private boolean carouselEnabled;
    private boolean networkCellEnabled;
    private String networkCellLocation = "top";
    /**
     * The static defaultLanguageCodes is set when the class loads, before any instance field, so
     * this starts as the one-element list ["en"].
     */
    private List<String> eligibleLanguageCodes = defaultLanguageCodes;
    private int maxFriendRequest = 500;
    /**
     * Zero means no timer was supplied; XPromoManager turns it into 120 seconds.
     */
    private int syncRefreshTimer = 0;
    private static final List<String> defaultLanguageCodes = Arrays.asList("en");
    private boolean showForPaid;
    /**
     * Stays null unless it was loaded with master_on true; getWidgetHeaderTitle then substitutes
     * the fallback string.
     */
    private String widgetHeaderTitle;

    @Inject
    public XPromoEOSConfig(Words2Application words2Application, EventBus eventBus) {
        this.eventBus = eventBus;
        context = words2Application;
        // Registration comes before the first read so that an assignment finishing afterwards
        // causes a second read.
        this.eventBus.registerEvent(subscribedEvents, this);
        loadOptimizationConfig();
    }

    private void loadOptimizationConfig() {
        Optimization xPromoOpt = EOSManager.getInstance().getOptimization("wwf2_xpromo_client");
        xPromoEnabled = EOSManager.getOptimizationVariable(xPromoOpt, "master_on", false);
        if (xPromoEnabled) {
            networkCellEnabled = EOSManager.getOptimizationVariable(xPromoOpt, "network_cell_on", false);
            noTurnCellEnabled = EOSManager.getOptimizationVariable(xPromoOpt, "noturn_on", false);
            afterTurnCellEnabled = EOSManager.getOptimizationVariable(xPromoOpt, "afterturn_on", false);
            networkCellLocation = EOSManager.getOptimizationVariable(xPromoOpt, "network_cell_location", "top");
            // The comma-separated value is split into codes, e.g. "en,fr" gives ["en", "fr"];
            // spaces are not trimmed, so "en, fr" yields " fr".
            List<String> eligibleLanguageCodesFromEOS = Arrays.asList(EOSManager.getOptimizationVariable(xPromoOpt, "eligible_language", "en").split(","));
            // A value of "," splits into a zero-length array, so the list is empty and falls back
            // to ["en"].
            eligibleLanguageCodes = ListUtils.isEmpty(eligibleLanguageCodesFromEOS) ? defaultLanguageCodes : eligibleLanguageCodesFromEOS;
            carouselEnabled = EOSManager.getOptimizationVariable(xPromoOpt, "carousel_enabled", false);
            syncRefreshTimer = EOSManager.getOptimizationVariable(xPromoOpt, "refresh_timer", 0);
            showForPaid = EOSManager.getOptimizationVariable(xPromoOpt, "show_for_paid", false);
            // The resource fallback string is the default when EOS supplies no title.
            widgetHeaderTitle = EOSManager.getOptimizationVariable(xPromoOpt, "network_cell_title", context.getString(R.string.xpromo_widget_header_title_fallback));
            maxFriendRequest = EOSManager.getOptimizationVariable(xPromoOpt, "number_of_friends_to_gwf", 500);
        }
    }

    public void setEOSAssignedListener(XPromoEOSAssignedListener listener) {
        eosAssignedListener = listener;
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

    public String getWidgetHeaderTitle() {
        // Guava's isNullOrEmpty covers both the never-loaded null and an empty value from EOS.
        return Strings.isNullOrEmpty(widgetHeaderTitle) ?
            context.getString(R.string.xpromo_widget_header_title_fallback) :
            widgetHeaderTitle;
    }

    public List<String> getEligibleLanguageCodes() {
        return eligibleLanguageCodes;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // Re-read first so that the listener sees the new values when it is called.
                loadOptimizationConfig();
                // If no listener has been set yet, the new values are still stored, but nobody is
                // notified.
                if (eosAssignedListener != null) {
                    eosAssignedListener.onXPromoEOSAssigned();
                }
                // After this, later assignment events are ignored by this instance.
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString(){
        StringBuilder output = new StringBuilder();
        output.append("Is XPromo enabled       : " + isXPromoEnabled()).append('\n');
        output.append("Is Carousel enabled     : " + isCarouselEnabled()).append('\n');
        output.append("Is After Turn enabled   : " + isAfterTurnCellEnabled()).append('\n');
        output.append("Is No Turn enabled      : " + isNoTurnCellEnabled()).append("\n");
        output.append("Is Network Cell enabled : " + isNetworkCellEnabled()).append("\n");
        output.append("Network Cell location:  : " + getNetworkCellLocation()).append("\n");
        output.append("Sync refresh timer      : " + getSyncRefreshTimer()).append("\n");
        output.append("Show for paid users     : " + isShowForPaid()).append("\n");
        output.append("WidgetTitle             : " + getWidgetHeaderTitle()).append("\n");
        output.append("Max friend request      : " + getMaxFriendRequest()).append("\n");
        return output.toString();
    }
}
