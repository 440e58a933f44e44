/*
 * Drives the referrals dialog. On entering the fragment it asks the referrals manager whether the
 * sender or the recipient flow is active, configures the view for that flow and fills a list of
 * reward rows from a use case; if neither flow is active it finishes the activity at once. Button
 * callbacks mostly forward to the manager, and most of them also finish the activity after
 * recording a result. The play button chains two subscriptions kept in fields: it first waits for
 * an active activity to start a game against the sender, then waits for the game board before
 * completing the flow with "play". The presenter listens for connectivity from construction until
 * onDestroy, and a disconnect takes the same path as the close button.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.referrals.usecase.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements both the connectivity listener and the view presenter interface, so the same instance
 * receives network changes and button clicks from the view.
 */
public class W2ReferralsPresenter extends BaseFragmentPresenter<W2ReferralsView> implements Words2ConnectivityManager.ConnectionChangedListener, W2ReferralsViewPresenter {
    protected Words2Application app;
    /**
     * Set when the play button is pressed and cleared in onActivityReadyForGame, so it is non-null
     * only while waiting for an active activity.
     */
    private Subscription activeActivitySubscription;
    /**
     * Set once game creation has been triggered and cleared on the first true game-board value;
     * while it is non-null the flow has not yet been completed with "play".
     */
    private Subscription gameBoardSubscription;

    private W2ReferralsManager referralsManager;
    private Words2ConnectivityManager connectivityManager;
    private SimpleRewardItemPresenterFactory simpleRewardItemPresenterFactory;
    private ConfirmationDialogNavigator confirmationDialogNavigator;
    private GetReferralsSimpleRewardItemDataUseCase referralsSimpleRewardItemDataUseCase;
    private Words2UserCenter userCenter;
    private Words2ZTrackHelper trackHelper;
    private ReferralsTaxonomyHelper taxonomyHelper;
    private boolean isTablet;
    private CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;
    private ReferralsEOSConfig eosConfig;

    @Inject
    public W2ReferralsPresenter(W2ReferralsView view, Words2Application app, W2ReferralsManager referralsManager, Words2ConnectivityManager connectivityManager, SimpleRewardItemPresenterFactory simpleRewardItemPresenterFactory, ConfirmationDialogNavigator confirmationDialogNavigator, GetReferralsSimpleRewardItemDataUseCase referralsSimpleRewardItemDataUseCase, Words2UserCenter userCenter, Words2ZTrackHelper trackHelper, ReferralsTaxonomyHelper referralsTaxonomyHelper, @Named("is_tablet") boolean isTablet, CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory, ReferralsEOSConfig eosConfig) {
        super(view);

        this.app = app;
        this.referralsManager = referralsManager;
        this.connectivityManager = connectivityManager;
        this.simpleRewardItemPresenterFactory = simpleRewardItemPresenterFactory;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.referralsSimpleRewardItemDataUseCase = referralsSimpleRewardItemDataUseCase;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.taxonomyHelper = referralsTaxonomyHelper;
        this.isTablet = isTablet;
        this.createGameNavigatorFactory = createGameNavigatorFactory;
        this.eosConfig = eosConfig;

        // Registered here and removed in onDestroy; the two calls must stay paired so that the
        // registration made at construction is undone when the presenter is destroyed.
        this.connectivityManager.addConnectivityListener(this ,false);
    }

    /*
    Method doesn't do anything: satisfies ConnectionChangedListener.
     */
    @Override
    public void onConnected() {}

