/*
 * Assembles the session-start command text from user, game and client ids, optional id lists,
 * optional text fields and three flags. Callers create a ZoomStartSessionDataBuilder with the
 * three required ids, chain any optional setters, then call build(), which hands every field to
 * the private constructor. getZoomCommandString writes the fields in a fixed order. It skips null
 * or empty optional parts and URL-encodes the free-text values through the two private helpers.
 */
package com.meldelix.words2.zoom.domain;

import com.meldelix.wwf3.WFApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ZoomStartSessionCommand implements ZoomCommand {
    /**
     * UTF-8 is a charset that every Java platform must support.
     */
    private static final String DEFAULT_CHAR_SET = "UTF-8";

    private final long mUserId;
    private final long mGameId;
    private final List<Long> mFriendsIds;
    private final List<Long> mGroupIds;
    private final List<Long> mBlockIds;
    private final String mUserName;
    private final String mGameInfo;
    private final boolean mShouldHide;
    private final boolean mMsgSelf;
    private final boolean mGetFriendNotifications;
    private final String mFbAccessToken;
    private final int mClientId;

    /**
     * Private, so instances of this class come from the builder, which is the only caller; null
     * lists and strings are stored as they are.
     */
    private ZoomStartSessionCommand(long userId,
                                    long gameId,
                                    List<Long> friendsIds,
                                    List<Long> groupIds,
                                    List<Long> blockIds,
                                    String userName,
                                    String gameInfo,
                                    boolean shouldHide,
                                    boolean msgSelf,
                                    boolean getFriendNotifications,
                                    String fbAccessToken,
                                    int clientId) {
        mUserId = userId;
        mGameId = gameId;
        mFriendsIds = friendsIds;
        mGroupIds = groupIds;
        mBlockIds = blockIds;
        mUserName = userName;
        mGameInfo = gameInfo;
        mShouldHide = shouldHide;
        mMsgSelf = msgSelf;
        mGetFriendNotifications = getFriendNotifications;
        mFbAccessToken = fbAccessToken;
        mClientId = clientId;
    }

    @Override
    public String getZoomCommandString() {
        StringBuilder sb = new StringBuilder();
        sb.append("4 session ");
        sb.append("uid:");
        sb.append(mUserId);
        sb.append(" gid:");
        sb.append(mGameId);
        // A list that is null or empty leaves out its key entirely, so the output never contains a
        // bare "friends:".
        if (mFriendsIds != null && !mFriendsIds.isEmpty()) {
            sb.append(" friends:");
            appendListToStringBuilder(mFriendsIds, sb);
        }

        // Group ids and blocked ids follow the same null-or-empty rule.
        if (mGroupIds != null && !mGroupIds.isEmpty()) {
            sb.append(" groups:");
            appendListToStringBuilder(mGroupIds, sb);
        }

        if (mBlockIds != null && !mBlockIds.isEmpty()) {
            sb.append(" bid:");
            appendListToStringBuilder(mBlockIds, sb);
        }

        // A null string drops its key. Otherwise the value is URL-encoded, so name "Ann Lee"
        // becomes " name:Ann+Lee".
        if (mUserName != null) {
            attemptToAddToEncodedStringToStringBuffer(" name:", mUserName, sb);
        }

        if (mGameInfo != null) {
            attemptToAddToEncodedStringToStringBuffer(" gameInfo:", mGameInfo, sb);
        }

        // All three flags are written every time, as 1 or 0; the builder defaults give " hide:0
        // msgself:0 notif:1".
        sb.append(" hide:");
        sb.append(mShouldHide ? 1 : 0);

        sb.append(" msgself:");
        sb.append(mMsgSelf ? 1 : 0);

        sb.append(" notif:");
        sb.append(mGetFriendNotifications ? 1 : 0);

        if (mFbAccessToken != null) {
            attemptToAddToEncodedStringToStringBuffer(" access_token:", mFbAccessToken, sb);
        }

        // uid 5, gid 2 and cid 3, with no optional parts and default flags, give "4 session uid:5
        // gid:2 hide:0 msgself:0 notif:1 cid:3".
        sb.append(" cid:").append(mClientId);

        return sb.toString();
    }

    /**
     * The prefix is appended only after encoding succeeds. If encoding throws, neither key nor
     * value is written, and the exception goes to the application's caughtException.
     */
    private static void attemptToAddToEncodedStringToStringBuffer(String prefix, String stringToEncode, StringBuilder sb) {
        try {
            String encodedString = URLEncoder.encode(stringToEncode, DEFAULT_CHAR_SET);
            sb.append(prefix);
            sb.append(encodedString);
        } catch (UnsupportedEncodingException ex) {
            WFApplication.getInstance().caughtException(ex);
        }
    }

    /**
     * Each id is followed by a comma, so [3, 5] becomes "3,5,". Callers check for null and empty
     * lists first.
     */
    private static void appendListToStringBuilder(List<Long> listToAppend, StringBuilder sb) {
        for (int i = 0; i < listToAppend.size(); i++) {
            sb.append(listToAppend.get(i));
            sb.append(",");
        }
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.START_SESSION;
    }

    /**
     * Fluent setters return the builder for chaining. Lists and strings that are never set stay
     * null and are skipped in the command text.
     */
    public static class ZoomStartSessionDataBuilder {
        private long userId;
        private long gameId;
        private List<Long> friendsIds;
        private List<Long> groupIds;
        private List<Long> blockIds;
        private String userName;
        private String gameInfo;
        private boolean shouldHide;
        private boolean msgSelf;
        private boolean getFriendNotifications;
        private String fbAccessToken;
        private int clientId;


        /**
         * Defaults: not hidden, no messages to self, friend notifications on.
         */
        public ZoomStartSessionDataBuilder(long userId, long gameId, int clientId) {
            this.userId = userId;
            this.gameId = gameId;
            this.clientId = clientId;
            // defaults
            this.shouldHide = false;
            this.msgSelf = false;
            this.getFriendNotifications = true;
        }

        public ZoomStartSessionDataBuilder friendsIds(List<Long> val) {
            friendsIds = val;
            return this;
        }

        public ZoomStartSessionDataBuilder groupIds(List<Long> val) {
            groupIds = val;
            return this;
        }

        public ZoomStartSessionDataBuilder blockIds(List<Long> val) {
            blockIds = val;
            return this;
        }

        public ZoomStartSessionDataBuilder userName(String val) {
            userName = val;
            return this;
        }

        public ZoomStartSessionDataBuilder gameInfo(String val) {
            gameInfo = val;
            return this;
        }

        public ZoomStartSessionDataBuilder shouldHide(boolean val) {
            shouldHide = val;
            return this;
        }

        public ZoomStartSessionDataBuilder msgSelf(boolean val) {
            msgSelf = val;
            return this;
        }

        public ZoomStartSessionDataBuilder getFriendNotifications(boolean val) {
            getFriendNotifications = val;
            return this;
        }

        public ZoomStartSessionDataBuilder fbAccessToken(String val) {
            fbAccessToken = val;
            return this;
        }

        /**
         * Each call builds a new command from the current values, so setter calls made afterwards
         * don't alter commands already built.
         */
        public ZoomStartSessionCommand build() {
            return new ZoomStartSessionCommand(userId, gameId, friendsIds, groupIds, blockIds, userName, gameInfo, shouldHide, msgSelf, getFriendNotifications, fbAccessToken, clientId);
        }
    }
}
