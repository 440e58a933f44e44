/*
 * Static helpers for conversations: resolving the other participant of a two-party conversation
 * id, and recognising a launch intent that came from a conversation push notification.
 */
package com.meldelix.wwf3.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationUtils
{
  /**
   * The id must split on ':' into exactly two account ids; with a local id of 42, both "42:7" and
   * "7:42" resolve user 7. A non-numeric part makes Long.parseLong throw NumberFormatException,
   * which is an IllegalArgumentException.
   */
  public static User getOpponentUserByConversationId(String conversationId) throws UserNotFoundException, IllegalArgumentException
  {
    long localUserId = WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId();
    String[] parts = conversationId.split(":");
    String opponentUserIdString;

    if (parts.length != 2)
    {
      throw new IllegalArgumentException("Conversation id must be valid!");
    }

    if (parts[0].equals(String.valueOf(localUserId)))
    {
      opponentUserIdString = parts[1];
    }
    else
    {
      opponentUserIdString = parts[0];
    }

    long opponentUserId = Long.parseLong(opponentUserIdString);

    return WFApplication.getInstance().getUserCenter().getUserByMeldelixId(opponentUserId);
  }

  public static boolean isConversationPN(Intent launchIntent)
  {
    if (launchIntent == null)
    {
      return false;
    }

    Bundle extras = launchIntent.getExtras();
    if (extras == null)
    {
      return false;
    }

    String jsonString = extras.getString("action_params");

    if (jsonString == null)
    {
      return false;
    }

    // Returns true only when the action_params extra parses as JSON and holds a non-empty cid; a
    // missing cid makes getString throw, which yields false.
    try
    {
      JSONObject params = new JSONObject(jsonString);
      String conversationId = params.getString("cid");
      if (!TextUtils.isEmpty(conversationId))
      {
        return true;
      }
    }
    catch (JSONException e)
    {
      return false;
    }

    return false;
  }
}
