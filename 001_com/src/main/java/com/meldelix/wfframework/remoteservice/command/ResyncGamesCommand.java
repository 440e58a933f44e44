package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches several games at once and parses the reply as a JSON array into a resync result.
 */
public class ResyncGamesCommand extends Command<RemoteServiceResyncResult> {
    final boolean includeOver;
    final List<Long> gameIds;

    public ResyncGamesCommand(Context context, String baseUrl, List<Long> gameIds, boolean includeOver, 
            IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
        super(context, baseUrl, callback);
        this.includeOver = includeOver;
        this.gameIds = gameIds;
    }

    @Override
    protected RemoteServiceCommand<RemoteServiceResyncResult>.TaskParameters getParameters() {
        return new ResyncGamesCommand$1(this);
    }

    @Override
    protected RemoteServiceResyncResult parseJsonArray(JSONArray data) throws JSONException {
        // Parsing uses the signed-in user's id, so a user must be authenticated when the reply
        // arrives.
        return WFApplication.getInstance().getSerializer().parseResyncData(data, WFCookieJar.getAuthenticatedUser().getUserId());
    }

    @Override
    protected boolean broadcastUnauthorizedAccess() {
        return false;
    }
}
