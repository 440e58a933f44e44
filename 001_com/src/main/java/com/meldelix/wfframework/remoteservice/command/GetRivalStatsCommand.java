/*
 * Fetches rivalry stats for a list of users with a GET to users/user_rivalries, sending the ids
 * joined with commas plus a game-type flag. The reply is an object keyed by numeric id. Each value
 * is parsed by the application's serializer and stored in a LongSparseArray under that id.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * GetRivalStatsCommand provides well formed JSON to the serializer to parse.
 *
 */

public class GetRivalStatsCommand extends Command<LongSparseArray<WFRivalryStats>> {

    /**
     * The list is held by reference and joined only when getUrl runs, so changes made before the
     * request is sent show up in it.
     */
    List<Long> userIds;
    boolean anyGameType;

    /**
     * Unlike the other commands here, the context comes fourth, after the ids, version and flag.
     */
    public GetRivalStatsCommand(List<Long> userIds,
                                String clientVersion,
                                boolean anyGameType,
                                Context context,
                                IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> callback) {

        super(context, clientVersion, callback);
        this.userIds = userIds;
        this.anyGameType = anyGameType;
    }

    @Override
    protected RemoteServiceCommand<LongSparseArray<WFRivalryStats>>.TaskParameters getParameters() {
        return new TaskParameters () {
            @Override
            public final String getHttpMethod() { return "GET"; }

            @Override
            public final String getUrl()
            {
                String commaSeparatedIdList = listOfIdsToString(userIds, ",");
                HashMap<String, String> myArgs = new HashMap<String, String>();
                myArgs.put("user_ids", commaSeparatedIdList);
                // any_game_type is sent as 0 when anyGameType is set, 1 otherwise
                int rivalryStatsType = anyGameType ? 0 : 1;
                myArgs.put("any_game_type", String.valueOf(rivalryStatsType));
                return buildServerUrl("users/user_rivalries", myArgs);
            }

            @Override
            public final BodyType getRequestBodyType() { return BodyType.None; }

            @Override
            public final String getRequestBody() { return null; }

            @Override
            public final BodyType getResponseBodyType() { return BodyType.JSON; }
        };
    }

    @Override
    protected LongSparseArray<WFRivalryStats> parseJson(JSONObject jsonResponse) throws JSONException {
        
        LongSparseArray<WFRivalryStats> out = new LongSparseArray<WFRivalryStats>();
        
        // outer JSON maps each numeric id key to its rivalry stats
        Iterator jsonIterator = jsonResponse.keys();
        
        while( jsonIterator.hasNext() )
        {
            String key = (String)jsonIterator.next();
            // The key text becomes the long index in the result. A non-numeric key throws
            // NumberFormatException and ends the parse.
            long gameId = Long.parseLong( key );

            // inner JSON contains multiple components of the rivalry stats
            JSONObject rivalryStatsJSON = jsonResponse.getJSONObject( key );
            // The nested object is passed whole to the serializer. If a key maps to a non-object,
            // getJSONObject throws JSONException first.
            WFRivalryStats stats = WFApplication.getInstance().getSerializer().parseRivalStats( rivalryStatsJSON );
            
            // A JSONObject cannot hold duplicate keys, so each id gets one entry. An empty reply
            // yields an empty array.
            out.put( gameId, stats );
        }
        
        return out;
    }

}
