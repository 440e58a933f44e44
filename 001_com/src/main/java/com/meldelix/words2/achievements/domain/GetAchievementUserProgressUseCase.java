/*
 * Produces the current user's achievement progress, combining profile data with the achievement
 * level record. When subscribed, loadUserProgress reads the current user from the user center.
 * loadProgressForUser then looks up that user's level in the repository, and toProgressData merges
 * the user and the level record into one AchievementsUserProgressionData.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementLevelsDatabaseModel;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAchievementUserProgressUseCase extends UseCase<AchievementsUserProgressionData, Void> {

    private final Words2UserCenter userCenter;
    private final AchievementsRepository repository;

    @Inject
    public GetAchievementUserProgressUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                             @Named(value = "scheduler_subscriber") Scheduler uiSubscriberThread,
                                             @Named(value = "scheduler_observer") Scheduler mainThread,
                                             Words2UserCenter userCenter,
                                             AchievementsRepository repository) {
        super(memoryLeakMonitor, uiSubscriberThread, mainThread);
        this.userCenter = userCenter;
        this.repository = repository;
    }

    /**
     * flatMap runs one level lookup for each user the user center emits and merges the results
     * into one stream.
     */
    private Observable loadUserProgress() {
        return userCenter.getCurrentUser()
                .flatMap(user -> loadProgressForUser(user));
    }

    /**
     * The level comes from the record's serverId and the goal XP from its levelXPGoal, while
     * current XP, id, name initial and picture come from the user. hasNextLevel is set to true for
     * every level.
     */
    private static AchievementsUserProgressionData toProgressData(User user, AchievementLevelsDatabaseModel achievementLevel) {
        return AchievementsUserProgressionData.builder()
                .userId(user.getUserId())
                .currentXp(user.getXpForCurrentLevel())
                .level(achievementLevel.serverId())
                .userInitial(StringUtils.firstLetterUpper(user.getDisplayName()))
                .profileImageUrl(user.getProfilePictureURL())
                .hasNextLevel(true)
                .goalXp(achievementLevel.levelXPGoal())
                .build();
    }

    private Observable loadProgressForUser(User user) {
        // A user at level 0 or -3 is looked up as level 1, while a user at level 7 is looked up as
        // level 7.
        final long trueLevel = user.getLevel() < 1 ? 1L : user.getLevel(); // Use Level 1 if user's level is invalid.
        return repository.getAchievementLevel(trueLevel)
                .map(achievementLevel -> toProgressData(user, achievementLevel));
    }

    @Override
    public Observable<AchievementsUserProgressionData> buildUseCaseObservable(Void unused) {
        // Deferring keeps the user lookup from running until something subscribes, and it runs
        // again on each subscription.
        return Observable.defer(() -> loadUserProgress());
    }
}
