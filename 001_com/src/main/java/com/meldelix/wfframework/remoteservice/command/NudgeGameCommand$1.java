package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;

/**
 * Nudge request: a POST with no body to games/{id}/nudge.
 */
final class NudgeGameCommand$1 extends RemoteServiceCommand<Void>.TaskParameters {
    final NudgeGameCommand command;

    NudgeGameCommand$1(NudgeGameCommand nudgeGameCommand1) {
        command = nudgeGameCommand1;
        super(nudgeGameCommand1);
    }

    @Override
    public final String getHttpMethod() {
        return "POST";
    }

    @Override
    public final String getUrl() {
        // For example, game id 42 gives the path games/42/nudge.
        return command.buildServerUrl("games/" + command.gameId + "/nudge", null);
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
        // A None reply type means no response body is parsed.
        return BodyType.None;
    }
}
