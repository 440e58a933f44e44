/*
 * Turns a level id into a display date. It defers a lookup of the level's ISO-8601 completion date
 * in AchievementsManager and maps the result to an English "MMMM d, yyyy" string. The subscribe
 * and observe schedulers are handed to the base UseCase through its constructor.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCompletedDateForLevelUseCase extends UseCase<String, Long> {

    private AchievementsManager achievementsManager;

    @Inject
    public GetCompletedDateForLevelUseCase(final AchievementsManager achievementsManager,
                                           final MemoryLeakMonitor memoryLeakMonitor,
                                           @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                           @Named("scheduler_observer") final Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.achievementsManager = achievementsManager;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Long levelId) {
        // Unboxing here means a null levelId throws a NullPointerException when the observable is
        // built, before any subscription.
        long level = levelId;
        // With defer, AchievementsManager is queried once per subscription and not when the
        // observable is built.
        return Observable.defer(() -> getCompletedDateObservable(level));
    }

    private Observable getCompletedDateObservable(long levelId) {
        return achievementsManager.getLevelCompletedDate(levelId)
                .map(GetCompletedDateForLevelUseCase::formatCompletedDate);
    }

    /**
     * A null date yields an empty string instead of a formatted one. A new SimpleDateFormat is
     * made per call, so no formatter instance is shared between threads.
     */
    private static String formatCompletedDate(String isoFormattedCompletedDate) {
        if (isoFormattedCompletedDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
            Date date = DateUtils.dateFromISO8601(isoFormattedCompletedDate);
            return sdf.format(date);
        }
        return "";
    }
}
