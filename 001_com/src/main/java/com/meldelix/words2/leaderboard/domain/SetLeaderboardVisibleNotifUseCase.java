/*
 * Saves whether the user appears on the leaderboard and then passes that choice on. Hiding calls
 * the leaderboard manager to opt out, and showing sends the current user's details with the flag
 * through the user center. All work runs lazily inside defer, so it happens once per subscription.
 * The local preference is written first, and the observable emits true even if the user lookup
 * fails.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case that stores whether the user is shown on the leaderboard, opting out of the
 * leaderboard when hidden and sending the setting with the user info when shown.
 */
public class SetLeaderboardVisibleNotifUseCase extends UseCase<Boolean, Boolean> {
    private Words2UserPreferences preferences;
    private Words2UserCenter userCenter;
    private LeaderboardManager leaderboardManager;

    @Inject
    public SetLeaderboardVisibleNotifUseCase(Words2UserPreferences preferences, Words2UserCenter userCenter, LeaderboardManager leaderboardManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberThread, @Named("scheduler_observer") Scheduler observerThread) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.leaderboardManager = leaderboardManager;
        this.preferences = preferences;
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean shouldUserBeVisibleOnLeaderBoard) {
        return Observable.defer(() -> storeLeaderboardVisible(shouldUserBeVisibleOnLeaderBoard));
    }

    private Observable storeLeaderboardVisible(final Boolean shouldShowUser) {
        preferences.setLeaderboardShowMeEnabled(shouldShowUser);

        // Hiding goes through LeaderboardManager alone; no user record is read in this branch.
        if (shouldShowUser == false) {
            leaderboardManager.optOutFromLeaderboard();
        } else {
            try {
                // getUser can throw UserNotFoundException. The catch below swallows it, which
                // leaves only the local preference updated while the observable still emits true.
                User user = userCenter.getUser();

                // The callback ignores both outcomes and the observable does not wait for it, so
                // the true emitted below says nothing about whether setUserInfo succeeded.
                AppModelCallback<User> cb = new AppModelCallback<User>() {
                    @Override
                    public void onComplete(User user) {
                        // Nothing to do here as we have no response to update
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        // Nothing to do; the setting is already stored locally
                    }
                };

                // Passes the user's current email, name and phone number back together with the
                // new visibility flag.
                userCenter.setUserInfo(user.getEmailAddress(), user.getName(), "", user.getPhoneNumber(), shouldShowUser, cb);
            }
            catch(UserNotFoundException ignored) {}
        }
        return Observable.just(true);
    }
}
