/*
 * Holds mystery box configs read from the EOS optimization wwf3_mystery_box_solo_series, keyed by
 * variable name. The map is filled once in the constructor and rebuilt whenever an
 * EOS_ASSIGN_SUCCEEDED event arrives on the event bus. getConfigData reads from it with an exact
 * lookup first and a substring match second.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class MysteryBoxEOSConfig implements EventBus.IEventHandler {

    private EOSManager eosManager;
    private Gson gson;
    /**
     * Replaced rather than cleared on each reload; it holds only entries whose JSON parsed as a
     * non-empty object.
     */
    private Map<String, MysteryBoxConfigData> configDataById;
    private ExceptionLogger exceptionLogger;
    private EventBus eventBus;

    @Inject
    public MysteryBoxEOSConfig(EOSManager eosManager, EventBus eventBus, @Named("w3_autovalue_gson") Gson gson, ExceptionLogger exceptionLogger) {
        this.eosManager = eosManager;
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
        this.eventBus = eventBus;
        // Registration comes before the first load, so any later EOS assignment triggers
        // reloadConfigs.
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        reloadConfigs();
    }

    private void reloadConfigs() {
        // A fresh map drops configs from an earlier assignment that are absent from the current
        // one.
        configDataById = new HashMap<>();
        loadDefaultConfigs();
    }

    private void loadDefaultConfigs() {
        loadOptimization("wwf3_mystery_box_solo_series");
    }

    private void loadOptimization(final String optName) {
        Optimization opt = eosManager.getOptimization(optName);
        // Without this optimization the map stays empty and every lookup returns null.
        if (opt == null) {
            return;
        }

        for (Map.Entry<String, String> entry : opt.getVariables().entrySet()) {
            String id = entry.getKey();
            String jsonStr = entry.getValue();
            try {
                // Parsing to a JsonElement first lets arrays, primitives and empty objects be
                // skipped before the typed parse.
                JsonElement jElement = gson.fromJson(jsonStr, JsonElement.class);
                if (jElement.isJsonObject()) {
                    JsonObject jObject = jElement.getAsJsonObject();
                    // if JsonObject is empty
                    // there is no reason to parse it
                    if (jObject.size() == 0) {
                        continue;
                    }
                    // parse json config data and store it
                    MysteryBoxConfigData configData = gson.fromJson(jsonStr, MysteryBoxConfigData.class);
                    configDataById.put(id, configData);
                }
            } catch (Exception e) {
                // A failing entry is logged and skipped, so the remaining variables still load.
                exceptionLogger.caughtException(e);
            }
        }
    }

    /**
     * Returns null when nothing matches; id must be non-null whenever the map has entries, because
     * its length is read in the loop.
     */
    public MysteryBoxConfigData getConfigData(String id) {
        if (configDataById.containsKey(id)) {
            return configDataById.get(id);
        }
        // otherwise return the config of a stored key that contains the id or is contained in it
        for (String key : configDataById.keySet()) {
            // Example: key "solo_box" with id "box" gives bigger "solo_box" and shorter "box", a
            // match. With equal lengths bigger is the id, so only identical strings would match,
            // and those were already caught above. An empty id matches any key, and when several
            // keys match, the one reached first in HashMap iteration order wins.
            int kLength = key.length();
            int iLength = id.length();
            String bigger = kLength > iLength ? key : id;
            String shorter = kLength > iLength ? id : key;
            if (bigger.contains(shorter)) {
                return configDataById.get(key);
            }
        }
        return null;
    }

    @Override
    public void onEventDispatched(Event e) {
        switch (e.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                reloadConfigs();
                break;
        }
    }
}
