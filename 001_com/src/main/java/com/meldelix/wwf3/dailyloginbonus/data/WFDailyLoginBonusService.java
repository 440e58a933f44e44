/*
 * Retrofit interface for the grant endpoint: a PUT to users/grant_calendar_bonus with the map sent
 * as the request body.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.PUT;

import rx.Observable;

interface WFDailyLoginBonusService
{
    @PUT("users/grant_calendar_bonus")
    Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(@Body Map<String, Object> requestBody);
}
