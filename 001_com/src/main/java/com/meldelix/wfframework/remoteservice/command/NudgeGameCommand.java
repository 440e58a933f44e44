package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Sends a nudge for one game; the reply has no data, so the result type is Void.
 */
public class NudgeGameCommand extends Command<Void> {
    final long gameId;

    public NudgeGameCommand(Context context, String baseUrl, long gameId, IRemoteServiceCallback<Void> callback) {
        super(context, baseUrl, callback);
        this.gameId = gameId;
    }

    @Override
    protected RemoteServiceCommand<Void>.TaskParameters getParameters() {
        return new NudgeGameCommand$1(this);
    }
}
