/*
 * Retrofit interface for one profiles endpoint under a caller-supplied route. Two GET methods read
 * profiles by comma-joined zids and fields query values, and two PUT methods send a map body; each
 * pair differs only in returning a Call or an Observable.
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.words2.zlmc.domain.Profile;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ZProfileService
{
    @GET("{network_account_path}/profiles")
    Call<List<Profile>> fetchProfiles(@Path("network_account_path") String route,
                                      @Query("zids") String zids,
                                      @Query("fields") String fields);

    @GET("{network_account_path}/profiles")
    Observable<List<Profile>> fetchProfilesObservable(@Path("network_account_path") String route,
                                                      @Query("zids") String zids,
                                                      @Query("fields") String fields);

    @PUT("{network_account_path}/profiles")
    Call<JSONObject> setProfile(@Path("network_account_path") String route,
                                @Body Map<String,Object> params);

    /**
     * Declaring Response<Void> makes non-2xx replies arrive as emissions rather than errors, so
     * the caller must check isSuccessful itself; any success body is discarded.
     */
    @PUT("{network_account_path}/profiles")
    Observable<Response<Void>> setProfileObservable(@Path("network_account_path") String route,
                                @Body Map<String,Object> params);
}
