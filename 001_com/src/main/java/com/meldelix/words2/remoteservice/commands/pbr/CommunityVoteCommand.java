/*
 * Builds a POST request to the community "vote" method carrying one vote on a target named by zid,
 * type and trackId. Every value travels as a query parameter built by buildServerUrl; the request
 * has no body and expects none back.
 */
package com.meldelix.words2.remoteservice.commands.pbr;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;

import java.util.HashMap;
import java.util.Map;

public class CommunityVoteCommand extends PBRRemoteServiceCommand<Void> {
    private boolean up;
    /**
     * Package-private; the numeric ids are stored already turned into strings by the constructor.
     */
    String zid, type, trackId;

    public CommunityVoteCommand(Context context, String userId, long zid, long trackId, String type, boolean up, PBRRemoteServiceCallback<Void> callback) {
        super(context, callback, userId);

        this.up = up;
        this.zid = String.valueOf(zid);
        this.type = type;
        this.trackId = String.valueOf(trackId);
    }

    @Override
    public TaskParameters getParameters() {
        final TaskParameters parameters;

        Map<String, String> params = new HashMap<>();
        params.put("zid", zid);
        params.put("type", type);
        // The flag goes out as 1 for an up vote and 0 otherwise, not as true or false.
        params.put("up", String.valueOf(up ? 1 : 0));
        params.put("trackId", trackId);

        //build URL
        String urlString = buildServerUrl("https://api.words.example/" + getCommunityPath(), "vote", params);

        parameters = new TaskParameters("POST", urlString, BodyType.None, null, BodyType.None);

        return parameters;
    }
}
