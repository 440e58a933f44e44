/*
 * Retrofit interface with one GET endpoint. A route of "acct" fills {network_account_path} and
 * requests acct/blocked_list relative to the base URL.
 */
package com.meldelix.wwf3.networkaccount.data;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ZNetworkAccountService
{

    @GET("{network_account_path}/blocked_list")
    Call<List<Long>> getBlockedUsers(@Path("network_account_path") String networkAccountPath);
}
