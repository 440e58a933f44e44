/*
 * Event of type PERMISSION_GRANT_RESULT that carries an array of permission names and an int array
 * of grant results to event-bus listeners.
 */
package com.meldelix.wfframework.events;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;

public class PermissionGrantResultEvent extends Event {

    private final String[] permissions;

    private final int[] grantResults;

    /**
     * Both arrays are kept by reference and returned as they are, so any change made through a
     * getter is seen by every holder of the event.
     */
    public PermissionGrantResultEvent(String[] permissions,
                                      int[] grantResults) {
        super(Event.Type.PERMISSION_GRANT_RESULT);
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
