/*
 * Builds a POST to conversation/get that fetches the listed conversations. It can narrow which
 * attributes come back and which message range is returned, and the app serializer turns the JSON
 * reply into a map of conversations. The limit starts from config, while begin and end start at
 * -1. The body is rebuilt from the fields on each getParameters call, so the setters must run
 * before that call for their values to be sent.
 */
package com.meldelix.wfframework.remoteservice.command.pbr.conversation;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.Conversation;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetConversationsCommand extends ConversationRemoteServiceCommand<Map<String, Conversation>> {
    final static String COMMAND_PATH = "conversation/";
    final static String COMMAND_GET = "get";
    
    /**
     * When this is null, the body goes out as an empty JSON object with no clientId. An empty list
     * still sends an empty ids array.
     */
    private List<String> conversationIds;
    /**
     * When this is null or empty, attrs is left out of filters altogether.
     */
    private List<String> attributeFilters;
    private int rangeLimit;
    private int rangeBegin;
    private int rangeEnd;
    
    public GetConversationsCommand(Context contex, String commandName, List<String> conversationIds, List<String> attributeFilters, PBRRemoteServiceCallback<Map<String, Conversation>> callback) {
        super(contex, commandName, callback);
        this.conversationIds = conversationIds;
        this.attributeFilters = attributeFilters;
        // A value of -1 for begin and end means they are not sent. A negative limit is likewise
        // skipped.
        this.rangeLimit = Config.getMaxConversationMessagesPerConversation();
        this.rangeBegin = -1;
        this.rangeEnd = -1;
    }
    
    public void setRangeLimit( int rangeLimit ) {
        this.rangeLimit = rangeLimit;
    }
    
    public void setRangeBegin( int rangeBegin ) {
        this.rangeBegin = rangeBegin;
    }
    
    public void setRangeEnd( int rangeEnd ) {
        this.rangeEnd = rangeEnd;
    }

    @Override
    public TaskParameters getParameters() {
        StringBuilder url = new StringBuilder("https://api.example/");
        url.append(COMMAND_PATH).append(COMMAND_GET);
        JSONObject json = new JSONObject();
        // With ids a and b, no attribute filters, a limit of 20 and begin and end left at -1, the
        // body is {ids:[a,b], filters:{range:{limit:20}}, clientId:"<client id>"}.
        if (this.conversationIds != null) {
            try {
                JSONArray jsonConvIdsArray = new JSONArray();
                for (String convId : this.conversationIds) {
                    jsonConvIdsArray.put(convId);
                }
                JSONObject jsonFiltersObj = new JSONObject();
                JSONObject jsonFiltersRangeObj = new JSONObject();

                JSONArray jsonFiltersAttrsArray = new JSONArray();
                json.put("ids", jsonConvIdsArray);
                // filters is attached before it is filled. Later puts into the same object still
                // appear, because the body is serialized only at the end.
                json.put("filters", jsonFiltersObj);
                if (this.attributeFilters != null && this.attributeFilters.size() > 0) {
                    for (String attr : attributeFilters ) {
                        jsonFiltersAttrsArray.put(attr);
                    }                 
                    jsonFiltersObj.put("attrs", jsonFiltersAttrsArray);
                }            
                // range is attached even when all three values are negative, in which case it goes
                // out as an empty object.
                jsonFiltersObj.put("range", jsonFiltersRangeObj);
                if( rangeLimit >= 0 )
                    jsonFiltersRangeObj.put("limit", rangeLimit);
                if( rangeEnd >= 0 )
                    jsonFiltersRangeObj.put("end", rangeEnd);
                if( rangeBegin >= 0 )
                    jsonFiltersRangeObj.put("begin", rangeBegin);
                    
                json.put( "clientId", Integer.toString(requestFlags));
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
                // On a JSON failure the error is reported to the application and null is returned
                // instead of parameters.
                return null;
            }
        }
        return new TaskParameters("POST", url.toString(), BodyType.JSON, json.toString(), BodyType.JSON);        
    }
    
    @Override
    public Map<String,Conversation> parseJson(JSONObject json) throws JSONException {
        // Parsing is left entirely to the app serializer.
        return WFApplication.getInstance().getSerializer().parseConversations( json );
    }    
        
}
