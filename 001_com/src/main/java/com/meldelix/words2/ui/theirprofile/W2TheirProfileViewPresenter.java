/*
 * Drives the other-player profile screen. It is built from injected managers, navigators, section
 * objects and layout flags, and it stays registered as a connectivity listener until onDestroy.
 * Each time the view becomes active it loads both users, finishing the screen if either is
 * missing. It then shows a block dialog when one applies, configures the header and the sections,
 * and pushes a first row list. Next it requests rival stats and pushes a new list when they
 * arrive. The header's more button opens a security menu; a successful block there finishes the
 * screen and sets up a navigation for the next resume.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.ConfirmationDialogNavigator;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.navigators.SecurityMenuDialogData;
import com.meldelix.words2.navigators.SecurityMenuDialogNavigator;
import com.meldelix.words2.navigators.Words2UXActivityNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.theirprofile.header.TheirProfileHeaderPresenter;
import com.meldelix.words2.theirprofile.ui.ComparativeStatsSection;
import com.meldelix.words2.ui.theirprofile.sections.FirstHeadToHeadSection;
import com.meldelix.words2.ui.theirprofile.sections.SecondHeadToHeadSection;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2TheirProfileViewPresenter extends BaseFragmentPresenter<TheirProfileView> implements Words2ConnectivityManager.ConnectionChangedListener, TheirProfileViewPresenter {
    private long opponentUserId;

    private Words2Application app;
    private Words2UserCenter userCenter;
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;
    private UserStatsManager userStatsManager;
    private DiscoverManager discoverManager;
    private BlockUsersManager blockUsersManager;
    private SecurityMenuDialogNavigator securityMenuNavigator;
    private Words2UXActivityNavigator activityNavigator;
    private ConfirmationDialogNavigator confirmationNavigator;
    private OfflineDialogNavigator offlineNavigator;

    private User currentUser;
    private User opponent;

    private TheirProfileHeaderPresenter headerPresenter;
    ComparativeStatsSection comparativeStatsSection;
    FirstHeadToHeadSection firstHeadToHeadSection;
    SecondHeadToHeadSection secondHeadToHeadSection;
    private W2SpacerPresenterFactory spacerPresenterFactory;
    private int spanSize;

    /**
     * Computed once in the constructor. It hides the more button, the create button and the user
     * name, and disables reporting in the security menu.
     */
    private boolean isBrandSoloBot;
    private boolean isTablet;
    private boolean useSpacer;
    private boolean showOfflineDialog;
    /**
     * Set by the security menu after a successful block, so that onResume then runs the activity
     * navigator.
     */
    boolean navigateOnResume = false;

    @Inject
    public W2TheirProfileViewPresenter(TheirProfileView view,
                                       @Named("opponent_user_id") long opponentUserId,
                                       Words2Application app,
                                       Words2UserCenter userCenter,
                                       Words2ZTrackHelper trackHelper,
                                       Words2ConnectivityManager connectivityManager,
                                       UserStatsManager userStatsManager,
                                       DiscoverManager discoverManager,
                                       BrandedSoloPlayManager brandedSoloPlayManager,
                                       BlockUsersManager blockUsersManager,
                                       SecurityMenuDialogNavigator securityMenuNavigator,
                                       Words2UXActivityNavigator activityNavigator,
                                       ConfirmationDialogNavigator confirmationNavigator,
                                       OfflineDialogNavigator offlineDialogNavigator,
                                       TheirProfileHeaderPresenter headerPresenter,
                                       ComparativeStatsSection comparativeStatsSection,
                                       FirstHeadToHeadSection firstHeadToHeadSection,
                                       SecondHeadToHeadSection secondHeadToHeadSection,
                                       @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                       @Named("span_size") int spanSize,
                                       @Named("is_tablet") boolean isTablet,
                                       @Named("use_spacer") boolean useSpacer,
                                       @Named("show_offline_dialog") boolean showOfflineDialog) {
        super(view);
        this.opponentUserId = opponentUserId;
        this.app = app;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;
        this.userStatsManager = userStatsManager;
        this.discoverManager = discoverManager;
        this.blockUsersManager = blockUsersManager;
        this.securityMenuNavigator = securityMenuNavigator;
        this.activityNavigator = activityNavigator;
        this.confirmationNavigator = confirmationNavigator;
        this.offlineNavigator = offlineDialogNavigator;
        this.headerPresenter = headerPresenter;
        this.comparativeStatsSection = comparativeStatsSection;
        this.firstHeadToHeadSection = firstHeadToHeadSection;
        this.secondHeadToHeadSection = secondHeadToHeadSection;
        this.spacerPresenterFactory = spacerPresenterFactory;
        this.spanSize = spanSize;
        this.showOfflineDialog = showOfflineDialog;

        // brandedSoloPlayManager is only used here and is not stored.
        isBrandSoloBot = brandedSoloPlayManager.isKnownBrandSoloPlayBotId(opponentUserId);
        this.isTablet = isTablet;
        this.useSpacer = useSpacer;
        // Removed again in onDestroy, so the connectivity manager stops calling back into a
        // destroyed presenter.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
        // The offline dialog only opens when show_offline_dialog was injected as true. onConnected
        // does nothing.
        if (showOfflineDialog) {
            offlineNavigator.execute(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        connectivityManager.removeConnectivityListener(this);
    }

    // Returns if the users are available.
    private boolean loadUsers() {
        // If either lookup throws, the catch replaces only the opponent, with the copy from the
        // discover manager. currentUser keeps whatever value it had before.
        try {
            currentUser = userCenter.getUser();
            opponent = userCenter.getUser(opponentUserId);
        } catch (UserNotFoundException e) {
            // Fall back to the user known through discover
            opponent = discoverManager.getUserWithUserId(opponentUserId);
        }
        // For example, an opponent found in neither the user center nor discover gives false here.
        // The screen is then finished and no view is tracked.
        boolean usersAvailable = (currentUser != null && opponent != null);
        if (usersAvailable) {
            String presence = userCenter.isCurrentlyOnline(opponentUserId) ? "present" : "not_present";
            trackHelper.countFlowsProfile("other_profile_screen", "viewed", presence, null, Long.toString(opponentUserId));
        } else {
            finishView();
        }
        return usersAvailable;
    }

    private void showBlockConfirmation(boolean success) {

        // Shows the dialog only while a view is attached. The callback ignores the result, so any
        // way of closing the dialog also closes the profile.
        if (this.view != null){
            String title;
            String subtitle;
            if (success){
                // The block_confirm string is used as a format with the opponent's display name.
                title = String.format(app.getString(R.string.block_confirm), opponent.getDisplayName());
                subtitle = app.getString(R.string.block_v2_undo_message);
            } else {
                title = app.getString(R.string.block_v2_user_unavailable);
                subtitle = app.getString(R.string.block_v2_user_challenge_another);
            }

            ConfirmationDialogNavigator.Data data = ConfirmationDialogNavigator.Data.builder()
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setCallback(result -> closeProfile(this))
                    .build();
            this.confirmationNavigator.execute(data);
        }
    }

    /**
     * Rebuilds the whole row list on every call. For example, 3 comparative rows with a spacer,
     * plus 2 rows for each head-to-head section, gives 1 + 3 + 1 + 2 + 2 = 9 rows.
     */
    final void refreshPresenters() {
        // Sections are added in the order they are laid out in.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        List<RecyclerViewPresenter> sectionPresenters;
        sectionPresenters = comparativeStatsSection.getPresenters();
        presenters.addAll(sectionPresenters);
        if (useSpacer) {
            presenters.add(spacerPresenterFactory.create());
        }

        sectionPresenters = firstHeadToHeadSection.getPresenters();
        presenters.addAll(sectionPresenters);

        sectionPresenters = secondHeadToHeadSection.getPresenters();
        presenters.addAll(sectionPresenters);

        // Every row gets the same span size, and every row is told not to show the offline
        // overlay.
        for (RecyclerViewPresenter presenter : presenters) {
            presenter.setShowOverlayWhenOffline(false);
            presenter.setSpanSize(spanSize);
        }

        // The push goes through UIUtils.runOnUIThreadImmediate, and pushPresenters checks the view
        // again when it runs, since the view may have gone since the list was built.
        UIUtils.runOnUIThreadImmediate(() -> pushPresenters(this, presenters));
    }

    /**
     * Static, so it takes the presenter explicitly. It does nothing when that presenter has no
     * view.
     */
    public static void pushPresenters(W2TheirProfileViewPresenter presenter, List<RecyclerViewPresenter> presenters) {
        if (presenter.view != null) {
            ((TheirProfileView)presenter.view).setRecyclerViewPresenters(presenters);
        }
    }

    @Override
    public void onViewBecameActive() {
        super.onViewBecameActive();

        // On failure, loadUsers has already finished the view, so nothing else is set up.
        if (!loadUsers()) {
            return;
        }

        // Our own block is checked first, so when both checks hold only the block confirmation
        // dialog is shown. The rest of the screen is still populated behind the dialog.
        if (this.blockUsersManager.isUserBlocked(this.opponentUserId)) {
            showBlockConfirmation(true);
        } else if (this.userCenter.isBlockedByUser(this.opponentUserId)) {
            showBlockConfirmation(false);
        }

        // The more button is hidden for a brand bot opponent.
        if (this.view != null) {
            view.setMoreButtonVisible(!isBrandSoloBot);
        }

        // Tablets get side and top margins on the header and no bottom margin.
        if (isTablet) {
            headerPresenter.setMargins(Words2UXMetrics.size30dp, Words2UXMetrics.size20dp, Words2UXMetrics.size30dp, 0);
        }
        headerPresenter.setShouldHideCreateButton(isBrandSoloBot);
        headerPresenter.setShouldHideUserName(isBrandSoloBot);
        headerPresenter.setOpponent(opponent);

        comparativeStatsSection.updateUsers(currentUser, opponent);
        firstHeadToHeadSection.updateOpponent(opponent);
        secondHeadToHeadSection.updateOpponent(opponent);
        // The first push shows the users before any stats exist. The stats callback pushes a
        // second list later.
        refreshPresenters();

        // The stats map uses four keys. A missing entry becomes an empty UserStats, so the
        // sections always receive non-null stats, and both head-to-head sections get the same
        // pair. A null map and any error are ignored, which leaves the first list on screen.
        this.userStatsManager.fetchBigDataRivalStats(this.opponentUserId, new AppModelCallback<HashMap<String, UserStats>>() {
            @Override
            public void onComplete(HashMap<String, UserStats> stats) {
                if (stats != null) {
                    UserStats userUserStats = stats.get("user_user");
                    UserStats opponentOpponentStats = stats.get("opponent_opponent");
                    UserStats userOpponentStats = stats.get("user_opponent");
                    UserStats opponentUserStats = stats.get("opponent_user");

                    if (userUserStats == null) {
                        userUserStats = new UserStats();
                    }
                    if (opponentOpponentStats == null) {
                        opponentOpponentStats = new UserStats();
                    }
                    if (userOpponentStats == null) {
                        userOpponentStats = new UserStats();
                    }
                    if (opponentUserStats == null) {
                        opponentUserStats = new UserStats();
                    }

                    comparativeStatsSection.updateUserStats(userUserStats, opponentOpponentStats);
                    firstHeadToHeadSection.updateUserStats(userOpponentStats, opponentUserStats);
                    secondHeadToHeadSection.updateUserStats(userOpponentStats, opponentUserStats);
                    refreshPresenters();
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only set after a block through the security menu.
        if (navigateOnResume) {
            activityNavigator.execute(0);
        }
    }

    @Override
    public void onHeaderMoreClicked() {
        String titleText = app.getString(R.string.profile_security_menu_title);

        // Only a successful block acts. The other outcomes do nothing.
        SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback = new SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback() {
            @Override
            public void onClearConversationSelected() {
            }

            @Override
            public void onBlockSuccess() {
                // The view check also guards finishView, which tests the view again itself.
                if (view != null) {
                    finishView();
                }
                navigateOnResume = true;
            }

            @Override
            public void onBlockFailed() {}

            @Override
            public void onDialogClosed() {}
        };

        // Blocking is disabled when the opponent is already blocked, and reporting is disabled for
        // a brand bot. The callback is handed over only through a WeakReference.
        SecurityMenuDialogData data = SecurityMenuDialogData.builder()
                .fromChat(false)
                .opponentName(opponent.getName())
                .opponentId(opponent.getUserId())
                .showClearConversation(false)
                .disableClearConversation(false)
                .disableReportUser(isBrandSoloBot)
                .disableBlockUser(blockUsersManager.isUserBlocked(opponentUserId))
                .titleText(titleText)
                .callback(new WeakReference<>(callback))
                .build();
        securityMenuNavigator.execute(data);
        trackHelper.countFlowsSecurityMenu(false);
    }

    /**
     * Static entry point used by the block confirmation dialog's callback.
     */
    public static void closeProfile(W2TheirProfileViewPresenter presenter) {
        presenter.finishView();
    }

    /**
     * Does nothing when no view is attached.
     */
    final void finishView() {
        if (view != null) {
            view.finishActivity();
        }
    }
}
