package com.meldelix.words2.zlmc;

/**
 * Callback for changes to a single user registered through Words2ZLMCManager.
 */
public interface Words2ZLMCManager$UserUpdateListener
{
    /**
     * Called when a user update occurs.
     */
    void onUserUpdated();
}
