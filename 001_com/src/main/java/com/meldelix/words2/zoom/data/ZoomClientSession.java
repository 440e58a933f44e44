/*
 * Turns text lines read from the Zoom connection into app events and also queues outgoing command
 * strings. parseLine tests each line against known prefixes in a fixed order, and the first match
 * picks the handler. Conversation, group, presence and typing lines become EventBus events.
 * Challenge, goal, end-of-game, achievement, co-op and Words Live lines become message objects
 * pushed onto the injected PublishRelay. issueCommand and closeSession share the object's monitor
 * with whatever thread waits on it, and most handlers report parse failures to ExceptionLogger
 * instead of throwing.
 */
package com.meldelix.words2.zoom.data;
import com.meldelix.wwf3.zoom.data.ChallengeZoomMessage;
import com.meldelix.wwf3.zoom.data.EndOfGameWinZoomMessage;
import com.meldelix.wwf3.zoom.data.GoalCompletionZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.achievements.data.responses.AchievementBackfillZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.zoom.domain.ZoomCommand;
import com.meldelix.words2.zoom.domain.ZoomGroupMessageEvent;

import java.net.URLDecoder;
import java.util.ArrayList;

import javax.inject.Named;

import org.json.JSONObject;

@AutoFactory
public class ZoomClientSession
{
    /**
     * Used only to size mNextCommand, giving it an initial capacity of 2 * 1024 = 2048 chars.
     */
    private static final int READ_BUFFER_SIZE                 = 1024;
    /**
     * The group markers keep a leading space and are found with contains anywhere in a line that
     * starts with ZOOM_GROUP, so "igrp 7 f:msg g:42" matches but "igrp f:msgx" without the space
     * before "f:" does not.
     */
    private static final String ZOOM_GROUP_MESSAGE            = " f:msg";
    private static final String ZOOM_GROUP_JOIN               = " f:join";
    private static final String ZOOM_GROUP_CREATE             = " f:create";
    private static final String ZOOM_GROUP                    = "igrp ";
    /**
     * Each prefix below is tested with startsWith in parseLine, and the payload is whatever
     * follows the prefix.
     */
    private static final String ZOOM_ZCONVO_PREFIX            = "idarwin from:conversation msg:";
    private static final String ZOOM_ICHAT                    = "ichat private ";
    /**
     * This short prefix is tested before every prefix except the conversation one, so any other
     * line beginning with "pres" goes to the presence handler.
     */
    private static final String ZOOM_PRESENCE                 = "pres";
    private static final String ZOOM_ONLINE                   = "on";
    private static final String ZOOM_CHALLENGE_PREFIX         = "idarwin from:gwf|challenge-progress msg:";
    private static final String ZOOM_GOAL_COMPLETION_PREFIX   = "idarwin from:gwf|goal-completion msg:";
    private static final String ZOOM_ACHIEVEMENT_COMPLETION_PREFIX  = "idarwin from:gwf|achievement_tier_completion msg:";
    private static final String ZOOM_ACHIEVEMENT_BACKFILL_PREFIX  = "idarwin from:gwf|ach_bf_completion msg:";
    private static final String ZOOM_WORDS_LIVE_TECHNICAL_ISSUES_PREFIX   = "ipub type:wl|tech-issues msg:";
    private static final String ZOOM_WORDS_LIVE_GAME_COMPLETION_PREFIX    = "ipub type:wl|completed msg:";
    private static final String ZOOM_WORDS_LIVE_GAME_START_PREFIX         = "ipub type:wl|game-start msg:";
    private static final String ZOOM_END_OF_GAME_LOSE_PREFIX  = "idarwin from:gwf|source_end_game_lose msg:";
    private static final String ZOOM_END_OF_GAME_WIN_PREFIX   = "idarwin from:gwf|source_end_game_win msg:";
    private static final String ZOOM_COMMAND_ERROR            = "isys ";
    /**
     * Both this and ZOOM_MSG_BODY name the outer JSON field whose string value holds a second,
     * inner JSON document.
     */
    private static final String ZOOM_END_OF_GAME_MESSAGE      = "msg";
    private static final String ZOOM_MSG_BODY                 = "msg";


