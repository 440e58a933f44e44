/*
 * Extends ScoreEventChallengeManager with app-specific behaviour for the score event challenge: a
 * mystery box special reward, the reward dialog, the theme word inline notification and the theme
 * word dialog texts. Construction passes most dependencies to the superclass and keeps four extra
 * ones. onPostInitialize then registers a handler with MysteryBoxManager whose challenge-dependent
 * methods read getActiveChallenge() when called, so they follow whichever challenge is active at
 * that moment. Reward dialogs are queued behind other popups and shown only on a live top
 * activity. The theme word dialog data switches between its own layout and the superclass one on
 * CustomTileEOSConfig.isRewardsFlowEnabled().
 */
package com.meldelix.wwf3.eventchallenge.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.EventInlineEOSConfig;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventInlineNotif;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventRewardsDialogPresenterFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;
import rx.SingleSubscriber;

@Singleton
public class W3ScoreEventChallengeManager extends ScoreEventChallengeManager {
    /* Set while a theme word reward waits to be shown; cleared when its dialog shows. */
    private final AtomicBoolean themeWordRewardPending = new AtomicBoolean(false);
    /**
     * Builds the presenter for each reward dialog shown from displayRewardDialog.
     */
    private ScoreEventRewardsDialogPresenterFactory rewardsDialogPresenterFactory;
    /**
     * Receives the doober special reward handler in onPostInitialize.
     */
    private MysteryBoxManager mysteryBoxManager;
    /**
     * Its rewards flow flag picks which theme word dialog data the two dialog getters return.
     */
    private CustomTileEOSConfig customTileConfig;
    /**
     * Kept apart from the helper given to the superclass; used only by the mystery box callback to
     * track goal completion.
     */
    private EventChallengeTaxonomyHelper taxonomyHelper3;

    /**
     * Forwards every dependency to the superclass in the superclass's parameter order, except the
     * presenter factory, mystery box manager, custom tile config and second taxonomy helper, which
     * are stored here.
     */
    @Inject
    public W3ScoreEventChallengeManager(final Words2Application application,
                                        final ChallengeRepository challengeRepository,
                                        final Words2ZoomController zoomController,
                                        final EconomyManager economyManager,
                                        final EconomyEOSConfig economyEOSConfig,
                                        CustomTileEOSConfig customTileConfig,
                                        EventChallengeConfig eventChallengeConfig,
                                        ImageLoaderManager imageLoaderManager,
                                        ExceptionLogger exceptionLogger,
                                        EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                        EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                                        ChallengeManager challengeManager,
                                        EventBus eventBus,
                                        EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
                                        PopupManager popupManager,
                                        Words2UserCenter userCenter,
                                        ServerTimeProvider serverTimeProvider,
                                        InventoryManager inventoryManager,
                                        ClaimableManager claimableManager,
                                        ScoreEventRewardsDialogPresenterFactory rewardsDialogPresenterFactory,
                                        W2BadgeEOSConfig badgeEOSConfig,
                                        MysteryBoxRepository mysteryBoxRepository,
                                        EventInlineEOSConfig inlineEOSConfig,
                                        MysteryBoxManager mysteryBoxManager,
                                        EventChallengeTaxonomyHelper taxonomyHelper3,
                                        Words2InstallTracker installTracker) {
        super(application, challengeRepository, zoomController,
                economyManager, economyEOSConfig, eventChallengeConfig,
                imageLoaderManager, exceptionLogger, webViewNavigatorFactory,
                rewardDialogNavigatorFactory, challengeManager, eventBus, eventChallengeTaxonomyHelper,
                popupManager, userCenter, serverTimeProvider, inventoryManager, claimableManager, badgeEOSConfig, mysteryBoxRepository, inlineEOSConfig, installTracker);
        this.rewardsDialogPresenterFactory = rewardsDialogPresenterFactory;
        this.mysteryBoxManager = mysteryBoxManager;
        this.customTileConfig = customTileConfig;
        this.taxonomyHelper3 = taxonomyHelper3;
    }

