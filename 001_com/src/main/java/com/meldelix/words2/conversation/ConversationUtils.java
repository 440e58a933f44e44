package com.meldelix.words2.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversation ids are "smallerMeldelixId:largerMeldelixId", so both players derive the same id.
 */
public class ConversationUtils
{
    public static String generateConversationId(Game game) throws UserNotFoundException
    {
        return generateConversationIdFromGWFID(game.getOpponentId());
    }

    /**
     * Maps the opponent's game user id to its Meldelix account id first; throws if that user is not
     * known locally.
     */
    public static String generateConversationIdFromGWFID(long opponentId) throws UserNotFoundException
    {
        return generateConversationIdFromMeldelixID(WFApplication.getInstance().getUserCenter().getUser(opponentId).getMeldelixAccountId());
    }

    public static String generateConversationIdFromMeldelixID(long opponentMeldelixId) throws UserNotFoundException
    {
        long myMeldelixId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();

        String conversationId = String.valueOf(myMeldelixId);
        // Orders the two ids, e.g. me 42 and opponent 7 gives "7:42"; equal ids also give "id:id".
        if (opponentMeldelixId > myMeldelixId){

            conversationId += ":" + opponentMeldelixId;
        } else {

            conversationId = opponentMeldelixId + ":" + myMeldelixId;
        }

        return conversationId;
    }

    /**
     * Takes whichever half is not the current player's id; if neither half matches, the first half
     * is used.
     */
    public static User getOpponentUserByConversationId(String conversationId) throws UserNotFoundException, IllegalArgumentException
    {
        long ownerMeldelixId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
        User opponent;

        // Split the conversation id into its two Meldelix ids
        String[] split = conversationId.split(":");
        // If this is malformed:
        if (split.length != 2){
            // Any id without exactly one colon is rejected here, before the number parse below.
            throw new IllegalArgumentException("Conversation id must be valid!");
        } else if (split[0].equals(String.valueOf(ownerMeldelixId))){
            // If the meldelix ID of the current player matches the beginning of the string, get the 2nd ID.
            split[0] = split[1];
        }

        // Get the opponent
        opponent = WFApplication.getInstance().getUserCenter().getUserByMeldelixId(Long.parseLong(split[0]));
        return opponent;
    }

    /**
     * True only for a push intent whose "action_params" extra is JSON with a non-empty "cid"
     * string.
     */
    public static boolean isConversationPN(Intent intent) {
        if (intent == null || intent.getExtras() == null)
            return false;
        Bundle bundle = intent.getExtras();
        final String actionParams = bundle.getString("action_params");
        if (actionParams == null)
            return false;
        final String cid;
        try {
            JSONObject actionParamsJSON = new JSONObject(actionParams);
            cid = actionParamsJSON.getString("cid");
            if (TextUtils.isEmpty(cid))
                return false;
        } catch (JSONException e) {
            // Unparseable params or a missing "cid" both count as not a conversation push.
            return false;
        }
        return true;
    }
}
