/*
 * Drives the screen that shows another player's profile. It resolves the current and opposing
 * users, builds a list of row presenters from a header and three stats sections, and reacts to
 * blocking, the overflow menu and loss of connection. onEnterFragment is the entry point: it calls
 * loadUsers, which fills currentUser and opponentUser, and every later step relies on both being
 * set. The list is built twice, first with users only and again when the rival stats arrive
 * asynchronously. The presenter listens for connectivity events from construction until onDestroy.
 */
package com.meldelix.words2.theirprofile.ui;

import android.app.Activity;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogData;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2TheirProfileViewPresenter extends BaseFragmentPresenter<TheirProfileView> implements Words2ConnectivityManager.ConnectionChangedListener, TheirProfileViewPresenter {
    /**
     * Injected id of the profile being viewed; used for user lookup, block checks, stats fetching
     * and tracking.
     */
    private long opponentId;
    /**
     * Filled only by loadUsers; stays null if that lookup fails, in which case the activity is
     * finished.
     */
    private User currentUser;
    /**
     * Comes from the user center first and from the discover manager when the user center throws
     * UserNotFoundException.
     */
    private User opponentUser;
    private Words2Application application;
    private Words2UserCenter userCenter;
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;
    private UserStatsManager userStatsManager;
    private DiscoverManager discoverManager;
    private BlockUsersManager blockUsersManager;
    private SecurityMenuDialogNavigator securityMenuNavigator;
    private Words2UXActivityNavigator activityNavigator;

    /**
     * Package-visible, unlike most of the other collaborators.
     */
    ConfirmationDialogNavigator confirmationNavigator;
    private OfflineDialogNavigator offlineDialogNavigator;
    private TheirProfileHeaderPresenter headerPresenter;

    ComparativeStatsSection comparativeStatsSection;

    FirstHeadToHeadSection firstHeadToHeadSection;

    SecondHeadToHeadSection secondHeadToHeadSection;

    private ChatMuteEOSConfig chatMuteConfig;
    private W2SpacerPresenterFactory spacerPresenterFactory;

    /**
     * Applied to every row presenter in updatePresenters so all rows use the same span.
     */
    private int spanSize;
    /**
     * Gates onDisconnected; when false, losing the connection shows nothing.
     */
    private boolean showOfflineDialog;
    /**
     * Computed once in the constructor from the opponent id; hides the more button, the create
     * button and the user name, and disables reporting.
     */
    private boolean isBrandSoloPlayBot;
    private boolean isTablet;
    /**
     * When true, one spacer row is placed between the comparative section and the head-to-head
     * sections.
     */
    private boolean useSpacer;

    @Inject
    public W2TheirProfileViewPresenter(TheirProfileView view,
                                       @Named("opponent_user_id") long opponentId,
                                       Words2Application application,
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
                                       ChatMuteEOSConfig chatMuteConfig,
                                       @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                       @Named("span_size") int spanSize,
                                       @Named("is_tablet") boolean isTablet,
                                       @Named("use_spacer") boolean useSpacer,
                                       @Named("show_offline_dialog") boolean showOfflineDialog) {
        super(view);
        this.opponentId = opponentId;
        this.application = application;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;
        this.userStatsManager = userStatsManager;
        this.discoverManager = discoverManager;
        this.blockUsersManager = blockUsersManager;
        this.securityMenuNavigator = securityMenuNavigator;
        this.activityNavigator = activityNavigator;
        this.confirmationNavigator = confirmationNavigator;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.headerPresenter = headerPresenter;
        this.comparativeStatsSection = comparativeStatsSection;
        this.firstHeadToHeadSection = firstHeadToHeadSection;
        this.secondHeadToHeadSection = secondHeadToHeadSection;
        this.chatMuteConfig = chatMuteConfig;
        this.spacerPresenterFactory = spacerPresenterFactory;
        this.spanSize = spanSize;
        this.showOfflineDialog = showOfflineDialog;
        // Read once here; a later change in the branded solo play manager is not picked up by this
        // presenter.
        isBrandSoloPlayBot = brandedSoloPlayManager.isKnownBrandSoloPlayBotId(opponentId);
        this.isTablet = isTablet;
        this.useSpacer = useSpacer;
        // Paired with removeConnectivityListener in onDestroy.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // If loadUsers fails it has already finished the activity, so no section is filled and no
        // stats are fetched.
        if (loadUsers()) {
            // The local user's own block is checked first, so if both sides have blocked each
            // other only the "you blocked" message appears.
            if (blockUsersManager.isUserBlocked(opponentId)) {
                showBlockState(false);
            } else if (userCenter.isBlockedByUser(opponentId)) {
                showBlockState(true);
            }
            if (null != W2TheirProfileViewPresenter.this.view) {
                W2TheirProfileViewPresenter.this.view.setMoreButtonVisible(!isBrandSoloPlayBot);
            }
            // Tablets get extra header margins; phones keep the header's defaults.
            if (isTablet) {
                headerPresenter.setMargins(Words2UXMetrics.thirtyDp, Words2UXMetrics.twentyDp, Words2UXMetrics.thirtyDp, 0);
            }
            // The header flags are set before setOpponent so the header sees them when it receives
            // the user.
            headerPresenter.setShouldHideCreateButton(isBrandSoloPlayBot);
            headerPresenter.setShouldHideUserName(isBrandSoloPlayBot);
            headerPresenter.setOpponent(opponentUser);
            comparativeStatsSection.updateUsers(currentUser, opponentUser);
            firstHeadToHeadSection.updateOpponent(opponentUser);
            secondHeadToHeadSection.updateOpponent(opponentUser);
            // First build of the list with user data only; the stats arrive later through the
            // callback below and trigger a second build.
            updatePresenters();
            userStatsManager.fetchBigDataRivalStats(opponentId, new AppModelCallback<HashMap<String, UserStats>>() {
                @Override
                public void onComplete(HashMap<String, UserStats> userStatsHashMap) {
                    // A null map leaves the sections as the first build showed them.
                    if (userStatsHashMap != null) {
                        UserStats userStats = userStatsHashMap.get("user_user");
                        UserStats opponentStats = userStatsHashMap.get("opponent_opponent");
                        UserStats userOpponentStats = userStatsHashMap.get("user_opponent");
                        UserStats opponentUserStats = userStatsHashMap.get("opponent_user");
                        // A missing key falls back to an empty UserStats so each section always
                        // receives a non-null pair.
                        if (userStats == null) {
                            userStats = new UserStats();
                        }
                        if (opponentStats == null) {
                            opponentStats = new UserStats();
                        }
                        if (userOpponentStats == null) {
                            userOpponentStats = new UserStats();
                        }
                        if (opponentUserStats == null) {
                            opponentUserStats = new UserStats();
                        }
                        comparativeStatsSection.updateUserStats(userStats, opponentStats);
                        // Both head-to-head sections receive the same pair: the user's stats
                        // against the opponent, and the opponent's against the user.
                        firstHeadToHeadSection.updateUserStats(userOpponentStats, opponentUserStats);
                        secondHeadToHeadSection.updateUserStats(userOpponentStats, opponentUserStats);
                        updatePresenters();
                    }
                }

                // Errors do nothing, so the list keeps the stats-less rows from the first build.
                @Override
                public void onError(AppModelErrorCode errorCode, String message) {
                }
            });
        }
        // Checked even when loadUsers failed, so a block completed earlier still triggers the
        // navigator on the next entry.
        if (shouldNavigateAfterBlock) {
            activityNavigator.execute(Integer.valueOf(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the connectivity registration made in the constructor.
        connectivityManager.removeConnectivityListener(this);
    }

    /**
     * Returns true only when both users resolved; on success it also records a profile view with
     * the opponent's online state.
     */
    private boolean loadUsers() {
        // Try to load current user and opponent. If we cannot do that then finish the activity and return false.
        try {
            // If this call throws, the catch still tries the discover manager for the opponent,
            // but currentUser keeps its old value, which is null on first entry, and the check
            // below then finishes the activity.
            currentUser = userCenter.getUser();
            opponentUser = userCenter.getUser(opponentId);
        } catch (UserNotFoundException e) {
            // Fallback for an opponent the user center does not know.
            opponentUser = discoverManager.getUserWithUserId(opponentId);
        }

        if (currentUser == null || opponentUser == null) {
            finishActivity();
            return false;
        }

        // The online flag becomes one of two tracking strings, "present" or "not_present".
        String isOnline = (userCenter.isCurrentlyOnline(opponentId)) ? "present" : "not_present";
        trackHelper.countFlowsProfile("other_profile_screen", "viewed", isOnline, null, Long.toString(opponentId));

        return true;
    }

    /**
     * opponentBlockedUser true means the opponent blocked the local user and the dialog says the
     * user is unavailable; false means the local user blocked the opponent and the title includes
     * the opponent's display name. Either dialog finishes the activity through
     * onConfirmationResult.
     */
    private void showBlockState(boolean opponentBlockedUser) {
        // With no view attached no dialog is shown, so the activity stays open.
        if (W2TheirProfileViewPresenter.this.view == null) {
            return;
        }

        String title;
        String subtitle;
        if (opponentBlockedUser) {
            title = application.getString(R.string.block_v2_user_unavailable);
            subtitle = application.getString(R.string.block_v2_user_challenge_another);
        } else {
            // Reads opponentUser, which loadUsers has already guaranteed non-null on this path.
            title = String.format(application.getString(R.string.block_confirm), opponentUser.getDisplayName());
            subtitle = application.getString(R.string.block_v2_undo_message);
        }

        showConfirmationDialog(title, subtitle);
    }

    /**
     * Rebuilds the whole row list in a fixed order: header, comparative rows, optional spacer,
     * first head-to-head rows, second head-to-head rows. With useSpacer true and sections of 2, 3
     * and 3 rows, the list holds 1 + 2 + 1 + 3 + 3 = 10 presenters.
     */
    void updatePresenters() {
        final List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.addAll(comparativeStatsSection.getPresenters());
        if (useSpacer) {
            // A new spacer presenter is created on each rebuild rather than reused.
            presenters.add(spacerPresenterFactory.create());
        }
        presenters.addAll(firstHeadToHeadSection.getPresenters());
        presenters.addAll(secondHeadToHeadSection.getPresenters());

        for (RecyclerViewPresenter presenter : presenters) {
            // Every row is told not to show its own offline overlay and gets the same span size
            // before it reaches the view.
            presenter.setShowOverlayWhenOffline(false);
            presenter.setSpanSize(spanSize);
        }

        // The stats callback may arrive off the main thread, so the view is updated through the UI
        // thread helper.
        UIUtils.runOnUIThreadImmediate(() -> setRecyclerViewPresenters2(presenters));
    }

    /**
     * Skips the update when the view has already detached.
     */
    private void setRecyclerViewPresenters2(List<RecyclerViewPresenter> presenters) {
        if (W2TheirProfileViewPresenter.this.view != null) {
            W2TheirProfileViewPresenter.this.view.setRecyclerViewPresenters(presenters);
        }
    }

    /**
     * Opens the security menu for the opponent; it reads opponentUser, so it relies on loadUsers
     * having succeeded.
     */
    @Override
    public void onHeaderMoreClicked() {
        String titleText = application.getString(R.string.profile_security_menu_title);
        SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback callback = new SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback() {
            @Override
            public void onBlockSuccess() {
                // Finishes the activity only while a view is attached; the flag set below makes
                // the next onEnterFragment call the activity navigator instead.
                if (null != W2TheirProfileViewPresenter.this.view) {
                    finishActivity();
                }
                shouldNavigateAfterBlock = true;
            }

            @Override
            public void onMuteFailed() {
                // Mute and unmute failures show the same error dialog.
                confirmationNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                        .setTitle(R.string.chat_mute_error_title)
                        .setSubtitle(R.string.chat_mute_error_subtitle)
                        .build());
            }

            @Override
            public void onUnmuteFailed() {
                confirmationNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                        .setTitle(R.string.chat_mute_error_title)
                        .setSubtitle(R.string.chat_mute_error_subtitle)
                        .build());
            }
        };

        SecurityMenuDialogData data = SecurityMenuDialogData.builder()
                .fromChat(false)
                .opponentName(opponentUser.getName())
                .opponentId(opponentUser.getUserId())
                .showClearConversation(false)
                .disableClearConversation(false)
                .disableReportUser(isBrandSoloPlayBot)
                .disableBlockUser(blockUsersManager.isUserBlocked(opponentId))
                .showChatMute(chatMuteConfig.isChatMuteEnabled())
                .titleText(titleText)
                .callback(callback)
                .build();
        securityMenuNavigator.execute(data);

        trackHelper.countFlowsSecurityMenu(false);
    }

    private void showConfirmationDialog(String title, String subtitle) {
        confirmationNavigator.execute(ConfirmationDialogNavigator.Data.builder().setTitle(title)
                .setSubtitle(subtitle)
                .setCallback(this::onConfirmationResult)
                .build());
    }

    /**
     * Any result, whatever its value, closes the profile.
     */
    private void onConfirmationResult(Object result) {
        finishActivity();
    }


    /**
     * Checks isFinishing so repeated calls from several paths do not finish the activity twice.
     */
    void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    // INTERNET CONNECTIVITY

    @Override
    public void onConnected() {
        // Do nothing
    }

    /**
     * Offline handling is opt-in through the injected flag; the navigator receives no data.
     */
    @Override
    public void onDisconnected() {
        if (showOfflineDialog) {
            offlineDialogNavigator.execute(null);
        }
    }

    /**
     * Set by onBlockSuccess and read in onEnterFragment; never reset in this class.
     */
    boolean shouldNavigateAfterBlock = false;
}