    /**
     * Keys read from the decoded JSON payload of an ichat line.
     */
    public static final String ZOOM_ICHAT_IS_TYPING                 = "is_typing";
    public static final String ZOOM_ICHAT_USER_IS_TYPING            = "user_is_typing";
    public static final String ZOOM_ICHAT_TYPE                      = "type";
    public static final String ZOOM_ICHAT_CONVERSATION_ID           = "conversation_id";

    private static final String UTF8 = "UTF-8";

    private static final String LOG_TAG = "ZoomClientSession";

    /**
     * Buffer created with 2048 chars of capacity; in this class it is only emptied, by
     * closeSession.
     */
    private StringBuilder mNextCommand;

    private ISerializer mSerializer;
    private final EventBus mEventBus;

    /**
     * Outgoing command strings, appended in issueCommand while holding this object's monitor, so
     * any reader must hold the same monitor.
     */
    private ArrayList<String> mCommandQueue;

    /**
     * Written by setIsReactNativeZoomConnected and read by isConnected; it starts false.
     */
    private boolean mIsReactNativeZoomConnected = false;

    /**
     * Receives typed message objects; conversation, group, presence and typing updates go to
     * mEventBus instead.
     */
    private PublishRelay<ZoomMessage> mZoomRelay;
    private ExceptionLogger mExceptionLogger;
    private Gson mGson;


    public ZoomClientSession(@Provided ExceptionLogger exceptionLogger, @Named("wf_autovalue_gson") @Provided Gson gson,
            @Provided ISerializer serializer,
            @Provided EventBus eventBus, PublishRelay<ZoomMessage> zoomRelay)
    {
        mSerializer = serializer;
        mEventBus = eventBus;
        mCommandQueue  = new ArrayList<>();
        mZoomRelay = zoomRelay;
        mExceptionLogger = exceptionLogger;
        mGson = gson;

        mNextCommand = new StringBuilder(2 * READ_BUFFER_SIZE);
    }

