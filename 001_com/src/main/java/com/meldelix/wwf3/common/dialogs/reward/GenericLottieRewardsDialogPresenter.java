/*
 * Shows a reward dialog that first downloads up to two animation JSON documents, a center one and
 * a particle one, and only after every started download has ended sets the button label and starts
 * playback. Subclasses steer it by overriding hooks that here return false, null or -1: which
 * animations to fetch, whether a badge replaces the center animation, and whether a reward exists.
 * onShow relies on dialogView, which buildDialogView creates. showMysteryBox hands off to a
 * mystery box navigator and closes the dialog when the flow-finished use case reports back.
 * onClose drops any downloads still running.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import android.text.TextUtils;
import android.util.JsonReader;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * This dialog presents rewards to the user with Lottie animations.
 * It could also be configured to show a badge instead of the center animation.
 */
@AutoFactory
public class GenericLottieRewardsDialogPresenter extends DialogMvpPresenter<DialogMvpModel, GenericLottieRewardsDialogView, DialogMvpModel.DialogMvpData, Object> {
    /**
     * Assigned in buildDialogView and null until then; onShow, onAnimationLoaded and
     * showMysteryBox call into it.
     */
    public GenericLottieRewardsDialogView dialogView;

    protected Words2Application app;
    protected BadgeController badgeController;
    /**
     * Filled in by parseCustomConfigs from the configured image name or the badge controller's
     * default.
     */
    protected String badgeImageUrl;
    protected String primaryText;
    protected String secondaryText;
    protected CustomTileEOSConfig customTileEOSConfig;

    /**
     * Number of downloads started in onShow; loadedAnimCount counts callbacks that have ended,
     * success or error alike.
     */
    private int pendingAnimCount = 0;
    private int loadedAnimCount = 0;
    /**
     * Stays null when its download was skipped or failed, and is passed to the view as is.
     */
    private JsonReader centerAnimReader;
    private JsonReader particleAnimReader;
    /**
     * Holds both download subscriptions so onClose can cancel them and no callback reaches the
     * view after closing.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private ImageLoaderManager imageLoaderManager;
    private SoloSeriesRequestProvider soloSeriesRequestProvider;
    private ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;
    private OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    private OnMysteryBoxOpenedUseCase mysteryBoxOpenedUseCase;

    public GenericLottieRewardsDialogPresenter(@Provided Words2Application app,
                                               @Provided CustomTileEOSConfig customTileEOSConfig,
                                               @Provided ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory,
                                               @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
                                               @Provided OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                                               @Provided OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase,
                                               @Provided ImageLoaderManager imageLoaderManager) {
        this.app = app;
        this.customTileEOSConfig = customTileEOSConfig;
        this.mysteryBoxNavigatorFactory = claimableMysteryBoxNavigatorFactory;
        this.flowFinishedUseCase = onMysteryBoxFlowFinishedUseCase;
        this.mysteryBoxOpenedUseCase = onMysteryBoxOpenedUseCase;
        this.imageLoaderManager = imageLoaderManager;
        this.soloSeriesRequestProvider = soloSeriesRequestProvider;
    }

    @Override
    @NonNull
    protected GenericLottieRewardsDialogView buildDialogView() {
        // Throws at once instead of building a view with no context when the activity is gone.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }

        dialogView = new GenericLottieRewardsDialogView(this, mActivity.get());
        dialogView.init();
        return dialogView;
    }

    @Override
    public void onShow() {
        super.onShow();
        dialogView.fadeIn();

        String centerAnimUrl = getCenterAnimUrl();
        String particleAnimUrl = getParticleAnimUrl();

        // Turning particles off clears the URL, so no particle download is started or counted.
        if (!shouldShowParticles()) {
            particleAnimUrl = null;
        }
        // A badge takes the place of the center animation, so its download is skipped.
        if (shouldShowBadge()) {
            centerAnimUrl = null;
        }

        // calculate how many downloads are required.
        pendingAnimCount = !TextUtils.isEmpty(centerAnimUrl) ? pendingAnimCount + 1 : pendingAnimCount;
        pendingAnimCount = !TextUtils.isEmpty(particleAnimUrl) ? pendingAnimCount + 1 : pendingAnimCount;

        // With both URLs empty the count stays 0 and this direct call makes loadedAnimCount 1,
        // which passes the check at once.
        if (pendingAnimCount == 0) {
            // let it proceed without any animation.
            onAnimationLoaded();
        }

        // Fetches on the executor scheduler and delivers on the main thread, because
        // onAnimationLoaded updates the view.
        if (!TextUtils.isEmpty(centerAnimUrl)) {
            subscriptions.add(
                    soloSeriesRequestProvider.downloadJsonFromUrl(centerAnimUrl)
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<JsonReader>() {
                                @Override
                                public final void onCompleted() {
                                }

                                @Override
                                public final void onError(Throwable e) {
                                    // A failure still counts as one finished download, so the
                                    // dialog does not wait forever; the center slot stays empty.
                                    centerAnimReader = null;
                                    onAnimationLoaded();
                                }

                                @Override
                                public final void onNext(JsonReader jsonReader) {
                                    centerAnimReader = jsonReader;
                                    onAnimationLoaded();
                                }
                            }));
        }

        if (!TextUtils.isEmpty(particleAnimUrl)) {
            subscriptions.add(
                    soloSeriesRequestProvider.downloadJsonFromUrl(particleAnimUrl)
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<JsonReader>() {
                                @Override
                                public final void onCompleted() {
                                }

                                @Override
                                public final void onError(Throwable e) {
                                    // Same as the center case: the particle slot stays empty and
                                    // the finished count still goes up.
                                    particleAnimReader = null;
                                    onAnimationLoaded();
                                }

                                @Override
                                public final void onNext(JsonReader jsonReader) {
                                    particleAnimReader = jsonReader;
                                    onAnimationLoaded();
                                }
                            }));
        }
    }

    @Override
    public void onClose() {
        super.onClose();
        // In RxJava 1 an unsubscribed CompositeSubscription also unsubscribes anything added to it
        // later.
        subscriptions.unsubscribe();
    }

    /**
     * Example: two downloads give pendingAnimCount 2; the first callback makes loadedAnimCount 1
     * and waits, the second makes it 2 and populates and plays.
     */
    private void onAnimationLoaded() {
        this.loadedAnimCount++;

        // Uses >= so the zero-download case, where the count reaches 1 against 0, still fires.
        if (loadedAnimCount >= pendingAnimCount) {
            populateDialogView();
            dialogView.setAndPlayAnimations(centerAnimReader, particleAnimReader);
        }
    }

