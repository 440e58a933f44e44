package com.meldelix.sdk.economy.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The economy's profiler: timed profiles by key, with checkpoints, logged through EconomyLog.
 */
public final class DefaultProfiler implements Profiler {

    /**
     * One instance for the process; every method synchronizes on it, so profiles can be driven
     * from any thread.
     */
    private static final DefaultProfiler INSTANCE = new DefaultProfiler();

    private final Map<String, Profile> running = new HashMap<String, Profile>();
    private final List<Profile> finished = new ArrayList<Profile>();

    private DefaultProfiler() {
    }

    public static DefaultProfiler getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void startProfile(String key) {
        startProfile(key, logTag);
    }

    @Override
    public synchronized void startProfile(String key, String logTag) {
        // Starting a key that is already running replaces its profile and drops the earlier start
        // time.
        running.put(key, new Profile(key, logTag));
    }

    @Override
    public synchronized boolean isProfileRunning(String key) {
        return running.containsKey(key);
    }

    @Override
    public synchronized void checkpoint(String key, String description) {
        Profile profile = running.get(key);
        // Unknown or already stopped keys are ignored.
        if (profile != null) {
            profile.checkpoint(description);
        }
    }

    @Override
    public synchronized void stopProfile(String key, boolean shouldLog) {
        // Keeps the profile for printProfileStats without logging it now.
        Profile profile = running.remove(key);
        if (profile != null) {
            profile.end();
            // finished only grows; each stopped profile is kept for the life of the process.
            finished.add(profile);
        }
    }

    @Override
    public synchronized void stopProfileAndPrint(String key, boolean shouldLog) {
        Profile profile = running.remove(key);
        if (profile != null) {
            profile.end();
            finished.add(profile);
            if (shouldLog) {
                EconomyLog.d(profile.getLogTag(), profile.toString());
            }
        }
    }

    @Override
    public synchronized void printProfileStats() {
        printProfileStats(null);
    }

    /** Logs the finished profiles whose key contains the filter (all for null). */
    @Override
    public synchronized void printProfileStats(String filter) {
        for (Profile profile : finished) {
            // Substring match, so "load" also matches e.g. "asset_load".
            if (filter == null || profile.getKey().contains(filter)) {
                EconomyLog.d(profile.getLogTag(), profile.toString());
            }
        }
    }
}
