/*
 * Builds and refreshes the rows of the create-game screen, choosing between a list of online
 * game-creation options and a short offline list, based on the connectivity manager's state at the
 * moment of each rebuild. The constructor sets up the shared row presenters (icon, title colour,
 * divider) once, subscribes to two event-bus events and registers as a connectivity listener;
 * onDestroy removes both registrations. Entering the fragment, connectivity changes and the
 * ads-eligibility event all lead to updateRecyclerViewPresenters, which builds a fresh list and
 * hands it to the view on the UI thread. The solo-series state manager decides whether the
 * solo-series row appears, whether the help tooltip is shown on entry, and records when that
 * tooltip has been viewed.
 */
package com.meldelix.wwf3.creategame.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter.Divider;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import com.meldelix.words2.ui.main.creategame.NewCreateGameView;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.coop.ui.CoopCreateGameCellPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesCreateGameCellPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One instance receives fragment lifecycle calls, event-bus events and connectivity callbacks, and
 * routes each of them to the same list rebuild or help logic.
 */
public class W3CreateGameViewPresenter extends BaseFragmentPresenter<NewCreateGameView> implements EventBus.IEventHandler,
        Words2ConnectivityManager.ConnectionChangedListener,
        CreateGameViewPresenter {

    /**
     * Read only in onLeaveFragment, where it decides whether the help animation is cancelled.
     */
    private final W3SoloSeriesEOSConfig soloSeriesConfig;

    /**
     * Used only by the online list; the offline list creates its own header on every rebuild.
     */
    @NonNull
    private TextHeaderPresenter headerPresenter;

    @NonNull
    private FriendsPresenter friendsPresenter;

    @NonNull
    private UserNameSearchPresenter usernameSearchPresenter;

    @NonNull
    private SmartMatchPresenter smartMatchPresenter;

    @NonNull
    private SoloPlayPresenter soloPlayPresenter;

    @NonNull
    private BrandedSoloPlayPresenter brandedSoloPlayPresenter;

    @NonNull
    private W3SoloSeriesCreateGameCellPresenter soloSeriesCellPresenter;

    @NonNull
    private CoopCreateGameCellPresenter coopCellPresenter;

    @NonNull
    private SmsInviteEntryPresenter smsInvitePresenter;

    /**
     * Appended only to the offline list, where it is always the last row.
     */
    @NonNull
    private NetworkRequiredPresenter networkRequiredPresenter;

    /**
     * Decides whether the solo-series row is included online and whether the help tooltip is shown
     * on entry.
     */
    @NonNull
    private SoloSeriesUIStateManager soloSeriesStateManager;

    @NonNull
    private OfflineDialogNavigator offlineDialogNavigator;

    @NonNull
    private Words2ConnectivityManager connectivityManager;

    @NonNull
    private SmsInviteManager smsInviteManager;

    @NonNull
    private EventBus eventBus;

    /**
     * The row presenters are single instances reused by every rebuilt list, so the icon, colour,
     * divider, short-string and kingdom settings applied here carry over to every later list.
     */
    @Inject
    public W3CreateGameViewPresenter(@NonNull NewCreateGameView view,
                                   @NonNull FriendsPresenter friendsPresenter,
                                   @NonNull UserNameSearchPresenter usernameSearchPresenter,
                                   @NonNull SmartMatchPresenter smartMatchPresenter,
                                   @NonNull SoloPlayPresenter soloPlayPresenter,
                                   @NonNull BrandedSoloPlayPresenter brandedSoloPlayPresenter,
                                   @NonNull W3SoloSeriesCreateGameCellPresenter soloSeriesCellPresenter,
                                   @NonNull CoopCreateGameCellPresenter coopCellPresenter,
                                   @NonNull SmsInviteEntryPresenter smsInvitePresenter,
                                   @NonNull NetworkRequiredPresenter networkRequiredPresenter,
                                   @NonNull OfflineDialogNavigator offlineDialogNavigator,
                                   @NonNull Words2ConnectivityManager connectivityManager,
                                   @NonNull SmsInviteManager smsInviteManager,
                                   @NonNull SoloSeriesUIStateManager soloSeriesStateManager,
                                   @NonNull EventBus eventBus,
                                   @NonNull W3SoloSeriesEOSConfig soloSeriesConfig) {

        super(view);

        this.soloSeriesStateManager = soloSeriesStateManager;
        this.soloSeriesConfig = soloSeriesConfig;
        this.headerPresenter = new TextHeaderPresenter(R.string.create_create_game);
        this.friendsPresenter = friendsPresenter;
        this.usernameSearchPresenter = usernameSearchPresenter;
        this.smartMatchPresenter = smartMatchPresenter;
        this.smartMatchPresenter.setUseShortStrings(false);
        this.soloPlayPresenter = soloPlayPresenter;
        this.soloPlayPresenter.setKingdom("create_game");
        this.brandedSoloPlayPresenter = brandedSoloPlayPresenter;
        this.soloSeriesCellPresenter = soloSeriesCellPresenter;
        this.coopCellPresenter = coopCellPresenter;
        this.smsInvitePresenter = smsInvitePresenter;
        this.networkRequiredPresenter = networkRequiredPresenter;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;
        this.smsInviteManager = smsInviteManager;
        this.eventBus = eventBus;

        // The subscriptions start before any view may be attached, so both event handlers check
        // the view for null before using it.
        this.eventBus.registerEvent(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this);
        this.eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);

        setupPresenterIcon(this.friendsPresenter, R.drawable.icon_create_friends);
        setupPresenterIcon(this.usernameSearchPresenter, R.drawable.icon_create_username);
        setupPresenterIcon(this.smartMatchPresenter, R.drawable.icon_create_smartmatch);
        setupPresenterIcon(this.soloPlayPresenter, R.drawable.icon_create_soloplay);
        setupPresenterIcon(this.soloSeriesCellPresenter, R.drawable.icon_create_soloseries);
        setupPresenterIcon(this.brandedSoloPlayPresenter, R.drawable.icon_create_soloplay);
        setupPresenterIcon(this.smsInvitePresenter, R.drawable.icon_create_sms_invite);
        setupPresenterIcon(this.coopCellPresenter, R.drawable.icon_create_coop);

        // The solo-series divider is set again each time buildOnlinePresenters includes that row.
        this.soloSeriesCellPresenter.setDivider(Divider.Partial);
        this.friendsPresenter.setDivider(Divider.Partial);
        this.usernameSearchPresenter.setDivider(Divider.Partial);
        this.smartMatchPresenter.setDivider(Divider.Partial);

        // The listener stays registered until onDestroy removes it.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    /**
     * Gives an option row its icon and the common main-section title colour; the constructor calls
     * it for eight option presenters.
     */
    private static void setupPresenterIcon(@NonNull DefaultPresenter presenter, @DrawableRes int iconId) {
        presenter.setIconResource(iconId);
        presenter.setTitleTextColor(R.color.gl_section_main_text);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // getShowHelp also flags the solo-series cell to show its help, so the flag is set before
        // the rows are rebuilt below.
        if (W3CreateGameViewPresenter.this.view != null && this.getShowHelp()) {
            W3CreateGameViewPresenter.this.view.animateHelpIn();
        }

        // The list is rebuilt on every entry so that it reflects the current connectivity and the
        // current show flags.
        updateRecyclerViewPresenters();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();

        // The animation is cancelled whenever solo series is enabled, whether or not help was
        // animated in on entry.
        if (W3CreateGameViewPresenter.this.view != null && this.soloSeriesConfig.isSoloSeriesEnabled()) {
            W3CreateGameViewPresenter.this.view.cancelHelpAnimation();
        }
    }

    @Override
    public void onConnected() {
        // When the host is the standalone create-game activity, a reconnect changes nothing; other
        // hosts rebuild the list and set the header visibility from the live isConnected() result.
        if (W3CreateGameViewPresenter.this.view != null && !(W3CreateGameViewPresenter.this.view.getActivity() instanceof W3CreateGameActivity)) {
            updateRecyclerViewPresenters();
            W3CreateGameViewPresenter.this.view.setHeaderVisibility(connectivityManager.isConnected());
        }
    }

    @Override
    public void onDisconnected() {
        if (W3CreateGameViewPresenter.this.view != null) {
            if (W3CreateGameViewPresenter.this.view.getActivity() instanceof W3CreateGameActivity) {
                // In the standalone create game activity, just show the offline dialog when disconnecting.
                offlineDialogNavigator.execute(null);
            } else {
                // Outside the standalone activity, a disconnect rebuilds the list, which then
                // takes the offline branch when isConnected() reports false.
                updateRecyclerViewPresenters();
                W3CreateGameViewPresenter.this.view.setHeaderVisibility(connectivityManager.isConnected());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The event bus handler and the connectivity listener added in the constructor are both
        // removed here.
        eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
    }

    private void updateRecyclerViewPresenters() {

        // With no view there is nothing to update, so no list is built.
        if (W3CreateGameViewPresenter.this.view == null) {
            return;
        }

        // Connectivity is sampled once here; the chosen list is not checked again if the state
        // changes before it is applied.
        final List<RecyclerViewPresenter> presenters = this.connectivityManager.isConnected() ?
                buildOnlinePresenters() :
                buildOfflinePresenters();

        // The list is built on the calling thread and applied on the UI thread; the view is
        // checked again inside because it may be cleared before the runnable runs.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                if (W3CreateGameViewPresenter.this.view != null) {
                    W3CreateGameViewPresenter.this.view.setRecyclerViewPresenters(presenters);
                }
            }
        });
    }

    @NonNull
    private List<RecyclerViewPresenter> buildOnlinePresenters() {
        // Online order is top spacer, header, friends, optional solo series, optional co-op,
        // username search, SmartMatch, solo play, optional branded solo play, optional SMS invite,
        // bottom spacer: seven fixed rows plus up to four optional ones, so 7 to 11 rows.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(this.headerPresenter);
        presenters.add(this.friendsPresenter);

        if (this.soloSeriesStateManager.shouldShowSSInCreateGame()) {
            presenters.add(this.soloSeriesCellPresenter);
            // The divider is reapplied each time the row is included.
            this.soloSeriesCellPresenter.setDivider(Divider.Partial);
        }

        if (this.coopCellPresenter.shouldShow()) {
            presenters.add(this.coopCellPresenter);
            this.coopCellPresenter.setDivider(Divider.Partial);
        }

        presenters.add(this.usernameSearchPresenter);
        presenters.add(this.smartMatchPresenter);
        presenters.add(this.soloPlayPresenter);

        if (this.brandedSoloPlayPresenter.shouldShow()) {
            presenters.add(this.brandedSoloPlayPresenter);
            this.brandedSoloPlayPresenter.setDivider(Divider.Partial);
        }

        // The SMS invite row appears only when the manager reports it should be shown on the games
        // list.
        if (this.smsInviteManager != null && this.smsInviteManager.shouldShowOnGamesList()) {
            presenters.add(this.smsInvitePresenter);
            this.smsInvitePresenter.setDivider(Divider.Partial);
        }

        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));

        return presenters;
    }

    @NonNull
    private List<RecyclerViewPresenter> buildOfflinePresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // The offline list starts with an ADDITIONAL spacer instead of TOP and always has five
        // rows: spacer, header, solo play, bottom spacer, network-required.
        presenters.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, false));
        W3TextHeaderPresenter textHeaderPresenter = new W3TextHeaderPresenter(R.string.create_create_game);
        // This fresh header has its offline overlay turned off.
        textHeaderPresenter.setShowOverlayWhenOffline(false);
        presenters.add(textHeaderPresenter);
        presenters.add(this.soloPlayPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
        // The network-required row is placed after the bottom spacer.
        presenters.add(this.networkRequiredPresenter);
        return presenters;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only the two types subscribed in the constructor are handled; any other type matches no
        // case and does nothing.
        switch (event.getEventType()) {
            // A change in ads eligibility triggers a full rebuild of the list.
            case SHOW_ADS_ELIGIBILITY_CHANGED:
                updateRecyclerViewPresenters();
                break;
            case BANNER_AD_STARTED:
                // The view is checked before posting and again inside the runnable, because it may
                // be detached in between.
                if (W3CreateGameViewPresenter.this.view != null) {
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        @Override
                        public void run() {
                            if (W3CreateGameViewPresenter.this.view != null) {
                                W3CreateGameViewPresenter.this.view.onBannerAdStarted();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public boolean getShowHelp() {
        boolean shouldShow = this.soloSeriesStateManager.shouldShowCreateGameFtue();
        if (shouldShow) {
            this.soloSeriesCellPresenter.setShowHelp();
        }
        return shouldShow;
    }

    @Override
    public void setHelpViewed() {
        // Records in the solo-series state manager that the create-game tooltip has been viewed.
        this.soloSeriesStateManager.setCreateGameTooltipViewed(true);
    }
}