    /**
     * Updates the React Native Zoom connection state and dispatches a connected or disconnected event.
     */
    public void setIsReactNativeZoomConnected(final boolean isConnected) {
        // The events go through the static EventBus instance, not the injected mEventBus, and the
        // disconnected event carries Boolean.FALSE as its parameter.
        mIsReactNativeZoomConnected = isConnected;
        if (!isConnected) {
            EventBus.getInstance().dispatchEvent(new ParametizedEvent<>(Event.Type.ZOOM_SOCKET_DISCONNECTED, Boolean.FALSE));
        } else {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_SOCKET_CONNECTED));
        }
    }


    /**
     * Appends the command's string to mCommandQueue and calls notify, which wakes one thread
     * waiting on this object's monitor.
     */
    public void issueCommand(ZoomCommand zoomCommand)
    {
        synchronized (this)
        {
            StringBuilder trace = new StringBuilder().append("command: ").append(zoomCommand.getTypeOfCommand());
            trace.append(" zoomCommand: ").append(zoomCommand.getZoomCommandString());

            synchronized (this)
            {
                mCommandQueue.add(zoomCommand.getZoomCommandString());
                notify();
            }
        }
    }

    /**
     * Clears only the buffer; the command queue and the connection flag are left as they are.
     */
    public synchronized void closeSession()
    {
        mNextCommand.setLength(0);
    }

    /**
     * Lines that match no prefix, and group lines with none of the three markers, are dropped
     * without any event. Only the conversation and Words Live handlers receive the payload with
     * the prefix stripped; the others get the whole line.
     */
    @VisibleForTesting
    public void parseLine(String incomingLine)
    {
        if (incomingLine.startsWith(ZOOM_ZCONVO_PREFIX))
        {
            parseZConvoMessage(incomingLine.substring(ZOOM_ZCONVO_PREFIX.length()));
        }
        else if (incomingLine.startsWith(ZOOM_PRESENCE))
        {
            friendPresenceHandler(incomingLine);
        }
        else if (incomingLine.startsWith(ZOOM_GROUP))
        {
            // Markers are checked as msg, then join, then create, so a line containing both "
            // f:msg" and " f:join" is treated as a group message.
            if (incomingLine.contains(ZOOM_GROUP_MESSAGE))
            {
                parseGroupMessage(incomingLine);
            }
            else if (incomingLine.contains(ZOOM_GROUP_JOIN))
            {
                parseGroupJoin(incomingLine);
            }
            else if (incomingLine.contains(ZOOM_GROUP_CREATE))
            {
                parseGroupCreate(incomingLine);
            }
        }
        else if (incomingLine.startsWith(ZOOM_ICHAT))
        {
            parseIChatMessage(incomingLine);
        }
        else if (incomingLine.startsWith(ZOOM_CHALLENGE_PREFIX))
        {
            parseChallengeMessage(incomingLine);
        }
        else if (incomingLine.startsWith(ZOOM_GOAL_COMPLETION_PREFIX))
        {
            parseGoalCompletionMessage(incomingLine);
        }
        else if (incomingLine.startsWith(ZOOM_END_OF_GAME_LOSE_PREFIX))
        {
            parseEndOfGameLoseMessage(incomingLine);
        }
        else if (incomingLine.startsWith(ZOOM_END_OF_GAME_WIN_PREFIX))
        {
            parseEndOfGameWinMessage(incomingLine);
        }
        else if (incomingLine.startsWith(ZOOM_COMMAND_ERROR))
        {
            parseError(incomingLine);
        }
        else if (incomingLine.startsWith("idarwin from:gwf|party-message msg:"))
        {
            handleCoopMessage(incomingLine);
        }
        else if (incomingLine.startsWith(ZOOM_ACHIEVEMENT_COMPLETION_PREFIX)) {
            parseAchievementCompletedMessage(incomingLine);
        }
        else if (incomingLine.startsWith(ZOOM_ACHIEVEMENT_BACKFILL_PREFIX)) {
            parseAchievementBackfillMessage(incomingLine);
        }
        else if (incomingLine.startsWith(ZOOM_WORDS_LIVE_TECHNICAL_ISSUES_PREFIX)) {
            handleWordsLiveTechnicalIssuesMessage(incomingLine.substring(ZOOM_WORDS_LIVE_TECHNICAL_ISSUES_PREFIX.length()));
        }
        else if (incomingLine.startsWith(ZOOM_WORDS_LIVE_GAME_COMPLETION_PREFIX)) {
            handleWordsLiveGameCompletionMessage(incomingLine.substring(ZOOM_WORDS_LIVE_GAME_COMPLETION_PREFIX.length()));
        }
        else if (incomingLine.startsWith(ZOOM_WORDS_LIVE_GAME_START_PREFIX)) {
            handleWordsLiveGameStartMessage(incomingLine.substring(ZOOM_WORDS_LIVE_GAME_START_PREFIX.length()));
        }
    }

    private void handleWordsLiveTechnicalIssuesMessage(@NonNull final String message) {
        // True only when the payload is exactly "1"; an empty payload, "0" or "true" all give
        // false.
        final boolean technicalIssues = !TextUtils.isEmpty(message) && message.equals("1");
        final WordsLiveTechnicalIssuesZoomMessage wordsLiveTechnicalIssuesZoomMessage = WordsLiveTechnicalIssuesZoomMessage.builder()
                .technicalIssues(technicalIssues)
                .build();
        mZoomRelay.call(wordsLiveTechnicalIssuesZoomMessage);
    }

    private void handleWordsLiveGameCompletionMessage(@NonNull final String message) {
        final boolean isGameComplete = !TextUtils.isEmpty(message) && message.equals("1");
        final WordsLiveGameCompletionMessage wordsLiveGameCompletionMessage = WordsLiveGameCompletionMessage.builder()
                .isGameComplete(isGameComplete)
                .build();
        mZoomRelay.call(wordsLiveGameCompletionMessage);
    }

    private void handleWordsLiveGameStartMessage(@NonNull final String message) {
        // The payload after the prefix is ignored; every game-start line produces the same empty
        // message.
        final WordsLiveGameStartMessage wordsLiveGameStartMessage = new WordsLiveGameStartMessage();
        mZoomRelay.call(wordsLiveGameStartMessage);
    }

    private void handleCoopMessage(String incomingLine) {
        try {
            // Reads the JSON from the first '{' in the line, takes its "msg" string, and parses
            // that string as JSON again before Gson maps it.
            JsonObject msgObject = ZoomParserHelper.parseInnerJson(incomingLine, ZOOM_MSG_BODY);
            CoopZoomMessage zoomCoopMessage = mGson.fromJson(msgObject, CoopZoomMessage.class);
            mZoomRelay.call(zoomCoopMessage);

        } catch (Exception e) {
            // Any parse or mapping failure is logged, and nothing is emitted for the line.
            mExceptionLogger.caughtException(e);
        }
    }

    private void parseZConvoMessage(String data)
    {
        try
        {
            final Message message = mSerializer.parseConversationMessageFromZoom(data);
            // A null result from the serializer means the payload gave no message, so the line is
            // dropped.
            if (message == null)
            {
                return;
            }

            //Don't send messages from ourselves.
            try {
                // Drops messages whose sender id equals the signed-in user's account id. When no
                // user is signed in, UserNotFoundException drops the message as well.
                if (message.getUserMeldelixId() == WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId())
                {
                    return;
                }
            } catch (UserNotFoundException e) {
                return;
            }

            StringBuilder trace = new StringBuilder().append("read.group zconvo = ").append(message);
            mEventBus.dispatchEvent(
                    new ParametizedEvent<Message>(Event.Type.ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED, message));
        }
        catch (Exception e)
        {
            mExceptionLogger.caughtException(e);
        }
    }

    /**
     * The " msg:" value is not URL-decoded but the " g:" value is. So "igrp 7 f:msg g:42
     * msg:hi%20x" yields groupID "42" and data "hi%20x". Because values stop at the next space,
     * data cannot contain a raw space.
     */
    private void parseGroupMessage(String gm)
    {
        String data = extractField(gm, " msg:", false);
        String groupID = extractField(gm, " g:");
        StringBuilder trace = new StringBuilder().append("read.group msg = ").append(data);
        if ((data != null) && (groupID != null))
        {
            mEventBus.dispatchEvent(new ZoomGroupMessageEvent(groupID, data));
        }
    }

    private void parseGroupJoin(String gm)
    {
        // The joining user's id is extracted, but it is only used as a null check; the event
        // carries just the group id.
        String message = extractField(gm, " g:");
        String userID = extractField(gm, " join:");
        if ((message != null) && (userID != null))
        {
            StringBuilder trace = new StringBuilder().append("read.group joined, g = ").append(message)
                    .append(", ").append("u = ").append(userID);
            mEventBus.dispatchEvent(
                    new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_GROUP_JOINED, message));
        }
    }

    private void parseGroupCreate(String gm)
    {
        String message = extractField(gm, " g:");
        if (message != null)
        {
            StringBuilder trace = new StringBuilder().append("read.group created, g = ").append(message);
            mEventBus.dispatchEvent(
                    new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_GROUP_CREATED, message));
        }
    }

    private void parseError(String ce)
    {
        String command = extractField(ce, " error:");
        StringBuilder trace = new StringBuilder().append("read.isys error = ").append(command);
    }

    /**
     * Finds the first occurrence of key and takes the text after it up to the next space, or to
     * the end of the line. It returns null when the key is absent or decoding throws, and logs the
     * decoding failure. For example, source "igrp f:join g:a%2Bb join:5" with key " g:" gives
     * "a%2Bb", which decodes to "a+b".
     */
    private String extractField(String source, String key, boolean shouldDecode)
    {
        int keyLenAddend = key.length();
        int keyIdx = source.indexOf(key);
        if (keyIdx < 0)
        {
            return null;
        }

        int valBegIdx = keyIdx + keyLenAddend;
        int valEndIdx = source.indexOf(" ", valBegIdx);

        try
        {
            if (valEndIdx < 0)
            {
                // URLDecoder also turns a literal '+' into a space, so "a+b" decodes to "a b".
                return (shouldDecode ? URLDecoder.decode(source.substring(valBegIdx), UTF8) : source.substring(valBegIdx));
            }
            else if (valEndIdx > keyIdx)
            {
                return (shouldDecode ? URLDecoder.decode(source.substring(valBegIdx, valEndIdx), UTF8) : source.substring(valBegIdx, valEndIdx));
            }
        }
        catch (Exception e)
        {
            mExceptionLogger.caughtException(e);
        }

        return null;
    }

    private String extractField(String source, String key)
    {
        // Decoding defaults to on; parseGroupMessage is the one caller that turns it off, for the
        // message body.
        return extractField(source, key, true);
    }

    // Presence line: space-separated, user id in the second field, online status in the fourth.
    private void friendPresenceHandler(String msg)
    {
        String[] presenceFields = msg.split(" ");
        String firstFriendUserID = presenceFields[1];
        String secondFriendOnlineStatus = presenceFields[3];

        boolean isSelf;
        try {
            // The user id is compared with getUserId, not with the account id used for
            // conversation messages. Self-presence is ignored, and so is every presence line when
            // no user is signed in.
            isSelf = firstFriendUserID.equals(WFApplication.getInstance().getUserCenter().getUser().getUserId());
        } catch (UserNotFoundException e) {
            return;
        }
        if (isSelf) {
            return;
        }

        // Only the exact status "on" counts as online, so "pres 123 x off" or any other value
        // dispatches a went-offline event.
        if (ZOOM_ONLINE.equals(secondFriendOnlineStatus))
        {
            mEventBus.dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_FRIEND_CAME_ONLINE, firstFriendUserID));
        }
        else
        {
            mEventBus.dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_FRIEND_WENT_OFFLINE, firstFriendUserID));
        }
    }

    private void parseChallengeMessage(@NonNull String challengeMessage) {
        try
        {
            // The whole remainder is URL-decoded first, and then everything before the first '{'
            // is discarded. If the decoded text has no '{', indexOf returns -1, substring throws,
            // and the exception is logged.
            String encodedBody = challengeMessage.substring(ZOOM_CHALLENGE_PREFIX.length());
            String decodedBody = URLDecoder.decode(encodedBody, UTF8);
            int i = decodedBody.indexOf('{');
            decodedBody = decodedBody.substring(i);

            // The outer object's "msg" value is itself a JSON string, so it is parsed a second
            // time to get the object handed to ChallengeZoomMessage.create.
            JSONObject encodedMsgObject = new JSONObject(decodedBody);
            String encodedMsg = encodedMsgObject.getString(ZOOM_MSG_BODY);
            JSONObject innerJsonObject = new JSONObject(encodedMsg);

            ChallengeZoomMessage zoomMessage = ChallengeZoomMessage.create(ZoomMessageType.CHALLENGE, innerJsonObject);
            mZoomRelay.call(zoomMessage);

        }
        catch (Exception e)
        {
            mExceptionLogger.caughtException(e);
        }

    }

    private void parseGoalCompletionMessage(@NonNull String completionGoalMessage) {
        try
        {
            // Uses the same decode, trim-to-'{' and double parse as parseChallengeMessage, but
            // builds a GoalCompletionZoomMessage.
            String encodedBody = completionGoalMessage.substring(ZOOM_GOAL_COMPLETION_PREFIX.length());
            String decodedBody = URLDecoder.decode(encodedBody, UTF8);
            int i = decodedBody.indexOf('{');
            decodedBody = decodedBody.substring(i);

            JSONObject encodedMsgObject = new JSONObject(decodedBody);
            String encodedMsg = encodedMsgObject.getString(ZOOM_MSG_BODY);
            JSONObject innerJsonObject = new JSONObject(encodedMsg);

            GoalCompletionZoomMessage zoomMessage = GoalCompletionZoomMessage.create(ZoomMessageType.GOAL_COMPLETION, innerJsonObject);
            mZoomRelay.call(zoomMessage);

        }
        catch (Exception e)
        {
            mExceptionLogger.caughtException(e);
        }
    }

    private void parseAchievementCompletedMessage(@NonNull String completedAchievementMessage) {
        try {
            // Unlike the challenge path, there is no URL decoding or '{' scan here: the text right
            // after the prefix must already be a JSON object. Its "msg" string is then mapped by
            // Gson.
            String encodedBody = completedAchievementMessage.substring(ZOOM_ACHIEVEMENT_COMPLETION_PREFIX.length());
            JSONObject encodedMsgObject = new JSONObject(encodedBody);
            String encodedMsg = encodedMsgObject.getString(ZOOM_MSG_BODY);

            final AchievementCompletedZoomMessage achievementCompletedZoomMessage = mGson.fromJson(encodedMsg, AchievementCompletedZoomMessage.class);
            mZoomRelay.call(achievementCompletedZoomMessage);
        }
        catch (Exception e)
        {
            mExceptionLogger.caughtException(e);
        }
    }

    private void parseAchievementBackfillMessage(@NonNull String completedAchievementMessage) {
        try {
            // Same steps as parseAchievementCompletedMessage, but the result is mapped to
            // AchievementBackfillZoomMessage.
            String encodedBody = completedAchievementMessage.substring(ZOOM_ACHIEVEMENT_BACKFILL_PREFIX.length());
            JSONObject encodedMsgObject = new JSONObject(encodedBody);
            String encodedMsg = encodedMsgObject.getString(ZOOM_MSG_BODY);

            final AchievementBackfillZoomMessage achievementBackfillZoomMessage = mGson.fromJson(encodedMsg, AchievementBackfillZoomMessage.class);
            mZoomRelay.call(achievementBackfillZoomMessage);
        }
        catch (Exception e)
        {
            mExceptionLogger.caughtException(e);
        }
    }

    private void parseEndOfGameLoseMessage(@NonNull String challengeMessage) {
        parseEndOfGameMessage(challengeMessage, ZOOM_END_OF_GAME_LOSE_PREFIX, ZoomMessageType.END_OF_GAME_LOSE);
    }

    private void parseEndOfGameWinMessage(@NonNull String challengeMessage) {
        parseEndOfGameMessage(challengeMessage, ZOOM_END_OF_GAME_WIN_PREFIX, ZoomMessageType.END_OF_GAME_WIN);
    }

    /**
     * Uses the same decode and double-parse path as parseChallengeMessage. Win and lose both go
     * through EndOfGameWinZoomMessage.create and differ only in the type passed in.
     */
    private void parseEndOfGameMessage(@NonNull String challengeMessage, String zoomMsgPrefix, ZoomMessageType type) {
        try
        {
            String encodedBody = challengeMessage.substring(zoomMsgPrefix.length());
            String decodedBody = URLDecoder.decode(encodedBody, UTF8);
            int i = decodedBody.indexOf('{');
            decodedBody = decodedBody.substring(i);

            JSONObject encodedMsgObject = new JSONObject(decodedBody);
            String encodedMsg = encodedMsgObject.getString(ZOOM_END_OF_GAME_MESSAGE);
            JSONObject innerJsonObject = new JSONObject(encodedMsg);

            EndOfGameWinZoomMessage endOfGameWinZoomMessage = EndOfGameWinZoomMessage.create(type, innerJsonObject);
            mZoomRelay.call(endOfGameWinZoomMessage);

        }
        catch (Exception e)
        {
            mExceptionLogger.caughtException(e);
        }
    }

    private void parseIChatMessage(String incomingLine)
    {
        // Split on single spaces, a line such as "ichat private 55 %7B...%7D" gives fields[2] =
        // "55" as the sender and fields[3] as the URL-encoded JSON.
        String[] fields = incomingLine.split(" ");
        String senderID = fields[2];
        String encodedData = fields[3];
        try
        {
            String data = URLDecoder.decode(encodedData, UTF8);
            JSONObject msg = new JSONObject(data);
            // A missing "type" becomes "", and only "user_is_typing" is acted on; every other type
            // is ignored.
            String type = msg.optString(ZOOM_ICHAT_TYPE, "");
            if (type.equals(ZOOM_ICHAT_USER_IS_TYPING))
            {
                // A sender id that is not a number makes parseLong throw, and that exception is
                // logged by the catch below.
                parseIChatTyping(Long.parseLong(senderID), msg);
            }
        }
        catch (Exception e)
        {
            mExceptionLogger.caughtException(e);
        }
    }

    private void parseIChatTyping(long senderID, JSONObject data)
    {
        try
        {
            // If "is_typing" is missing or not a boolean, getBoolean throws, the exception is
            // logged, and no event is sent.
            boolean isTyping = data.getBoolean(ZOOM_ICHAT_IS_TYPING);
            if (!isTyping)
            {
                mEventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, senderID));
            }
            else
            {
                mEventBus.dispatchEvent(
                        new ParametizedEvent<Long>(Event.Type.ZOOM_CLIENT_STARTED_TYPING, senderID));
            }
        }
        catch (Exception e)
        {
            mExceptionLogger.caughtException(e);
        }
    }


    /**
     * Returns the value from the last setIsReactNativeZoomConnected call, or false if it was never
     * called.
     */
    public synchronized boolean isConnected() {
        return mIsReactNativeZoomConnected;
    }
}
