/*
 * The ids are held by reference and joined only when getUrl runs. The array reply is walked
 * element by element in parseJsonArray, with each object passed to the application's serializer,
 * and the resulting list keeps the array's order.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It is a GET request to the endpoint
 * users/top_fb_friends, where we pass a comma separated list of facebook
 * ids as the argument. The api returns a list of suggested friends.
 *
 */

public class GetSuggestedFriendsCommand extends Command<List<SuggestedFriendData>>
{
    /**
     * Assigned by reference, so changes made to the list before the URL is built appear in the
     * request.
     */
    List<Long> fbIds;
    
    public GetSuggestedFriendsCommand( final Context context,
                                       List<Long> fbIds,
                                       final String clientVersion,
                                       final IRemoteServiceCallback<List<SuggestedFriendData>> callback)
    {
        super( context, clientVersion, callback );
        this.fbIds = fbIds;
    }

    @Override
    protected RemoteServiceCommand<List<SuggestedFriendData>>.TaskParameters getParameters()
    {
        return new TaskParameters () {

            @Override
            public final String getHttpMethod()
            {
                return "GET";
            }

            @Override
            public final String getUrl()
            {
                // The whole list becomes one string under the single fb_ids key. A HashMap cannot
                // hold repeated keys, so one joined value is needed.
                String fbIdConcatStr = listOfIdsToString( fbIds, "," );

                HashMap<String, String> myArgs = new HashMap<String, String>();
                myArgs.put( "fb_ids", fbIdConcatStr );

                return buildServerUrl( "users/top_fb_friends", myArgs );
            }

            @Override
            public final BodyType getRequestBodyType()
            {
                return BodyType.None;
            }

            @Override
            public final String getRequestBody()
            {
                return null;
            }

            @Override
            public final BodyType getResponseBodyType()
            {
                // Declares an array reply. Parsing happens in parseJsonArray below, not in
                // parseJson.
                return BodyType.JSONArray;
            }
        };
    }

    @Override
    protected List<SuggestedFriendData> parseJsonArray( final JSONArray jsonArray ) throws JSONException
    {
        List<SuggestedFriendData> suggestedFriends = new ArrayList<SuggestedFriendData>();

        final int length = jsonArray.length();
        // An empty array yields an empty list. A non-object element makes getJSONObject throw
        // JSONException, and the partly built list is dropped.
        for ( int i = 0; i < length; i++ )
        {
            final JSONObject jsonObject = jsonArray.getJSONObject( i );
            final SuggestedFriendData suggestedFriend = WFApplication.getInstance().getSerializer().parseSuggestedFriend( jsonObject );
            suggestedFriends.add( suggestedFriend );
        }

        return suggestedFriends;
    }
}
