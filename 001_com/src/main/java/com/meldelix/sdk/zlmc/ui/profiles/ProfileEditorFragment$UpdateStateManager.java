/*
 * Counts the outstanding requests of a save: reset sets the count before requests go out and each
 * callback calls decrement. The fragment hears of every failure at once, but of completion only
 * when the count reaches zero with no failure.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

/**
 * Counts the pending updates of a save and reports its completion or failure.
 */
public class ProfileEditorFragment$UpdateStateManager {

    final ProfileEditorFragment fragment;

    private int pendingCount;
    private boolean saveFailed;

    protected ProfileEditorFragment$UpdateStateManager(ProfileEditorFragment fragment) {
        this.fragment = fragment;
        saveFailed = false;
    }

    public synchronized void reset(int pendingCount) {
        this.pendingCount = pendingCount;
        this.saveFailed = false;
    }

    /**
     * Example: after reset(2), an image success leaves 1 and reports nothing; an info success then
     * reaches 0 and calls onSaveComplete.
     */
    public synchronized void decrement(boolean saveFailed, String errorMessage) {
        pendingCount--;
        if(saveFailed) {
            this.saveFailed = true;
            fragment.onSaveError(errorMessage);
        } else if(pendingCount == 0 && !this.saveFailed) {
            fragment.onSaveComplete(errorMessage);
        }
    }

    public synchronized boolean isUpdating() {
        return pendingCount != 0;
    }
}
