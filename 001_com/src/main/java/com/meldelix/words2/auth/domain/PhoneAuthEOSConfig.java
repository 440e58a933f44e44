/*
 * Exposes the wwf3_phone_auth optimization. Its enabled flag is read fresh on each call. A list of
 * allowed country codes is parsed from a JSON array string and cached after it is built, and view
 * and result events are sent under the same optimization name. Parse failures are logged through
 * ExceptionLogger instead of being thrown.
 */
package com.meldelix.words2.auth.domain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhoneAuthEOSConfig {
    /**
     * Filled lazily by getWhitelistCountries; null means not yet parsed or not configured.
     */
    private List<String> whitelistCountries;

    private final EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public PhoneAuthEOSConfig(EOSManager eosManager, ExceptionLogger exceptionLogger) {
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
    }

    public boolean isEnabled() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_phone_auth"), "enabled", false);
    }

    @Nullable
    public synchronized List<String> getWhitelistCountries() {
        if (whitelistCountries != null) {
            return whitelistCountries;
        } else {
            String whitelistArray = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_phone_auth"), "whitelist_countries", null);

            if (whitelistArray != null) {
                try {
                    JsonArray whitelist = new JsonParser().parse(whitelistArray).getAsJsonArray();
                    this.whitelistCountries = new ArrayList<>(whitelist.size());

                    for(JsonElement code : whitelist) {
                        whitelistCountries.add(code.getAsString());
                    }
                } catch (Exception e) {
                    exceptionLogger.caughtException(new Exception("Failed to parse whitelist countries for phone auth: " + e));
                }
            }
        }

        return whitelistCountries;
    }

    public void sendViewEvent() {
        eosManager.sendViewEvent(true, "wwf3_phone_auth", null);
    }

    public void sendResultEvent() {
        eosManager.sendResultEvent(true, "wwf3_phone_auth", null);
    }
}
