/*
 * Builds the command text that sends a chat message to one friend, who is identified by a numeric
 * id.
 */
package com.meldelix.words2.zoom.domain;

public class ZoomSendMessageCommand implements ZoomCommand {

    private String mMsg;
    private Long mFriendId;
    
    public ZoomSendMessageCommand(String msg, Long friendId) {
        mMsg = msg;
        mFriendId = friendId;
    }
    
    public String getMessage() {
        return mMsg;
    }
    
    public Long getFriendId() {
        return mFriendId;
    }
    
    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.SEND_MESSAGE;
    }

    @Override
    public String getZoomCommandString() {
        // Message "hi" to friend 12 yields "4 ochat to:12 msg:hi"; the text is appended unencoded,
        // and a null id prints "null".
        return ("4 ochat to:" + mFriendId + " msg:" + mMsg);
    }

}
