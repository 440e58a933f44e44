/*
 * Exposes leaderboard actions to React Native JavaScript: opening a create-game dialog against a
 * user, opening a user's profile, and sharing a score. The constructor injects every collaborator
 * before JavaScript can call in. User ids arrive as JavaScript numbers (doubles) and are narrowed
 * to long. The profile path tries a local lookup first and falls back to an asynchronous fetch on
 * an IO thread that reports back on the main thread. Sharing runs on the UI thread because it
 * reads views.
 */
package com.meldelix.words2.reactnative.bridge;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RNLeaderboardBridge extends ReactContextBaseJavaModule {
    @Inject
    Words2UserCenter mUserCenter;

    @Inject
    CreateGameAgainstUserDialogNavigatorFactory mCreateGameAgainstUserDialogNavigatorFactory;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    @Inject
    Words2Application mApplication;

    @Inject
    RNHelper mRNHelper;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    TheirProfileNavigatorFactory mTheirPofileNavigatorFactory;

    @Override
    public String getName() {
        // JavaScript reaches these methods under this exact module name, so changing it breaks
        // callers on the JS side.
        return "RNLeaderboardBridge";
    }

    public RNLeaderboardBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // The @Inject fields stay null until this call returns.
        W2ComponentProvider.get().inject(this);
    }

    @ReactMethod
    public void showCreateGameDialog(double gwfUserId) {
        // The cast drops any fraction, e.g. 12345.0 becomes 12345L; ids are exact only up to 2^53,
        // the largest integer a double holds exactly.
        long gwfId = (long) gwfUserId;
        // The dialog is built inside the callback, so nothing appears until the helper resolves a
        // User for the id.
        this.mRNUtilityHelper.getUserFromGwfId(gwfId, user -> {
            CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(
                    user,
                    1,
                    LocalizationEvent.Subtype.Leaderboard_CreateGame,
                    GameCreateType.LeaderboardNameclicked,
                    "leaderboard"
            );
            // The navigator binds to whichever activity is current when the callback runs, not
            // when JavaScript made the call.
            this.mCreateGameAgainstUserDialogNavigatorFactory.create(
                    this.mApplication.getCurrentActivity()
            ).execute(data);
        });
    }

    @ReactMethod
    public void showProfile(double gwfUserId) {
        final long finalGwfUserId = (long) gwfUserId;

        // Captured once and reused by the asynchronous fallback, so the profile opens from this
        // activity even after the fetch.
        final Words2UXBaseActivity activity = this.mApplication.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            try {
                // Called only for its exception: a known user opens the profile at once, while a
                // missing one throws UserNotFoundException and diverts to the fetch below.
                this.mUserCenter.getUser(finalGwfUserId);
                final TheirProfileData data = TheirProfileData.create(finalGwfUserId);
                this.mTheirPofileNavigatorFactory.create(activity).execute(data);
            } catch (UserNotFoundException e) {
                this.mExceptionLogger.caughtException(e);
                // The fetch runs on the IO scheduler, and results come back on the main thread,
                // where navigation happens.
                this.mUserCenter.fetchUser(finalGwfUserId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<User>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(User user) {
                                final TheirProfileData data = TheirProfileData.create(finalGwfUserId);
                                RNLeaderboardBridge.this.mTheirPofileNavigatorFactory
                                        .create(activity)
                                        .execute(data);
                                // Unsubscribing after the first user means at most one profile
                                // screen opens per call.
                                this.unsubscribe();
                            }
                        });
            }
        }
    }

    @ReactMethod
    public void leaderboardBackButtonPressed() {
        throw new IllegalStateException("BackButton handling not implemented for Android tablet.");
    }

    @ReactMethod
    public void shareLeaderboard(final int score, final int rank, final String validationHash) {
        // Posted to the UI thread because it reads fragment views and may create a React root
        // view.
        UIUtils.runOnUIThread(() -> {
            Words2UXBaseActivity activity = mApplication.getCurrentActivity();

            RNFragment fragment = mRNHelper.getLeaderboardFragment();
            View targetView;
            if (fragment != null) {
                targetView = fragment.getView();
            } else {
                // With no leaderboard fragment, a fragment-type React root view is fetched or
                // created and used as the share target instead.
                targetView = mRNHelper.getOrCreateReactRootView(RNHelper.ReactRootViewContainerType.FRAGMENT,
                        "wf",
                        null);
            }

            // With no live activity or no target view, sharing is skipped silently.
            if (activity != null && !activity.isFinishing() && targetView != null) {
                try {
                    // Score and rank pass as strings, e.g. 350 and 4 become "350" and "4"; the
                    // message also carries the current username and the configured share URL.
                    SharingUtils.showSocialShareChooser(
                            activity,
                            activity.getString(
                                    R.string.social_share_leaderboard,
                                    String.valueOf(score),
                                    Words2Application.getInstance().getUserCenter().getUser().getUsername(),
                                    Words2Config.getSocialShareUrl()
                            ),
                            targetView,
                            "leaderboard",
                            String.valueOf(score),
                            String.valueOf(rank),
                            null);
                } catch (UserNotFoundException e) {
                    // getUser() throws when there is no current user; the share is then dropped
                    // and the exception reported.
                    Words2Application.getInstance().caughtException(e);
                }
            }
        });
    }
}
