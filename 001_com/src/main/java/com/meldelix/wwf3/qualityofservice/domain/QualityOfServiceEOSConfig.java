/*
 * Caches three settings for the quality-of-service unavailable dialog, read from an EOS
 * optimization, and exposes them through getters. The values are loaded once in the constructor
 * and reloaded whenever an EOS_ASSIGN_SUCCEEDED event is dispatched, so callers always read the
 * most recent assignment. Empty title or body values fall back to string resources.
 */
package com.meldelix.wwf3.qualityofservice.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QualityOfServiceEOSConfig implements EventBus.IEventHandler {

    private final EOSManager eosManager;
    private final Context context;
    /**
     * Defaults to false when the optimization lacks the variable; the title and body default to
     * empty strings.
     */
    private boolean showTVTUnavailableDialog;
    private String unavailableDialogTitle;
    private String unavailableDialogBody;

    @Inject
    public QualityOfServiceEOSConfig(EOSManager eosManager, Words2Application chatApplication, EventBus eventBus) {
        this.eosManager = eosManager;
        context = chatApplication;
        // Loaded before registering for events, so the getters return values even if no assignment
        // event ever arrives.
        loadOptimization();
        // The registration ties this singleton to the event bus for the rest of its lifetime.
        eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);

    }

    private void loadOptimization() {
        Optimization optimization = eosManager.getOptimization("wwf3_quality_of_service");
        showTVTUnavailableDialog = EOSManager.getOptimizationVariable(optimization, "tvt_show_unavailable_dialog", false);
        unavailableDialogTitle = EOSManager.getOptimizationVariable(optimization, "tvt_unavailable_dialog_title", "");
        unavailableDialogBody = EOSManager.getOptimizationVariable(optimization, "tvt_unavailable_dialog_description", "");
    }

    public boolean shouldShowTVTUnavailableDialog() {
        return showTVTUnavailableDialog;
    }

    public String getTVTUnavailableDialogTitle() {
        // An empty or null title falls back to the error header string resource; the body getter
        // does the same with the error body string.
        if (TextUtils.isEmpty(unavailableDialogTitle)) {
            return context.getString(R.string.coop_dialog_error_header);
        }
        return unavailableDialogTitle;
    }

    public String getTVTUnavailableDialogBody() {
        if (TextUtils.isEmpty(unavailableDialogBody)) {
            return  context.getString(R.string.coop_dialog_error_body);
        }
        return unavailableDialogBody;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only a successful EOS assignment reloads the values; any other event type is ignored.
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                loadOptimization();
                break;
            default:
                break;
        }
    }
}
