/*
 * Declares the Retrofit HTTP endpoints of the community service, one method per request. Every
 * method takes the environment-specific base segment, which Retrofit substitutes for
 * {community_path} in the relative URL. Each returns an unstarted Call that the provider then
 * enqueues.
 */
package com.meldelix.words2.network.community;

import com.meldelix.wwf3.Words2Constants.CommunityOpt;
import com.meldelix.wwf3.Words2Constants.CommunityStreamType;
import com.meldelix.words2.datamodel.CommunityUser;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit networking interface for the community service.
 */
public interface ZCommunityService {
    /**
     * Boxed parameters are left out of the URL when null, while the primitive refresh flag is
     * always sent as true or false.
     */
    @GET("{community_path}/matches")
    Call<Map<CommunityStreamType, List<CommunityUser>>> fetchCommunityStream(@Path("community_path") String basePath,
                                                                             @Query("limit") Integer limit,
                                                                             @Query("view") String view,
                                                                             @Query("lat") Double posLat,
                                                                             @Query("lon") Double posLon,
                                                                             @Query("mode") String mode,
                                                                             @Query("gender") String gender,
                                                                             @Query("max") Integer max,
                                                                             @Query("variant") Integer variant,
                                                                             @Query("refresh") boolean userRequested);

    /**
     * GET and POST share the optIn path: this one reads the current status, and the POST below
     * changes it.
     */
    @GET("{community_path}/optIn")
    Call<CommunityOpt> fetchCommunityOptIn(@Path("community_path") String basePath);

    /**
     * All vote data travels in the query string and the request has no body; up is expected to be
     * 1 or 0.
     */
    @POST("{community_path}/vote")
    Call<Void> postCommunityVote(@Path("community_path") String basePath,
                                 @Query("zid") long zid,
                                 @Query("trackId") long trackId,
                                 @Query("type") String type,
                                 @Query("up") int up);

    /**
     * A Retrofit converter turns the body object into the request payload.
     */
    @POST("{community_path}/optIn")
    Call<Void> setCommunityOptIn(@Path("community_path") String basePath,
                                 @Body SetCommunityOptInRequestBody optInBody);

    /**
     * The coordinates use the bracketed keys location[lat] and location[lon], and a null value
     * drops its key.
     */
    @POST("{community_path}/location")
    Call<Void> updateCommunityLocation(@Path("community_path") String basePath,
                                       @Query("location[lat]") Double lat,
                                       @Query("location[lon]") Double lon);
}
