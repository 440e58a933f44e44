/*
 * Declares the asynchronous community operations the app can call. They cover loading the stream
 * of suggested users grouped by stream type, reading and setting opt-in status, voting on a user,
 * and updating the user's location. Each method returns nothing and delivers its outcome through
 * the callback passed last.
 */
package com.meldelix.words2.network.community;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.toybox.location.LatLng;
import com.meldelix.wwf3.Words2Constants.CommunityOpt;
import com.meldelix.wwf3.Words2Constants.CommunityStreamType;
import com.meldelix.words2.datamodel.CommunityUser;

import java.util.List;
import java.util.Map;

/**
 * Provides access to the community service endpoints.
 */
public interface CommunityProvider {
    void fetchCommunityStream(int limit, String view, LatLng location, String mode, String gender, int max, int variant, boolean userRequested, PBRRemoteServiceCallback<Map<CommunityStreamType, List<CommunityUser>>> response);

    void fetchCommunityOptIn(PBRRemoteServiceCallback<CommunityOpt> communityOptInResponse);

    /**
     * Callbacks typed Void carry no data; they only report completion or failure.
     */
    void postCommunityVote(long zid, long trackId, String type, boolean up, PBRRemoteServiceCallback<Void> communityVoteResponse);

    void setCommunityOptIn(boolean optedIn, LatLng location, PBRRemoteServiceCallback<Void> setCommunityOptInResponse);

    void updateCommunityLocation(LatLng location, PBRRemoteServiceCallback<Void> updateCommunityLocationResponse);
}
