/*
 * Builds a POST to conversation/getSubscribedConversations that asks for one page of subscribed
 * conversations along with the unread attribute. It then turns the reply's info array into a list
 * of conversation ids, each paired with its unread count.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSubscribedConversationsCommand extends ConversationRemoteServiceCommand<List<SubscribedConversationInfo>> {
    final static String COMMAND_PATH = "conversation/";
    final static String COMMAND_GET = "getSubscribedConversations";
    
    /**
     * This value is sent unchanged as filters.pageSize, with no range check here.
     */
    private int pageSize;
    
    public GetSubscribedConversationsCommand(Context context, String commandName, int pageSize, PBRRemoteServiceCallback<List<SubscribedConversationInfo>> callback) {
        super(context, commandName, callback);
        this.pageSize = pageSize;
    }

    @Override
    public TaskParameters getParameters() {
        StringBuilder url = new StringBuilder("https://api.example/");
        url.append(COMMAND_PATH).append(COMMAND_GET);
        JSONObject json = new JSONObject();
        JSONObject jsonFilters = new JSONObject();
        try {
            // For a page size of 20, the body is {filters:{attrs:["unread"], pageSize:20},
            // clientId:"<client id>"}.
            json.put("filters", jsonFilters);
            JSONArray filterAttrs = new JSONArray();
            jsonFilters.put("attrs", filterAttrs);
            filterAttrs.put( "unread");
            jsonFilters.put("pageSize", pageSize);
            json.put( "clientId", Integer.toString(requestFlags));
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
            // On a JSON failure the error is reported and null is returned instead of parameters.
            return null;
        }
        return new TaskParameters("POST", url.toString(), BodyType.JSON, json.toString(), BodyType.JSON);        
    }
    @Override
    public List<SubscribedConversationInfo> parseJson(JSONObject json) throws JSONException {
        List<SubscribedConversationInfo> result = new ArrayList<SubscribedConversationInfo>();
        JSONArray cinfos;
        // getJSONArray throws if info is missing, so the whole parse fails. Errors inside a single
        // entry are caught below instead.
        cinfos = json.getJSONArray("info");
        for (int i = 0, count = cinfos.length(); i < count; i++) {
            try {
                JSONObject obj = cinfos.getJSONObject(i);
                String convId = obj.getString("convId");
                // optInt gives 0 when unreadMsgCount is absent or cannot be read as a number.
                int unreadMsgCount = obj.optInt("unreadMsgCount");
                SubscribedConversationInfo info = new SubscribedConversationInfo(convId, unreadMsgCount);
                result.add(info);
            } catch (JSONException e) {
                // A bad entry, such as one with no convId, is reported and skipped. The returned
                // list can therefore be shorter than info.
                WFApplication.getInstance().caughtException(e);
            }
        }  
        return result;
    }
}
