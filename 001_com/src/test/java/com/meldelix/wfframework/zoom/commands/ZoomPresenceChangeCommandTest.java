/*
 * Checks that two ZoomPresenceChangeCommand classes in separate packages both build the command
 * string "4 hide 0" when constructed with true.
 */
package com.meldelix.wfframework.zoom.commands;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ZoomPresenceChangeCommandTest {

    @Test
    public void notifyingFriendsDoesNotHideTheUser() {
        assertEquals("4 hide 0", new ZoomPresenceChangeCommand(true).getZoomCommandString());
        assertEquals("4 hide 0", new com.meldelix.words2.zoom.domain.ZoomPresenceChangeCommand(true).getZoomCommandString());
    }
}
