/*
 * Sends daily login bonus grant requests to the server through a Retrofit service, copying the
 * request's calendar id, day and timestamp into a map body for the PUT call.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Retrofit-backed implementation; service is built by the base class from the class returned by
 * getServiceClass().
 */
public class WFDailyLoginBonusProvider extends WFBaseProvider<WFDailyLoginBonusService> implements DailyLoginBonusNetworkProvider
{
    @Inject
    public WFDailyLoginBonusProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                                     @Named("game_type") String gameType,
                                     @Named("base_url") String baseUrl,
                                     WFServiceConverterFactory serviceConverterFactory)
    {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    /**
     * Must return the same interface type as the class's generic parameter.
     */
    @Override
    public Class<WFDailyLoginBonusService> getServiceClass()
    {
        return WFDailyLoginBonusService.class;
    }

    @Override
    public Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(final DailyLoginBonusGrantRequest request)
    {
        // Keys are the server's snake_case field names, and the base class's converter serializes
        // the map, so renaming a key changes the request body sent on the wire.
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("calendar_id", request.calendarId());
        requestBody.put("day", request.day());
        requestBody.put("timestamp", request.timestamp());

        // service is inherited from WFBaseProvider; the Observable is not subscribed here, so no
        // request goes out until a caller subscribes.
        return service.grantDailyLoginBonusReward(requestBody);
    }
}
