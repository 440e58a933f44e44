/*
 * Builds the ordered list of row presenters for the settings screen and hands it to the view. The
 * list is rebuilt each time the fragment is entered, and again on any connectivity change while
 * the screen is visible. Each injected section contributes its own presenters, placed between two
 * spacer rows. The challenge section is added only when the weekly challenge manager allows its
 * switch. The presenter listens to the connectivity manager from construction until onDestroy.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.ui.settings.SettingsPresenter;
import com.meldelix.words2.ui.settings.SettingsView;
import com.meldelix.wwf3.settings.ui.AccountSettingsSection;
import com.meldelix.wwf3.settings.ui.AdsSettingsSection;
import com.meldelix.wwf3.settings.ui.ChallengeSettingsSection;
import com.meldelix.wwf3.settings.ui.CustomizationSettingsSection;
import com.meldelix.words2.ui.settings.sections.PrivacySettingsSection;
import com.meldelix.wwf3.settings.ui.SoundsSettingsSection;

import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Serves both as the fragment presenter and as the connectivity listener that the constructor
 * registers, so a single instance receives both kinds of callbacks.
 */
@PerFragment
public class Words2SettingsPresenter extends BaseFragmentPresenter<SettingsView>
        implements FragmentPresenter, Words2ConnectivityManager.ConnectionChangedListener, SettingsPresenter {

    /**
     * The same view is passed to the base class, and refreshPresenters pushes each rebuilt list to
     * it.
     */
    private SettingsView                    settingsView;
    private EditProfileEntryPresenter       editProfileEntryPresenter;
    private NotificationsSettingsSection    notificationsSettingsSection;
    private AdsSettingsSection              adsSettingsSection;
    private ChallengeSettingsSection        challengeSettingsSection;
    private CustomizationSettingsSection    customizationSettingsSection;
    private PrivacySettingsSection          privacySettingsSection;
    private SoundsSettingsSection           soundsSettingsSection;
    private AccountSettingsSection          accountSettingsSection;
    private SettingsTaxonomyHelper          settingsTaxonomyHelper;
    private WeeklyChallengeManager          weeklyChallengeManager;
    /**
     * Final because the manager that onDestroy removes this listener from must be the same one the
     * constructor added it to.
     */
    private final Words2ConnectivityManager connectivityManager;
    private boolean                         isTablet;

    @Inject
    public Words2SettingsPresenter(SettingsView settingsView,
                                   AdsSettingsSection adsSettingsSection,
                                   NotificationsSettingsSection notificationsSettingsSection,
                                   ChallengeSettingsSection challengeSettingsSection,
                                   SoundsSettingsSection soundsSettingsSection,
                                   PrivacySettingsSection privacySettingsSection,
                                   AccountSettingsSection accountSettingsSection,
                                   EditProfileEntryPresenter editProfileEntryPresenter,
                                   CustomizationSettingsSection customizationSettingsSection,
                                   SettingsTaxonomyHelper settingsTaxonomyHelper,
                                   WeeklyChallengeManager weeklyChallengeManager,
                                   Words2ConnectivityManager connectivityManager,
                                   @Named("is_tablet") boolean isTablet) {
        super(settingsView);

        this.settingsView = settingsView;
        this.editProfileEntryPresenter = editProfileEntryPresenter;
        this.notificationsSettingsSection = notificationsSettingsSection;
        this.adsSettingsSection = adsSettingsSection;
        this.challengeSettingsSection = challengeSettingsSection;
        this.customizationSettingsSection = customizationSettingsSection;
        this.privacySettingsSection = privacySettingsSection;
        this.soundsSettingsSection = soundsSettingsSection;
        this.accountSettingsSection = accountSettingsSection;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.connectivityManager = connectivityManager;
        this.isTablet = isTablet;

        // Registers itself as a connectivity listener at construction; onDestroy removes it.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // The taxonomy helper is notified before the list is rebuilt, once on every entry into the
        // fragment.
        settingsTaxonomyHelper.onViewInflated();
        refreshPresenters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the presenter registered would let connectivity callbacks reach a destroyed
        // presenter.
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onConnected() {
       // Skipped while hidden, since onEnterFragment rebuilds the list anyway on the next entry.
       if (isVisible()) {
           refreshPresenters();
       }
    }

    @Override
    public void onDisconnected() {
        // Uses the same visibility check as onConnected; both directions rebuild the whole list
        // rather than updating single rows.
        if (isVisible()) {
            refreshPresenters();
        }
    }

    /**
     * Creates a fresh list on each call, and the order of the adds is the on-screen order. For
     * example, with the challenge switch hidden the rows are: spacer, profile entry,
     * notifications, sounds, privacy, customization, account, spacer.
     */
    private void refreshPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<RecyclerViewPresenter>();
        presenters.add(new SpacerPresenter(false));
        presenters.add(editProfileEntryPresenter);
        presenters.addAll(notificationsSettingsSection.getPresenters());
        // Checked on every rebuild, so the challenge rows appear or disappear as the manager's
        // answer changes between refreshes.
        if (weeklyChallengeManager.shouldShowSettingsSwitch()) {
            presenters.addAll(this.challengeSettingsSection.getPresenters());
        }
        presenters.addAll(soundsSettingsSection.getPresenters());
        presenters.addAll(privacySettingsSection.getPresenters());
        presenters.addAll(customizationSettingsSection.getPresenters());
        presenters.addAll(accountSettingsSection.getPresenters());
        presenters.add(new SpacerPresenter(false));

        // Replaces the view's whole presenter list in a single call.
        this.settingsView.setRecyclerViewPresenters(presenters);
    }

}
