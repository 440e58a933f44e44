/*
 * Network badge source bound as a singleton. The base class is handed the HTTP client, game type,
 * base URL and converter factory, and getServiceClass() names WFBadgeService as its service type.
 * fetchBadgesForUser forwards each request to the service instance the base class holds.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

@Singleton
public class WFBadgeProvider extends WFBaseProvider<WFBadgeService> implements BadgeProvider {

    @Inject
    public WFBadgeProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                            @Named("game_type") String gameType,
                            @Named("base_url") String baseUrl,
                            WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    public Class<WFBadgeService> getServiceClass() {
        return WFBadgeService.class;
    }

    @Override
    public Observable<BadgesSyncResult> fetchBadgesForUser(long userId) {
        return WFBadgeProvider.this.service.fetchBadgesForUser(userId);
    }
}
