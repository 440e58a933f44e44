/*
 * Presenter for the settings screen that assembles the list of row presenters from the profile
 * editor and the settings sections and hands it to the SettingsView. The list is rebuilt from
 * scratch each time the view becomes active and on every connectivity change. The presenter
 * registers itself with Words2ConnectivityManager in the constructor and unregisters in onDestroy.
 * The sections supply their own presenters; this class only decides which sections appear and in
 * what order.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.ui.settings.presenter.EditProfilePresenter;
import com.meldelix.words2.ui.settings.sections.AccountSettingsSection;
import com.meldelix.words2.ui.settings.sections.AdsSettingsSection;
import com.meldelix.words2.ui.settings.sections.ChallengeSettingsSection;
import com.meldelix.words2.ui.settings.sections.CustomizationSettingsSection;
import com.meldelix.words2.ui.settings.sections.NotificationsSettingsSection;
import com.meldelix.words2.ui.settings.sections.PrivacySettingsSection;
import com.meldelix.words2.ui.settings.sections.SoundsSettingsSection;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class Words2SettingsPresenter
        extends BaseFragmentPresenter<SettingsView>
        implements Words2ConnectivityManager.ConnectionChangedListener, SettingsPresenter {

    /**
     * This is the same view passed to the base class, kept here so the built list can be pushed to
     * it.
     */
    private SettingsView settingsView;

    private SettingsTaxonomyHelper taxonomyHelper;

    private EditProfilePresenter editProfilePresenter;
    private NotificationsSettingsSection notificationsSection;
    private AdsSettingsSection adsSection;
    private ChallengeSettingsSection challengeSection;
    private CustomizationSettingsSection customizationSection;
    private PrivacySettingsSection privacySection;
    private SoundsSettingsSection soundsSection;
    private AccountSettingsSection accountSection;

    private WeeklyChallengeManager weeklyChallengeManager;
    private boolean isTablet;
    private final Words2ConnectivityManager connectivityManager;

    @Inject
    public Words2SettingsPresenter(SettingsView settingsView,
                                   AdsSettingsSection adsSection,
                                   NotificationsSettingsSection notificationsSection,
                                   ChallengeSettingsSection challengeSection,
                                   SoundsSettingsSection soundsSection,
                                   PrivacySettingsSection privacySection,
                                   AccountSettingsSection accountSection,
                                   EditProfilePresenter editProfilePresenter,
                                   CustomizationSettingsSection customizationSection,
                                   SettingsTaxonomyHelper taxonomyHelper,
                                   WeeklyChallengeManager weeklyChallengeManager,
                                   Words2ConnectivityManager connectivityManager,
                                   @Named("is_tablet") boolean isTablet) {

        super(settingsView);
        this.settingsView = settingsView;
        this.editProfilePresenter = editProfilePresenter;
        this.notificationsSection = notificationsSection;
        this.adsSection = adsSection;
        this.challengeSection = challengeSection;
        this.customizationSection = customizationSection;
        this.privacySection = privacySection;
        this.soundsSection = soundsSection;
        this.accountSection = accountSection;
        this.taxonomyHelper = taxonomyHelper;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.connectivityManager = connectivityManager;
        this.isTablet = isTablet;

        // Registration lasts from construction until onDestroy, so connectivity callbacks can run
        // buildPresenterList before the view is active or after it pauses.
        this.connectivityManager.addConnectivityListener(this);
    }

    /**
     * Logs the screen view event and rebuilds the list every time the view becomes active, so each
     * return to the screen refreshes the section contents.
     */
    @Override
    protected void onViewBecameActive() {
        super.onViewBecameActive();
        taxonomyHelper.onViewInflated();
        buildPresenterList();
    }

    /**
     * The order is fixed: spacer, profile editor, ads, notifications, challenge, sounds, privacy,
     * customization, account, spacer. For example, on the Words1 SKU with the challenge switch
     * hidden, the list is spacer, profile, then the notifications, sounds, privacy, customization
     * and account rows, then spacer.
     */
    private void buildPresenterList() {
        List<RecyclerViewPresenter> list = new ArrayList<>();

        list.add(new SpacerPresenter(false));
        list.add(editProfilePresenter);


        // The ads section is left out only for the Words1 SKU.
        if (Words2Application.getInstance().getWordsSku() != Words2Application.WordsSku.Words1) {
            list.addAll(adsSection.getPresenters());
        }
        list.addAll(notificationsSection.getPresenters());

        // WeeklyChallengeManager is checked at build time, so a later change appears only on the
        // next rebuild.
        if (this.weeklyChallengeManager.shouldShowSettingsSwitch()) {
            list.addAll(challengeSection.getPresenters());
        }

        list.addAll(soundsSection.getPresenters());
        list.addAll(privacySection.getPresenters());
        list.addAll(customizationSection.getPresenters());
        list.addAll(accountSection.getPresenters());

        list.add(new SpacerPresenter(false));

        // A new list is sent every time; nothing here compares it with the previous one.
        settingsView.setRecyclerViewPresenters(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops connectivity changes from rebuilding the list after the
        // presenter is destroyed.
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onConnected() {
        // Both connectivity callbacks rebuild the whole list rather than updating single rows.
        buildPresenterList();
    }

    @Override
    public void onDisconnected() {
        buildPresenterList();
    }
}
