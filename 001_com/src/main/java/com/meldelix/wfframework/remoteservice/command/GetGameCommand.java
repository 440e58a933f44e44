/*
 * Fetches a single game with a GET to games/<id> and turns the JSON reply into a Game through the
 * application's shared serializer. The id is fixed at construction and is read only when the URL
 * is built.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGameCommand extends Command<Game> {

    final long gameId;

    public GetGameCommand(final Context context, final String clientVersion, long gameId,
            final IRemoteServiceCallback<Game> callback) {
        super(context, clientVersion, callback);

        this.gameId = gameId;
    }

    @Override
    protected RemoteServiceCommand<Game>.TaskParameters getParameters() {
        return new TaskParameters() {

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public String getRequestBody() {
                return null;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }

            @Override
            public String getUrl() {
                // The id goes straight into the path, so id 42 gives "games/42". No query
                // arguments are passed.
                return buildServerUrl("games/" + gameId, null);
            }

            @Override
            public String getHttpMethod() {
                return "GET";
            }
        };
    }

    @Override
    protected Game parseJson(JSONObject jsonResponse) throws JSONException
    {
        // At parse time, the signed-in user's id is read from WFCookieJar and handed to the
        // serializer together with the JSON.
        final Game game =
                WFApplication.getInstance().getSerializer().parseGame(jsonResponse,
                        WFCookieJar.getAuthenticatedUser().getUserId());

        return game;
    }
}
