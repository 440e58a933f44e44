/*
 * Asks the server to take the user out of the leaderboard by sending a DELETE to
 * leaderboard/remove_from_board, with opt_user_out=true in the query string and no request body.
 * Success or failure reaches the callback as a Void result.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Command to opt out from the leaderboard.
 */
public class LeaderboardOptOutCommand extends Command<Void> {
    public LeaderboardOptOutCommand(Context context, String gameType, IRemoteServiceCallback<Void> callback) {
        super(context, gameType, callback);
    }

    /**
     * Each call builds a new anonymous TaskParameters whose getters fix the method, the URL and
     * the body types.
     */
    @Override
    protected RemoteServiceCommand<Void>.TaskParameters getParameters() {
        return new TaskParameters() {
            public final String getHttpMethod() {
                return "DELETE";
            }

            public final String getUrl() {
                final Map<String, String> params = new HashMap<String, String>();
                params.put("opt_user_out", "true");

                return buildServerUrl("leaderboard/remove_from_board", params);
            }

            public final BodyType getRequestBodyType() {
                return BodyType.None;
            }

            public final String getRequestBody() {
                return null;
            }

            // This returns null instead of a BodyType, and the class overrides no parse method, so
            // nothing is decoded into the Void result here.
            public final BodyType getResponseBodyType() {
                return null;
            }
        };
    }
}
