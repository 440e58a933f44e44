package com.meldelix.words2.gdpr.data;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit definition of the GDPR compliance endpoint.
 */
public interface GdprService {

    /**
     * Fetches the GDPR pin for the given user.
     *
     * @return pin of the requested user id
     */
    @POST("compliance/v1/apps/{app_id}/players/{meldelix_id}/pin")
    Observable<GdprPinResponse> fetchPin(@Header("app-id") int appIdHeader,
                                         @Path("app_id") int appIdPath,
                                         @Path("meldelix_id") long playerId,
                                         @Body Map<String, Object> emptyRequest);
}
