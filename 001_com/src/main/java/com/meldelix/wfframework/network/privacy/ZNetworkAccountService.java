package com.meldelix.wfframework.network.privacy;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Every path starts with the network account route given at call time.
 */
interface ZNetworkAccountService {
    /**
     * The route replaces {network_account_path}, so both paths begin with the same prefix.
     */
    @GET("{network_account_path}/blocked_list")
    Call<List<Long>> getBlockedUsers(@Path("network_account_path") String route);

    @POST("{network_account_path}/block")
    Call<List<Long>> blockUsers(@Path("network_account_path") String route, @Body Map<String, Object> blockUserData);
}
