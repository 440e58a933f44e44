/*
 * Reports to analytics each of two permissions the app does not hold: reading contacts and reading
 * phone state. The checks run in the constructor, so they fire when this singleton-scoped object
 * is created, not on later use.
 */
package com.meldelix.words2.permissions.domain;

import android.Manifest;
import android.app.Application;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.common.utils.PermissionsUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionsManager
{
    private Application application;
    private ZTrackManager trackManager;
    
    @Inject
    public PermissionsManager(Application application, ZTrackManager trackManager)
    {
        this.application = application;
        this.trackManager = trackManager;
        
        trackPermissionOff(Manifest.permission.READ_CONTACTS);
        trackPermissionOff(Manifest.permission.READ_PHONE_STATE);
    }
    
    private void trackPermissionOff (String permission)
    {
        if(!PermissionsUtils.hasPermission(this.application, permission))
        {
            // Counts a "status" event tagged with the permission name and the value "off"; a
            // permission that is already granted sends nothing.
            trackManager.ztCount("status", permission, null, null, null, "off", null, null, true);
        }
    }
}
