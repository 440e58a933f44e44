/*
 * A Retrofit interface for the profiles endpoint under the network-account path. GET reads
 * profiles and PUT writes them.
 */
package com.meldelix.wwf3.zlmc.data;

import com.meldelix.wwf3.zlmc.domain.Profile;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ZProfileService {

    /**
     * Returns an Observable, so a matching Rx call adapter must be registered on the Retrofit
     * instance; zids and fields are comma-joined strings.
     */
    @GET("{network_account_path}/profiles")
    Observable<List<Profile>> fetchProfilesObservable(
            @Path("network_account_path") String networkAccountRoute,
            @Query("zids") String zids,
            @Query("fields") String fields);

    /**
     * Returns a Call that the caller must enqueue or execute; the map is sent as the request body.
     */
    @PUT("{network_account_path}/profiles")
    Call<JSONObject> setProfile(@Path("network_account_path") String networkAccountRoute,
            @Body Map<String, Object> params);
}
