/*
 * Produces, for a given level number, an Observable of that level's XP goal paired with how much
 * of it the current user has earned. The goal is fetched from AchievementsManager for the level
 * below the one asked about. Each emitted goal is then combined with the user's level, which is
 * read from the shared component provider at mapping time rather than at build time.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.achievements.data.AchievementLevelXpStatusData;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetXpStatusForLevelUseCase extends UseCase<AchievementLevelXpStatusData, Long> {
  private AchievementsManager mAchievementsManager;
  private Words2Application mApp;

  @Inject
  public GetXpStatusForLevelUseCase(AchievementsManager mAchievementsManager,
                                    Words2Application app,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler scheduler,
                                    @Named("scheduler_observer") Scheduler scheduler1) {
    super(memoryLeakMonitor, scheduler, scheduler1);
    this.mAchievementsManager = mAchievementsManager;
    this.mApp = app;
  }

  @Override
  public Observable<AchievementLevelXpStatusData> buildUseCaseObservable(Long levelNumber) {
    // A null level yields an empty Observable, so subscribers see completion with no item.
    if (levelNumber != null) {
      // The goal looked up belongs to the previous level number: asking for level 5 queries
      // getLevelXpGoal(4).
      final long previousLevel = levelNumber - 1;
      // defer postpones the manager call until each subscription rather than running it when the
      // Observable is built.
      return Observable.defer(() -> observeXpStatus(previousLevel, levelNumber));
    }

    return Observable.empty();
  }

  private Observable observeXpStatus(long previousLevelNumber, Long currentLevelNumber) {
    return mAchievementsManager.getLevelXpGoal(previousLevelNumber)
        .map(data -> createXpStatusData(currentLevelNumber, data));
  }

  /**
   * currentXp stays 0 when no user is found or the user is more than one level below levelNumber.
   */
  private static AchievementLevelXpStatusData createXpStatusData(Long levelNumber, Long levelXpGoal) {
    long currentXp = 0;
    try {
      User user = W2ComponentProvider.get().provideUserCenter().getUser();
      // Example: a user at level 6 asking about level 5 has completed it, so currentXp equals the
      // full goal. A user at level 4 asking about level 5 is working toward it, so the next branch
      // applies and currentXp is the user's XP for the current level.
      if (user.getLevel() >= levelNumber) {
        currentXp = levelXpGoal;
      } else if (user.getLevel() + 1 == levelNumber) {
        currentXp = user.getXpForCurrentLevel();
      }
    } catch (UserNotFoundException e) {
      // do nothing
    }
    return AchievementLevelXpStatusData.builder()
        .level(levelNumber)
        .levelXpGoal(levelXpGoal)
        .currentXp(currentXp)
        .build();
  }
}
