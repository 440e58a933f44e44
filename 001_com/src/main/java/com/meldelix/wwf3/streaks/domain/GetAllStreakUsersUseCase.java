/*
 * Builds the list of streaks to display, each paired with its opponent's user, ordered from
 * longest to shortest streak. The chain starts from the streak manager's unblocked streaks and
 * keeps only those whose shouldShow flag is set. It then looks up each opponent through the user
 * center and collects the pairs into one sorted list. Observable.defer in buildUseCaseObservable
 * means the chain is assembled anew on each subscription.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.IUserCenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Returns the shown streak users, sorted by streak length (longest first)
 */
public class GetAllStreakUsersUseCase extends UseCase<List<StreakUser>, Void> {
    private StreaksEOSConfig streaksEOSConfig;
    private StreaksManager streaksManager;
    private IUserCenter userCenter;

    @Inject
    public GetAllStreakUsersUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") Scheduler observerScheduler,
                                    StreaksEOSConfig streaksEOSConfig,
                                    StreaksManager streaksManager,
                                    IUserCenter userCenter) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.streaksEOSConfig = streaksEOSConfig;
        this.streaksManager = streaksManager;
        this.userCenter = userCenter;
    }

    // return a list of streak users in desc order based on the streak length
    private Observable<List<StreakUser>> getSortedStreakUsers() {
        // toSortedList emits a single list, and only once the upstream completes. flatMap may
        // deliver users out of order, and the sort restores a longest-first order. An empty or
        // fully filtered source yields an empty list.
        return streaksManager.getUnblockedStreaksObservable()
            .filter(GetAllStreakUsersUseCase::isShown)
            .flatMap(this::fetchStreakUser)
            .toSortedList(GetAllStreakUsersUseCase::compareByLength);
    }

    @Override
    public Observable<List<StreakUser>> buildUseCaseObservable(Void data) {
        return Observable.defer(this::getSortedStreakUsers);
    }

    private static Boolean isShown(StreakData streakData) {
        return streakData.shouldShow();
    }

    /**
     * If one user lookup fails, flatMap passes that error downstream, which ends the whole list.
     */
    private Observable<StreakUser> fetchStreakUser(StreakData streakData) {
        return userCenter.getLocalOrFetchUser(streakData.opponentId())
                .map(user -> createStreakUser(streakData, user));
    }

    private static StreakUser createStreakUser(StreakData streakData, User user) {
        return StreakUser.create(streakData, user);
    }

    /**
     * The arguments are reversed so that longer streaks sort first. For lengths 3 and 7,
     * Long.compare(7, 3) returns 1, which places the length-3 user after the length-7 one. Equal
     * lengths compare as 0.
     */
    private static Integer compareByLength(StreakUser streakUser1, StreakUser streakUser2) {
        return Long.compare(streakUser2.streakData().length(), streakUser1.streakData().length());
    }
}