    /*
    Losing the connection closes the dialog.
    */
    @Override
    public void onDisconnected() {
        // Reuses the close path, so a lost connection completes the state flow, tracks a dismissal
        // and finishes the activity exactly as a close click does.
        onCloseButtonClicked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // The view can be gone by now; returning here skips all setup, including the reward list
        // load.
        if (W2ReferralsPresenter.this.view == null) {
            return;
        }

        if (this.isTablet){
            W2ReferralsPresenter.this.view.setupForTablet();
        }

        // The sender check runs first, so if the manager reports both flows the sender dialog
        // wins.
        if (this.referralsManager.isInSenderFlow()) {
            this.view.setupSenderDialog(this.referralsManager.getTitleText(), this.referralsManager.getSubtitleText());
            this.view.setBackgroundPeopleVisible(this.referralsManager.shouldShowBackgroundPeople());
            // Email invite is always shown in the sender flow, unlike SMS and messenger, which
            // depend on the manager or on an overridable method.
            this.view.setEmailInviteVisible(true);
            this.view.setSmsInviteVisible(this.referralsManager.shouldShowSMSInvite());
            this.view.setFBMessengerInviteVisible(shouldShowFBMessengerInviteButton());

            // Event images replace the gift drawables only when the manager says so; otherwise the
            // view is left with whatever it already shows.
            if (this.referralsManager.shouldShowEventImage()) {
                this.view.setMainGiftDrawable(this.referralsManager.getEventDialogMainImageId());
                this.view.setSecondaryGiftDrawable(this.referralsManager.getEventDialogSecondaryImageId());
            }
            this.updateRecyclerViewContent();
        } else if (this.referralsManager.isInRecipientFlow()) {
            this.view.setupRecipientDialog(this.referralsManager.getTitleText(), this.referralsManager.getSubtitleText());
            this.view.setThanksButtonText(this.referralsManager.getThanksText());

            //show the default avatar on the UI thread until the sender is loaded
            UIUtils.runOnUIThreadImmediate(() -> W2ReferralsPresenter.this.loadDefaultAvatar());

            // Loads the sender's user off the main thread and delivers it on the main thread;
            // errors are swallowed, which leaves the default avatar in place.
            this.userCenter.getLocalOrFetchUser(this.referralsManager.getUserIdForDialog()).subscribeOn(W2Schedulers.executorScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(user -> W2ReferralsPresenter.this.scheduleAvatarUpdate(user), error -> {});

            this.updateRecyclerViewContent();
        } else {
            // Neither flow is active, so there is nothing to show and the activity is closed.
            this.view.finishActivity();
        }
    }

    private void loadDefaultAvatar() {
        if (W2ReferralsPresenter.this.view != null) {
            W2ReferralsPresenter.this.view.loadAvatar(buildAvatarViewData(null));
        }
    }

    //schedule the user avatar update on the UI thread
    private void scheduleAvatarUpdate(User user) {
        UIUtils.runOnUIThreadImmediate(() -> W2ReferralsPresenter.this.updateAvatar(user));
    }

    private void updateAvatar(User user) {
        if (W2ReferralsPresenter.this.view != null) {
            W2ReferralsPresenter.this.view.loadAvatar(buildAvatarViewData(user));
        }
    }

    /**
     * Builds square avatar data. With a null user only the default background and size are set,
     * which gives the placeholder; with a user, the id, picture URL and tile letter are added.
     */
    private AvatarViewData buildAvatarViewData(@Nullable User user) {

        // The same pixel size is used for both width and height.
        int avatarSize = this.app.getResources().getDimensionPixelSize(R.dimen.referrals_dialog_avatarview_size);
        AvatarViewData.Builder builder = AvatarViewData.builder().editOverlayVisibility(View.GONE)
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(avatarSize).avatarHeight(avatarSize);

        if (user != null) {
            builder.userId(user.getUserId())
                    .avatarUrl(user.getProfilePictureURL())
                    .letterText(user.getTileDisplayLetter());
        }

        return builder.build();
    }

    // Sender flow definitions
    /**
     * Indicates whether the sender flow should display a Facebook Messenger Invite button
     *
     * @return  'true' if the button should be shown; 'false', otherwise.
     */
    protected boolean shouldShowFBMessengerInviteButton() {
        // Always false here, so the messenger invite stays hidden unless a subclass overrides this
        // method.
        return  false;
    }

    protected void updateRecyclerViewContent() {
        // Runs the use case with a null argument and hands the subscription to the base presenter.
        // Errors and completion are ignored, so a failed load leaves the list as it was.
        this.registerSubscription(this.referralsSimpleRewardItemDataUseCase.execute(null, new Subscriber<List<SimpleRewardItemData>>() {
            @Override
            public final void onError(Throwable error) {}
            @Override
            public final void onCompleted() {}

            @Override
            public final void onNext(List<SimpleRewardItemData> data) {
                List<RecyclerViewPresenter> rewardDataList = new ArrayList<>();

                SimpleRewardItemData.Builder itemBuilder;

                // Worked example with three items: indices 0 and 1 get a top divider and no bottom
                // divider. Index 2, the last, gets only a bottom-divider decision and keeps
                // whatever top-divider value its own data carried. With a single item, only the
                // last-item branch runs.
                for (int i = 0; i < data.size(); i++){
                    itemBuilder = data.get(i).toBuilder();

                    if (i == data.size() - 1) {
                        //Sender always shows a divider below the last item
                        //Recipient shows it only when the resource flag enables it
                        boolean shouldShowBottomDivider = true;
                        // The resource flag is read on every pass but used only when not in the
                        // sender flow.
                        boolean showRecipientBottomDivider = W2ReferralsPresenter.this.app.getResources().getBoolean(R.bool.referrals_show_rewards_bottom_divider_for_recipient);

                        if (!referralsManager.isInSenderFlow()) {
                            shouldShowBottomDivider = showRecipientBottomDivider;
                        }

                        itemBuilder.shouldShowBottomDivider(shouldShowBottomDivider);
                    }
                    else {
                        //Dividers between items
                        itemBuilder.shouldShowTopDivider(true)
                                .shouldShowBottomDivider(false);
                    }

                    // Each item is rebuilt through its builder and wrapped in its own row
                    // presenter, keeping the original order.
                    rewardDataList.add(W2ReferralsPresenter.this.simpleRewardItemPresenterFactory.create(itemBuilder.build()));
                }

                // The use case answers asynchronously, so the view is checked again before use.
                if (W2ReferralsPresenter.this.view != null) {
                    // An empty result hides the list rather than showing an empty one.
                    if (!rewardDataList.isEmpty()) {
                        ((W2ReferralsView)W2ReferralsPresenter.this.view).setRecyclerViewVisible(true);
                        ((W2ReferralsView)W2ReferralsPresenter.this.view).setRecyclerViewPresenters(rewardDataList);
                    } else {
                        ((W2ReferralsView)W2ReferralsPresenter.this.view).setRecyclerViewVisible(false);
                    }
                }
            }
        }));
    }

    @Override
    public void onCloseButtonClicked() {
        // Completes the state flow without a result argument, unlike the recipient buttons, then
        // tracks the dismissal and finishes the activity.
        this.referralsManager.onStateFlowCompleted();
        this.taxonomyHelper.trackReferralDialogDismissed();
        this.view.finishActivity();
    }

    @Override
    public void onSmsInviteButtonClicked() {
        this.referralsManager.onSmsInviteButtonClicked();
    }

    @Override
    public void onEmailInviteButtonClicked() {
        this.referralsManager.onEmailInviteButtonClicked();
    }

    @Override
    public void onFBMessengerInviteButtonClicked() {
        this.referralsManager.onFBMessengerInviteButtonClicked();
    }

    @Override
    public void onMoreButtonClicked() {
        // The more button maps to the manager's social share action.
        this.referralsManager.onSocialShareClicked();
    }

    // Recipient flow definitions
    @Override
    public void onThanksButtonClicked() {
        // Records the "ok" result before closing; the no-thanks and play paths record "no" and
        // "play" instead.
        this.referralsManager.onStateFlowCompleted("ok");
        this.view.finishActivity();
    }

    /**
     * Indicates whether the Referral flow should automatically create a game instead of waiting for the play button
     *
     * @return  'true' in case the game should be created automatically; 'false', otherwise.
     */
    @Override
    public boolean shouldAutoCreateGame() {
        return  this.eosConfig.shouldAutoCreateGame();
    }

    /**
     * The dialog finishes first; the remaining work runs from application-wide observables,
     * outside this fragment's lifetime. Only activities that are non-null and not finishing pass
     * the filter, and errors go to the application's exception handler.
     */
    @Override
    public void onPlayButtonClicked() {
        /*
            Proceed to dismiss the dialog and create a new game versus the Referral sender user.
         */
        this.view.finishActivity();
        /*
            Wait for an active activity to create the game from, then wait until the Game Board is shown
            to complete the Referral flow.
         */
        this.activeActivitySubscription = this.app.getCurrentActivityObservable().filter(activity -> W2ReferralsPresenter.isActivityActive(activity)).subscribe(activity -> W2ReferralsPresenter.this.onActivityReadyForGame(activity), W2ReferralsPresenter.this.app::caughtException);
    }

    private static Boolean isActivityActive(Words2UXBaseActivity activity) {
        // Rejects null and finishing activities, so the game is not created from one that is
        // closing.
        return ((activity != null) && !activity.isFinishing());
    }

    private void onActivityReadyForGame(Words2UXBaseActivity activity) {
        // Unsubscribing on the first active activity makes this run once, so only one game is
        // created even if the current activity changes again.
        this.activeActivitySubscription.unsubscribe();
        this.activeActivitySubscription = null;

        long sendersUserId = this.referralsManager.getSendersUserId();
        // A sender id of zero or less skips game creation, but the game-board wait below still
        // runs and can still complete the flow with "play".
        if  (sendersUserId > 0L) {
            //We do have the sender's User id; create and trigger a new game versus that user.
            CreateGameAgainstUserData createGameData = CreateGameAgainstUserData.create(sendersUserId,GameCreateType.Referrals,LocalizationManager.getDefaultLanguageForLocalUser(), null );
            // The navigator is built for the activity the application reports as current.
            this.createGameNavigatorFactory.create(this.app.getCurrentActivity()).execute(createGameData);
        }

        // Only true values pass the filter, so the flow completes the first time the game board is
        // reported as shown.
        this.gameBoardSubscription = this.app.getOnGameBoardObservable().filter(gameBoard -> W2ReferralsPresenter.identityBoolean(gameBoard)).subscribe(gameBoard -> W2ReferralsPresenter.this.onGameBoardReady(gameBoard), W2ReferralsPresenter.this.app::caughtException);
    }

    private static Boolean identityBoolean(Boolean boolValue) {
        // Identity mapping used as the filter predicate above.
        return boolValue;
    }

    private void onGameBoardReady(Boolean onGameBoard) {
        // Unsubscribing on the first true value keeps the "play" completion from being recorded
        // twice.
        this.gameBoardSubscription.unsubscribe();
        this.gameBoardSubscription = null;

        this.referralsManager.onStateFlowCompleted("play");
    }

    @Override
    public void onNoThanksButtonClicked() {
        // Records the "no" result, then closes the dialog.
        this.referralsManager.onStateFlowCompleted("no");
        this.view.finishActivity();
    }

    @Override
    public void onLearnMoreClicked() {
        // The sender id is sent as a string; the value passed is whatever the manager holds,
        // including zero or less.
        this.trackHelper.countFlowsReferrals("recipient_dialog", "clicked",
                "learn_more", null, String.valueOf(this.referralsManager.getSendersUserId()));

        // Show the learn more dialog
        DialogMvpPresenter.DialogResultCallback callback = result -> {

        };

        // The title comes from a string resource and the subtitle text from the manager, with a
        // referrals-specific subtitle size.
        this.confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.referrals_learnmore_title)
                .setSubtitle(this.referralsManager.getLearnMoreText())
                .setSubtitleSize(R.dimen.referrals_dialog_subtitle_text_size)
                .setCallback(callback)
                .build());
    }
}
