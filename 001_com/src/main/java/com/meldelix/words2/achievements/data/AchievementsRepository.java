/*
 * Keeps achievement definitions, tiers and levels in local database storages, fetches them from an
 * AchievementsProvider and pushes refreshed lists to subscribers. getAchievements first emits what
 * the DB holds and, if that is empty, starts a one-time definitions fetch. Fetched definitions are
 * saved and may chain a progress fetch, whose result is saved, reloaded from the DB and published
 * on achievementsRelay. updateAchievementProgress follows the same save, reload and publish path
 * for progress that arrives from elsewhere. Fetch times, cold-launch counts and FTUE flags live in
 * the SharedPreferences of AchievementsStorageService, read either through its methods or directly
 * by key.
 */
package com.meldelix.words2.achievements.data;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementLevelsModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.responses.AchievementCompletedZoomMessage;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.achievements.domain.AchievementMapper;
import com.meldelix.words2.achievements.domain.AchievementWithTiers;
import com.meldelix.words2.achievements.domain.AchievementWithTiersMapper;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.network.utils.RetryExponentialBackoff;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * A repository for accessing achievement information and settings.
 */
@Singleton
public class AchievementsRepository {
    private static final String TAG = "AchievementsRepository";
    /**
     * Source of reloaded lists: a PublishRelay never completes and hands each list only to
     * subscribers present at call time, so a late subscriber depends on the startWith snapshot in
     * getAchievements for current data.
     */
    private Relay<List<Achievement>, List<Achievement>> achievementsRelay = PublishRelay.create();

    @NonNull private AchievementsProvider achievementsProvider;
    @NonNull private AchievementsStorageService storageService;
    @NonNull private final AchievementDatabaseStorage achievementDatabaseStorage;
    @NonNull private final AchievementLevelsDatabaseStorage achievementLevelsStorage;
    @NonNull private final AchievementTierDatabaseStorage achievementTierStorage;
    @NonNull private AchievementAndTierDatabaseModelListMapper achievementListMapper;
    @NonNull private AchievementMapper achievementMapper;
    @NonNull private AchievementTierDatabaseModelMapper achievementTierModelMapper;
    @NonNull private AchievementWithTiersMapper achievementWithTiersMapper;
    @NonNull private AchievementAndTierDatabaseModelMapper achievementAndTierModelMapper;
    @NonNull private AchievementLevelsModelMapper achievementLevelsMapper;
    @NonNull private SystemTimeProvider systemTimeProvider;

    /**
     * Set once the first empty list triggers a definitions fetch; nothing in this class clears it,
     * so each repository instance starts that automatic fetch at most once.
     */
    private boolean definitionsFetchRequested;
    @NonNull private ExceptionLogger exceptionLogger;

