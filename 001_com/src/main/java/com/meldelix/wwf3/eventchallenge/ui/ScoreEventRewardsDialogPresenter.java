/*
 * Presents the reward dialog for a score event challenge. Every branch is driven by the dialog
 * type in presenterData: event complete, interval reward, or one of the theme word types
 * (complete, reward, next). The type decides which view is built, what text, tiles and progress
 * are shown, which animation URLs are returned and what the main button does. When the custom tile
 * rewards flow is enabled, event-complete and interval-reward skip the dialog content and open the
 * mystery box directly. The challenge manager holds presenterData as its current reward dialog
 * data while the dialog is shown. That data is cleared 200 ms after the dialog closes, and the
 * manager is then asked for the next pending reward dialog.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardState;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogView;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@AutoFactory
public class ScoreEventRewardsDialogPresenter extends GenericLottieRewardsDialogPresenter {
    private static final String LOG_TAG = "ScoreEventRewardsDialogPresenter";

    public ScoreEventChallengeController challengeController;
    public ScoreEventChallengeManager challengeManager;
    private ScoreEventChallengePresenterData presenterData;
    private ReactNativeEOSConfig eosConfig;
    private MysteryBoxManager mysteryBoxManager;
    private EventChallengeWebViewNavigatorFactory webViewNavigatorFactory;
    private EventCarouselDataUseCase carouselDataUseCase;
    private EventChallengeConfig challengeConfig;
    private EventChallengeTaxonomyHelper taxonomyHelper;

    /**
     * Score carried by the theme word complete data. getEventProgressBarViewData subtracts it from
     * the current score, and it stays 0 for every other dialog type.
     */
    private long initialScore;
    /**
     * Fallback mystery box subtitle, set only in the theme word complete and reward branch and
     * null otherwise.
     */
    private String mysteryBoxSubtitle;
    private boolean isEventComplete = false;
    private boolean challengeHasBadge = false;
    /**
     * Stays -1 until THEME_WORD_NEXT data supplies a goal index, and is reported with both theme
     * word click events.
     */
    private long nextGoalIndex = -1;
    /**
     * Doober image kept once it loads in the rewards flow. applyNewProgressBarLayout uses it as
     * the progress counter icon, so it is null before the load completes.
     */
    private Bitmap rewardBitmap;

    public ScoreEventRewardsDialogPresenter(ScoreEventChallengePresenterData presenterData,
                                            ScoreEventChallengeController challengeController,
                                            @Provided ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory,
                                            @Provided Words2Application app,
                                            @Provided CustomTileEOSConfig customTileEOSConfig,
                                            @Provided ScoreEventChallengeManager challengeManager,
                                            @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
                                            @Provided OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                                            @Provided OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase,
                                            @Provided ImageLoaderManager imageLoaderManager,
                                            @Provided ReactNativeEOSConfig eosConfig,
                                            @Provided MysteryBoxManager mysteryBoxManager,
                                            @Provided EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                            @Provided EventCarouselDataUseCase carouselDataUseCase,
                                            @Provided EventChallengeConfig challengeConfig,
                                            @Provided EventChallengeTaxonomyHelper taxonomyHelper) {
        super(app,
                customTileEOSConfig,
                claimableMysteryBoxNavigatorFactory,
                soloSeriesRequestProvider,
                onMysteryBoxFlowFinishedUseCase,
                onMysteryBoxOpenedUseCase,
                imageLoaderManager);

        this.challengeController = challengeController;
        this.challengeManager = challengeManager;
        this.presenterData = presenterData;
        this.eosConfig = eosConfig;
        this.mysteryBoxManager = mysteryBoxManager;
        this.webViewNavigatorFactory = webViewNavigatorFactory;
        this.carouselDataUseCase = carouselDataUseCase;
        this.challengeConfig = challengeConfig;
        this.taxonomyHelper = taxonomyHelper;

        // Both flags are computed once here and feed shouldShowBadge. The badge block below must
        // therefore run after them.
        this.isEventComplete = this.presenterData.dialogType() == ScoreEventRewardsDialogType.EVENT_COMPLETE;
        this.challengeHasBadge = this.challengeController.getChallenge().hasBadge();

        // Only event-complete dialogs for a challenge with a badge take the challenge's badge
        // controller. Its custom data is parsed in the device UI game language.
        if (this.shouldShowBadge()) {
            this.badgeController = this.challengeController.getBadge();
            this.parseCustomConfigs(this.badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode()));
        }
    }

    @NonNull
    @Override
    public GenericLottieRewardsDialogView buildDialogView() {
        // With the rewards flow off, the parent's dialog view is used. Otherwise the event word
        // layout is built on the current activity, which must still be alive, or a
        // NullPointerException is thrown.
        if (!this.customTileEOSConfig.isRewardsFlowEnabled()) {
            return super.buildDialogView();
        }

        if (this.mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }

        this.dialogView = new ScoreEventRewardsDialogView(this, this.mActivity.get(), R.layout.event_word_dialog);
        this.dialogView.init();
        return this.dialogView;
    }

    @Override
    public void populateDialogView() {
        // In the rewards flow, event-complete and interval-reward register presenterData with the
        // manager and return early, with no dialog content populated. Every other type falls
        // through to the normal population below.
        if (this.customTileEOSConfig.isRewardsFlowEnabled()) {
            switch (this.presenterData.dialogType()) {
                case EVENT_COMPLETE:
                    this.challengeManager.setCurrentRewardDialogData(this.presenterData);
                    final ScoreEventChallengeDialogData completeData = this.challengeController.getChallengeCompleteDialogData();

                    // The badge image is loaded first so it can ride in the mystery box's right
                    // reward slot. On failure the box still opens with the same title and subtitle
                    // but no image, so the box opens on either outcome.
                    this.getImageLoader().loadImageFromURL(this.badgeImageUrl, new W2ImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            openMysteryBoxWithOverrides(completeData.title(),
                                    completeData.subtitle(), loadedImage);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);

                            openMysteryBoxWithOverrides(completeData.title(), completeData.subtitle(), null);
                        }
                    });
                    return;
                case INTERVAL_REWARD:
                    this.challengeManager.setCurrentRewardDialogData(this.presenterData);
                    final ScoreEventChallengeDialogData milestoneCompleteDialogData = this.challengeController.getMilestoneCompleteDialogData();

                    this.openMysteryBoxWithOverrides(milestoneCompleteDialogData.title(),
                            milestoneCompleteDialogData.subtitle(), null);
                    return;
                default:
                    break;
            }
        }

        // The parent populates its common content first, and then the per-type data below is
        // layered on top.
        super.populateDialogView();

        ScoreEventChallengeDialogData data = null;
        switch (this.presenterData.dialogType()) {
            case EVENT_COMPLETE:
                data = this.challengeController.getChallengeCompleteDialogData();

                // The badge is loaded only when the challenge has one. Event-complete without a
                // badge shows text only.
                if (this.challengeHasBadge) {
                    this.dialogView.setBadgeImageUrl(this.badgeImageUrl);
                    this.dialogView.loadBadge();
                }

                break;
            case INTERVAL_REWARD:
                data = this.challengeController.getMilestoneCompleteDialogData();
                break;
            case THEME_WORD_COMPLETE:
            case THEME_WORD_REWARD:
                data = this.challengeManager.getThemeWordCompleteDialogData(this.dialogView.getContext());
                // initialScore must be stored before onAnimationLoaded runs, because the progress
                // start computed there subtracts it from the current score.
                this.initialScore = data.score();
                this.mysteryBoxSubtitle = data.mysteryBoxSubtitleOverride();
                this.dialogView.removeBottomMargin();
                this.dialogView.setScoreIncrease(data.score());
                displayWordTiles(data);
                onAnimationLoaded();
                break;
            case THEME_WORD_NEXT:
                data = this.challengeManager.getNextThemeWordDialogData(this.dialogView.getContext());
                // The goal index is kept for the click tracking in onDialogButtonClicked and
                // onProgressButtonClicked.
                this.nextGoalIndex = data.goalIndex();
                this.dialogView.setScoreIncrease(data.score());
                displayWordTiles(data);
                onAnimationLoaded();
                this.dialogView.setButtonText(data.buttonText());
                // The progress button label comes from the dialog data, and the challenge config
                // supplies the other argument.
                this.dialogView.setProgressButton(this.challengeConfig.getEventWordCheckProgress(), data.progressButtonText());
                break;
            default:
                break;
        }

        // The three text fields come from whichever data object the branch above selected.
        this.dialogView.setMainTitle(data.title());
        this.dialogView.setPostTitle(data.subtitle());
        this.dialogView.setSubtitle(data.message());
    }

    /**
     * Builds mystery box data that carries custom title and subtitle. The bitmap goes into the
     * right reward slot only when it is non-null, so a failed badge load adds no image.
     */
    private void openMysteryBoxWithOverrides(String title, String subtitle, Bitmap bitmap) {
        ClaimableMysteryBoxNavigatorData.Builder builder = ClaimableMysteryBoxNavigatorData.builder()
                .titleOverride(title)
                .subtitleOverride(subtitle);

        if (bitmap != null) {
            builder.rewardRight(bitmap);
        }

        this.openMysteryBoxFromBuilder(builder);
    }

    private void displayWordTiles(@NonNull ScoreEventChallengeDialogData data) {
        // Faded tiles fade every position from 0 to length minus 1; for a three-tile word that is
        // {0, 1, 2}. Unfaded tiles use an empty set.
        Set<Integer> fadedIndices = new HashSet<>();
        if (data.areWordTilesFaded()) {
            for (int index = 0; index < data.wordTiles().length(); index++) {
                fadedIndices.add(index);
            }
        }

        getImageLoader().displayWordBitmap(this.dialogView.getWordTilesImagesView(), data.wordTiles(), fadedIndices, 0, 1.5f, 0, null);
        // The checkmark shows only for unfaded tiles, so faded words get tiles without a check.
        this.dialogView.setWordTilesCheckmark(data.areWordTilesFaded() ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills in the doober progress bar in one of two ways. In the rewards flow it waits for the
     * doober image, stores it as rewardBitmap and only then builds the restyled bar data, because
     * applyNewProgressBarLayout reads that bitmap. Otherwise it loads the doober and banner images
     * in parallel, sets the title and data at once, and forces the bar visible.
     */
    private void onAnimationLoaded() {
        if (this.customTileEOSConfig.isRewardsFlowEnabled()) {
            ScoreEventChallengeController challengeController = this.challengeManager.getActiveChallenge();
            if (challengeController != null) {
                final ScoreEventRewardsDialogView rewardsView = (ScoreEventRewardsDialogView) this.dialogView;
                this.getImageLoader().loadImageFromURL(challengeController.getDooberImageUrl(), new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        rewardBitmap = loadedImage;
                        rewardsView.setRewardImage(rewardBitmap);

                        W3EventProgressBarViewData data = getEventProgressBarViewData(true);
                        rewardsView.setDooberProgressBarData(applyNewProgressBarLayout(data));
                    }
                });
            }
        } else {
            ScoreEventChallengeController controller = this.challengeManager.getActiveChallenge();
            if (controller != null) {
                this.getImageLoader().loadImageFromURL(controller.getDooberImageUrl(), new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        dialogView.setDooberImage(loadedImage);
                        dialogView.setDooberProgressBarIcon(loadedImage);
                    }
                });

                this.getImageLoader().loadImageFromURL(controller.getWidgetBannerImageUrl(), new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        dialogView.setDooberProgressBarBackground(loadedImage);
                    }
                });

                this.dialogView.setDooberProgressBarTitle(controller.getEventProgressBannerTitle());
                this.dialogView.setDooberProgressBarData(this.getEventProgressBarViewData(true));
            }

            // This runs even when there is no active challenge, so the bar becomes visible without
            // the title or data being set.
            this.dialogView.setDooberProgressBarVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the data with each level's image scale multiplied by 1.2, so 1.0 becomes 1.2. It also
     * sets a 20 dp bar, places the counter below the bar and uses rewardBitmap as the counter
     * icon. The title and counter maximum come from the active challenge when one exists and
     * otherwise keep the incoming values.
     */
    @Override
    public W3EventProgressBarViewData applyNewProgressBarLayout(@NonNull W3EventProgressBarViewData data) {
        List<W3EventProgressBarViewData.W3EventProgressBarViewLevel> newLayout = new ArrayList<>();

        for (W3EventProgressBarViewData.W3EventProgressBarViewLevel item : data.levels()) {
            newLayout.add(item.toBuilder().imageScale(item.imageScale() * 1.2f).build());
        }

        W3EventProgressBarViewData.Builder builder = data.toBuilder()
                .progressBarHeightDp(20)
                .levels(newLayout)
                .progressCounterPosition(W3EventProgressBarViewData.ProgressCounter.BELOW)
                .progressCounterIcon(this.rewardBitmap);

        ScoreEventChallengeController controller = this.challengeManager.getActiveChallenge();
        if (controller != null) {
            builder.title(controller.getEventProgressBannerTitle())
                    .progressCounterMax(controller.getWinCondition().getScoreToWin());
        }

        return builder.build();
    }

    @Override
    public void onMysteryBoxOpened(ClaimableItem.ClaimType claimType) {
        // Only score-event claims mark an interval reward CLAIMED, and only when presenterData
        // carries a reward controller to mark.
        if (claimType == ClaimableItem.ClaimType.SCORE_EVENT) {
            if (this.presenterData.rewardController() != null) {
                this.challengeManager.setIntervalRewardState(this.presenterData.rewardController(), ChallengeIntervalRewardState.CLAIMED);
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();

        // presenterData is registered again on every show so the manager knows which reward dialog
        // is on screen. clearRewardDataAndCheckNext undoes this.
        this.challengeManager.setCurrentRewardDialogData(this.presenterData);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public String getCenterAnimUrl() {
        // There is a center animation for event-complete only when a badge is shown, and for
        // interval-reward always. Every other case returns an empty string.
        switch (this.presenterData.dialogType()) {
            case EVENT_COMPLETE:
                if (this.shouldShowBadge()) {
                    return this.challengeController.getChallengeCompleteDialogData().centerAnimationUrl();
                }
                break;
            case INTERVAL_REWARD:
                return this.challengeController.getMilestoneCompleteDialogData().centerAnimationUrl();
        }

        return "";
    }

    @Override
    public String getParticleAnimUrl() {
        // Unlike the center animation, event-complete returns its particle URL whether or not
        // there is a badge.
        switch (this.presenterData.dialogType()) {
            case EVENT_COMPLETE:
                return this.challengeController.getChallengeCompleteDialogData().particleAnimationUrl();
            case INTERVAL_REWARD:
                return this.challengeController.getMilestoneCompleteDialogData().particleAnimationUrl();
        }

        return "";
    }

    @Override
    public void onDialogButtonClicked() {
        // Event-complete and interval-reward open the mystery box rather than closing the dialog.
        // THEME_WORD_NEXT logs a "great" click with the stored goal index before closing, and only
        // when an active challenge exists.
        switch (this.presenterData.dialogType()) {
            case EVENT_COMPLETE:
            case INTERVAL_REWARD:
                this.openMysteryBox();
                break;
            case THEME_WORD_COMPLETE:
            case THEME_WORD_REWARD:
                this.close();
                break;
            case THEME_WORD_NEXT:
                if (this.challengeManager.getActiveChallenge() != null) {
                    this.taxonomyHelper.trackThemeWordOverlayClicked(this.challengeManager.getActiveChallenge().getName(), "great", nextGoalIndex);
                }
                this.close();
                break;
            default:
                this.close();
                break;
        }
    }

    @Override
    public void onClose() {
        // The cleanup runs 200 ms later on the UI thread instead of within onClose itself.
        UIUtils.runOnUIThreadDelayed(() -> {
            this.clearRewardDataAndCheckNext();
        }, 200);
    }

    private void clearRewardDataAndCheckNext() {
        // The current data is cleared before the next dialog check, so the manager sees no dialog
        // on screen when it decides.
        this.challengeManager.setCurrentRewardDialogData(null);

        this.challengeManager.checkForNextRewardDialog();
    }

    @Override
    public boolean shouldShowParticles() {
        return this.isEventComplete;
    }

    @Override
    public boolean shouldShowBadge() {
        return this.isEventComplete && this.challengeHasBadge;
    }

    @Override
    public boolean shouldShowAds() {
        return this.challengeController.usingSponsoredContent();
    }

    @Override
    public boolean hasReward() {
        // A reward counts only when presenterData exists and its claimableId is non-zero.
        return this.presenterData != null && this.presenterData.claimableId() != 0;
    }

    @Override
    public void openMysteryBox() {
        // Opens the box with an empty builder, so no title or image overrides are applied.
        this.openMysteryBoxFromBuilder(ClaimableMysteryBoxNavigatorData.builder());
    }

    private void openMysteryBoxFromBuilder(@NonNull ClaimableMysteryBoxNavigatorData.Builder builder) {
        // The claimable id and both taxonomy fields always come from presenterData and overwrite
        // any values the caller's builder held.
        ClaimableMysteryBoxNavigatorData.Builder configuredBuilder = builder.claimableId(this.presenterData.claimableId())
                .taxonomyGenus(this.presenterData.taxonomyGenus())
                .taxonomyClass(this.presenterData.taxonomyClass());

        // An interim build is made only to test for a subtitle override. mysteryBoxSubtitle fills
        // the gap only when the caller supplied none, and it may itself be null.
        if (configuredBuilder.build().subtitleOverride() == null) {
            configuredBuilder.subtitleOverride(this.mysteryBoxSubtitle);
        }

        ClaimableMysteryBoxNavigatorData data = configuredBuilder.build();

        // The mystery box manager is told about the box only when the rewards flow in eosConfig is
        // enabled. showMysteryBox runs in both cases.
        if (this.eosConfig.isRewardFlowEnabled()) {
            this.mysteryBoxManager.onReceiveMysteryBox(data);
        }

        this.showMysteryBox(data);
    }

    @Override
    public W3EventProgressBarViewData getEventProgressBarViewData(boolean includeCurrentProgress) {
        // The start fraction is (current score minus initialScore) divided by the score to win,
        // capped at 1. For example, 450 current, 300 initial and 600 to win gives 150 / 600 =
        // 0.25. A non-positive difference or win score leaves it at 0. With no active challenge,
        // or when current progress is not requested, the carousel's default data is used.
        ScoreEventChallengeController controller = this.challengeManager.getActiveChallenge();

        if (includeCurrentProgress && controller != null) {
            float start = 0f;

            long scoreDiff = controller.getWinCondition().getCurrentScore() - initialScore;
            int winScore = controller.getWinCondition().getScoreToWin();
            if (scoreDiff > 0 && winScore > 0) {
                start = Math.min(((float)scoreDiff) / ((float)controller.getWinCondition().getScoreToWin()), 1f);
            }

            return this.carouselDataUseCase.getEventProgressBarViewData(start);
        } else {
            return this.carouselDataUseCase.getEventProgressBarViewData();
        }
    }

    @Override
    public int getScoreToWin() {
        // Returns -1 when there is no active challenge.
        if (this.challengeManager.getActiveChallenge() != null) {
            return this.challengeManager.getActiveChallenge().getWinCondition().getScoreToWin();
        }

        return -1;
    }

    @Override
    public ScoreEventRewardsDialogType getDialogType() {
        return this.presenterData.dialogType();
    }

    @Override
    public void onProgressButtonClicked() {
        // currently only available for next theme word
        if (this.challengeManager.getActiveChallenge() != null) {
            // Logs a "check_progress" click with the stored goal index. The dialog closes first,
            // and then the event web view opens for this challenge on the current activity.
            this.taxonomyHelper.trackThemeWordOverlayClicked(this.challengeManager.getActiveChallenge().getName(), "check_progress", nextGoalIndex);
        }
        this.close();
        this.webViewNavigatorFactory.create(this.app.getCurrentActivity()).execute(this.challengeController);
    }
}
