/*
 * Serves achievement data from the server by forwarding each AchievementsProvider call to the
 * Retrofit service held by WFBaseProvider, which is built from the AchievementsService interface
 * that getServiceClass names. The HTTP client, game type, base URL and converter factory are
 * injected by name and passed straight to the base class.
 */
package com.meldelix.words2.achievements.data;

import androidx.annotation.NonNull;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * An implementation of AchievementsProvider for the GWF server.
 */
@Singleton
public class GwfAchievementsProvider extends WFBaseProvider<AchievementsService> implements AchievementsProvider {

    @Inject
    GwfAchievementsProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                            @Named("game_type") String gameType,
                            @Named("base_url") String baseUrl,
                            WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    @NonNull
    @Override
    public Observable<AchievementsResponse> getAchievements() {
        // Returns the service Observable as is; retries and threading are left to callers such as
        // AchievementsRepository.
        return service.getAchievements();
    }

    @NonNull
    @Override
    public Observable<AchievementsResponse> getAchievementsProgress() {
        return service.getAchievementsProgress();
    }

    @NonNull
    @Override
    public Observable<AchievementLevels> getLevels() {
        return service.getLevels();
    }

    /**
     * The base provider builds service from this interface, so it must be the one whose endpoints
     * are called here.
     */
    @Override
    public Class<AchievementsService> getServiceClass() {
        return AchievementsService.class;
    }
}