    @Inject
    AchievementsRepository(@NonNull AchievementsProvider achievementsProvider,
                           @NonNull AchievementsStorageService storageService,
                           @NonNull AchievementDatabaseStorage achievementDatabaseStorage,
                           @NonNull AchievementTierDatabaseStorage achievementTierDatabaseStorage,
                           @NonNull AchievementLevelsDatabaseStorage achievementLevelsDatabaseStorage,
                           @NonNull AchievementAndTierDatabaseModelListMapper achievementListMapper,
                           @NonNull AchievementMapper achievementMapper,
                           @NonNull AchievementTierDatabaseModelMapper achievementTierModelMapper,
                           @NonNull AchievementWithTiersMapper achievementWithTiersMapper,
                           @NonNull AchievementLevelsModelMapper achievementLevelsModelMapper,
                           @NonNull AchievementAndTierDatabaseModelMapper achievementAndTierModelMapper,
                           @NonNull SystemTimeProvider systemTimeProvider,
                           @NonNull ExceptionLogger exceptionLogger) {
        this.achievementsProvider = achievementsProvider;
        this.storageService = storageService;
        this.achievementDatabaseStorage = achievementDatabaseStorage;
        this.achievementTierModelMapper = achievementTierModelMapper;
        this.achievementLevelsStorage = achievementLevelsDatabaseStorage;
        this.achievementTierStorage = achievementTierDatabaseStorage;
        this.achievementListMapper = achievementListMapper;
        this.achievementWithTiersMapper = achievementWithTiersMapper;
        this.achievementAndTierModelMapper = achievementAndTierModelMapper;
        this.achievementMapper = achievementMapper;
        this.achievementLevelsMapper = achievementLevelsModelMapper;
        this.systemTimeProvider = systemTimeProvider;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Get the list of achievements.
     * Currently, this only returns achievement definitions and does not include details of completed tiers.
     * @return an Observable for the list of achievements.
     */
    @NonNull
    public Observable<List<Achievement>> getAchievements() {
        // loadCachedAchievements is called here, so the row query for the snapshot runs when
        // getAchievements is called, while tier lookups and mapping run at subscription. The
        // snapshot is emitted first, then each later relay list, and every emission to every
        // subscriber passes through fetchDefinitionsIfEmpty.
        return achievementsRelay.startWith(loadCachedAchievements())
                .doOnNext(new Action1<List<Achievement>>() {
                    @Override
                    public void call(List<Achievement> achievements) {
                        fetchDefinitionsIfEmpty(achievements);
                    }
                });
    }

    /**
     * Fetch achievement definitions if needed.
     * @param achievements a list of achievements which may be empty, triggering the request.
     */
    private void fetchDefinitionsIfEmpty(List<Achievement> achievements) {
        // Both conditions are needed. For example, two subscribers that each receive an empty
        // snapshot start only one fetch, because the second one finds the flag already true.
        if ((ListUtils.isEmpty(achievements) && !definitionsFetchRequested)) {
            definitionsFetchRequested = true;
            fetchAchievementDefinitions();
        }
    }

    /**
     * Load any cached achievements from the DB.
     *
     * @return an Observable for the list of achievements loaded from the DB.
     */
    @NonNull
    private Observable<List<Achievement>> loadCachedAchievements() {
        // Pairs each stored achievement row with its tiers, maps the pair to an Achievement, drops
        // entries whose category is INVALID and collects the rest into one list. With no rows it
        // emits an empty list, which is what makes getAchievements request definitions.
        return Observable.from(achievementDatabaseStorage.find())
            .map(new Func1<AchievementDatabaseModel, Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>() {
                @Override
                public Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> call(AchievementDatabaseModel model) {
                    return pairWithTiersForList(model);
                }
            })
            .map(new Func1<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>, Achievement>() {
                @Override
                public Achievement call(Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> achievementWithTiers) {
                    return toAchievement(achievementWithTiers);
                }
            })
            .filter(new Func1<Achievement, Boolean>() {
                @Override
                public Boolean call(Achievement achievement) {
                    return isValidAchievement(achievement);
                }
            })
            .toList()
            .doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onLoadError(throwable);
                }
            });
    }

    @NonNull
    private Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> pairWithTiersForList(AchievementDatabaseModel achievementDatabaseModel) {

        // Tiers are looked up by the row's serverId rather than by a local row ID.
        List<AchievementTierDatabaseModel> tierDatabaseModels = achievementTierStorage.getTiersForAchievement(achievementDatabaseModel.serverId());
        return new Pair<>(achievementDatabaseModel, tierDatabaseModels);
    }

    @NonNull
    private Achievement toAchievement(Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> achievementWithTiers) {
        return achievementMapper.map(achievementWithTiers);
    }

    @NonNull
    private static Boolean isValidAchievement(Achievement achievement) {
        // Entries that the mapper marks with AchievementCategory.INVALID are left out of the list.
        return achievement.category() != AchievementCategory.INVALID;
    }

    /**
     * Called from doOnError, so the error still reaches the subscriber after this reset; the
     * failed emission is not replaced with an empty list.
     */
    private void onLoadError(Throwable throwable) {
        // Reset the definitions fetch time after a failed DB read.
        storageService.setDefinitionsFetchTime(0);
    }

    /**
     * Fetch the achievement definitions from the server.
     */
    public void fetchAchievementDefinitions() {
        // The chain is subscribed here and nothing is returned. Network errors are retried with
        // RetryExponentialBackoff before later steps see them, and all the work runs on the
        // executor scheduler.
        achievementsProvider.getAchievements()
            .retryWhen(new RetryExponentialBackoff())
            .subscribeOn(W2Schedulers.executorScheduler())
            .doOnNext(new Action1<AchievementsResponse>() {
                @Override
                public void call(AchievementsResponse response) {
                    // The fetch time is recorded as soon as a response arrives, before mapping or
                    // saving, so it is set even if a later step fails.
                    markDefinitionsFetchTime(response);
                }
            })
            .map(new Func1<AchievementsResponse, List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>>() {
                @Override
                public List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> call(AchievementsResponse response) {
                    return mapDefinitionsResponse(response);
                }
            })
            .doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    AchievementsRepository.logFetchDefinitionsError(e);
                }
            })
            .doOnNext(new Action1<List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>>() {
                @Override
                public void call(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
                    // Definitions are saved before onDefinitionsFetched runs, so a chained
                    // progress fetch starts with them already in the DB; this path does not
                    // publish on the relay itself.
                    saveAchievementDefinitions(achievements);
                }
            })
            .subscribe(new Action1<List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>>() {
                @Override
                public void call(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
                    onDefinitionsFetched(achievements);
                }
            }, exceptionLogger::caughtException);
    }

    /**
     * Uses the current system time; the response itself is not read.
     */
    private void markDefinitionsFetchTime(AchievementsResponse achievementsResponse) {
        long lastFetchTime = systemTimeProvider.getSystemTime();
        storageService.setDefinitionsFetchTime(lastFetchTime);
    }

    @NonNull
    private List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> mapDefinitionsResponse(AchievementsResponse response) {
        return achievementListMapper.map(response);
    }

    private static void logFetchDefinitionsError(Throwable e) {
        String message = "fetchAchievementDefinitions:error " + e.toString();
    }

    private void onDefinitionsFetched(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
        // Progress is fetched only when storageService reports hasColdLaunchedMoreThanTwice and
        // shouldFetchAchievementsProgress is true. The last-fetch time is written right after the
        // request is started, not when it succeeds, so a failed request still waits a full
        // staleness interval before this path tries again.
        if (storageService.hasColdLaunchedMoreThanTwice() && shouldFetchAchievementsProgress()) {
            fetchAchievementProgress();
            setAchievementsProgressLastFetchTime(systemTimeProvider.getSystemTime());
        }
    }

    /**
     * Fetch the achievement progress from the server.
     */
    public void fetchAchievementProgress() {
        // Progress arrives in the same AchievementsResponse shape as definitions, so it goes
        // through the same list mapper and saveAchievementDefinitions. The whole DB is then
        // reloaded and the resulting list is published on the relay to current subscribers.
        achievementsProvider.getAchievementsProgress()
            .retryWhen(new RetryExponentialBackoff())
            .subscribeOn(W2Schedulers.executorScheduler())
            .map(achievementListMapper::map)
            .doOnNext(new Action1<List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>>() {
                @Override
                public void call(final List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
                    saveAchievementDefinitions(achievements);
                }
            })
            .flatMap(new Func1<List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>, Observable<List<Achievement>>>() {
                @Override
                public Observable<List<Achievement>> call(final List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
                    // The mapped list is not used. Reloading from the DB after the save means the
                    // published list also holds rows that were not in this response, with INVALID
                    // entries filtered out.
                    return loadAchievementsAfterProgress(achievements);
                }
            })
            .subscribe(achievements -> emitAchievements(achievements), exceptionLogger::caughtException);
    }

    @NonNull
    private Observable<List<Achievement>> loadAchievementsAfterProgress(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
        return loadCachedAchievements();
    }

    private void emitAchievements(@NonNull List<Achievement> achievements) {
        achievementsRelay.call(achievements);
    }

    /**
     * Same save, reload and publish sequence as fetchAchievementProgress, but for a response the
     * caller already holds, so there is no network call and no retry. The method returns at once
     * and the work runs on the executor scheduler.
     */
    public void updateAchievementProgress(AchievementsResponse achievementProgressResponse) {
        Observable.just(achievementProgressResponse)
                .subscribeOn(W2Schedulers.executorScheduler())
                .map(achievementListMapper::map)
                .doOnNext(new Action1<List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>>() {
                    @Override
                    public void call(final List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
                        saveAchievementDefinitions(achievements);
                    }
                })
                .flatMap(new Func1<List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>, Observable<List<Achievement>>>() {
                    @Override
                    public Observable<List<Achievement>> call(final List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
                        return loadAchievementsAfterUpdate(achievements);
                    }
                })
                .subscribe(achievements -> emitUpdatedAchievements(achievements), exceptionLogger::caughtException);
    }

    @NonNull
    private Observable<List<Achievement>> loadAchievementsAfterUpdate(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
        return loadCachedAchievements();
    }

    private void emitUpdatedAchievements(@NonNull List<Achievement> achievements) {
        achievementsRelay.call(achievements);
    }

    /**
     * Persist the achievement onto the local DB.
     */
    public void persistAchievementResponse(@NonNull AchievementResponse achievementResponse) {
        // Saves one achievement row and its tiers on the calling thread. Nothing is published on
        // the relay, so subscribers see the change only after the next reload.
        Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> pair = achievementAndTierModelMapper.map(achievementResponse);
        saveAchievementWithTiers(pair);
    }

    /**
     * Update the achievement tier to the local DB.
     */
    public void persistAchievementTierResponse(@NonNull AchievementCompletedZoomMessage achievementCompletedZoomMessage) {
        // Writes a single tier only; the parent achievement row is not touched and the relay is
        // not notified.
        AchievementTierDatabaseModel achievementTierDatabaseModel = achievementTierModelMapper.mapZoom(achievementCompletedZoomMessage);
        achievementTierStorage.save(achievementTierDatabaseModel);
    }

    private void saveAchievementDefinitions(List<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>> achievements) {
        // Pairs are saved in list order; an exception from storage stops the loop, leaving earlier
        // pairs saved and later ones not.
        for (int i = 0; i < achievements.size(); i++) {
            saveAchievementWithTiers(achievements.get(i));
        }
    }

    private void saveAchievementWithTiers(@NonNull Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> achievementWithTiers) {
        AchievementDatabaseModel achievementDbModel = achievementWithTiers.first;
        // The achievement row is written before its tiers; an empty tier list writes only the row.
        achievementDatabaseStorage.save(achievementDbModel);
        List<AchievementTierDatabaseModel> tierModels = achievementWithTiers.second;
        if (!ListUtils.isEmpty(tierModels)) {
            for (int i = 0; i < tierModels.size(); ++i) {
                achievementTierStorage.save(tierModels.get(i));
            }
        }
    }

    /**
     * Load an achievement and all of its tiers from the DB.
     *
     * @param achievementId The ID of the achievement in the database.
     * @return an Observable for an achievement with its tiers loaded from the DB.
     */
    @NonNull
    public Observable<AchievementWithTiers> getAchievementWithTiers(final long achievementId) {
        // defer moves the DB lookup to subscription time, so each subscriber gets a fresh read. A
        // missing ID then surfaces as onError with ModelObjectNotFoundException instead of
        // throwing from this call.
        return Observable.defer(new Func0<Observable<AchievementDatabaseModel>>() {
            @Override
            public Observable<AchievementDatabaseModel> call() {
                return loadAchievementDatabaseModel(achievementId);
            }
        })
            .map(new Func1<AchievementDatabaseModel, Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>>() {
                @Override
                public Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> call(AchievementDatabaseModel achievementDatabaseModel) {
                    return pairWithTiers(achievementDatabaseModel);
                }
            })
            .map(new Func1<Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>>, AchievementWithTiers>() {
                @Override
                public AchievementWithTiers call(Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> achievementWithTiers) {
                    return toAchievementWithTiers(achievementWithTiers);
                }
            }).doOnError(new Action1<Throwable>() {
                @Override
                public void call(final Throwable throwable) {
                    onLookupError(throwable);
                }
            });
    }

    @NonNull
    private Observable<AchievementDatabaseModel> loadAchievementDatabaseModel(long achievementId) {
        try {
            AchievementDatabaseModel achievementDatabaseModel = achievementDatabaseStorage.get(achievementId);
            return Observable.just(achievementDatabaseModel);

        } catch (ModelObjectNotFoundException e) {
            return Observable.error(e);
        }
    }

    private Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> pairWithTiers(@NonNull AchievementDatabaseModel achievementDatabaseModel) {
        List<AchievementTierDatabaseModel> tierDatabaseModels = achievementTierStorage.getTiersForAchievement(achievementDatabaseModel.serverId());
        return new Pair<>(achievementDatabaseModel, tierDatabaseModels);
    }

    private AchievementWithTiers toAchievementWithTiers(Pair<AchievementDatabaseModel, List<AchievementTierDatabaseModel>> achievementWithTiers) {
        return achievementWithTiersMapper.map(achievementWithTiers);
    }

    /**
     * Reached only through doOnError in getAchievementWithTiers, for example when the ID is not
     * stored; the error still reaches the subscriber.
     */
    private void onLookupError(Throwable throwable) {
        // Reset the definitions fetch time after a failed DB read.
        storageService.setDefinitionsFetchTime(0);
    }

    /**
     * Load an achievement level from the DB.
     *
     * @param achievementId The ID of the level in the database.
     * @return an Observable for the level, empty if it is not stored.
     */
    @NonNull
    public Observable <AchievementLevelsDatabaseModel> getAchievementLevel(final long achievementId) {
        // Unlike getAchievementWithTiers, the lookup runs immediately on the calling thread, and a
        // missing level gives an empty Observable rather than an error.
        try {
            AchievementLevelsDatabaseModel achievementLevelsDatabaseModel = achievementLevelsStorage.get(achievementId);
            return Observable.just(achievementLevelsDatabaseModel);
        } catch (ModelObjectNotFoundException e) {
            return Observable.empty();
        }
    }

    /**
     * @return an Observable for a list of completed tiers.
     *
     */
    @NonNull
    public Observable <List<AchievementTierDatabaseModel>> getCompletedTiers() {
        // The query runs when this method is called, not on subscription, so every subscriber
        // receives that same snapshot.
        List<AchievementTierDatabaseModel> completedTiers = achievementTierStorage.getCompletedTiers();
        return Observable.just(completedTiers);
    }

    public Observable<AchievementLevels> fetchAchievementLevels() {
        // Nothing is subscribed here, so no request is made until the caller subscribes, and no
        // subscribeOn is applied, which leaves the thread to the caller. Levels are saved before
        // the fetch time, so a failed save leaves the previous fetch time in place.
        return achievementsProvider.getLevels()
                .retryWhen(new RetryExponentialBackoff())
                .doOnNext(this::saveLevels)
                .doOnNext(this::saveLevelsFetchTime);
    }

    private void saveLevels(@NonNull AchievementLevels achievementLevels) {
        List<AchievementLevelsDatabaseModel> achievementLevelsDatabaseModels = achievementLevelsMapper.map(achievementLevels);
        for (AchievementLevelsDatabaseModel dbModel : achievementLevelsDatabaseModels) {
            achievementLevelsStorage.save(dbModel);
        }
    }

    private void saveLevelsFetchTime(@NonNull AchievementLevels achievementLevels) {
        // Stored under the key that getLevelLastFetchTime reads back.
        storageService.sharedPreferences.edit().putLong("achievement_level_last_fetch_time_key", systemTimeProvider.getSystemTime()).apply();
    }

    public void updateLevelUpDates(@Nullable Map<String, String> levelCompletedDateMap) {
        // An empty map changes nothing.
        if (MapUtils.isEmpty(levelCompletedDateMap)) {
            return;
        }

        SharedPreferences preferences = storageService.sharedPreferences;
        // Highest level number whose completion date has already been written; 0 when none has.
        long biggestPersistedLevel = preferences.getLong("highest_level_up_date_persisted", 0L);

        //Update levelUpTimes iff there are any missing levels and there are levelUpDates in the map
        if (biggestPersistedLevel < achievementLevelsStorage.numberOfLevels()) {
            long biggestReceivedLevel = 0L;
            // Worked example: with 10 levels stored and 3 persisted, the keys "2", "4" and "5"
            // update levels 4 and 5, skip 2, and raise the persisted value to 5. Keys must parse
            // as longs, or Long.valueOf throws NumberFormatException.
            for (Map.Entry<String, String> entry : levelCompletedDateMap.entrySet()) {
                long key = Long.valueOf(entry.getKey());
                String levelCompletedDate = entry.getValue();
                if (biggestPersistedLevel < key) {
                    achievementLevelsStorage.updateCompletedDate(key, levelCompletedDate);
                }

                if (biggestReceivedLevel < key) {
                    biggestReceivedLevel = key;
                }
            }

            // The stored maximum only grows; a map whose keys are all at or below it leaves the
            // stored value unchanged.
            if (biggestPersistedLevel < biggestReceivedLevel) {
                storageService.sharedPreferences.edit().putLong("highest_level_up_date_persisted", biggestReceivedLevel).apply();
            }
        }
    }

    public boolean shouldFetchAchievementsProgress() {
        long lastFetchTime = getAchievementsProgressLastFetchTime();
        // A value of 0 or less means progress has never been fetched (the preference defaults to
        // 0), so a fetch is due.
        if (lastFetchTime <= 0) {
            return true;
        }

        long now = systemTimeProvider.getSystemTime();
        // The config interval is in seconds and the stored times are in milliseconds. Example:
        // with an interval of 3600 s the limit is 3,600,000 ms, so a gap of 3,600,001 ms returns
        // true and a gap of exactly 3,600,000 ms returns false.
        return now - lastFetchTime > TimeUnit.SECONDS.toMillis(Words2Config.getAchievementProgressStalenessIntervalSeconds());
    }

    public void updateLevelXpGoal(long levelNumber, long levelXpGoal) {
        achievementLevelsStorage.updateXpToNextLevel(levelNumber, levelXpGoal);
    }

    public long getAchievementsDefinitionLastFetchTime() {
        // Read directly by key, with a default of 0 when no fetch time has been stored.
        return storageService.sharedPreferences.getLong("achievements_definition_last_fetch_time_key", 0L);
    }

    public void setHasSeenAchievementsGamelistFtue(boolean hasSeenFtue) {
        storageService.setHasSeenAchievementsGamelistFtue(hasSeenFtue);
    }

    public boolean getHasSeenAchievementsGameslistFtue() {
        return storageService.getHasSeenAchievementsGameslistFtue();
    }

    public void setShowGameslistFtueBadge(boolean show) {
        // Stored directly under the key that getShowGameslistFtueBadge reads, and that getter
        // returns false until this has been called.
        storageService.sharedPreferences.edit().putBoolean("show_gameslist_ftue_badge", show).apply();
    }

    public boolean getShowGameslistFtueBadge() {
        return storageService.sharedPreferences.getBoolean("show_gameslist_ftue_badge", false);
    }

    public void setHasSeenAchievementsListFtue() {
        storageService.setHasSeenAchievementsListFtue();
    }

    public boolean getHasSeenAchievementsListFtue() {
        return storageService.getHasSeenAchievementsListFtue();
    }

    public void setAchievementsCompletedFTUESeen() {
        storageService.setAchievementsCompletedFTUESeen();
    }

    public boolean getAchievementsCompletedFTUESeen() {
        return storageService.getAchievementsCompletedFTUESeen();
    }

    public long getLevelLastFetchTime() {
        return storageService.sharedPreferences.getLong("achievement_level_last_fetch_time_key", 0L);
    }

    public boolean hasAchievementDefinitions() {
        return achievementDatabaseStorage.countRows() > 0;
    }

    public boolean hasColdLaunchedWithAchievementsExperiment() {
        // True only once the stored count is at least 2: a count of 1 gives false and a count of 2
        // gives true.
        return storageService.sharedPreferences.getInt("has_cold_launched_count", 0) > 1;
    }

    public void setColdLaunchedWithAchievementsExperiment(int amount) {
        // Stores the given count as is rather than incrementing it, so callers compute the new
        // total themselves, for instance from getColdLaunchedAmount.
        storageService.sharedPreferences.edit().putInt("has_cold_launched_count", amount).apply();
    }

    public int getColdLaunchedAmount() {
        return storageService.sharedPreferences.getInt("has_cold_launched_count", 0);
    }

    public boolean hasColdLaunchedMoreThanTwice() {
        return storageService.hasColdLaunchedMoreThanTwice();
    }

    public void setAchievementsProgressLastFetchTime(long lastFetchTime) {
        // Read back by getAchievementsProgressLastFetchTime, which shouldFetchAchievementsProgress
        // compares against the staleness interval.
        storageService.sharedPreferences.edit().putLong("achievements_progress_last_fetch_time_key", lastFetchTime).apply();
    }

    public long getAchievementsProgressLastFetchTime() {
        return storageService.sharedPreferences.getLong("achievements_progress_last_fetch_time_key", 0L);
    }

    public long getFirstSecondOfTheDay() {
        // Returns 0 when nothing has been stored; the value is kept under the key that
        // setFirstSecondOfTheDay writes and is passed through without any unit conversion.
        return storageService.sharedPreferences.getLong("first_millisecond_of_the_day", 0L);
    }

    public void setFirstSecondOfTheDay(long firstSecondOfTheDay) {
        storageService.sharedPreferences.edit().putLong("first_millisecond_of_the_day", firstSecondOfTheDay).apply();
    }

    public int getAchievementCompleteDialogSeenToday() {
        // A counter with a default of 0; this class only stores and returns it, so resetting it is
        // up to callers.
        return storageService.sharedPreferences.getInt("achievement_complete_dialog_seen_today", 0);
    }

    public void setAchievementCompleteDialogSeenToday(int amountOfTimesSeenToday) {
        storageService.sharedPreferences.edit().putInt("achievement_complete_dialog_seen_today", amountOfTimesSeenToday).apply();
    }

    @VisibleForTesting
    public void clearData() {
        // Clears every key in the storage service's SharedPreferences, including the fetch times,
        // cold-launch count and FTUE flags read here. DB rows and the in-memory
        // definitionsFetchRequested flag are left as they are.
        storageService.sharedPreferences.edit().clear().apply();
    }
}
