package com.meldelix.wwf3.gdpr.data;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface GdprService {
    /**
     * Posts to the PIN endpoint with app_id and meldelix_id filled from the arguments; the body map
     * is serialized as the JSON request body.
     */
    @POST("compliance/v1/apps/{app_id}/players/{meldelix_id}/pin")
    Observable<GdprPinResponse> fetchPin(@Header("app-id") int headerAppId,
                                         @Path("app_id") int appId,
                                         @Path("meldelix_id") long meldelixAccountId,
                                         @Body Map<String, Object> body);
}
