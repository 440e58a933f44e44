/*
 * Decides which row presenters the create-game list shows and hands that list to the view on the
 * UI thread. When the device is connected it builds the full list of headers and create options;
 * otherwise it uses the injected network-required section. The list is rebuilt when the fragment
 * is entered, when connectivity changes while the fragment is visible, and when ad eligibility
 * changes. Row presenters are styled once in the constructor, with an extra background and margins
 * on tablets.
 */
package com.meldelix.words2.creategame.ui;

import androidx.annotation.DrawableRes;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.brandedsoloplay.ui.BrandedSoloPlayPresenter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.ui.DiscoverSection;
import com.meldelix.words2.facebook.ui.FacebookButtonPresenter;
import com.meldelix.words2.friendslist.ui.FriendsPresenter;
import com.meldelix.words2.localization.ui.LanguagesPlayedPresenter;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.ui.SmsInviteEntryPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2CreateGameViewPresenter extends BaseFragmentPresenter<NewCreateGameView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, CreateGameViewPresenter {
    private FacebookButtonPresenter facebookButtonPresenter;
    private FriendsPresenter friendsPresenter;
    private Words2ConnectivityManager mConnectivityManager;
    private EventBus mEventBus;
    /**
     * Set once from the "is_tablet" binding; on tablets it drops the discover presenters from the
     * connected list and adds margins to two presenters.
     */
    private boolean mIsTablet;
    private SmsInviteManager mSmsInviteManager;
    private Section networkRequiredSection;
    private SmartMatchPresenter smartMatchPresenter;
    private SoloPlayPresenter soloPlayPresenter;
    private SmsInviteEntryPresenter smsInviteEntryPresenter;
    private BrandedSoloPlayPresenter brandedSoloPlayPresenter;
    private UserNameSearchPresenter userNameSearchPresenter;
    /**
     * The header rows are created here rather than injected, so every rebuilt list holds the same
     * header objects.
     */
    private TextHeaderPresenter createGameHeader = new TextHeaderPresenter(R.string.create_create_game);
    private TextHeaderPresenter languagesPlayedHeader;
    private TextHeaderPresenter connectHeader;
    private DiscoverSection discoverSection;
    private LanguagesPlayedPresenter languagesPlayedPresenter;

    @Inject
    public W2CreateGameViewPresenter(NewCreateGameView view, FriendsPresenter friendsPresenter, UserNameSearchPresenter userNameSearchPresenter, SmartMatchPresenter smartMatchPresenter, SoloPlayPresenter soloPlayPresenter, LanguagesPlayedPresenter languagesPlayedPresenter, FacebookButtonPresenter facebookButtonPresenter, BrandedSoloPlayPresenter brandedSoloPlayPresenter, SmsInviteEntryPresenter smsInviteEntryPresenter, @Named("network_required_section") Section section, Words2ConnectivityManager words2ConnectivityManager, SmsInviteManager smsInviteManager, DiscoverSection discoverSection, EventBus eventBus, @Named("is_tablet") boolean isTablet) {
        super(view);
        this.friendsPresenter = friendsPresenter;
        // Before styling, each of three presenters gets a screen-specific setting: a tracking
        // value for friends, long strings for smart match and a kingdom for solo play.
        this.friendsPresenter.setTrackingValue("create_game_tab");
        this.userNameSearchPresenter = userNameSearchPresenter;
        this.smartMatchPresenter = smartMatchPresenter;
        this.smartMatchPresenter.setUseShortStrings(false);
        this.soloPlayPresenter = soloPlayPresenter;
        this.soloPlayPresenter.setKingdom("create_game");
        this.brandedSoloPlayPresenter = brandedSoloPlayPresenter;
        this.smsInviteEntryPresenter = smsInviteEntryPresenter;
        this.languagesPlayedHeader = new TextHeaderPresenter(R.string.create_languages_played);
        this.languagesPlayedPresenter = languagesPlayedPresenter;
        this.connectHeader = new TextHeaderPresenter(R.string.create_create_connect);
        this.facebookButtonPresenter = facebookButtonPresenter;
        this.networkRequiredSection = section;
        this.discoverSection = discoverSection;
        this.mConnectivityManager = words2ConnectivityManager;
        this.mSmsInviteManager = smsInviteManager;
        this.mEventBus = eventBus;
        // Registered at construction, but only deregistered in onDestroy, so events can arrive
        // while no view is attached; handlers check W2CreateGameViewPresenter.this.view.
        this.mEventBus.registerEvent(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this);
        this.mEventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);
        // Styling happens only once, and later list rebuilds reuse these same styled objects
        // rather than styling them again.
        applyPresenterStyle(this.friendsPresenter, R.drawable.icon_create_friends, isTablet);
        applyPresenterStyle(this.userNameSearchPresenter, R.drawable.icon_create_username, isTablet);
        applyPresenterStyle(this.smartMatchPresenter, R.drawable.icon_create_random_opponent, isTablet);
        applyPresenterStyle(this.soloPlayPresenter, R.drawable.icon_create_solo, isTablet);
        applyPresenterStyle(this.brandedSoloPlayPresenter, R.drawable.icon_create_solo, isTablet);
        applyPresenterStyle(this.smsInviteEntryPresenter, R.drawable.icon_create_sms_invite, isTablet);
        // Only the DefaultPresenter rows of the network-required section are restyled, and each
        // keeps its own icon; the null checks skip this step when the section or its presenter
        // list is missing.
        if (section != null && section.getPresenters() != null) {
            for (RecyclerViewPresenter recyclerViewPresenter : section.getPresenters()) {
                if (recyclerViewPresenter instanceof DefaultPresenter) {
                    DefaultPresenter defaultPresenter = (DefaultPresenter) recyclerViewPresenter;
                    applyPresenterStyle(defaultPresenter, defaultPresenter.getIconResource(), isTablet);
                }
            }
        }
        this.mIsTablet = isTablet;
        // These two presenters are not passed through applyPresenterStyle, so on tablets they get
        // their twentyDp and fifteenDp side margins here instead.
        if (this.mIsTablet) {
            this.languagesPlayedPresenter.setMargins(Words2UXMetrics.twentyDp, 0, Words2UXMetrics.twentyDp, 0);
            this.facebookButtonPresenter.setMargins(Words2UXMetrics.fifteenDp, 0, Words2UXMetrics.fifteenDp, 0);
        }
        // The listener is added after every field is set, because onConnected and onDisconnected
        // rebuild the list from those fields.
        this.mConnectivityManager.addConnectivityListener(this, false);
    }

    /**
     * Tablet rows get a white cell background with twentyDp side margins and fourDp below; on
     * every device the icon and the title and subtitle colors are set.
     */
    private static void applyPresenterStyle(DefaultPresenter defaultPresenter, @DrawableRes int i, boolean isTablet) {
        if (isTablet) {
            defaultPresenter.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
            defaultPresenter.setMargins(Words2UXMetrics.twentyDp, 0, Words2UXMetrics.twentyDp, Words2UXMetrics.fourDp);
        }
        defaultPresenter.setIconResource(i);
        defaultPresenter.setTitleTextColor(R.color.gl_section_main_text);
        defaultPresenter.setSubtitleTextColor(R.color.gl_section_sub_text);
    }

    @Override // com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener
    public void onConnected() {
        // Connectivity changes are ignored while the fragment is not visible, and onEnterFragment
        // rebuilds the list when the fragment comes back.
        if (isVisible()) {
            updatePresenters();
        }
    }

    @Override // com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener
    public void onDisconnected() {
        if (isVisible()) {
            updatePresenters();
        }
    }

    @Override
    public void onEnterFragment() {
        // Rebuilding on every entry picks up any connectivity or show-condition changes made while
        // the fragment was away.
        super.onEnterFragment();
        updatePresenters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event-bus handler and the connectivity listener added in the constructor are both
        // removed here.
        this.mEventBus.deregisterHandler(this);
        this.mConnectivityManager.removeConnectivityListener(this);
    }

    private void updatePresenters() {
        // With no view there is nothing to show, so the list is not built at all.
        if (this.view == null) {
            return;
        }
        // Connectivity is read now, on the calling thread, so the list reflects the state at call
        // time; only the hand-off to the view runs on the UI thread.
        final List<RecyclerViewPresenter> buildConnectedList = this.mConnectivityManager.isConnected() ? buildConnectedList() : buildNetworkRequiredList();
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The view is checked again inside the runnable, because it may have been detached
                // if the runnable runs later.
                if (W2CreateGameViewPresenter.this.view != null) {
                    ((NewCreateGameView) W2CreateGameViewPresenter.this.view).setRecyclerViewPresenters(buildConnectedList);
                }
            }
        });
    }

    /**
     * Builds the list in a fixed order: the create header, friends, username search, smart match
     * and solo play; then branded solo play and SMS invite when they apply, and discover rows on
     * phones only; then the languages header and presenter, the connect header and Facebook button
     * together when Facebook should show, and a trailing spacer. For example, a tablet with both
     * optional rows and Facebook hidden gets 8 items.
     */
    private List<RecyclerViewPresenter> buildConnectedList() {
        ArrayList<RecyclerViewPresenter> arrayList = new ArrayList<>();
        arrayList.add(this.createGameHeader);
        arrayList.add(this.friendsPresenter);
        arrayList.add(this.userNameSearchPresenter);
        arrayList.add(this.smartMatchPresenter);
        arrayList.add(this.soloPlayPresenter);
        if (this.brandedSoloPlayPresenter.shouldShow()) {
            arrayList.add(this.brandedSoloPlayPresenter);
        }
        SmsInviteManager smsInviteManager = this.mSmsInviteManager;
        // The SMS invite manager may be null, and in that case the invite row is left out instead
        // of failing.
        if (smsInviteManager != null && smsInviteManager.shouldShowOnGamesList()) {
            arrayList.add(this.smsInviteEntryPresenter);
        }
        if (!this.mIsTablet) {
            arrayList.addAll(this.discoverSection.getPresenters());
        }
        arrayList.add(this.languagesPlayedHeader);
        arrayList.add(this.languagesPlayedPresenter);
        if (this.facebookButtonPresenter.shouldShow()) {
            arrayList.add(this.connectHeader);
            arrayList.add(this.facebookButtonPresenter);
        }
        // Unlike the reused rows, a new SpacerPresenter is created on each build.
        arrayList.add(new SpacerPresenter());
        return arrayList;
    }

    private List<RecyclerViewPresenter> buildNetworkRequiredList() {
        ArrayList<RecyclerViewPresenter> arrayList = new ArrayList<>();
        // Copies the section's presenters into a fresh list, so the view gets its own list object.
        arrayList.addAll(this.networkRequiredSection.getPresenters());
        return arrayList;
    }

    @Override // com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler
    public void onEventDispatched(Event event) {
        // An ad eligibility change rebuilds the whole list, and a banner start is forwarded to the
        // view on the UI thread when a view is attached; every other event type is ignored.
        switch (event.getEventType()) {
            case SHOW_ADS_ELIGIBILITY_CHANGED:
                updatePresenters();
                return;
            case BANNER_AD_STARTED:
                if (this.view != null) {
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            if (W2CreateGameViewPresenter.this.view != null) {
                                ((NewCreateGameView) W2CreateGameViewPresenter.this.view).onBannerAdStarted();
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override // com.meldelix.words2.creategame.ui.CreateGameViewPresenter
    public void setHelpViewed() {
    }

    @Override // com.meldelix.words2.creategame.ui.CreateGameViewPresenter
    public boolean getShowHelp() {
        return false;
    }
}
