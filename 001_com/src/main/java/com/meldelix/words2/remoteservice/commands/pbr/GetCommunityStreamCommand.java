/*
 * Builds a GET request to the community "matches" method from filter settings fixed at
 * construction, and parses the JSON reply into a map from stream type to community user lists.
 * getParameters turns the fields into query parameters for buildServerUrl. parseJson hands the
 * reply to the serializer held by the application singleton, not one passed in.
 */
package com.meldelix.words2.remoteservice.commands.pbr;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.toybox.location.LatLng;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;
import com.meldelix.words2.datamodel.CommunityUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCommunityStreamCommand extends PBRRemoteServiceCommand<Map<Words2Constants.CommunityStreamType, List<CommunityUser>>> {
    private String view;
    private LatLng location;
    private String mode;
    private String gender;
    private int max;
    private int variant;
    private boolean refresh;
    /**
     * Sent on every request, unlike max, which is sent only when positive.
     */
    private int limit;

    public GetCommunityStreamCommand(Context context, String userId, int limit, String view, LatLng location, String mode,
                                     String gender, int max, int variant, boolean refresh,
                                     PBRRemoteServiceCallback<Map<Words2Constants.CommunityStreamType, List<CommunityUser>>> callback) {
        super(context, callback, userId);
        this.limit = limit;
        this.view = view;
        this.location = location;
        this.mode = mode;
        this.gender = gender;
        this.max = max;
        this.variant = variant;
        this.refresh = refresh;
    }

    @Override
    public TaskParameters getParameters() {
        final TaskParameters parameters;

        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(limit));
        // view, mode and gender are put without a null check, so a null value reaches
        // buildServerUrl as is.
        params.put("view", view);

        // Coordinates use plain lat and lon keys; with no location both keys are left out.
        if (location != null) {
            params.put("lat", String.valueOf(location.latitude));
            params.put("lon", String.valueOf(location.longitude));
        }

        params.put("mode", mode);
        params.put("gender", gender);

        // Zero or a negative max leaves the key out; for example, max 0 sends no max, while max 20
        // sends max=20.
        if (max > 0) {
            params.put("max", String.valueOf(max));
        }

        // variant and refresh are always sent; refresh goes as the text true or false.
        params.put("variant", String.valueOf(variant));
        params.put("refresh", String.valueOf(refresh));

        String urlString = buildServerUrl("https://api.words.example/" + getCommunityPath(), "matches", params);

        parameters = new TaskParameters("GET", urlString, BodyType.None, null, BodyType.JSON);

        return parameters;
    }

    @Override
    public Map<Words2Constants.CommunityStreamType, java.util.List<CommunityUser>> parseJson(JSONObject json) throws JSONException {
        // Reads the serializer through Words2Application.getInstance(), so parsing depends on that
        // singleton being available.
        return Words2Application.getInstance().getSerializer().parseCommunityStream(json);
    }
}
