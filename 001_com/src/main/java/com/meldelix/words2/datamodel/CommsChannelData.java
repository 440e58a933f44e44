/*
 * Holds one communication channel's summary as final public fields: its identity, name, type and
 * URL, its mute state, unread and member counts, and its latest message and sender. It can also
 * hold member, moderator and blocked id lists and two timestamps. Two instances count as equal
 * when their channel ids match.
 */
package com.meldelix.words2.datamodel;

import java.util.List;

public class CommsChannelData {
    public final String channelId;
    public final String channelName;
    public final String channelType;
    public final String channelUrl;
    public final boolean isMuted;
    public final int unreadCount;
    public final String lastMessage;
    public final String lastSender;
    public final int memberCount;
    public final List<String> memberIds;
    public final List<String> moderatorIds;
    public final List<String> blockedIds;
    public final long createdTime;
    public final long lastActivityTime;

    public CommsChannelData(String channelId, String channelName, String channelType, String channelUrl, boolean isMuted, int unreadCount, String lastMessage, String lastSender, int memberCount) {
        // Shorter form for callers without list or time data: the three id lists become null and
        // both timestamps become -1.
        this(channelId, channelName, channelType, channelUrl, isMuted, unreadCount, lastMessage, lastSender, memberCount, null, null, null, -1, -1);
    }
    public CommsChannelData(String channelId, String channelName, String channelType, String channelUrl, boolean isMuted, int unreadCount, String lastMessage, String lastSender, int memberCount, List<String> memberIds, List<String> moderatorIds, List<String> blockedIds, long createdTime, long lastActivityTime) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelType = channelType;
        this.channelUrl = channelUrl;
        this.isMuted = isMuted;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
        this.lastSender = lastSender;
        this.memberCount = memberCount;
        // The lists are stored as the references passed in, so later changes made by the caller
        // show through here.
        this.memberIds = memberIds;
        this.moderatorIds = moderatorIds;
        this.blockedIds = blockedIds;
        this.createdTime = createdTime;
        this.lastActivityTime = lastActivityTime;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj==null || !(obj instanceof CommsChannelData)) {
            return false;
        }
        // Only the channel id is compared, so two snapshots of one channel with different unread
        // counts or messages are still equal.
        return this.channelId.equals(((CommsChannelData)obj).channelId);
    }
}
