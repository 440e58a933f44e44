/*
 * Estimates server time from the device's uptime clock plus an offset, and keeps that offset in
 * shared preferences so it survives a process restart. calculateClientOffsetFromServer resets the
 * offset from a server timestamp, and each getter reads the current uptime through it.
 */
package com.meldelix.words2.servertime.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ServerTimeProvider
{
    /**
     * Uptime minus server time, in milliseconds, so subtracting it from the current uptime gives
     * server time.
     */
    private long serverTimeOffset;
    private SharedPreferences preferences;

    @Inject
    public ServerTimeProvider(@Named("application_context") Context context)
    {
        preferences = context.getSharedPreferences("ServerTimePrefs", Context.MODE_PRIVATE);

        long currentAppUptime = SystemClock.elapsedRealtime();
        // a stored offset is only valid if the device has not rebooted since it was saved
        if(preferences.contains("ServerTimeOffsetFromUptime")
                && preferences.contains("LastKnownUptime")
                && currentAppUptime >= preferences.getLong("LastKnownUptime", 0))
        {
            serverTimeOffset = preferences.getLong("ServerTimeOffsetFromUptime", 0);
        }
        else
        {
            // With no usable stored value, the offset makes the adjusted time equal the device's
            // wall clock, which then advances with uptime.
            serverTimeOffset = currentAppUptime - System.currentTimeMillis();
        }

    }

    public void calculateClientOffsetFromServer(long serverTimeStampInSeconds)
    {
        long currentAppUptime = SystemClock.elapsedRealtime();
        // Example: at uptime 10,000 ms with a stamp of 1,000 s, the offset is 10,000 − 1,000,000 =
        // −990,000. At uptime 70,000 the adjusted time is then 1,060,000 ms.
        serverTimeOffset = SystemClock.elapsedRealtime() - TimeUnit.MILLISECONDS.convert(serverTimeStampInSeconds, TimeUnit.SECONDS);

        // Both keys are written with apply, which saves asynchronously, and the constructor uses
        // the offset only when both are present.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("ServerTimeOffsetFromUptime", serverTimeOffset);
        editor.apply();

        editor = preferences.edit();
        editor.putLong("LastKnownUptime", currentAppUptime);
        editor.apply();
    }

    public long getClientServerAdjustedTime()
    {
        return SystemClock.elapsedRealtime() - serverTimeOffset;
    }

    public long getClientServerAdjustedTimeInSeconds()
    {
        // toSeconds truncates, so 1,999 ms reads as 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(getClientServerAdjustedTime());
    }

    public Date getClientServerAdjustedDate()
    {
        return new Date(getClientServerAdjustedTime());
    }
}
