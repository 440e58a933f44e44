/*
 * Declares the one network call that grants a daily login bonus reward, returning the server
 * response as an RxJava Observable.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantRequest;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusGrantResponse;

import rx.Observable;

public interface DailyLoginBonusNetworkProvider
{
    Observable<DailyLoginBonusGrantResponse> grantDailyLoginBonusReward(DailyLoginBonusGrantRequest request);
}
