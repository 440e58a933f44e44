/*
 * Sends a game's key-value data to the server and returns the updated Game parsed from the reply.
 * The id and data map are package-private fields that UpdateGameDataTaskParameters reads to build
 * the PUT request. parseJson parses the reply for the user that WFCookieJar holds at parse time.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateGameDataCommand extends Command<Game> {

    final long gameId;
    /**
     * The map is stored as given. getRequestBody reads it when it runs, so any changes made before
     * then are included in the body.
     */
    final Map<String, String> gameData;

    public UpdateGameDataCommand(Context context, String baseUrl, long gameId, Map<String, String> gameData, IRemoteServiceCallback<Game> callback) {
        super(context, baseUrl, callback);

        this.gameId = gameId;
        this.gameData = gameData;
    }

    @Override
    protected TaskParameters getParameters() {
        return new UpdateGameDataTaskParameters(this);
    }

    @Override
    protected Game parseJson(JSONObject jsonObject) throws JSONException {
        return WFApplication.getInstance().getSerializer().parseGame(jsonObject, WFCookieJar.getAuthenticatedUser().getUserId());
    }
}
