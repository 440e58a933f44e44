/*
 * Serves achievement data from JSON resource files read through StringUtils.getStringResource,
 * parsing each file with the injected Gson into the same response types the server provider
 * returns. Every method wraps its load in Observable.defer, so the file is read and parsed at
 * subscription time, once per subscription. A failed read then arrives as onError rather than as
 * an exception thrown from the call.
 */
package com.meldelix.words2.achievements.data;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.common.utils.StringUtils;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func0;

@Singleton
public class MockAchievementsProvider implements AchievementsProvider {
    private Gson gson;

    @Inject
    MockAchievementsProvider(@Named("wf_autovalue_gson") Gson gson) {
        this.gson = gson;
    }

    @NonNull
    @Override
    public Observable<AchievementsResponse> getAchievements() {
        // Because of defer, a resubscription, such as the one retryWhen triggers in the
        // repository, reads and parses the file again.
        return Observable.defer(new Func0<Observable<AchievementsResponse>>() {
            @Override
            public Observable<AchievementsResponse> call() {
                return loadAchievementsResponse();
            }
        });
    }

    @NonNull
    private Observable<AchievementsResponse> loadAchievementsResponse() {
        try {
            String jsonString = StringUtils.getStringResource("achievements/get_achievements_response.json");
            AchievementsResponse achievementsResponse = gson.fromJson(jsonString, AchievementsResponse.class);
            return Observable.just(achievementsResponse);
        } catch (IOException e) {
            return Observable.error(e);
        }
    }

    @NonNull
    @Override
    public Observable<AchievementsResponse> getAchievementsProgress() {
        return Observable.defer(new Func0<Observable<AchievementsResponse>>() {
            @Override
            public Observable<AchievementsResponse> call() {
                return loadAchievementsProgressResponse();
            }
        });
    }

    @NonNull
    private Observable<AchievementsResponse> loadAchievementsProgressResponse() {
        try {
            // Same loading steps as getAchievements, but for the user progress file, parsed into
            // the same AchievementsResponse type that the repository maps in both cases.
            String jsonString = StringUtils.getStringResource("achievements/get_user_achievements.json");
            AchievementsResponse achievementsResponse = gson.fromJson(jsonString, AchievementsResponse.class);
            return Observable.just(achievementsResponse);
        } catch (IOException e) {
            return Observable.error(e);
        }
    }

    @NonNull
    @Override
    public Observable<AchievementLevels> getLevels() {
        return getAchievementLevelsFromResource("achievements/achievement_levels.json");
    }

    /**
     * Being protected and taking the path as a parameter, it lets subclasses load levels from
     * another resource; the only caller here passes one constant, which the suppression covers.
     */
    @SuppressWarnings("SameParameterValue")
    @NonNull
    protected Observable<AchievementLevels> getAchievementLevelsFromResource(final String resource) {
        return Observable.defer(new Func0<Observable<AchievementLevels>>() {
            @Override
            public Observable<AchievementLevels> call() {
                return loadLevelsFromResource(resource);
            }
        });
    }

    @NonNull
    private Observable<AchievementLevels> loadLevelsFromResource(String resource) {
        try {
            String jsonString = StringUtils.getStringResource(resource);
            AchievementLevels achievementLevels = gson.fromJson(jsonString, AchievementLevels.class);
            return Observable.just(achievementLevels);
        } catch (IOException e) {
            return Observable.error(e);
        }
    }
}
