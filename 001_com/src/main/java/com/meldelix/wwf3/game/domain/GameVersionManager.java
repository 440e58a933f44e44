/*
 * Works out the highest game version the installed app supports and caches three tile-feature
 * version values read from Config. The supported versions come from the application as a JSON
 * object keyed by app version code. The value for the current code is used; if there is none, the
 * value for the largest key not above that code is used. Everything is loaded in the constructor
 * and reloaded on each CONFIG_REFRESHED event, and the getters return the cached fields.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class GameVersionManager implements IGameVersionManager, EventBus.IEventHandler {
    /**
     * Set to 0 when no key fits the current version code or when a key or value fails to parse.
     */
    public int maximumSupportedGameVersion;
    public int tileSwapPlus;
    public int tileBoostStreaks;
    public int tileBoostPowerup;

    public final WFApplication application;
    public final ExceptionLogger exceptionLogger;

    @Inject
    public GameVersionManager(WFApplication application,
                              EventBus bus,
                              ExceptionLogger exceptionLogger) {
        this.application = application;
        this.exceptionLogger = exceptionLogger;

        // Loading happens before registration, so the fields are filled before any config refresh
        // can reach this instance.
        reloadSupportedVersions();
        bus.registerEvent(Event.Type.CONFIG_REFRESHED, this);
    }

    /**
     * Example: keys 10, 20 and 30 with version code 25 and no "25" key. Keys 10 and 20 qualify, 20
     * is the larger, so its value becomes the maximum. When no key is at or below the code, the
     * result is 0.
     */
    public final void reloadSupportedVersions() {
        try {
            JSONObject supportedGameVersions = this.application.getSupportedGameVersions();
            int currentVersion = ApplicationUtils.getVersionCode(this.application);
            // optString returns an empty string for a missing key, so emptiness marks the fallback
            // case.
            String maxGameVersionString = supportedGameVersions.optString(Integer.toString(
                    currentVersion));

            // If the current version doesn't exist get the game version that is closest to the
            // version currently installed in case there are delta versions between the supported
            // versions.
            if (maxGameVersionString == null ||
                maxGameVersionString.isEmpty()) {
                String minVersion;
                Iterator<String> versionIterator = (Iterator<String>) supportedGameVersions.keys();
                String minVersionKey = null;
                while (versionIterator.hasNext()) {
                    String version = versionIterator.next();
                    // A non-numeric key throws NumberFormatException here; the exception is logged
                    // and the version is set to 0.
                    int versionInt = Integer.parseInt(version);
                    if (versionInt <= currentVersion) {
                        if (minVersionKey == null ||
                            versionInt > Integer.parseInt(minVersionKey)) {
                            minVersionKey = version;
                        }
                    }
                }
                minVersion = supportedGameVersions.optString(minVersionKey);
                if (minVersionKey != null &&
                    minVersion != null) {
                    // An empty value string also throws NumberFormatException here, which is
                    // caught and gives 0.
                    this.maximumSupportedGameVersion = Integer.valueOf(minVersion);
                } else {
                    this.maximumSupportedGameVersion = 0;
                }
            } else {
                this.maximumSupportedGameVersion = Integer.parseInt(maxGameVersionString);
            }
        }catch (NumberFormatException nfe) {
            exceptionLogger.caughtException(nfe);
            this.maximumSupportedGameVersion = 0;
        }
        // These three values are read even when version parsing failed, because they sit outside
        // the try.
        this.tileSwapPlus = Config.getGameVersionTileSwapPlus();
        this.tileBoostStreaks = Config.getGameVersionTileBoostStreaks();
        this.tileBoostPowerup = Config.getGameVersionTileBoostPowerup();
    }

    // IGameVersionManager
    @Override
    public int getMaximumSupportedGameVersion() {
        return this.maximumSupportedGameVersion;
    }

    // EventBus.IEventHandler
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case CONFIG_REFRESHED:
                reloadSupportedVersions();
                break;
        }
    }

    @Override
    public int tileBoostPowerupVersion() {
        return this.tileBoostPowerup;
    }

    @Override
    public int tileBoostStreaksVersion() {
        return this.tileBoostStreaks;
    }

    @Override
    public int tileSwapPlusVersion() {
        return this.tileSwapPlus;
    }


}
