package com.meldelix.words2.ui.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.Words2Application$WordsSku;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.Words2MecoGood;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.Words2ConnectivityManager$ConnectionChangedListener;
import com.meldelix.words2.managers.Words2StoreManager$IAPGameSettingsStatus;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.auth.AuthWidgetFacebookAttachButton$FacebookButtonListener;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.SectionEntryNoPadding;
import com.meldelix.words2.ui.common.SectionEntryNoPadding$SectionEntryNoPaddingListener;
import com.meldelix.words2.ui.common.SectionHeader;
import com.meldelix.words2.ui.common.SectionToggle;
import com.meldelix.words2.ui.common.SectionToggle$SectionToggleClickListener;
import com.meldelix.words2.ui.common.SectionToggle$SectionToggleOnCheckChangedListener;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.LogoutConfirmationDialogData;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

/**
 * Settings screen. It binds every toggle and entry to user preferences or the matching manager,
 * passes navigation to settingsListener, and reacts to no-ads purchase events and connectivity
 * changes.
 */
public class SettingsFragment extends Words2UXBaseFragment implements View.OnClickListener, EventBus.IEventHandler,
        AuthWidgetFacebookAttachButton$FacebookButtonListener,
        SectionEntryNoPadding$SectionEntryNoPaddingListener, SectionToggle$SectionToggleClickListener, SectionToggle$SectionToggleOnCheckChangedListener {

    protected HeaderWithBack header;
    private View rootView;

    private String buildInformation;

    /**
     * These ads-section views may be absent from the inflated layout, so every use of them,
     * including in the purchase tasks, checks for null first.
     */
    @Nullable
    Button openStoreButton;
    @Nullable
    TextView adsPurchasedText;
    @Nullable
    private ViewGroup adFreeLayout;
    @Nullable
    private Button adFreeButton;
    @Nullable
    private ViewGroup removeAdsLayout;
    AuthWidgetFacebookAttachButton facebookButton;
    TextView googleConnectText;
    View logoutButton;
    private View backButton;
    private TextView buildVersionText;

    /**
     * Set while the store-failure dialog is on screen so repeated failures do not stack dialogs.
     * StoreErrorDismissListener clears it again.
     */
    boolean storeFailureDialogShown;

    /**
     * Assigned through setListener. onClick and the entry and toggle handlers call it without a
     * null check, so it must be set before the view can receive clicks.
     */
    SettingsFragment$SettingsFragmentListener settingsListener;
    private SectionToggle moveNotifToggle;
    private SectionToggle chatNotifToggle;
    private SectionToggle wotdNotifToggle;
    private SectionToggle fastModeToggle;
    private SectionToggle miscNotifToggle;

    private SectionToggle soundToggle;
    private SectionToggle notificationSoundToggle;
    private SectionToggle vibrationToggle;
    SectionEntryNoPadding blockListEntry;
    private SectionEntryNoPadding enabledLanguagesEntry;
    private SectionEntryNoPadding editProfileEntry;

    private SectionHeader customizationHeader;
    ScrollView scrollView;
    SectionHeader privacyHeader;
    WeeklyChallengeManager weeklyChallengeManager;
    private RemoteServiceCallback<Boolean> weeklyChallengeCallback;
    SectionHeader challengesHeader;

    SectionToggle leaderboardToggle;
    SectionToggle discoverToggle;
    SectionToggle contactsToggle;
    SectionToggle weeklyChallengeToggle;
    SectionToggle appTrackingToggle;

    private Words2ConnectivityManager$ConnectionChangedListener connectivityListener;

    //View methods
    @Override
    public void onClick(View view) {
        // Handles plain view clicks for the back button, the store button, the Google row, the
        // build version and logout.
        final int id = view.getId();
        if (id == R.id.button_headerwithback_back) {
            this.settingsListener.onSettingsBackClicked();
        } else if (id == R.id.button_gamelist_open_store) {
            this.settingsListener.onStoreButtonClicked();

        } else if (id == R.id.google_connect) {

            Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "click", "gplus", null);

            // When already connected, a tap disconnects. Otherwise it starts login, and the row
            // reads "attaching" and stays unclickable until updateGoogleConnectState makes it
            // clickable again.
            if (Toybox.getGooglePlusManager().getApiClient().isConnected()) {
                Words2Application.getInstance().logoutGooglePlus();
                updateGoogleConnectState();

                Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("button", "click_disconnect", null, "settings");
            } else {
                // Blocking clicks here stops a second login from starting while the first one is
                // still running.
                googleConnectText.setText(getString(R.string.auth_attaching));
                googleConnectText.setClickable(false);
                Toybox.getGooglePlusManager().loginButtonClicked(getActivity(), new SettingsFragment$GooglePlusLoginHandler(this));
                Words2ZTrackHelper.getInstance().countFlowsConnectGooglePlus("button", "click_connect", null, "settings");

            }
        } else if (id == R.id.buildVersion) {
            // the build version only reacts to a long press
        } else if (id == R.id.logout) {
            Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "clicked", "logout", null);
            // Logout needs confirmation. Back or an outside touch cancels the dialog, and only the
            // positive button logs out.
            LogoutConfirmationDialogData data = new LogoutConfirmationDialogData(getActivity());

            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(data);
            builder.setNegativeListener(new SettingsFragment$LogoutCancelListener(this));

            builder.setPositiveListener(new SettingsFragment$LogoutConfirmListener(this));

            Dialog dialog = builder.getResult();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Words2ZTrackHelper.getInstance().countFlowsSettings("logout_confirm", "view", null, null);
            dialog.show();
        }
    }

    public void setListener(SettingsFragment$SettingsFragmentListener listener) {
        this.settingsListener = listener;
    }

    /**
     * Sets the Google row label from the current connection. It returns early when the fragment is
     * detached, because getString needs an attached fragment. It can be reached from async
     * callbacks after the fragment has gone.
     */
    final void updateGoogleConnectState() {

        if (!isAdded()) {
            return;
        }

        final Words2Application words2Application = Words2Application.getInstance();

        final boolean showGoogle = words2Application.getUserCenter().getUserPreferences().isGoogleAvailable();

        // When Google is unavailable the row is only hidden; its text and clickability are left
        // alone.
        if (!showGoogle) {
            googleConnectText.setVisibility(View.GONE);
        } else {
            if (Toybox.getGooglePlusManager().getApiClient().isConnected()) {
                googleConnectText.setText(getString(R.string.settings_disconnect_google));
            } else {
                googleConnectText.setText(getString(R.string.settings_connect_google));
            }
            googleConnectText.setClickable(true);
        }

    }

    /**
     * Hook for subclasses to restyle the header. It runs right after header is looked up in
     * onCreateView and is called nowhere else.
     */
    protected void configureHeader() {
        this.header.setHeaderBackgroundDrawable(R.drawable.settings_header_background);
    }

    //Fragment life cycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "view", null, null);

        // attachToRoot is false; the fragment's container adds the returned view itself.
        this.rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        this.scrollView = (ScrollView) this.rootView.findViewById(R.id.scrollview_settings);

        this.privacyHeader = (SectionHeader) this.rootView.findViewById(R.id.privacy_header);

        this.backButton = this.rootView.findViewById(R.id.button_headerwithback_back);
        this.backButton.setOnClickListener(this);

        this.header = (HeaderWithBack) this.rootView.findViewById(R.id.settings_header);
        // configureHeader uses header, so it must come after this lookup.
        this.configureHeader();

        //Facebook

        this.facebookButton = (AuthWidgetFacebookAttachButton) this.rootView.findViewById(R.id.facebook_button);
        this.facebookButton.setZTrackScreen("settings");
        this.facebookButton.setOnFinishListener(this);

        //Google
        this.googleConnectText = (TextView) this.rootView.findViewById(R.id.google_connect);
        this.googleConnectText.setOnClickListener(this);

        // Runs only after googleConnectText is assigned, because it writes to that view.
        updateGoogleConnectState();

        //Log out
        this.logoutButton = this.rootView.findViewById(R.id.logout);
        this.logoutButton.setOnClickListener(this);

        //Version
        this.buildVersionText = (TextView) this.rootView.findViewById(R.id.buildVersion);
        // Only a long press on the version does anything. A normal click falls through the empty
        // branch in onClick.
        this.buildVersionText.setOnLongClickListener(new SettingsFragment$BuildVersionLongClickListener(this));

        this.buildInformation = Words2Application.getInstance().getBuildInformation();
        // The version line is built from the software version and the build information string.
        this.buildVersionText.setText(getSafeString(R.string.settings_version, Toybox.getConfigManager().getSoftwareVersion(), buildInformation));

        //Remove ads section
        this.removeAdsLayout = (ViewGroup) this.rootView.findViewById(R.id.remove_ads_layout);
        this.openStoreButton = (Button) rootView.findViewById(R.id.button_gamelist_open_store);
        this.adsPurchasedText = (TextView) rootView.findViewById(R.id.ads_section_purchased);

        this.adFreeLayout = (ViewGroup) this.rootView.findViewById(R.id.adfree_layout);
        // The referral ad-free row is shown only when sender optimization is on, the player is not
        // in the recipient flow, and the first sender dialog has been seen. With optimization off,
        // neither branch runs and both rows keep their layout defaults.
        W2ReferralsManager referralsManager = Words2Application.getInstance().getWords2DxComponent().provideReferralsManager();
        if (referralsManager.isSenderOptimizationEnabled()) {
            if (!referralsManager.isInRecipientFlow() && referralsManager.hasSeenFirstSenderDialog()) {

                if (this.adFreeLayout != null) {
                    this.adFreeLayout.setVisibility(View.VISIBLE);
                }
                adFreeButton = (Button) this.rootView.findViewById(R.id.button_adfree_get);
                if (adFreeButton != null) {
                    // different label for players who never had ads
                    if (referralsManager.hadNoAdsFromStart()) {
                        // Players who never had ads get a different button label.
                        adFreeButton.setText(R.string.game_settings_adfree_give);
                    }
                    adFreeButton.setOnClickListener(new SettingsFragment$AdFreeClickListener(this, referralsManager));
                }

                // On phones the two rows stack, so both get the middle-cell background. On tablets
                // the remove-ads background is set again further down.
                if (!Words2Application.getInstance().isTablet()) {
                    if (removeAdsLayout != null) {
                        removeAdsLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
                    }
                    if (adFreeLayout != null) {
                        adFreeLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
                    }
                }
            } else {
                if (this.adFreeLayout != null) {
                    this.adFreeLayout.setVisibility(View.GONE);
                }
                if (this.removeAdsLayout != null) {
                    if (Words2Application.getInstance().isTablet()) {
                        this.removeAdsLayout.setBackgroundResource(R.drawable.cell_bg_white_states);
                    } else {
                        this.removeAdsLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
                    }
                }
            }
        }

        // The no-ads purchase status is checked against whether ads are shown. A mismatch is only
        // reported through caughtException; the UI still follows the ads flag.
        final Words2StoreManager$IAPGameSettingsStatus iapGameSettingsStatus = Words2Application.getInstance().getUserCenter().getUserPreferences().getStatusOfIAP(Words2MecoGood.NO_ADS_IAP);
        final boolean isShowingAds = Words2Application.getInstance().getUserCenter().getUserPreferences().getShouldShowAds();
        if (isShowingAds) {
            if (iapGameSettingsStatus != Words2StoreManager$IAPGameSettingsStatus.PURCHASE_ELIGIBLE
                    && iapGameSettingsStatus != Words2StoreManager$IAPGameSettingsStatus.PURCHASE_PENDING) {
                // ads are shown although the no-ads purchase is not offered
                Words2Application.getInstance().caughtException(new Exception("They are seeing ads but cant buy no ads IAP in gamesettings. Status:" + iapGameSettingsStatus));
            }

            // A pending purchase shows the pending text in place of the store button. Any other
            // status offers the store button and counts it as viewed.
            if (iapGameSettingsStatus == Words2StoreManager$IAPGameSettingsStatus.PURCHASE_PENDING) {
                if (this.adsPurchasedText != null) {
                    this.adsPurchasedText.setText(this.getResources().getString(R.string.store_pending_purchase));
                    this.adsPurchasedText.setVisibility(View.VISIBLE);
                }
                if (this.openStoreButton != null) {
                    this.openStoreButton.setVisibility(View.GONE);
                }
            } else {
                Words2ZTrackHelper.getInstance().countRemoveAdsButtonAction("viewed");
                if (this.openStoreButton != null) {
                    this.openStoreButton.setVisibility(View.VISIBLE);
                    this.openStoreButton.setOnClickListener(this);
                }
                if (this.adsPurchasedText != null) {
                    this.adsPurchasedText.setVisibility(View.GONE);
                }
            }
        } else {
            if (this.openStoreButton != null) {
                this.openStoreButton.setVisibility(View.GONE);
            }
            if (this.adsPurchasedText != null) {
                this.adsPurchasedText.setVisibility(View.VISIBLE);
            }

            if (iapGameSettingsStatus == Words2StoreManager$IAPGameSettingsStatus.PURCHASE_SUCCESSFUL) {
                if (this.adsPurchasedText != null) {
                    this.adsPurchasedText.setText(this.getResources().getString(R.string.no_ads_purchased));
                }
            } else if (iapGameSettingsStatus == Words2StoreManager$IAPGameSettingsStatus.PURCHASE_ELIGIBLE
                    || iapGameSettingsStatus == Words2StoreManager$IAPGameSettingsStatus.PURCHASE_PENDING) {
                Words2Application.getInstance().caughtException(new Exception("They are not seeing ads but status is buy now in gamesetting or pending. Status:" + iapGameSettingsStatus));
            }
        }

        // The Words1 SKU hides the whole ads section, overriding every visibility set above.
        if (Words2Application.getInstance().getWordsSku() == Words2Application$WordsSku.Words1) {
            View vAdSectionHeader = this.rootView.findViewById(R.id.ads_header);
            if (vAdSectionHeader != null) {
                vAdSectionHeader.setVisibility(View.GONE);
            }
            if (adFreeLayout != null) {
                adFreeLayout.setVisibility(View.GONE);
            }
            if (removeAdsLayout != null) {
                removeAdsLayout.setVisibility(View.GONE);
            }
        }

        //Toggles for notifications
        this.moveNotifToggle = (SectionToggle) this.rootView.findViewById(R.id.move_notifications);
        // Each toggle gets its listeners and is then filled from the stored value by its update
        // method.
        this.moveNotifToggle.setSectionToggleListener(this, this);
        updateMoveNotifToggle();
        this.chatNotifToggle = (SectionToggle) this.rootView.findViewById(R.id.chat_notifications);
        this.chatNotifToggle.setSectionToggleListener(this, this);
        updateChatNotifToggle();
        this.wotdNotifToggle = (SectionToggle) this.rootView.findViewById(R.id.wotd_notifications);
        this.wotdNotifToggle.setSectionToggleListener(this, this);
        updateWOTDNotifVisibility();
        this.fastModeToggle = (SectionToggle) this.rootView.findViewById(R.id.fastmode_notifications);
        this.fastModeToggle.setSectionToggleListener(this, this);
        updateFastModeToggle();
        this.miscNotifToggle = (SectionToggle) this.rootView.findViewById(R.id.misc_notifications);
        this.miscNotifToggle.setSectionToggleListener(this, this);
        updateMiscNotifToggle();
        this.notificationSoundToggle = (SectionToggle) this.rootView.findViewById(R.id.notification_sound_notifications);
        this.notificationSoundToggle.setSectionToggleListener(this, this);
        updateNotificationSoundToggle();

        this.soundToggle = (SectionToggle) this.rootView.findViewById(R.id.sound_notifications);
        this.soundToggle.setSectionToggleListener(this, this);
        updateSoundToggle();
        this.vibrationToggle = (SectionToggle) this.rootView.findViewById(R.id.vibration_notifications);
        this.vibrationToggle.setSectionToggleListener(this, this);
        updateVibrationToggle();

        this.leaderboardToggle = (SectionToggle) this.rootView.findViewById(R.id.leaderboard_optout);
        this.leaderboardToggle.setSectionToggleListener(this, this);
        updateLeaderboardToggle();

        this.discoverToggle = (SectionToggle) this.rootView.findViewById(R.id.discover_optout);
        // The discover row takes its title from DiscoverManager's feature name, and the opt-out
        // dialog title uses the same name.
        this.discoverToggle.setTitleText(DiscoverManager.getInstance().getFeatureName());
        this.discoverToggle.setSectionToggleListener(this, this);
        updateDiscoverToggle();

        this.contactsToggle = (SectionToggle) this.rootView.findViewById(R.id.contacts_optout);
        this.contactsToggle.setSectionToggleListener(this, this);
        updateContactsToggle();

        this.weeklyChallengeManager = Words2Application.getInstance().getWords2DxComponent().provideWeeklyChallengeManager();

        // One callback object serves both opt-in and opt-out, because it simply shows the state
        // the server returns.
        weeklyChallengeCallback = new SettingsFragment$WeeklyChallengeOptCallback(this);

        this.challengesHeader = (SectionHeader) this.rootView.findViewById(R.id.challenges_header);
        this.weeklyChallengeToggle = (SectionToggle) this.rootView.findViewById(R.id.weekly_challenge_visible);
        this.weeklyChallengeToggle.setSectionToggleListener(this, this);

        // The challenge toggle and its header share one visibility. The opt-in state is read only
        // when the toggle is shown.
        final boolean showChallengeToggle = this.weeklyChallengeManager.shouldShowSettingsSwitch();

        this.weeklyChallengeToggle.setOnClickListener(this);
        this.weeklyChallengeToggle.setVisibility(showChallengeToggle ? View.VISIBLE : View.GONE);
        this.challengesHeader.setVisibility(showChallengeToggle ? View.VISIBLE : View.GONE);

        if (showChallengeToggle) {
            this.weeklyChallengeToggle.setToggle(this.weeklyChallengeManager.isOptedIn());
        }

        // Must run after the leaderboard, discover and contacts toggles are bound, because the
        // callback updates all three once user data arrives.
        this.asyncUpdateTogglesServerConfig();

        this.appTrackingToggle = (SectionToggle) this.rootView.findViewById(R.id.trackapps_optout);
        // ConnectionListener removes this same "learn more" subtext when offline and appends it
        // again when the connection returns.
        this.appTrackingToggle.appendColoredSubText(R.string.learn_more, R.color.app_tracking_subtitle, 12);
        this.appTrackingToggle.setSectionToggleListener(this, this);
        this.appTrackingToggle.setLayoutClickListener(new SettingsFragment$LearnMoreClickListener(this));

        // The app-tracking toggle appears only when config enables it; otherwise its stored value
        // is never read here.
        if (Words2Config.isAppTrackingEnabled()) {
            this.appTrackingToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().getAppTrackingOption());
        } else {
            this.appTrackingToggle.setVisibility(View.GONE);
        }

        //Entries for some settings
        this.blockListEntry = (SectionEntryNoPadding) this.rootView.findViewById(R.id.block_list);
        this.blockListEntry.setListener(this);

        // These visibility calls end with the customization header and the languages entry both
        // visible, on every device.
        this.customizationHeader = (SectionHeader) this.rootView.findViewById(R.id.customization_header);
        this.customizationHeader.setVisibility(View.GONE);
        this.enabledLanguagesEntry = (SectionEntryNoPadding) this.rootView.findViewById(R.id.enabled_languages);

        this.enabledLanguagesEntry.setVisibility(View.GONE);
        this.enabledLanguagesEntry.setListener(this);
        this.enabledLanguagesEntry.setVisibility(View.VISIBLE);

        if (Words2Application.getInstance().isTablet()) {
            this.enabledLanguagesEntry.setBackground(R.drawable.round_rect_white_states);
        }
        this.customizationHeader.setVisibility(View.VISIBLE);

        this.editProfileEntry = (SectionEntryNoPadding) this.rootView.findViewById(R.id.edit_profile_entry);
        this.editProfileEntry.setListener(this);
        // Tablets group rows into top, middle and bottom cells per section. If a row is added or
        // moved, the section's first, middle and last cells need matching backgrounds.
        if (Words2Application.getInstance().isTablet()) {
            this.editProfileEntry.setBackground(R.drawable.cell_bg_white_states);

            if (this.removeAdsLayout != null) {
                this.removeAdsLayout.setBackgroundResource(R.drawable.cell_bg_white_states);
            }

            this.moveNotifToggle.setBackground(R.drawable.cell_bg_white_top_states);
            this.chatNotifToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.wotdNotifToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.fastModeToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.miscNotifToggle.setBackground(R.drawable.cell_bg_white_bottom_states);

            this.weeklyChallengeToggle.setBackground(R.drawable.cell_bg_white_states);

            this.notificationSoundToggle.setBackground(R.drawable.cell_bg_white_top_states);
            this.soundToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.vibrationToggle.setBackground(R.drawable.cell_bg_white_bottom_states);

            this.leaderboardToggle.setBackground(R.drawable.cell_bg_white_top_states);
            this.discoverToggle.setBackground(R.drawable.cell_bg_white_middle_states);
            this.appTrackingToggle.setBackground(R.drawable.cell_bg_white_middle_states);

            this.blockListEntry.setBackground(R.drawable.cell_bg_white_bottom_states);
        }
        // onEventDispatched acts only on PurchaseEvent for NO_ADS_IAP with FAILED, FINISHED or
        // PENDING. The other registered types reach it but change nothing.
        Event.Type[] eventTypes = {Event.Type.PURCHASE_CANCELLED,
                Event.Type.PURCHASE_FAILED,
                Event.Type.PURCHASE_FINISHED,
                Event.Type.PURCHASE_PENDING,
                Event.Type.PURCHASE_SUCCEEDED,
                Event.Type.PURCHASE_WARNING};

        EventBus.getInstance().registerEvent(eventTypes, this);

        // Added on every onCreateView and removed in onDestroy using whatever this field holds at
        // that point.
        connectivityListener = new SettingsFragment$ConnectionListener(this);
        Words2Application.getInstance().getConnectivityManager().addConnectivityListener(connectivityListener);

        EventBus.getInstance().registerEvent(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG, this);

        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectivityListener);
    }

    //SectionEntryNoPaddingListener
    @Override
    public void onClick(SectionEntryNoPadding view) {
        final int id = view.getId();

        if (id == R.id.block_list) {
            Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "block_list", null);
            this.settingsListener.onManageBlockUsersClicked();
        } else if (id == R.id.enabled_languages) {
            this.settingsListener.onEnabledLanguagesClicked();
        } else if (id == R.id.edit_profile_entry) {
            this.settingsListener.onEditProfileClicked();
        }

    }

    /*
     *
     *
     *  FacebookButtonListener
     */
    @Override
    public void onFacebookAttached() {

    }

    @Override
    public void onFacebookDisconnected() {

    }

    @Override
    public void onFacebookClick(boolean isAttached, boolean isConnecting) {
        Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "click", "facebook", null);
    }

    /**
     * Tells the Facebook button that this screen offers disconnect.
     */
    @Override
    public boolean offerFBDisconnect() {
        return true;
    }

    /**
     * Tells the Facebook button that this screen does not offer friend import.
     */
    @Override
    public boolean offerImportFriends() {
        return false;
    }

    @Override
    public void onFacebookFriendsUpdated() {

    }

    @Override
    public void onFacebookInitialConnect() {

    }

    @Override
    public void onFacebookCancel() {

    }

    //Fragment methods

    @Override
    public void onResume() {
        super.onResume();

        if (isAdded()) {
            getActivity().runOnUiThread(new SettingsFragment$FacebookButtonRefresher(this));
        }

        // Word of the day and discover availability come from config and managers, so they are
        // checked again on each resume.
        updateWOTDNotifVisibility();
        updateDiscoverToggle();
        // The scroll is posted so it runs after layout, when the header positions are known.
        if (this.scrollTarget != 0) {
            scrollView.post(new SettingsFragment$ScrollToItemTask(this));
        }
    }

    /**
     * Shows the store-error dialog at most once until the user presses OK. The dialog cannot be
     * cancelled, so OK is the only way to clear storeFailureDialogShown.
     */
    public void showGameSettingsStoreDidNotOpenDialog() {
        final BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                this.getActivity(),
                Words2Application.getInstance().getString(R.string.store_error_dialog_title),
                null,
                0,
                Words2Application.getInstance().getString(R.string.store_no_open_failure),
                Words2Application.getInstance().getString(R.string.common_dialog_ok),
                null
        );

        if (!this.storeFailureDialogShown) {
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
            builder.setBasicData(data);
            builder.setPositiveListener(new SettingsFragment$StoreErrorDismissListener(this));
            Dialog dialog = builder.getResult();
            dialog.setCancelable(false);
            dialog.show();
            this.storeFailureDialogShown = true;
        }
    }

    public void updateMoveNotifToggle() {
        this.moveNotifToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().areMoveNotificationsEnabled());
    }

    public void updateChatNotifToggle() {
        this.chatNotifToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().areChatNotificationsEnabled());
    }

    /**
     * Follows the word-of-the-day config each time; the toggle value is read only while the row is
     * visible.
     */
    public void updateWOTDNotifVisibility() {
        if (!Words2Config.isWordOfTheDayEnabled()) {
            this.wotdNotifToggle.setVisibility(View.GONE);
        } else {
            this.wotdNotifToggle.setVisibility(View.VISIBLE);
            updateWOTDNotifToggle();
        }
    }

    public void updateWOTDNotifToggle() {
        this.wotdNotifToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().areWordOfTheDayNotificationsEnabled());
    }

    public void updateFastModeToggle() {
        this.fastModeToggle.setToggle(Words2Application.getInstance().getFastModeManager().areFastModeNotificationsEnabled());
    }

    public void updateMiscNotifToggle() {
        this.miscNotifToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().areMiscNotificationsEnabled());
    }

    public void updateSoundToggle() {
        this.soundToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled());
    }

    public void updateNotificationSoundToggle() {
        this.notificationSoundToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().areNotificationSoundsEnabled());
    }

    public void updateVibrationToggle() {
        this.vibrationToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().isVibrationEnabled());
    }

    public void updateLeaderboardToggle() {
        this.leaderboardToggle.setToggle(Words2Application.getInstance().getUserCenter().getUserPreferences().isLeaderboardShowMeEnabled());
    }

    /**
     * Checked means the player takes part, so the toggle shows the inverse of the opted-out flag.
     * Hidden when discover optimization is off.
     */
    public void updateDiscoverToggle() {
        final boolean show = DiscoverManager.getInstance().isOptimizationEnabled();

        this.discoverToggle.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            this.discoverToggle.setToggle(!DiscoverManager.getInstance().hasPlayerOptedOut());
        }
    }

    /**
     * Here checked means opted in, the opposite sense from the discover toggle. Hidden when
     * contacts optimization is off.
     */
    public void updateContactsToggle() {
        final boolean show = Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().isOptimizationEnabled();

        this.contactsToggle.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            this.contactsToggle.setToggle(Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().hasPlayerOptedIn());
        }
    }

    /**
     * Loads user data in the background and calls back on the UI thread. CurrentUserDataCallback
     * then rereads three toggles.
     */
    public void asyncUpdateTogglesServerConfig() {
        Words2Application.getInstance().getUserCenter().getCurrentUserData(new SettingsFragment$CurrentUserDataCallback(this), ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * false opts out through the leaderboard manager. true sends the user's info back with the
     * flag set, passing "" as the third argument. If there is no user, nothing is sent.
     */
    public void asyncUpdateLeaderboardToggleToServerConfig(boolean value) {
        if (!value) {
            Words2Application.getInstance().getWords2DxComponent().provideLeaderboardManager().optOutFromLeaderboard();
        } else {
            try {
                User user = Words2Application.getInstance().getUserCenter().getUser();

                Words2Application.getInstance().getUserCenter().setUserInfo(
                        user.getEmailAddress(), user.getName(), "",
                        user.getPhoneNumber(), value,
                        new SettingsFragment$UserInfoCallback(this)
                );
            } catch (UserNotFoundException e) {
                // without a user there is nothing to update
            }
        }
    }

    /**
     * value is the toggle state, meaning "taking part", and the manager receives its inverse. For
     * example, value true sends setUserOptedOut(false).
     */
    final void setDiscoverOptedOut(final boolean value) {
        DiscoverManager.getInstance().setUserOptedOut(!value, new SettingsFragment$DiscoverOptOutCallback(this, value));
    }

    /**
     * The toggle stays disabled until ContactsOptInCallback re-enables it on success or error.
     */
    public void asyncUpdateContactsToggleToServerConfig(final boolean value) {
        this.contactsToggle.setEnabled(false);
        Words2Application.getInstance().getWords2DxComponent().provideW2ContactsManager().setUserOptedIn(value, new SettingsFragment$ContactsOptInCallback(this, value));
    }

    /*
     * SectionToggleClickListener
     */
    @Override
    public void onClick(SectionToggle toggle, CompoundButton compoundButton, boolean isChecked) {

        final String action = isChecked ? "on" : "off";
        final int id = toggle.getId();
        if (id == R.id.chat_notifications) {
            Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "chat_notifs", action);
        } else if (id == R.id.wotd_notifications) {
            Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "wotd_notifs", action);
        } else if (id == R.id.fastmode_notifications) {
            Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "fast_reminders", action);
        } else if (id == R.id.sound_notifications) {
            Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "sounds", action);
        } else if (id == R.id.vibration_notifications) {
            Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "vibration", action);
        } else if (id == R.id.leaderboard_optout) {
            if (!isChecked) {
                this.leaderboardToggle.setToggle(true);

                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getActivity(),
                        getString(R.string.leaderboard_opt_out_confirm_title),
                        null,
                        0,
                        getString(R.string.leaderboard_opt_out_confirm),
                        getString(R.string.dialog_yes),
                        getString(R.string.dialog_cancel));

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new SettingsFragment$LeaderboardCancelListener(this));
                builder.setPositiveListener(new SettingsFragment$LeaderboardOptOutListener(this));

                Dialog dialog = builder.getResult();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                Words2Application.getInstance().getUserCenter().getUserPreferences().setLeaderboardShowMeEnabled(true);
                asyncUpdateLeaderboardToggleToServerConfig(true);

                Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "leaderboards", "on");
            }
        } else if (id == R.id.discover_optout) {
            if (!isChecked) {
                this.discoverToggle.setToggle(true);

                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getActivity(),
                        getString(R.string.playing_now_opt_out_confirm_title, DiscoverManager.getInstance().getFeatureName()),
                        null,
                        0,
                        getString(R.string.playing_now_opt_out_confirm_text),
                        getString(R.string.playing_now_dialog_opt_out_option),
                        getString(R.string.dialog_cancel));

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new SettingsFragment$DiscoverCancelListener(this));
                builder.setPositiveListener(new SettingsFragment$DiscoverOptOutListener(this));

                Dialog dialog = builder.getResult();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                setDiscoverOptedOut(true);

                Words2ZTrackHelper.getInstance().countFlowsGameSettings("clicked", "discover", "on");
            }
        } else if (id == R.id.trackapps_optout) {
            Words2ZTrackHelper.getInstance().countAppTrackingSetting(action);

        } else if (id == R.id.weekly_challenge_visible) {
            // This flips the manager's current state and ignores isChecked. The callback then
            // shows whatever state the server reports.
            if (this.weeklyChallengeManager.isOptedIn()) {
                this.weeklyChallengeManager.optOut(weeklyChallengeCallback);
            } else {
                this.weeklyChallengeManager.optIn(weeklyChallengeCallback);
            }
        } else if (id == R.id.contacts_optout) {
            if (isChecked) {
                asyncUpdateContactsToggleToServerConfig(true);
                Words2ZTrackHelper.getInstance().countFlowsContacts("settings", "on", null, null);
            } else {
                contactsToggle.setToggle(true);
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getActivity(),
                        getString(R.string.contacts_dialog_title),
                        null,
                        0,
                        getString(R.string.contacts_dialog_message),
                        getString(R.string.contacts_dialog_positive),
                        getString(R.string.contacts_dialog_negative));

                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                builder.setBasicData(dialogData);
                builder.setNegativeListener(new SettingsFragment$ContactsCancelListener(this));
                builder.setPositiveListener(new SettingsFragment$ContactsOptOutListener(this));

                Dialog dialog = builder.getResult();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                Words2ZTrackHelper.getInstance().countFlowsContacts("settings", "off", null, null);
            }
        }

    }

    /*
     *SectionToggleOnCheckChangedListener
     */
    @Override
    public void onCheckChanged(SectionToggle view, CompoundButton compoundButton, boolean isChecked) {
        final Words2Application app = Words2Application.getInstance();
        final int id = view.getId();
        if (id == R.id.move_notifications) {
            app.getUserCenter().getUserPreferences().setMoveNotificationsEnabled(isChecked);
        } else if (id == R.id.chat_notifications) {
            app.getUserCenter().getUserPreferences().setChatNotificationsEnabled(isChecked);
        } else if (id == R.id.wotd_notifications) {
            app.getUserCenter().getUserPreferences().setWordOfTheDayNotificationsEnabled(isChecked);
        } else if (id == R.id.fastmode_notifications) {
            app.getFastModeManager().setFastModeNotificationsEnabled(isChecked);
        } else if (id == R.id.misc_notifications) {
            app.getUserCenter().getUserPreferences().setMiscNotificationsEnabled(isChecked);
        } else if (id == R.id.notification_sound_notifications) {
            app.getUserCenter().getUserPreferences().setNotificationSoundsEnabled(isChecked);
        } else if (id == R.id.sound_notifications) {
            app.getUserCenter().getUserPreferences().setSoundsEnabled(isChecked);
            // Sound is also pushed to the native layer so in-game sounds follow the setting.
            Words2Callbacks.setShouldPlaySounds(isChecked);
        } else if (id == R.id.vibration_notifications) {
            // One vibration switch drives both the vibration and notification-vibration
            // preferences.
            app.getUserCenter().getUserPreferences().setVibrationEnabled(isChecked);
            app.getUserCenter().getUserPreferences().setNotificationVibrationEnabled(isChecked);
        } else if (id == R.id.trackapps_optout) {
            app.getUserCenter().getUserPreferences().setAppTrackingOption(isChecked);
        }
    }

    /**
     * 0 means no pending scroll, 1 means the privacy section and 2 means the challenges section.
     * ScrollToItemTask resets it to 0 after using it.
     */
    int scrollTarget = 0;

    /**
     * Only records the target. The scroll happens on the next onResume.
     */
    public void scrollToItem(int item) {
        this.scrollTarget = item;
    }

    /*
     *
     *
     * EventHandler
     */
    @Override
    public void onEventDispatched(Event event) {
        if (event instanceof PurchaseEvent) {
            PurchaseEvent purchaseEvent = (PurchaseEvent) event;
            switch (purchaseEvent.item) {
                case NO_ADS_IAP:
                    switch (event.getEventType()) {
                        case PURCHASE_FAILED:
                            if (isAdded()) {
                                getActivity().runOnUiThread(new SettingsFragment$PurchaseFailedTask(this));
                            }
                            break;
                        case PURCHASE_FINISHED:
                            handleNoAdsPurchaseFinished();
                            if (isAdded()) {
                                getActivity().runOnUiThread(new SettingsFragment$PurchaseFinishedTask(this));
                            }
                            break;
                        case PURCHASE_PENDING:
                            if (isAdded()) {
                                getActivity().runOnUiThread(new SettingsFragment$PurchasePendingTask(this));
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
