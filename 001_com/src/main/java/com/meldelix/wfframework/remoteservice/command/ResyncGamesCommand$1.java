package com.meldelix.wfframework.remoteservice.command;

import android.text.TextUtils;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Resync request: a GET to games/show_multiple whose options all go in the query string.
 */
final class ResyncGamesCommand$1 extends RemoteServiceCommand<RemoteServiceResyncResult>.TaskParameters {
    final ResyncGamesCommand command;

    ResyncGamesCommand$1(ResyncGamesCommand resyncGamesCommand1) {
        command = resyncGamesCommand1;
        super(resyncGamesCommand1);
    }

    @Override
    public final String getHttpMethod() {
        return "GET";
    }

    @Override
    public final String getUrl() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("game_type", command.gameType);
        // With a null list, game_ids is left out entirely; an empty list sends an empty value.
        if (command.gameIds != null) {
            // Ids are joined by commas, for example [3, 7] gives "3,7".
            params.put("game_ids", TextUtils.join(",", command.gameIds));
        }
        if (command.includeOver) {
            // include_over is always sent, as "1" or "0".
            params.put("include_over", "1");
        } else {
        	params.put("include_over", "0");
        }
        return command.buildServerUrl("games/show_multiple", params);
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
        // The reply is a top-level array, which parseJsonArray handles.
        return BodyType.JSONArray;
    }
}
