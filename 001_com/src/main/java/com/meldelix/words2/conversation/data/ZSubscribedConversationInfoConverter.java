/*
 * Parses the info array of a subscribed-conversations response into a list of
 * SubscribedConversationInfo items, one for each valid entry.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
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
  protected List<SubscribedConversationInfo> parse(JSONObject object) throws JSONException {
    List<SubscribedConversationInfo> retList = new ArrayList<>();
    // If info is missing or is not an array, a JSONException escapes parse. Only errors inside
    // single entries are caught below.
    JSONArray jInfo = object.getJSONArray("info");
    for (int i = 0, iLen = jInfo.length(); i < iLen; ++i) {
      // A bad entry, such as one without convId, is logged and skipped, so one broken item does
      // not drop the rest of the list.
      try {
        JSONObject infoSubObj = jInfo.getJSONObject(i);
        String cId = infoSubObj.getString("convId");
        // optInt gives 0 when unreadMsgCount is absent or cannot be read as a number.
        int cUnread = infoSubObj.optInt("unreadMsgCount");

        retList.add(new SubscribedConversationInfo(cId, cUnread));
      } catch (JSONException ex) {
        WFApplication.getInstance().caughtException(ex);
      }
    }

    return retList;
  }
}