    @Override
    public void onPostInitialize() {
        // Superclass initialisation runs before the special reward handler is registered.
        super.onPostInitialize();

        // Registers under the mystery box doober inventory key. The challenge-dependent methods
        // look up the active challenge when they are called instead of holding one from
        // registration.
        mysteryBoxManager.registerSpecialReward(InventoryItemType.MYSTERY_BOX_DOOBER.getKey(), new MysteryBoxManager.SpecialRewardHandler() {
            @Override
            public boolean shouldIncludeRewardInResults() {
                // True only when a challenge is active, has config version 1.5 or higher, has
                // started, and is neither expired nor completed. A challenge at version 1.4, or
                // one already completed, yields false.
                boolean fetchChallenges = getActiveChallenge() != null &&
                        getActiveChallenge().getConfigVersion() >= 1.5 &&
                        getActiveChallenge().hasStarted() && !getActiveChallenge().hasExpired() && !getActiveChallenge().isCompleted();
                // Fetching challenges is a side effect of answering yes, so each call that returns
                // true triggers one fetch.
                if (fetchChallenges) {
                    fetchChallenges();
                }
                return fetchChallenges;
            }

            @Override
            public String getDisplayName(int quantity) {
                return "";
            }

            @Override
            public String getDescription() {
                return "";
            }

            @Override
            public Single<Bitmap> getImage() {
                // The check happens when the Single is built; the image load itself starts only on
                // subscription through Single.create.
                if (getActiveChallenge() != null) {
                    return Single.create(subscriber -> loadDooberImage(subscriber));
                }
                // Defer builds the error Single on subscription, so the subscriber gets onError
                // without any image load.
                return Single.defer(this::noChallengeImageError);
            }

            @Override
            public Single<LottieComposition> getBackgroundLottie() {
                // Succeeds with a null composition instead of erroring.
                return Single.defer(this::emptyBackgroundLottie);
            }

            @Override
            public BaseDialogPresenter.DialogResultCallback<SpecialRewardViewModel> callback() {
                // The challenge is captured here, so onComplete reports the challenge that was
                // active when the callback was requested, even if the active one changes later.
                // With no active challenge, no callback is given.
                final ScoreEventChallengeController challenge = getActiveChallenge();
                if (challenge == null) {
                    return null;
                } else {
                    return new BaseDialogPresenter.SimpleDialogResultCallback<SpecialRewardViewModel>() {
                        @Override
                        public void onComplete(SpecialRewardViewModel model) {
                            // Tracks the challenge name, the reward package id and the current
                            // score, plus the reward quantity from the dialog's result model.
                            taxonomyHelper3.trackMysteryBoxGoalCompletion(challenge.getName(), model.packageId(), challenge.getWinCondition().getCurrentScore(), model.quantity());
                        }
                    };
                }
            }

            // Emits the bitmap on load complete, or an error when the load fails.
            private void loadDooberImage(SingleSubscriber<? super Bitmap> subscriber) {
                // Looks the challenge up again at subscription and passes its doober image URL to
                // the image loader. The listener turns the loader's completion into onSuccess and
                // its failure into onError.
                W3ScoreEventChallengeManager.this.imageLoaderManager.loadImageFromURL(getActiveChallenge().getDooberImageUrl(), new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUrl, View view, Bitmap bitmap) {
                        subscriber.onSuccess(bitmap);
                    }

                    @Override
                    public void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
                        // Superclass listener handling runs before the Single fails with the URL
                        // in its message.
                        super.onLoadingFailed(imageUrl, view, failReason);
                        subscriber.onError(new Exception("doober image failed to load: " + imageUrl));
                    }
                });
            }

            private Single<LottieComposition> emptyBackgroundLottie() {
                return Single.just(null);
            }

            private Single<Bitmap> noChallengeImageError() {
                return Single.error(new Exception("no active challenge"));
            }

            @Override
            public Single<W3EventProgressBarViewData> getProgressBarViewData() {
                if (getActiveChallenge() == null) {
                    // Same pattern as getImage: the error is built lazily when no challenge is
                    // active; otherwise the image load starts on subscription.
                    return Single.defer(this::noChallengeProgressError);
                }
                return Single.create(subscriber -> loadProgressBarData(subscriber));
            }

