package com.meldelix.wfframework.network.group;

import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints used by WFGroupProvider.
 */
interface WFGroupService {
    @GET("users/react_suggested_friends")
    Call<List<ReactNoTurnSuggestedFriend>> fetchReactSuggestedFriends(@Query("sorter") String sorter);

    /**
     * Declared as a list of DiscoverUser: the converter registered for that type
     * (DiscoverUsersConverter) turns the reply into the DiscoverData that the callers get.
     */
    @POST("users/discover_candidates")
    Call<List<DiscoverUser>> fetchDiscoverUsers(@Query("motd_categories") String commaDelimitedMotdCategories,
                                                @Body Map<String, Object> discoverUsersInputs);
}