    /**
     * Default hooks return false; subclasses override them to turn on particles, ads, a badge or
     * the reward label.
     */
    protected boolean shouldShowParticles() {
        return false;
    }

    protected boolean shouldShowAds() {
        return false;
    }

    protected boolean shouldShowBadge() {
        return false;
    }

    protected boolean hasReward() {
        return false;
    }

    /**
     * Null means no center download unless a subclass supplies a URL.
     */
    protected String getCenterAnimUrl() {
        return null;
    }

    protected String getParticleAnimUrl() {
        return null;
    }

    public void openMysteryBox() {

    }

    protected void onMysteryBoxOpened(ClaimableItem.ClaimType type) {
    }

    /**
     * A non-positive claimable id or no current activity ends the dialog without navigating.
     */
    protected void showMysteryBox(ClaimableMysteryBoxNavigatorData claimableMysteryBoxNavigatorData) {
        Words2UXBaseActivity activity = app.getCurrentActivity();
        if (claimableMysteryBoxNavigatorData.claimableId() <= 0 || activity == null) {
            close();
        } else {
            dialogView.prepareToShowMysteryBox();
            // With the rewards flow enabled the dialog closes before the navigator runs; otherwise
            // it stays open until the flow-finished callback closes it.
            if (customTileEOSConfig.isRewardsFlowEnabled()) {
                close();
            }
            mysteryBoxNavigatorFactory.create(activity).execute(claimableMysteryBoxNavigatorData);
            // The boolean result is ignored; any report from the flow-finished use case closes the
            // dialog.
            this.flowFinishedUseCase.execute(null, b -> onFlowFinished(b));
            this.mysteryBoxOpenedUseCase.execute(null, type -> onMysteryBoxOpened(type));
        }
    }

    private void onFlowFinished(Boolean flowFinished) {
        close();
    }

    public void onDialogButtonClicked() {
    }

    public void onProgressButtonClicked() {
    }

    public void onBackPressed() {
    }

    /**
     * Starts from the badge controller's image name, picks the ads-dependent section of dataMap,
     * and reads the texts and an optional image name override from it. A null dataMap leaves every
     * field unchanged.
     */
    protected void parseCustomConfigs(Map<String, Object> dataMap) {
        if (dataMap == null) {
            return;
        }

        String imageName = badgeController.imageName();
        Map<String, Object> map = W2BadgeUtils.getDialogDataForShowAdsStatus(dataMap, shouldShowAds());
        if (!MapUtils.isEmpty(map)) {
            // The default is null, so a missing key resets primaryText or secondaryText to null.
            primaryText = ChallengeManagerUtils.extractField(map, "badge_dialog_primary_text", null, String.class);
            secondaryText = ChallengeManagerUtils.extractField(map, "badge_dialog_secondary_text", null, String.class);
            String imageNameFromEOS = ChallengeManagerUtils.extractField(map, "badge_image_name", null, String.class);
            if (imageNameFromEOS != null) {
                imageName = imageNameFromEOS;
            }
        }

        // Built even when the map is empty, in which case the controller's image name is used.
        badgeImageUrl = W2BadgeUtils.getUrlForImageName(imageName);
    }

    public W3EventProgressBarViewData applyNewProgressBarLayout(W3EventProgressBarViewData w3EventProgressBarViewData) {
        return null;
    }

    public W3EventProgressBarViewData getEventProgressBarViewData(boolean isComplete) {
        return null;
    }

    /**
     * -1 is the default for presenters without a score target.
     */
    public int getScoreToWin() { return -1; }

    public ScoreEventRewardsDialogType getDialogType() {
        return null;
    }

    /**
     * Lets the view load images through the same ImageLoaderManager the presenter was given.
     */
    public ImageLoaderManager getImageLoader() {
        return imageLoaderManager;
    }

    /**
     * Runs once all downloads have ended, just before playback, and picks the button label from
     * hasReward.
     */
    protected void populateDialogView() {
        String buttonText = hasReward() ? app.getString(R.string.generic_lottie_dialog_see_reward) : app.getString(R.string.generic_lottie_dialog_great);
        dialogView.setButtonText(buttonText);
    }
}
