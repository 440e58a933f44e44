/*
 * Fetches suggested friends with a GET to users/react_suggested_friends, passing the sorter as the
 * only query argument. The reply is a JSON array, and each element is an object handed to the
 * application's serializer. Results are returned in array order.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It is a GET request to the endpoint
 * users/react_suggested_friends?sorter=<sorter> of the remote service api. It fetches and
 * returns a list of suggested friends.
 *
 */
public class GetReactSuggestedFriends extends Command<List<ReactNoTurnSuggestedFriend>>
{
    /**
     * Put into the argument map exactly as given, including when it is null.
     */
    final String sorter;

    public GetReactSuggestedFriends(
        final Context context,
        final String clientVersion,
        String sorter,
        final IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback)
    {
        super(context,
              clientVersion,
              callback);

        this.sorter = sorter;
    }

    @Override
    protected RemoteServiceCommand<List<ReactNoTurnSuggestedFriend>>.TaskParameters getParameters()
    {
        return new TaskParameters () {

            @Override
            public final String getHttpMethod()
            {
                return "GET";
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
                // Declares an array reply. Parsing is therefore done in parseJsonArray below, not
                // in parseJson.
                return BodyType.JSONArray;
            }

            @Override
            public final String getUrl()
            {
                HashMap<String, String> myArgs = new HashMap<String, String>();
                myArgs.put( "sorter", sorter);
                return buildServerUrl( "users/react_suggested_friends", myArgs );
            }

        };
    }

    @Override
    protected List<ReactNoTurnSuggestedFriend> parseJsonArray(final JSONArray jsonResponse) throws JSONException
    {
        List<ReactNoTurnSuggestedFriend> reactSuggestedFriends
            = new ArrayList<ReactNoTurnSuggestedFriend>();

        final int length = jsonResponse.length();
        // The length is read once. An empty array gives an empty list. An element that is not an
        // object makes getJSONObject throw JSONException, and the items parsed so far are
        // discarded.
        for (int i = 0; i < length; i++)
        {
            final JSONObject jsonObject = jsonResponse.getJSONObject(i);
            // Each element is parsed on its own. The list keeps exactly one entry per element, in
            // the same order.
            final ReactNoTurnSuggestedFriend suggestedFriend =
                WFApplication.
                getInstance().
                getSerializer().parseReactSuggestedFriend(jsonObject);
            reactSuggestedFriends.add(suggestedFriend);
        }

        return reactSuggestedFriends;
    }
}