            private Single<W3EventProgressBarViewData> noChallengeProgressError() {
                return Single.error(new Exception("no active challenge"));
            }

            private void loadProgressBarData(SingleSubscriber<? super W3EventProgressBarViewData> subscriber) {
                // The progress bar uses the doober bitmap as its counter icon, so the view data is
                // built only once that image has loaded.
                W3ScoreEventChallengeManager.this.imageLoaderManager.loadImageFromURL(getActiveChallenge().getDooberImageUrl(), new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUrl, View view, Bitmap bitmap) {
                        // Starts from the shared event carousel progress bar data and overrides
                        // only the fields set in the builder below.
                        W3EventProgressBarViewData baseData = W3ComponentProvider.get().provideEventCarouselDataUseCase().getEventProgressBarViewData();

                        // Scale up each level's image by 20%
                        List<W3EventProgressBarViewData.W3EventProgressBarViewLevel> oldViewLevelsList = baseData.levels();
                        List<W3EventProgressBarViewData.W3EventProgressBarViewLevel> newViewLevelList = new ArrayList<>();
                        for (W3EventProgressBarViewData.W3EventProgressBarViewLevel viewLevel : oldViewLevelsList) {
                            // Builds new level objects rather than altering the base list. A level
                            // scale of 1.0 becomes 1.2, and 0.5 becomes 0.6.
                            newViewLevelList.add(viewLevel.toBuilder().imageScale(viewLevel.imageScale() * 1.2f).build());
                        }
                        // Fixes the bar at 20 dp, puts the counter below it and caps the counter
                        // at the challenge's score to win; a 5000 point target gives a counter max
                        // of 5000.
                        subscriber.onSuccess(baseData.toBuilder()
                                .progressBarHeightDp(20)
                                .levels(newViewLevelList)
                                .title(getActiveChallenge().getEventProgressBannerTitle())
                                .progressCounterPosition(W3EventProgressBarViewData.ProgressCounter.BELOW)
                                .progressCounterMax(getActiveChallenge().getWinCondition().getScoreToWin())
                                .progressCounterIcon(bitmap)
                                .build());
                    }

                    @Override
                    public void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
                        super.onLoadingFailed(imageUrl, view, failReason);
                        // A failed icon load fails the whole progress bar Single; no partial view
                        // data is emitted.
                        subscriber.onError(new Exception("doober image failed to load: " + imageUrl));
                    }
                });
            }

            @Override
            public int getScoreToWin() {
                // Returns -1 when no challenge is active, otherwise the win condition's score to
                // win.
                if (getActiveChallenge() == null) {
                    return -1;
                }
                return getActiveChallenge().getWinCondition().getScoreToWin();
            }
        });
    }

    @Override
    public void displayRewardDialog(final ScoreEventChallengePresenterData presenterData) {
        // The dialog is queued through PopupManager and built only when onShow runs, after earlier
        // popups.
        popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
            @Override
            public void onShow() {
                Words2UXBaseActivity topActivity = application.getCurrentActivity();
                // With no current activity, or one that is finishing, nothing is shown, and
                // neither the completed mark nor the pending flag changes.
                if (topActivity != null && !topActivity.isFinishing()) {
                    if (presenterData.dialogType() == ScoreEventRewardsDialogType.EVENT_COMPLETE) {
                        // An event complete dialog marks the challenge completed just before the
                        // dialog is built, and only when it can actually be shown.
                        setChallengeCompleted();
                    } else if (presenterData.dialogType() == ScoreEventRewardsDialogType.THEME_WORD_REWARD) {
                        // Clears the pending theme word reward flag as that reward's dialog is
                        // shown.
                        themeWordRewardPending.set(false);
                    }
                    // The active challenge is read at show time, not when the dialog was
                    // requested.
                    ScoreEventChallengeController challenge = getActiveChallenge();
                    rewardsDialogPresenterFactory.create(presenterData, challenge).show(topActivity);
                }
            }

            @Override
            public String getDebugName() {
                // Label that identifies this queued entry to PopupManager.
                return "W3 Score Event Reward";
            }
        });
    }

    @Override
    public Words2InlineNotification createInlineNotification(String title,
                                                             String message,
                                                             Bitmap icon,
                                                             @Nullable final Runnable onClick,
                                                             String buttonText,
                                                             Set<Integer> excludedActivities) {
        // Stays null, and is returned as null, when there is no live activity to attach the custom
        // notification to.
        Words2InlineNotification themeWordNotification = null;

        // Without button text, fall back to the default notification.
        if (buttonText == null) {
            // Passes null as the button text explicitly, the same value that chose this branch.
            return super.createInlineNotification(title, message, icon, onClick, null, excludedActivities);
        }
        Words2UXBaseActivity topActivity = application.getCurrentActivity();
        if (topActivity != null && !topActivity.isFinishing()) {
            // The custom notification uses the configured show duration narrowed to int. It routes
            // clicks through invokeOnClick, so a null onClick is ignored.
            themeWordNotification = ScoreEventInlineNotif.makeInlineNotif(topActivity,
                    icon,
                    title,
                    buttonText,
                    excludedActivities,
                    (int) Words2Config.getInlineNotifShowDuration(),
                    v -> invokeOnClick(onClick, v), null);
            // Attaches the superclass's visualListener to the custom notification.
            themeWordNotification.setVisualListener(visualListener);
        }
        return themeWordNotification;
    }

    /**
     * Null-safe wrapper; the clicked view is not used.
     */
    private static void invokeOnClick(@Nullable Runnable onClick, View v) {
        if (onClick != null) {
            onClick.run();
        }
    }

    @Override
    public ScoreEventChallengeDialogData getThemeWordCompleteDialogData(Context context) {
        // When the rewards flow is on, the dialog is built from lastCompletedGoal, which must be
        // set. When it is off, the superclass builds it.
        if (customTileConfig.isRewardsFlowEnabled()) {
            ScoreEventChallengeController challengeController = getActiveChallenge();
            long score = lastCompletedGoal.getCompletionScore();
            // The last theme word is the one whose index equals the final goal index. With 3
            // goals, index 2 is last and indices 0 and 1 are not. A null controller gives false.
            boolean isLastThemeWord = challengeController != null && lastCompletedGoal.getIndex() == challengeController.getGoals().size() - 1;
            String mbSubtitleOverride = null;
            if (isLastThemeWord) {
                // Only the last theme word gets a mystery box subtitle override; other goals pass
                // null.
                mbSubtitleOverride = context.getString(R.string.theme_word_mystery_box_subtitle);
            }
            return ScoreEventChallengeDialogData.builder()
                    .title(context.getString(R.string.new_theme_word_complete_title))
                    .subtitle(context.getString(R.string.theme_word_complete_subtitle))
                    .wordTiles(lastCompletedGoal.getSubtype())
                    .score(score)
                    .mysteryBoxSubtitleOverride(mbSubtitleOverride)
                    .build();
        }
        return super.getThemeWordCompleteDialogData(context);
    }

    @Override
    public ScoreEventChallengeDialogData getNextThemeWordDialogData(Context context) {
        // Same flag as above; nextGoal must be set when the flow is enabled.
        if (customTileConfig.isRewardsFlowEnabled()) {
            long score = nextGoal.getCompletionScore();
            // The tiles are shown faded, and the next goal's index is passed along with both
            // button texts.
            return ScoreEventChallengeDialogData.builder()
                    .title(context.getString(R.string.new_next_theme_word_title))
                    .message(context.getString(R.string.new_next_theme_word_message))
                    .wordTiles(nextGoal.getSubtype())
                    .score(score)
                    .areWordTilesFaded(true)
                    .buttonText(context.getString(R.string.next_theme_word_button_text))
                    .progressButtonText(context.getString(R.string.next_theme_word_progress_button_text))
                    .goalIndex(nextGoal.getIndex())
                    .build();
        }
        return super.getNextThemeWordDialogData(context);
    }
}
