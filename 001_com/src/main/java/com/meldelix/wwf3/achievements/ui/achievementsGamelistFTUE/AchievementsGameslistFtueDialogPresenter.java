/*
 * onShow reads the signed-in user synchronously for level, join date and avatar, then asks the
 * view to refresh at once. Two later sources fill in the remaining counts. The completed-tier
 * count comes from AchievementsRepository and is observed on the main thread. The games-played
 * count comes from UserStatsManager through AchievementsGameslistFtueStatsCallback. The view reads
 * these package-private fields on every refreshContent, so it can be drawn up to three times,
 * first with partly filled values.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Fills the games-list achievements FTUE: the user's avatar and level, the date the account was
 * made, the games played (from the user's stats) and the achievement tiers completed. The view
 * reads the fields when the stats or tiers arrive.
 */
public class AchievementsGameslistFtueDialogPresenter extends BaseDialogPresenter<AchievementsGameslistFtueDialogView, Void> {
    /**
     * Stays empty when the user has no creation date or cannot be found.
     */
    String sinceDate = "";
    /**
     * Zero until the stats callback writes it; the stats and the tier count can arrive in either
     * order.
     */
    int gamesPlayed;
    int achievementsCompleted;
    /**
     * Stays 0 if UserNotFoundException is thrown.
     */
    long level;
    AvatarViewData avatarData;

    private final Words2UserCenter userCenter;
    private final UserStatsManager userStatsManager;
    private final AchievementsRepository achievementsRepository;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public AchievementsGameslistFtueDialogPresenter(AchievementsGameslistFtueDialogView view,
                                                    DialogMvpManager dialogMvpManager,
                                                    EventBus eventBus,
                                                    MemoryLeakMonitor memoryLeakMonitor,
                                                    Words2UserCenter userCenter,
                                                    UserStatsManager userStatsManager,
                                                    AchievementsRepository achievementsRepository,
                                                    ExceptionLogger exceptionLogger) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.userCenter = userCenter;
        this.userStatsManager = userStatsManager;
        this.achievementsRepository = achievementsRepository;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void onShow() {
        super.onShow();
        try {
            User user = userCenter.getUser();
            // If UserNotFoundException is thrown, the remaining assignments in this block are
            // skipped and the catch supplies the avatar.
            level = user.getLevel();
            if (user.getCreatedAt() != null) {
                // The pattern the achievements screens use for dates, e.g. "March 5, 2021".
                sinceDate = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).format(user.getCreatedAt());
            }
            avatarData = AvatarViewData.builder()
                    .avatarUrl(user.getProfilePictureURL())
                    .letterText(user.getTileDisplayLetter())
                    .userId(user.getUserId())
                    .build();
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
            // An empty builder still gives the view a non-null avatar object, with no URL, letter
            // or id.
            avatarData = AvatarViewData.builder().build();
        }
        // First refresh, with only the user's own values; both counts are still at their defaults
        // here.
        view.refreshContent();

        // The tier query runs on the executor scheduler and delivers on the main thread, where the
        // view is touched. Its subscription is handed to the base presenter.
        registerSubscription(achievementsRepository.getCompletedTiers()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tiers -> {
                    // Only the count is kept; a list of 4 completed tiers shows 4.
                    achievementsCompleted = tiers.size();
                    // The refresh is skipped when the view is gone by the time the tiers arrive;
                    // query errors go to the exception logger instead.
                    if (view != null) {
                        view.refreshContent();
                    }
                }, exceptionLogger::caughtException));
        // This presenter does not wait for the stats; the callback writes gamesPlayed and
        // refreshes on its own.
        userStatsManager.fetchBigDataStatsForCurrentUser(new AchievementsGameslistFtueStatsCallback(this));
    }
}
