/*
 * Turns the info array of a JSON response into SubscribedConversationInfo entries, one per
 * readable item.
 */
package com.meldelix.wwf3.conversation.data;
import com.meldelix.words2.conversation.data.SubscribedConversationInfo;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZSubscribedConversationInfoConverter extends BaseJSONObjectConverter<ISerializer, List<SubscribedConversationInfo>> {

  public ZSubscribedConversationInfoConverter(ISerializer serializer) {
    super(String.format("%s::%s", List.class.getName(), SubscribedConversationInfo.class.getName()), serializer);
  }

  @Override
  public List<SubscribedConversationInfo> parse(JSONObject root) throws JSONException {
    ArrayList<SubscribedConversationInfo> conversationInfoList = new ArrayList<>();

    // A missing info array throws JSONException to the caller, unlike a bad item inside it.
    JSONArray infoArray = root.getJSONArray("info");
    int numInfoItems = infoArray.length();
    for (int i = 0; i < numInfoItems; ++i) {
      // Each item needs a convId; unreadMsgCount is optional and defaults to 0. An item that fails
      // is reported and skipped, so with three items where the second lacks convId the list holds
      // two.
      try {
        JSONObject infoObj = infoArray.getJSONObject(i);
        String conversationId = infoObj.getString("convId");
        int unreadMsgs = infoObj.optInt("unreadMsgCount");
        conversationInfoList.add(new SubscribedConversationInfo(conversationId, unreadMsgs));
      } catch (JSONException e) {
        WFApplication.getInstance().caughtException(e);
      }
    }

    return conversationInfoList;
  }
}
