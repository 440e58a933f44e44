/*
 * Checks at construction whether the app holds the contacts-reading and phone-state permissions,
 * and for each one missing sends a ZTrackManager count event carrying the permission name and
 * "off". Granted permissions produce no event.
 */
package com.meldelix.wfframework.permissions;

import android.Manifest;
import android.app.Application;

import com.meldelix.words2.common.utils.PermissionsUtils;
import com.meldelix.words2.analytics.domain.ZTrackManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionsManager
{
    private ZTrackManager ztrackManager;
    private Application application;

    @Inject
    public PermissionsManager(Application application, ZTrackManager ztrackManager)
    {
        this.application = application;
        this.ztrackManager = ztrackManager;

        // The checks run only when an instance is built, so a permission granted or revoked
        // afterwards is not reported by this object.
        checkPermission(Manifest.permission.READ_CONTACTS);
        checkPermission(Manifest.permission.READ_PHONE_STATE);
    }

    // Reports a missing permission as "off" to ZTrack.
    private void checkPermission(String permission)
    {
        if (!PermissionsUtils.hasPermission(this.application, permission)) {
            this.ztrackManager.ztCount("status", permission, null, null, null, "off", null, null, true);
        }
    }
}
