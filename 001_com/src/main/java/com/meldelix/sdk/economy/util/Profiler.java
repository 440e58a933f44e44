package com.meldelix.sdk.economy.util;

/**
 * <code>Profiler</code> is the public API interface to keep track of the time it takes to carry out an operation. 
 * Call <code>startProfile(String key)</code> or <code>startProfile(String key, String logTag)</code> to start one.
 * 
 * Use <code>stopProfile(String key, boolean shouldLog)</code> or <code>stopProfileAndPrint(key, shouldLog)</code> to
 * stop a <code>Profile</code>. Call <code>printProfileStats(String key)</code> or <code>printProfileStats()</code> to
 * log the time for the operation.
 * 
 * The check point API can add check points along the profile using <code>checkpoint(String key, String description)</code>.
 */
public interface Profiler {
    
    /**
     * This is the default log tag used when a profile is started without one.
     */
    public final static String logTag = Profiler.class.getSimpleName();
    
    /**
     * Start a new <code>Profile</code>.
     * @param key Key identifier to start a new profile
     */
    public void startProfile(String key);
    
    /**
     * Start a new <code>Profile</code>.
     * @param key Key identifier to start a new profile
     * @param logTag The log tag to use when printing profile to log
     */
    public void startProfile(String key, String logTag);
    
    /**
     * Returns whether a profile is running for a given <code>key</code>.
     * @param key Key identifier of the profile
     * @return True if the profile is running, false otherwise
     */
    public boolean isProfileRunning(String key);
    
    /**
     * Add a new checkpoint to an existing <code>Profile</code>.
     * @param key Key identifier of an existing <code>Profile</code>
     * @param description The description of the checkpoint
     */
    public void checkpoint(String key, String description);
    
    /**
     * Stop an existing <code>Profile</code>.
     * @param key Key identifier of an existing <code>Profile</code>
     * @param shouldLog Print the profile to log if true.
     */
    public void stopProfile(String key, boolean shouldLog);
    
    /**
     * Stop an existing <code>Profile</code> if there is one.
     * @param key Key identifier of an existing <code>Profile</code>
     * @param shouldLog Print the profile to log
     */
    public void stopProfileAndPrint(String key, boolean shouldLog);
    
    /**
     * Prints all (running and stopped) the profile statistics.
     */
    public void printProfileStats();
    
    /**
     * Prints all (running and stopped) with an identifier that starts with <code>filter</code>
     * @param filter Filter for the key identifier of all profiles
     */
    public void printProfileStats(String filter);
    
}
