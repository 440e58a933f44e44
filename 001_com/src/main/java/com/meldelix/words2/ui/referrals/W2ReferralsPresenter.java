/*
 * Drives the referrals dialog. When its view becomes active it asks W2ReferralsManager which flow
 * applies, then fills in the sender layout or the recipient layout, or closes the screen when
 * neither applies. Both flows load reward rows through GetReferralsSimpleRewardItemDataUseCase and
 * turn them into row presenters for the view's list. The recipient flow also shows a placeholder
 * avatar at once and replaces it when a background user lookup completes. Button clicks go to the
 * manager, and losing the network closes the dialog the same way the close button does.
 */
package com.meldelix.words2.ui.referrals;

import android.support.annotation.Nullable;
import android.view.View;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemData;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemPresenterFactory;
import com.meldelix.words2.ui.referrals.usecase.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class W2ReferralsPresenter extends BaseFragmentPresenter<W2ReferralsView> implements Words2ConnectivityManager.ConnectionChangedListener, W2ReferralsViewPresenter {

    Words2Application application;
    W2ReferralsManager referralsManager;
    private Words2ConnectivityManager connectivityManager;
    SimpleRewardItemPresenterFactory rewardItemPresenterFactory;
    private ConfirmationDialogNavigator confirmationDialogNavigator;
    private GetReferralsSimpleRewardItemDataUseCase simpleRewardItemDataUseCase;
    private Words2HttpRemoteService remoteService;
    private Words2ZTrackHelper trackHelper;
    /**
     * Injected under the name is_tablet and read only in onViewBecameActive, to switch the view to
     * its tablet layout.
     */
    private boolean isTablet;

    @Inject
    public W2ReferralsPresenter(W2ReferralsView view,
                                Words2Application application,
                                W2ReferralsManager referralsManager,
                                Words2ConnectivityManager connectivityManager,
                                SimpleRewardItemPresenterFactory rewardItemPresenterFactory,
                                ConfirmationDialogNavigator confirmationDialogNavigator,
                                GetReferralsSimpleRewardItemDataUseCase simpleRewardItemDataUseCase,
                                Words2HttpRemoteService remoteService,
                                Words2ZTrackHelper trackHelper,
                                @Named("is_tablet") boolean isTablet) {
        super(view);
        this.application = application;
        this.referralsManager = referralsManager;
        this.connectivityManager = connectivityManager;
        this.rewardItemPresenterFactory = rewardItemPresenterFactory;
        this.confirmationDialogNavigator = confirmationDialogNavigator;
        this.simpleRewardItemDataUseCase = simpleRewardItemDataUseCase;
        this.remoteService = remoteService;
        this.trackHelper = trackHelper;
        this.isTablet = isTablet;

        // The presenter listens from construction on, so a disconnect can close the dialog even
        // before the view is active; onDestroy removes the listener so the connectivity manager no
        // longer calls back into this presenter.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onConnected() {
        // no-op
    }

    /**
     * Delegates to onCloseButtonClicked, so a lost connection also reports the thanks action to
     * the manager before the activity finishes.
     */
    @Override
    public void onDisconnected() {
        // no network connection, close the dialog.
        onCloseButtonClicked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    protected void onViewBecameActive() {
        super.onViewBecameActive();
        // Nothing is set up while the view is null. The flow checks run in order, so if the
        // manager reports both flows, the sender flow wins.
        if (view != null) {
            if (isTablet) {
                view.setupForTablet();
            }
            if (referralsManager.isInSenderFlow()) {
                view.setupSenderDialog(referralsManager.getTitleText(),
                        referralsManager.getSubtitleText());
                view.setBackgroundPeopleVisible(referralsManager.shouldShowBackgroundPeople());
                view.setEmailInviteVisible(referralsManager.shouldShowEmailInvite());
                view.setSmsInviteVisible(referralsManager.shouldShowSMSInvite());
                // Event images are set only when the manager asks for them; otherwise the view
                // keeps the gift drawables it already has.
                if (referralsManager.shouldShowEventImage()) {
                    view.setMainGiftDrawable(referralsManager.getEventDialogMainImageId());
                    view.setSecondaryGiftDrawable(referralsManager.getEventDialogSecondaryImageId());
                }
                loadRewardItems();
            } else if (referralsManager.isInRecipientFlow()) {
                view.setupRecipientDialog(referralsManager.getTitleText(),
                        referralsManager.getSubtitleText());
                view.setThanksButtonText(referralsManager.getThanksText());

                // Show a default or placeholder avatar that will be updated when the user
                // lookup returns.
                UIUtils.runOnUIThreadImmediate(() -> refreshAvatar(W2ReferralsPresenter.this));

                // Fire off an async lookup for the full user object so we get the profile image.
                SimpleRemoteServiceCallback<User, User> userCallback = new SimpleRemoteServiceCallback<User, User>(application, null) {
                    @Override
                    public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                        // We already show a default image until the user callback returns
                        // so it does not matter if this handler does not do anything.
                    }

                    @Override
                    public void onPostExecute(int requestId, User resultObject) {

                    }

                    // The lookup is requested with ThreadMode.BackgroundThread, so the view update
                    // is routed through UIUtils.runOnUIThreadImmediate instead of being called
                    // directly.
                    @Override
                    public void onComplete(int requestId, User resultObject) {
                        UIUtils.runOnUIThreadImmediate(() -> updateAvatar(resultObject));
                    }
                };
                // Looks up the user whose id the manager reports for this dialog, with the
                // application as context; only onComplete above acts on the result.
                remoteService.getUser(application, referralsManager.getUserIdForDialog(), userCallback, ThreadMode.BackgroundThread);

                loadRewardItems();
            } else {
                // Neither flow applies, so there is nothing to show and the activity is closed.
                view.finishActivity();
            }
        }
    }

    /**
     * Loads the placeholder avatar: createAvatarViewData(null) yields only the default background
     * and size, with no user id, URL or letter.
     */
    private void refreshAvatar(W2ReferralsPresenter presenter) {
        if (presenter.view != null) {
            presenter.view.loadAvatar(presenter.createAvatarViewData(null));
        }
    }

    private AvatarViewData createAvatarViewData(@Nullable User user) {
        // The same pixel size is used for both width and height, so the avatar is square.
        int avatarSize = application.getResources().getDimensionPixelSize(R.dimen.referrals_dialog_avatarview_size);

        AvatarViewData.Builder builder = AvatarViewData.builder()
                .editOverlayVisibility(View.GONE)
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(avatarSize)
                .avatarHeight(avatarSize);
        // A non-null user adds an id, picture URL and tile letter; the default background and
        // loading resources set above remain in the builder.
        if (user != null) {
            builder.userId(user.getUserId())
                    .avatarUrl(user.getProfilePictureURL())
                    .letterText(user.getTileDisplayLetter());
        }
        return builder.build();
    }

    /**
     * Runs when the lookup completes; if the view is gone by then, the reply is dropped.
     */
    private void updateAvatar(User user) {
        if (view != null) {
            view.loadAvatar(createAvatarViewData(user));
        }
    }

    private void loadRewardItems() {
        // The subscription goes to registerSubscription from the base presenter instead of being
        // kept here. onCompleted and onError are empty, so a failed load leaves the list as it
        // was.
        registerSubscription(simpleRewardItemDataUseCase.execute(null,
                new Subscriber<List<SimpleRewardItemData>>() {
                    @Override
                    public void onCompleted() {
                        // Empty method
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Empty method
                    }

                    @Override
                    public void onNext(List<SimpleRewardItemData> rewardItemDataList) {
                        // Raw List so it can be passed to setRecyclerViewPresenters, which takes
                        // List<RecyclerViewPresenter>.
                        List rewardItemPresenters = new ArrayList<>();
                        for (int i = 0; i < rewardItemDataList.size(); i++) {
                            SimpleRewardItemData data = rewardItemDataList.get(i);
                            SimpleRewardItemData.Builder builder = data.toBuilder();
                            // With three items, rows 0 and 1 get a top divider and no bottom
                            // divider, and row 2 gets a bottom divider if the sender flow is
                            // active or the resource flag is true. The last row's top divider
                            // keeps the value from its original data, so in a one-item list only
                            // the bottom divider changes.
                            if (i == rewardItemDataList.size() - 1) {
                                boolean presentBottomDividerInRecipientFlow = application.getResources().getBoolean(R.bool.referrals_show_rewards_bottom_divider_for_recipient);
                                //Present the bottom divider (after the last cell) in sender flow or if the config file value asks to do so for the recipient flow.
                                builder.shouldShowBottomDivider(referralsManager.isInSenderFlow() || presentBottomDividerInRecipientFlow);
                            } else {
                                builder.shouldShowTopDivider(true).shouldShowBottomDivider(false);
                            }
                            rewardItemPresenters.add(rewardItemPresenterFactory.create(builder.build()));
                        }

                        // The view may have detached while the data loaded; in that case the built
                        // presenters are discarded.
                        if (view != null) {
                            // An empty result hides the list instead of showing an empty one, and
                            // it happens whenever the use case emits no items.
                            if (rewardItemPresenters.isEmpty()) {
                                view.setRecyclerViewVisible(false);
                            } else {
                                view.setRecyclerViewVisible(true);
                                view.setRecyclerViewPresenters(rewardItemPresenters);
                            }
                        }
                    }
                }));
    }

    @Override
    public void onCloseButtonClicked() {
        // Reports the thanks action to the manager before finishing, so closing counts the same as
        // pressing thanks.
        referralsManager.onThanksButtonClicked();
        view.finishActivity();
    }

    @Override
    public void onLearnMoreClicked() {
        // Logs a learn_more click on the recipient_dialog with the sender's user id as text. It
        // then opens a confirmation dialog with a fixed title and a subtitle from the manager; the
        // callback is empty, so confirming does nothing further.
        trackHelper.countFlowsReferrals("recipient_dialog", "clicked", "learn_more", null,
                String.valueOf(referralsManager.getSendersUserId()));
        confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.referrals_learnmore_title)
                .setSubtitle(referralsManager.getLearnMoreText())
                .setCallback(() -> {
                })
                .build());
    }

    /**
     * The invite and more buttons only delegate to the manager; unlike close and thanks, they
     * leave the dialog open.
     */
    @Override
    public void onSmsInviteButtonClicked() {
        referralsManager.onSmsInviteButtonClicked();
    }

    @Override
    public void onEmailInviteButtonClicked() {
        referralsManager.onEmailInviteButtonClicked();
    }

    @Override
    public void onMoreButtonClicked() {
        referralsManager.showSocialShareDialog();
    }

    @Override
    public void onThanksButtonClicked() {
        referralsManager.onThanksButtonClicked();
        view.finishActivity();
    }

}
