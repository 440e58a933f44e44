/*
 * Decodes the subscribed-conversations response into SubscribedConversationInfo objects by walking
 * the "info" array itself instead of going through the serializer. Its type key joins the List and
 * SubscribedConversationInfo class names with "::".
 */
package com.meldelix.wfframework.zlmc.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZSubscribedConversationInfoConverter extends BaseJSONObjectConverter<ISerializer, List<SubscribedConversationInfo>> {

    public ZSubscribedConversationInfoConverter(final ISerializer serializer) {
        super(String.format("%s::%s", List.class.getName(), SubscribedConversationInfo.class.getName()), serializer);
    }

    @Override
    protected List<SubscribedConversationInfo> parse(final JSONObject json) throws JSONException {
        final List<SubscribedConversationInfo> list = new ArrayList<>();

        // A missing "info" array throws out of parse and fails the whole response.
        final JSONArray info = json.getJSONArray("info");
        final int count = info.length();

        for(int i = 0; i < count; i++) {
            // Each entry is handled alone: an entry that is not an object or lacks convId is
            // reported and skipped, so the result can be shorter than the array.
            try {
                final JSONObject item = info.getJSONObject(i);

                final String conversationID = item.getString("convId");
                // An absent unread count becomes 0.
                final int unreadCount = item.optInt("unreadMsgCount");

                final SubscribedConversationInfo subscribedConversationInfo = new SubscribedConversationInfo(conversationID, unreadCount);
                list.add(subscribedConversationInfo);
            } catch(JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }

        return list;
    }

}
