/*
 * Presents the dialog that ends the daily login bonus flow: it redeems the reward, then shows the
 * earned badge, its localized text and the user's avatar. populateDialogView shows a spinner and
 * subscribes to the manager's redeemReward off the main thread. Completion fills the view on the
 * main thread, while an error closes the dialog and finishes the flow with false. The button and
 * the back key both close the dialog and finish the flow with true. populateDialogView and its
 * callbacks write to the dialogView that buildDialogView assigns.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.helpshift.common.StringUtils;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogView;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

@AutoFactory
public class DailyLoginBonusCompletionDialogPresenter extends GenericLottieRewardsDialogPresenter {
    private static final String TAG = DailyLoginBonusCompletionDialogPresenter.class.getSimpleName();

    private final DailyLoginBonusManager dailyLoginBonusManager;
    private final Words2UserCenter words2UserCenter;
    private final ExceptionLogger exceptionLogger;
    private PopupManager popupManager;
    private final DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase;

    public DailyLoginBonusCompletionDialogPresenter(
            @Provided DailyLoginBonusManager dailyLoginBonusManager,
            @Provided Words2Application application,
            @Provided CustomTileEOSConfig customTileEOSConfig,
            @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
            @Provided ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory,
            @Provided OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
            @Provided OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase,
            @Provided ImageLoaderManager imageLoaderManager,
            @Provided Words2UserCenter words2UserCenter,
            @Provided ExceptionLogger exceptionLogger,
            @Provided PopupManager popupManager,
            @Provided DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase) {
        // The base class receives seven of the dependencies, with the mystery box navigator
        // factory passed before the solo series provider, the reverse of this constructor's order;
        // the other five stay in this presenter.
        super(
                application,
                customTileEOSConfig,
                claimableMysteryBoxNavigatorFactory,
                soloSeriesRequestProvider,
                onMysteryBoxFlowFinishedUseCase,
                onMysteryBoxOpenedUseCase,
                imageLoaderManager
        );
        this.dailyLoginBonusManager = dailyLoginBonusManager;
        this.words2UserCenter = words2UserCenter;
        this.exceptionLogger = exceptionLogger;
        this.popupManager = popupManager;
        this.dailyLoginBonusFlowFinishedUseCase = dailyLoginBonusFlowFinishedUseCase;
    }

    /**
     * Fixed answers given to the base type, together with shouldShowBadge below: this dialog
     * reports no reward and always asks for a badge.
     */
    @Override
    public boolean hasReward() {
        return false;
    }

    @Override
    public boolean shouldShowBadge() {
        return true;
    }

    @NonNull
    @Override
    public GenericLottieRewardsDialogView buildDialogView() {
        // Without a live activity the view cannot be built, so this fails at once with a
        // NullPointerException instead of creating a dialog with no activity.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }

        dialogView = new GenericLottieRewardsDialogView(this,
                mActivity.get(),
                R.layout.daily_login_bonus_completion_dialog);
        dialogView.init();
        return dialogView;
    }

    @Override
    public void populateDialogView() {
        // Base setup runs first, then the spinner covers the view until redemption ends.
        super.populateDialogView();

        dialogView.showLoadingSpinner();

        // toList gathers every emitted reward into one list, so the success callback fires once,
        // after redeemReward completes, and that list is ignored; the third callback, run on
        // completion, is the one that fills the view.
        registerSubscription(dailyLoginBonusManager
                .redeemReward()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(
                        DailyLoginBonusCompletionDialogPresenter::onRewardsReceived,
                        this::onRedeemFailed,
                        this::onAnimationLoaded));
    }

    private static void onRewardsReceived(List reward) {

    }

    /**
     * On redemption failure no badge or text is shown: the dialog closes and the flow finishes
     * with false.
     */
    private void onRedeemFailed(Throwable error) {
        close();
        dailyLoginBonusFlowFinishedUseCase.execute(false);
    }

    /**
     * Runs on the main thread as the completion callback, so it executes only after a successful
     * redemption.
     */
    private void onAnimationLoaded() {
        dialogView.hideLoadingSpinner();

        // With no badge reward, primaryText and badgeImageUrl keep whatever values they already
        // held.
        badgeController = dailyLoginBonusManager.getBadgeReward();
        if (badgeController != null) {
            parseCustomConfigs(badgeController.getLocalizedCustomData(
                    LocalizationManager.getDeviceUIGameLanguage().toLanguageCode()));

            // Fall back to English when the device language has no text
            if (StringUtils.isEmpty(primaryText)) {
                parseCustomConfigs(badgeController.getLocalizedCustomData("en"));
            }
        }

        // primaryText fills the format argument of the "you earned" string, in whichever language
        // it was parsed.
        dialogView.setSubtitle(app.getResources().getString(R.string.daily_login_bonus_you_earned, primaryText));
        dialogView.setBadgeImageUrl(badgeImageUrl);
        dialogView.setBadgeFallback(R.drawable.badge_daily_login_bonus);
        dialogView.loadBadge();

        try {
            // A missing user only skips the avatar and logs; the badge and text are already set by
            // this point.
            dialogView.loadAvatar(words2UserCenter.getUser());
        } catch (UserNotFoundException e) {
            exceptionLogger.log(TAG, "Unable to find current user for DLB reward dialog.");
        }
    }

    @Override
    public void onDialogButtonClicked() {
        close();
        dailyLoginBonusFlowFinishedUseCase.execute(true);
    }

    @Override
    public void onBackPressed() {
        // Back counts as accepting the dialog, so the flow finishes with true rather than false.
        onDialogButtonClicked();
    }

    @Override
    public void onClose() {
        super.onClose();
        // Base close handling runs first, then the popup manager is told this popup was dismissed.
        popupManager.popupDismissed();
    }
}
