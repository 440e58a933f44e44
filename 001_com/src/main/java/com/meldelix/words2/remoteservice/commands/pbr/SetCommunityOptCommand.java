/*
 * Builds a POST request to the community "optIn" method that either opts the user in, optionally
 * with a location, or opts them out. The optIn flag decides which query parameters reach
 * buildServerUrl; the request has no body and expects none back.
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

public class SetCommunityOptCommand extends PBRRemoteServiceCommand<Void> {
    private boolean optIn;
    private LatLng location;

    public SetCommunityOptCommand(Context context, String userId, boolean optIn, LatLng location,
                                  PBRRemoteServiceCallback<Void> callback) {
        super(context, callback, userId);

        this.optIn = optIn;
        this.location = location;
    }

    @Override
    public TaskParameters getParameters() {
        final TaskParameters parameters;

        // Create the web service URL.
        String urlString = "https://api.words.example/" + getCommunityPath();

        Map<String, String> params = null;

        // Opting in with a location sends lat and lon; opting in without one leaves params null,
        // so no parameters are sent at all.
        if (this.optIn) {
            if (location != null) {
                params = new HashMap<>(2);
                params.put("lat", String.valueOf(location.latitude));
                params.put("lon", String.valueOf(location.longitude));
            }
        } else {
            // Opting out ignores any location and sends only optOut=true.
            params = new HashMap<>(1);
            params.put("optOut", "true");
        }

        // Both directions use the same method name; only the optOut parameter tells them apart.
        String method = "optIn";

        // Build the server URL.
        urlString = buildServerUrl(urlString, method, params);

        // Create the parameters for the web service.
        parameters = new TaskParameters("POST", urlString, BodyType.None, null, BodyType.None);

        return parameters;
    }
}
