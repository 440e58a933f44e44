package com.meldelix.wfframework.appmodel.conversation;

import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationUtils {
	// =================================================================
	// PUBLIC METHODS
	// =================================================================
	/**
	 * Generates a conversation ID for the opponent of the given game.
	 * 
	 * @param game
	 * @return conversation id as string
	 * @throws UserNotFoundException
	 */
	public static String generateConversationId(Game game) throws UserNotFoundException {
		return ConversationUtils.generateConversationIdFromGWFID(game.getOpponentId());
	}

	/**
	 * Generates a Conversation ID from the given opponent GWFID.
	 * 
	 * @param opponentId - GWFID of the opponent to start a conversation with.
	 * @return conversation ID string
	 * @throws UserNotFoundException
	 */
	public static String generateConversationIdFromGWFID(long opponentId) throws UserNotFoundException {
		User opponentUser = WFApplication.getInstance().getUserCenter().getUser(opponentId);
		// The lookup goes from the game-side user ID to the account ID that conversation IDs are
		// built from.
		return ConversationUtils.generateConversationIdFromMeldelixID(opponentUser.getMeldelixAccountId());
	}

	/**
	 * Using a Meldelix account ID generates a conversation ID by joining both account IDs, the smaller one first.
	 * 
	 * @param opponentMeldelixID Meldelix Account ID for the opponent to start the chat with.
	 * @return conversation ID string
	 * @throws UserNotFoundException
	 */
	public static String generateConversationIdFromMeldelixID(long opponentMeldelixID) throws UserNotFoundException {
		long accountId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
		String id1 = String.valueOf(opponentMeldelixID);
		String id2 = String.valueOf(accountId);

		// by convention - the smaller id number always goes first.
		if (opponentMeldelixID > accountId) {
			// The order comes from a numeric compare, not a string compare, so both players build
			// the same ID, e.g. 42 and 1000 give "42:1000" from either side.
			return id2 + ":" + id1;
		}
		return id1 + ":" + id2;
	}

    /**
     * Using a Conversation ID, return the opponent User instance.
     *
     * @param conversationId Conversation ID string
     * @return An Opponent User instance
     * @throws UserNotFoundException
     */
    public static User getOpponentUserByConversationId(String conversationId)
            throws UserNotFoundException ,IllegalArgumentException{
        long localUserMeldelixID = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
        String[] conversationIds = conversationId.split(":");
        // An ID without exactly one colon, including an empty string, is rejected before any
        // lookup.
        if(conversationIds.length != 2) {
            throw new IllegalArgumentException("Conversation id must be valid!");
        }

        String opponentMeldelixID;
        // Compared as text, so the local ID must be written exactly as String.valueOf writes it;
        // if it matches neither part, the first part is taken as the opponent.
        if(conversationIds[0].equals(String.valueOf(localUserMeldelixID))) {
            opponentMeldelixID = conversationIds[1];
        } else {
            opponentMeldelixID = conversationIds[0];
        }

        // A non-numeric part throws NumberFormatException here rather than the
        // IllegalArgumentException thrown for a wrong part count.
        return WFApplication.getInstance().getUserCenter().getUserByMeldelixId(Long.parseLong(opponentMeldelixID));
    }

    /*
     * Parse the cid push notification's custom data field
     */
    public static boolean isConversationPN(Intent intent){
        boolean isZconvPN = false;
        if(intent != null && intent.getExtras() != null){
            String custom = intent.getExtras().getString("action_params");
            if(custom != null){
                try {
                    JSONObject customObj = new JSONObject(custom);
                    String cid = customObj.getString("cid");
                    // An empty "cid" also counts as not a conversation notification.
                    isZconvPN = !TextUtils.isEmpty(cid);
                } catch (JSONException ignored) {}
            }
        }
        return isZconvPN;
    }
}
