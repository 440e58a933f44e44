package com.meldelix.words2.zoom.domain;

public class ZoomPresenceChangeCommand implements ZoomCommand {

    private boolean mNotifyFriends;

    public ZoomPresenceChangeCommand(boolean notifyFriends) {
            mNotifyFriends = notifyFriends;
    }

    public boolean shouldNotifyFriends() {
        return mNotifyFriends;
    }

    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.CHANGE_PRESENCE_PREFERENCE;
    }

    public String getZoomCommandString() {
        // The flag is sent as a digit: notifyFriends true writes "4 hide 0", false writes "4 hide
        // 1".
        final int showBoolean = mNotifyFriends ? 0 : 1;
        return ("4 hide " + showBoolean);
    }
}
