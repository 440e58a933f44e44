/*
 * Builds a POST request that sends a location to the community service's "location" method. The
 * coordinates become query parameters for buildServerUrl, and the request has no body and expects
 * no response body.
 */
package com.meldelix.words2.remoteservice.commands.pbr;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.toybox.location.LatLng;

import java.util.HashMap;
import java.util.Map;

public class CommunityLocationCommand extends PBRRemoteServiceCommand<Void> {

    /**
     * May be null; getParameters then sends no coordinates.
     */
    private LatLng location;

    public CommunityLocationCommand(Context context, String userId, LatLng latLng, PBRRemoteServiceCallback<Void> callback) {
        super(context, callback, userId);

        location = latLng;
    }

    @Override
    public TaskParameters getParameters() {
        final TaskParameters parameters;

        String urlString = "https://api.words.example/" + getCommunityPath();

        // Stays null when there is no location, so buildServerUrl gets no extra parameters.
        Map<String, String> params = null;

        if (location != null) {
            params = new HashMap<>(3);
            // Keys use bracket notation, location[lat] and location[lon], unlike the plain lat and
            // lon keys used by the other community commands.
            params.put("location[lat]", String.valueOf(location.latitude));
            params.put("location[lon]", String.valueOf(location.longitude));
        }

        String method = "location";

        urlString = buildServerUrl(urlString, method, params);

        parameters = new TaskParameters("POST", urlString, BodyType.None, null, BodyType.None);

        return parameters;
    }
}
