/*
 * Saves and reads a per-user view count for each surfacing location in the storage service's
 * shared preferences, with keys from the service's buildKey.
 */
package com.meldelix.wwf3.watchtoearn.data;

import android.content.SharedPreferences;

import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WatchToEarnRepository {

    private WatchToEarnStorageService storageService;

    @Inject
    WatchToEarnRepository(WatchToEarnStorageService storageService) {
        this.storageService = storageService;
    }
    
    public void setViewsForSurfacingLocation(WatchToEarnSurfacingLocation location) {
        SharedPreferences.Editor editor = this.storageService.preferences.edit();
        // Stores the count held inside the enum constant itself. apply writes to disk
        // asynchronously.
        editor.putInt(this.storageService.buildKey(location), location.getViews());
        editor.apply();
    }

    public int getViewsForSurfacingLocation(WatchToEarnSurfacingLocation location) {
        // Returns 0 when nothing has been stored yet for this user and location.
        return this.storageService.preferences.getInt(this.storageService.buildKey(location), 0);
    }

}
