/*
 * Gives the app one shared access point for bundle popup state. Every read and write passes
 * straight to BundlesStorage, with no caching or checks of its own.
 */
package com.meldelix.wwf3.store.data;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BundlesRepository {
    private BundlesStorage storage;

    @Inject
    public BundlesRepository(BundlesStorage storage) {
        this.storage = storage;
    }

    /**
     * The value is stored as given; no time unit is imposed here.
     */
    public void setLastTimeCooldownPopupShown(long timeCooldown) {
        storage.setLastTimeCooldownPopupShown(timeCooldown);
    }

    public long getLastTimeCooldownPopupShown() {
        return storage.getLastTimeCooldownPopupShown();
    }

    public void setShouldShowBundlePopup(boolean shouldShow) {
        storage.setShouldShowBundlePopup(shouldShow);
    }

    public boolean getShouldShowBundlePopup() {
        return storage.getShouldShowBundlePopup();
    }
}
