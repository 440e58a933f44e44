/*
 * Implements the community calls over Retrofit. Each wrapper turns app-level arguments into the
 * path and query values that ZCommunityService expects, and builds a Call on the service held by
 * the base class. It then enqueues the Call with a ZServiceCallback that forwards the outcome to
 * the caller's callback. Every request goes to a path segment chosen from the current ZLMC
 * environment. Responses are parsed by the community converter factory passed to the base
 * constructor.
 */
package com.meldelix.words2.network.community;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.toybox.location.LatLng;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants.CommunityOpt;
import com.meldelix.wwf3.Words2Constants.CommunityStreamType;
import com.meldelix.words2.datamodel.CommunityUser;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Call;

/**
 * Provider Implementation for communicating with the ZCommunityService.
 */
public class ZCommunityProvider extends MeldelixApiBaseProvider<ZCommunityService> implements CommunityProvider {
    /**
     * Either constructor builds a new converter factory, which reads the serializer from the
     * application singleton, so Words2Application must already be set up.
     */
    public ZCommunityProvider(String baseUrl) {
        super(baseUrl, customConverterFactory());
    }

    public ZCommunityProvider(OkHttpClient client) {
        super(client, customConverterFactory());
    }

    // The base takes the converter factory in its constructor; the community one parses through the app's serializer.
    protected static ServiceConverterFactory customConverterFactory() {
        return new ZCommunityServiceConverterFactory(Words2Application.getInstance().getSerializer());
    }

    @Override
    public Class<ZCommunityService> getServiceClass() {
        return ZCommunityService.class;
    }

    // Production and staging use different community paths
    private static String getCommunityPath() {
        // The path is looked up on every request rather than cached, so a change of environment
        // applies to the next call.
        return (ZLMC.getInstance().getEnvironment() == ZLMC.Environment.PRODUCTION ?
            "cmm" : "gwfstaging-cmm");
    }

    //region ZCommunityService Wrappers
    @Override
    public void fetchCommunityStream(final int limit, final String view, final LatLng position,
                                     final String mode, final String gender, final int max,
                                     final int variant, final boolean userRequested,
                                     final PBRRemoteServiceCallback<Map<CommunityStreamType, List<CommunityUser>>> response) {
        // A null position sends neither lat nor lon, because Retrofit leaves out query parameters
        // whose value is null.
        Double posLat = position != null ? position.latitude : null;
        Double posLon = position != null ? position.longitude : null;
        // Zero or a negative max means no cap: it becomes null and the max parameter is dropped.
        // For example, max 25 sends max=25, while max 0 sends no max parameter.
        final Integer maxInt = max > 0 ? max : null;
        Call<Map<CommunityStreamType, List<CommunityUser>>> call = service.fetchCommunityStream(getCommunityPath(),
                limit,
                view,
                posLat,
                posLon,
                mode,
                gender,
                maxInt,
                variant,
            userRequested);

        // enqueue runs the request asynchronously, so this method returns before any response
        // arrives.
        call.enqueue(new ZServiceCallback<Map<CommunityStreamType, List<CommunityUser>>>(response));
    }

    @Override
    public void fetchCommunityOptIn(final PBRRemoteServiceCallback<CommunityOpt> communityOptInResponse) {
        Call<CommunityOpt> call = service.fetchCommunityOptIn(getCommunityPath());
        call.enqueue(new ZServiceCallback<CommunityOpt>(communityOptInResponse));
    }

    @Override
    public void postCommunityVote(final long zid, final long trackId, final String type, final boolean up,
                                  final PBRRemoteServiceCallback<Void> communityVoteResponse) {
        // The vote direction is sent as an int: 1 for up and 0 for down.
        Call<Void> call = service.postCommunityVote(getCommunityPath(),
                zid,
                trackId,
                type,
                (up ? 1 : 0));

        call.enqueue(new ZServiceCallback<Void>(communityVoteResponse));
    }

    @Override
    public void setCommunityOptIn(final boolean optIn, final LatLng location,
                                  final PBRRemoteServiceCallback<Void> setCommunityOptInResponse) {
        // SetCommunityOptInRequestBody decides whether the body holds coordinates or an opt-out
        // flag.
        Call<Void> call = service.setCommunityOptIn(getCommunityPath(), new SetCommunityOptInRequestBody(optIn, location));
        call.enqueue(new ZServiceCallback<Void>(setCommunityOptInResponse));
    }

    @Override
    public void updateCommunityLocation(final LatLng location, final PBRRemoteServiceCallback<Void> updateCommunityLocationResponse) {
        // A null location sends the request with neither coordinate.
        Call<Void> call = service.updateCommunityLocation(getCommunityPath(),
                location != null ? location.latitude : null,
                location != null ? location.longitude : null);

        call.enqueue(new ZServiceCallback<Void>(updateCommunityLocationResponse));
    }

    //endregion
}
