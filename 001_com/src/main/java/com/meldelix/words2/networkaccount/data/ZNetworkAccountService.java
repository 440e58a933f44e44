/*
 * Declares the four Retrofit endpoints of the network account API. Each path starts with the route
 * supplied at call time, and each method returns an unexecuted Call that the caller enqueues.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.MatchingContactsRequest;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ZNetworkAccountService {
    /**
     * The route fills a single path segment. Because encoded is not set, Retrofit percent-encodes
     * it, so a slash in the route becomes %2F.
     */
    @GET("{network_account_path}/blocked_list")
    Call<List<Long>> getBlockedUsers(@Path("network_account_path") String route);

    /**
     * Block and unblock take the same map body and both reply with a list of longs.
     */
    @POST("{network_account_path}/block")
    Call<List<Long>> blockUsers(@Path("network_account_path") String route, @Body Map<String, Object> blockUserData);

    @POST("{network_account_path}/unblock")
    Call<List<Long>> unblockUsers(@Path("network_account_path") String route, @Body Map<String, Object> blockUserData);

    @POST("{network_account_path}/matching_contacts")
    Call<List<User>> fetchUsersMatchingContacts(@Path("network_account_path") String route, @Body MatchingContactsRequest body);
}
