/*
 * Applies the leaderboard visibility choice. The flag is first stored in user preferences. Turning
 * it off then opts out through the leaderboard manager. Turning it on resends the current user's
 * email, name and phone number with the flag through the user center. Every path that does not
 * throw ends in a single true.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.leaderboard.LeaderboardManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.LeaderboardVisibleNotifLambda;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetLeaderboardVisibleNotifUseCase extends UseCase<Boolean, Boolean> {
    @Inject
    public SetLeaderboardVisibleNotifUseCase(Words2UserPreferences userPreferences, Words2UserCenter userCenter, LeaderboardManager leaderboardManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.leaderboardManager = leaderboardManager;
        this.userPreferences = userPreferences;
        this.userCenter = userCenter;
    }
    private Words2UserPreferences userPreferences;
    private LeaderboardManager leaderboardManager;
    private Words2UserCenter userCenter;

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean isEnabled) {
        return Observable.defer(LeaderboardVisibleNotifLambda.lambdaFactory$(this, isEnabled));
    }

    public static Observable setLeaderboardVisible(SetLeaderboardVisibleNotifUseCase slvnuc, Boolean isEnabled) {
        // The preference is written before either branch, so it changes even when the user lookup
        // below fails and setUserInfo is skipped.
        slvnuc.userPreferences.setLeaderboardShowMeEnabled(isEnabled);
        // Unboxing here makes a null isEnabled throw NullPointerException, unless the preference
        // setter above has already thrown.
        if (!isEnabled) {
            slvnuc.leaderboardManager.optOutFromLeaderboard();
        }else {
            try {
                // If no user is found, getUser throws UserNotFoundException and the catch skips
                // setUserInfo without reporting anything. True is still returned, without waiting
                // on the callback.
                User user = slvnuc.userCenter.getUser();
                slvnuc.userCenter.setUserInfo(user.getEmailAddress(), user.getName(), "", user.getPhoneNumber(), isEnabled, new SetLeaderboardVisibleNotifUseCase$1(slvnuc));
            }catch (UserNotFoundException e) {}
        }
        return Observable.just(true);
    }
}
