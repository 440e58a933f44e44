/*
 * Carries the outcome of a runtime permission request over the event bus as two parallel arrays,
 * where each grant result sits at the same index as the permission it answers.
 */
package com.meldelix.words2.permissions.domain;

import com.meldelix.wwf3.base.eventbus.Event;

public class PermissionGrantResultEvent extends Event
{
    private final String[] permissions;
    private final int[]    grantResults;

    public PermissionGrantResultEvent(final String[] permissions, final int[] grantResults)
    {
        super(Type.PERMISSION_GRANT_RESULT);
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int[] getGrantResults() {
        return grantResults;
    }
}
