/*
 * Estimates the server clock from the device's time since boot. It keeps an offset equal to uptime
 * minus server time and saves it with the uptime at which it was taken. It then subtracts that
 * offset from the current uptime to give server time. Until calculateClientOffsetFromServer runs,
 * the device wall clock is the time base.
 */
package com.meldelix.wwf3.servertime.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ServerTimeProvider {
    public long serverTimeOffset;
    public SharedPreferences prefs;

    @Inject
    public ServerTimeProvider(@Named("application_context") Context context) {
        this.prefs = context.getSharedPreferences("ServerTimePrefs", Context.MODE_PRIVATE);
        long systemUptime = SystemClock.elapsedRealtime();
        // A saved offset is reused only if uptime has not dropped below the saved uptime;
        // elapsedRealtime restarts at boot, so a lower value means a reboot made the saved offset
        // meaningless.
        if (prefs.contains("ServerTimeOffsetFromUptime") && prefs.contains("LastKnownUptime")
                && systemUptime >= prefs.getLong("LastKnownUptime", 0)) {
            this.serverTimeOffset = prefs.getLong("ServerTimeOffsetFromUptime", 0);
        } else {
            this.serverTimeOffset = systemUptime - System.currentTimeMillis();
        }
    }

    /**
     * Example: server time 1,000 s is 1,000,000 ms. At an uptime of 5,000 ms the offset is
     * -995,000, so at an uptime of 8,000 ms getClientServerAdjustedTime returns 1,003,000.
     */
    public void calculateClientOffsetFromServer(long serverTimeInSeconds) {
        long currentUptime = SystemClock.elapsedRealtime();
        long currentServerTimeMillis = TimeUnit.MILLISECONDS.convert(serverTimeInSeconds, TimeUnit.SECONDS);
        this.serverTimeOffset = SystemClock.elapsedRealtime() - currentServerTimeMillis;
        SharedPreferences.Editor offsetEditor = prefs.edit();
        offsetEditor.putLong("ServerTimeOffsetFromUptime", this.serverTimeOffset);
        offsetEditor.apply();
        SharedPreferences.Editor timeEditor = prefs.edit();
        timeEditor.putLong("LastKnownUptime", currentUptime);
        timeEditor.apply();
    }

    public Date getClientServerAdjustedDate() {
        return new Date(getClientServerAdjustedTime());
    }

    public long getClientServerAdjustedTime() {
        return SystemClock.elapsedRealtime() - serverTimeOffset;
    }

    public long getClientServerAdjustedTimeInSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(getClientServerAdjustedTime());
    }
}
