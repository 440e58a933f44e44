/*
 * Keeps two numbers: the highest game version the installed app supports, and the tile-swap-plus
 * version. Both are computed once at construction and again on each CONFIG_REFRESHED event. The
 * supported version comes from a JSON map of app version code to game version. An exact match for
 * the running version code wins; otherwise the entry with the highest key not above that code is
 * used, and any parse failure leaves 0.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class GameVersionManager implements EventBus.IEventHandler, IGameVersionManager
{
    private int maximumVersion;
    private int tileSwapPlusGameVersion;

    private final WFApplication application;
    private final ExceptionLogger exceptionLogger;

    @Inject GameVersionManager(WFApplication application, EventBus eventBus, ExceptionLogger exceptionLogger)
    {
        this.application = application;
        this.exceptionLogger = exceptionLogger;
        // Runs before registering for events, so the getters already reflect the current config
        // before the first CONFIG_REFRESHED arrives.
        refreshVersions();

        eventBus.registerEvent(Event.Type.CONFIG_REFRESHED, this);
    }

    @Override
    public int getMaximumSupportedGameVersion()
    {
        return maximumVersion;
    }

    @Override
    public int tileSwapPlusVersion()
    {
        return tileSwapPlusGameVersion;
    }

    private void refreshVersions()
    {
        maximumVersion = findMaximumSupportedVersion();
        tileSwapPlusGameVersion = Config.getGameVersionTileSwapPlus();
    }

    private int findMaximumSupportedVersion()
    {
        // Stays 0 when no rule applies or a NumberFormatException is thrown, since result is only
        // assigned after a successful parse.
        int result = 0;

        try
        {
            JSONObject supportedGameVersions = application.getSupportedGameVersions();
            int appVersion = ApplicationUtils.getVersionCode(application);
            String goodMatch = supportedGameVersions.optString(Integer.toString(appVersion));
            if (goodMatch != null && !goodMatch.isEmpty())
            {
                result = Integer.parseInt(goodMatch);
            }
            else
            {
                // No exact match: pick the highest rule version not above the app version.
                String bestRuleVersion = null;
                // Example: app version 120 with keys "100"→"3", "110"→"4", "130"→"5" and no "120"
                // key. 130 is skipped as too new and 110 beats 100, so the result is 4.
                for (Iterator<?> keys = supportedGameVersions.keys(); keys.hasNext(); )
                {
                    String nextKey = (String) keys.next();
                    // A non-numeric key throws NumberFormatException here, which abandons the
                    // whole search and returns 0.
                    int ruleVersion = Integer.parseInt(nextKey);
                    if (ruleVersion <= appVersion)
                    {
                        if (bestRuleVersion == null)
                        {
                            bestRuleVersion = nextKey;
                        }
                        else
                        {
                            if (ruleVersion > Integer.parseInt(bestRuleVersion))
                            {
                                bestRuleVersion = nextKey;
                            }
                        }
                    }
                }

                String bestVersionString = supportedGameVersions.optString(bestRuleVersion);
                if (bestRuleVersion != null && bestVersionString != null)
                {
                    result = Integer.valueOf(bestVersionString);
                }
            }
        }
        catch (NumberFormatException e)
        {
            exceptionLogger.caughtException(e);
        }

        return result;
    }

    @Override
    public void onEventDispatched(Event e)
    {
        // Other event types are ignored; the constructor registers only this one.
        switch (e.getEventType())
        {
            case CONFIG_REFRESHED:
                refreshVersions();
                break;
        }
    }
}
