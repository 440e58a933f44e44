/*
 * Carries a group id and its message text over the event bus under the group-message event type,
 * both fixed at construction.
 */
package com.meldelix.words2.zoom.domain;

import com.meldelix.wwf3.base.eventbus.Event;

public class ZoomGroupMessageEvent extends Event {
    public final String mGroupId;
    public final String mMessage;

    public ZoomGroupMessageEvent(String groupId, String message) {
        super(Event.Type.ZOOM_CLIENT_GROUP_MESSAGE);
        mGroupId = groupId;
        mMessage = message;
    }
}
