/*
 * Builds the ordered list of cells shown on the create-game screen and rebuilds it whenever that
 * list may change. The constructor receives the injected cell presenters and styles them, with
 * extra background and margins on tablets. It also registers this object with the event bus and
 * the connectivity manager, and onDestroy removes both registrations. refreshPresenters builds a
 * full list when the device is connected and only the network-required section when it is not,
 * then hands the list to the view on the UI thread. Connectivity changes, the view becoming
 * active, an ads-eligibility event and a heat-test click all run that same rebuild.
 */
package com.meldelix.words2.ui.main.creategame;


import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import android.support.annotation.DrawableRes;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestData;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestManager;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestPresenter;
import com.meldelix.words2.ui.main.creategame.heattest.CreateGameHeatTestPresenterFactory;
import com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookButtonPresenter;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.words2.localization.ui.LanguagesPlayedPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as event-bus handler, connectivity listener and heat-test interactor at once, so all three
 * kinds of callback funnel into refreshPresenters or the view.
 */
public class W2CreateGameViewPresenter extends BaseFragmentPresenter<NewCreateGameView>
        implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, CreateGameViewPresenter, CreateGameHeatTestPresenter.Interactor {

    private FriendsPresenter friendsPresenter;
    private UserNameSearchPresenter userNameSearchPresenter;
    private SmartMatchPresenter smartMatchPresenter;
    private SoloPlayPresenter soloPlayPresenter;
    private BrandedSoloPlayPresenter brandedSoloPlayPresenter;
    private SmsInvitePresenter smsInvitePresenter;
    private LanguagesPlayedPresenter languagesPlayedPresenter;
    private FacebookButtonPresenter facebookButtonPresenter;
    /**
     * Becomes the whole list while offline. Its DefaultPresenter entries are restyled in the
     * constructor, and the section is otherwise shown as it is.
     */
    private Section networkRequiredSection;
    private DiscoverSection discoverSection;
    private Words2ConnectivityManager connectivityManager;
    private SmsInviteManager smsInviteManager;
    private EventBus eventBus;
    /**
     * Stored only after the cells are styled, because styleCell takes the constructor parameter
     * instead. It is read again in refreshPresenters, where true leaves the Discover cells out of
     * the connected list.
     */
    private boolean isTablet;
    private CreateGameHeatTestManager heatTestManager;
    private CreateGameHeatTestPresenterFactory heatTestPresenterFactory;

    // TextHeaderPresenter objects
    private TextHeaderPresenter createGameHeader = new TextHeaderPresenter(R.string.create_create_game);
    /**
     * These headers are built once in the constructor and reused by every rebuild, unlike the
     * spacer and the heat-test cells, which are created anew each time.
     */
    private TextHeaderPresenter languagesPlayedHeader;
    private TextHeaderPresenter connectHeader;

    /**
     * Only configures cells and registers listeners; it builds no list. The first list is built by
     * onViewBecameActive or by the first connectivity or event callback.
     */
    @Inject
    public W2CreateGameViewPresenter(final NewCreateGameView tabletView, final FriendsPresenter friendsPresenter, final UserNameSearchPresenter userNameSearchPresenter,
                                     final SmartMatchPresenter smartMatchPresenter, final SoloPlayPresenter soloPlayPresenter, final LanguagesPlayedPresenter languagesPlayedPresenter,
                                     final FacebookButtonPresenter facebookButtonPresenter, final BrandedSoloPlayPresenter brandedSoloPlayPresenter,
                                     final SmsInvitePresenter smsInvitePresenter, @Named("network_required_section") final Section networkRequiredSection,
                                     final Words2ConnectivityManager connectivityManager, final SmsInviteManager smsInviteManager, final DiscoverSection discoverSection,
                                     final CreateGameHeatTestManager heatTestManager, final CreateGameHeatTestPresenterFactory heatTestPresenterFactory,
                                     final EventBus eventBus, @Named("is_tablet") final boolean isTablet) {
        super(tabletView);
        // Basic Cells
        this.friendsPresenter = friendsPresenter;
        this.friendsPresenter.setTrackingValue("create_game_tab");

        this.userNameSearchPresenter = userNameSearchPresenter;

        this.smartMatchPresenter = smartMatchPresenter;
        this.smartMatchPresenter.setUseShortStrings(false);

        this.soloPlayPresenter = soloPlayPresenter;
        this.soloPlayPresenter.setKingdom("create_game");

        this.brandedSoloPlayPresenter = brandedSoloPlayPresenter;

        this.smsInvitePresenter = smsInvitePresenter;

        // Languages
        this.languagesPlayedHeader = new TextHeaderPresenter(R.string.create_languages_played);
        this.languagesPlayedPresenter = languagesPlayedPresenter;

        // Facebook Button
        this.connectHeader = new TextHeaderPresenter(R.string.create_create_connect);
        this.facebookButtonPresenter = facebookButtonPresenter;

        this.networkRequiredSection = networkRequiredSection;
        this.discoverSection = discoverSection;
        this.heatTestManager = heatTestManager;
        this.heatTestPresenterFactory = heatTestPresenterFactory;
        this.connectivityManager = connectivityManager;
        this.smsInviteManager = smsInviteManager;
        this.eventBus = eventBus;
        // Both event types are handled in onEventDispatched, and deregisterHandler in onDestroy
        // removes this handler again.
        this.eventBus.registerEvent(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this);
        this.eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);

        // Color them if necessary
        styleCell(this.friendsPresenter, R.drawable.icon_create_friends, isTablet);
        styleCell(this.userNameSearchPresenter, R.drawable.icon_create_username, isTablet);
        styleCell(this.smartMatchPresenter, R.drawable.icon_create_random_opponent, isTablet);
        styleCell(this.soloPlayPresenter, R.drawable.icon_create_solo, isTablet);
        styleCell(this.brandedSoloPlayPresenter, R.drawable.icon_create_solo, isTablet);
        styleCell(this.smsInvitePresenter, R.drawable.icon_create_sms_invite, isTablet);

        // Only DefaultPresenter entries are styled, each with its own current icon, so its icon
        // stays the same while its colours and tablet background or margins change.
        if (networkRequiredSection != null && networkRequiredSection.getPresenters() != null) {
            for (RecyclerViewPresenter presenter : networkRequiredSection.getPresenters()) {
                if (presenter instanceof DefaultPresenter) {
                    DefaultPresenter defaultPresenter = (DefaultPresenter) presenter;
                    styleCell(defaultPresenter, defaultPresenter.getIconResource(), isTablet);
                }
            }
        }

        this.isTablet = isTablet;
        if (isTablet) {
            // These two cells get side margins only, 20dp and 15dp, and no bottom margin, unlike
            // the 4dp bottom margin that styleCell gives the other cells.
            this.languagesPlayedPresenter.setMargins(Words2UXMetrics.size20dp, 0, Words2UXMetrics.size20dp, 0);
            this.facebookButtonPresenter.setMargins(Words2UXMetrics.size15dp, 0, Words2UXMetrics.size15dp, 0);
        }

        // Registered last, after every field that refreshPresenters reads has been set, because
        // onConnected and onDisconnected rebuild the list.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onConnected() {
        refreshPresenters();
    }

    @Override
    public void onDisconnected() {
        refreshPresenters();
    }

    /**
     * Background and margins (20dp on the sides, 4dp at the bottom) apply on tablets only. Icon,
     * title colour and subtitle colour are set on every device.
     */
    private static void styleCell(DefaultPresenter defaultPresenter, @DrawableRes int iconResource, boolean isTablet) {
        if (isTablet) {
            defaultPresenter.setBackgroundResource(R.drawable.cell_bg_white_states);
            defaultPresenter.setMargins(Words2UXMetrics.size20dp, 0, Words2UXMetrics.size20dp, Words2UXMetrics.size4dp);
        }
        defaultPresenter.setIconResource(iconResource);
        defaultPresenter.setTitleTextColor(R.color.gl_section_main_text);
        defaultPresenter.setSubtitleTextColor(R.color.gl_section_sub_text);
    }

    /**
     * Help is never requested for this screen, so setHelpViewed has nothing to record.
     */
    @Override
    public boolean getShowHelp() {
        return false;
    }

    @Override
    public void setHelpViewed() {
    }

    /**
     * Rebuilds each time the view becomes active, so the heat tests, the shouldShow checks and
     * connectivity are read fresh.
     */
    @Override
    public void onViewBecameActive() {
        super.onViewBecameActive();
        refreshPresenters();
    }

    /**
     * Adapter actions stay paused until the next rebuild reaches the view, because the UI-thread
     * runnable in refreshPresenters calls startAdapterActions.
     */
    @Override
    public void onViewPaused() {
        super.onViewPaused();
        view.pauseAdapterActions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the event bus listener and the connectivity listener added in the constructor are
        // removed here.
        this.eventBus.deregisterHandler(this);
        this.connectivityManager.removeConnectivityListener(this);
    }

    /**
     * Rebuilds the cell list (full list when connected, network-required section otherwise) and
     * hands it to the view on the UI thread.
     */
    private void refreshPresenters() {
        // With no view, nothing is built and no rebuild is kept for later; the next activation or
        // callback builds the list.
        if (this.view != null) {
            final List<RecyclerViewPresenter> list;
            // Connectivity is read once, so the list reflects the state at the moment it was
            // built.
            if (this.connectivityManager.isConnected()) {
                list = new ArrayList<RecyclerViewPresenter>();
                list.add(createGameHeader);
                list.add(friendsPresenter);

                // Each rebuild creates new heat-test cells with this object as their interactor,
                // so a click on one leads back here through onCreateGameHeatTestClicked. Example:
                // with two active tests, the list is header (0), friends (1), test cells (2, 3),
                // then username search (4).
                List<CreateGameHeatTestData> activeHeatTests = heatTestManager.getActiveHeatTests();
                if (!ListUtils.isEmpty(activeHeatTests)) {
                    for (int i = 0, size = activeHeatTests.size(); i < size; i++) {
                        CreateGameHeatTestData data = activeHeatTests.get(i);
                        CreateGameHeatTestPresenter presenter = heatTestPresenterFactory.create(data);
                        presenter.setInteractor(this);
                        list.add(presenter);
                    }
                }

                list.add(userNameSearchPresenter);
                list.add(smartMatchPresenter);
                list.add(soloPlayPresenter);

                // The branded solo cell is added only when its own shouldShow check passes, and it
                // sits right after the regular solo cell.
                if (brandedSoloPlayPresenter.shouldShow()) {
                    list.add(brandedSoloPlayPresenter);
                }

                // Now we need to decide if we should add in SMS invite
                if (smsInviteManager != null && smsInviteManager.shouldShowOnGamesList()) {
                    list.add(smsInvitePresenter);
                }

                // Now we need to decide if we should add in Discover
                if (!isTablet) {
                    // Discover cells are added one by one in section order, so they appear inline
                    // and not as a nested section.
                    for (RecyclerViewPresenter presenter : discoverSection.getPresenters()) {
                        list.add(presenter);
                    }
                }

                list.add(languagesPlayedHeader);
                list.add(languagesPlayedPresenter);
                // The connect header and the Facebook button are added together or not at all, so
                // a header never appears without its button.
                if (facebookButtonPresenter.shouldShow()) {
                    list.add(connectHeader);
                    list.add(facebookButtonPresenter);
                }

                // A new spacer is added on each rebuild and is always the last cell of the
                // connected list.
                list.add(new SpacerPresenter());
            } else {
                list = new ArrayList<RecyclerViewPresenter>();
                // Copies the section's presenters into a new list, so the view receives a list
                // separate from the section's own.
                list.addAll(networkRequiredSection.getPresenters());
            }
            // The list is final so the runnable can capture it. view is checked again inside the
            // runnable because it may be cleared before the runnable runs.
            UIUtils.runOnUIThreadImmediate(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.setRecyclerViewPresenters(list);
                        view.startAdapterActions();
                    }
                }
            });
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // An ads-eligibility change rebuilds the whole list, while a banner start only forwards to
        // the view. Other event types are ignored.
        switch (event.getEventType()) {
            case SHOW_ADS_ELIGIBILITY_CHANGED:
                refreshPresenters();
                break;
            case BANNER_AD_STARTED:
                // Returning early skips posting a runnable when there is no view. The check inside
                // the runnable still covers a view cleared after posting.
                if (view == null) {
                    return;
                }

                UIUtils.runOnUIThreadImmediate(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onBannerAdStarted();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilding after a click picks up the changed set of active heat tests from heatTestManager.
     */
    @Override
    public void onCreateGameHeatTestClicked() {
        refreshPresenters();
    }
}
