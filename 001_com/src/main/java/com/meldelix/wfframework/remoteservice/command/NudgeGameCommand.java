/*
 * Sends a nudge for one game as a POST to games/{id}/nudge, with no request body and no response
 * body. The result type is therefore Void, and no parse hook is overridden. Errors go through the
 * inherited mapping, since translateServerErrorCode is not overridden.
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

public class NudgeGameCommand extends Command<Void> {
    /**
     * Concatenated into the URL path; for example, gameId 42 gives the path games/42/nudge.
     */
    final long gameId;

    public NudgeGameCommand(Context context, String baseUrl, long gameId, IRemoteServiceCallback<Void> callback) {
        super(context, baseUrl, callback);
        this.gameId = gameId;
    }

    @Override
    protected RemoteServiceCommand<Void>.TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public final String getHttpMethod() {
                return "POST";
            }

            @Override
            public final String getUrl() {
                return NudgeGameCommand.this.buildServerUrl("games/" + NudgeGameCommand.this.gameId + "/nudge", null);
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
                // No response body is expected, which is why this command declares no parse
                // method.
                return BodyType.None;
            }
        };
    }
}
