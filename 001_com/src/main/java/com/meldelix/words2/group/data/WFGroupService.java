/*
 * Declares the Retrofit endpoints, relative to the base URL, that WFGroupProvider calls. One is a
 * GET of suggested friends with a sorter query. The other is a POST of discover candidates, where
 * the map is the body and the sort and comma-joined exclusions are query parameters.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface WFGroupService
{
    @GET("users/react_suggested_friends")
    Call<List<ReactNoTurnSuggestedFriend>> fetchReactSuggestedFriends(@Query("sorter") String sorter);

    @POST("users/discover_candidates")
    Call<List<DiscoverUser>> fetchDiscoverUsers(@Query("motd_sort") Integer motdSort,
                                                @Query("motd_exclusions") String commaDelimitedMotdExclusions,
                                                @Body HashMap<String, Object> discoverUsersInputs);
}
