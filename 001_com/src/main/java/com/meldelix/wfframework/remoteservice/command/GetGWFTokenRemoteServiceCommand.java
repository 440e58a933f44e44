/*
 * Requests a token from users/gwf_token with a GET and returns the JSON object from the reply
 * unchanged. The only state is the game id, which the anonymous TaskParameters reads when it
 * builds the URL. No request body is sent.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * GetGWFTokenRemoteServiceCommand requests a GWF token from the server.
 *
 */

public class GetGWFTokenRemoteServiceCommand
extends Command<JSONObject>
{
    public static final String simpleName = GetGWFTokenRemoteServiceCommand.class.getSimpleName();

    /**
     * Defaults to -1. Any value of zero or less leaves the game argument off the request.
     */
    int gameId = -1;

    public GetGWFTokenRemoteServiceCommand(Context context,
                                           String clientVersion,
                                           int gameId,
                                           IRemoteServiceCallback<JSONObject> callback)
    {
        super(context,
                clientVersion,
                callback);
        this.gameId = gameId;
    }

    @Override
    protected RemoteServiceCommand<JSONObject>.TaskParameters getParameters() {
        return new TaskParameters()
        {
            @Override
            public final String getHttpMethod() { return "GET"; }

            @Override
            public final String getUrl()
            {
                HashMap<String, String> myArgs = new HashMap<String, String>();

                // Only a positive id adds coerce_game_id. For example, gameId 12 puts "12" in the
                // map, while 0 or -1 passes an empty argument map to buildServerUrl.
                if( gameId > 0 )
                {
                    myArgs.put( "coerce_game_id", String.valueOf( gameId ) );
                }

                return buildServerUrl( "users/gwf_token", myArgs );
            }

            @Override
            public final BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public final String getRequestBody() {
                return null;
            }

            @Override
            public final BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected JSONObject parseJson(JSONObject object) throws JSONException
    {
        // No fields are picked out or checked, so callers get the raw reply object as it arrived.
        return object;
    }
}
