/*
 * Builds the row list of the settings screen and pushes it to the view. On entering the fragment
 * it logs a screen-view analytics event, then assembles the rows. These are a top spacer and the
 * profile entry, then each section's rows separated by spacers, with the weekly challenge and
 * gameplay sections added only when their checks pass. The list goes to the SettingsView, which
 * hands it to the adapter. Connectivity changes rebuild the list, and leaving the fragment asks
 * the sync helper to update settings.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.ui.settings.sections.PrivacySettingsSection;
import com.meldelix.words2.settings.ui.NotificationsSettingsSection;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.FragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.editprofile.ui.EditProfileEntryPresenter;
import com.meldelix.words2.ui.settings.SettingsView;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerFragment
public class W3SettingsPresenter extends BaseFragmentPresenter<SettingsView> implements FragmentPresenter, Words2ConnectivityManager.ConnectionChangedListener {
    /**
     * The same object is passed to the parent constructor; it is kept here so rebuildPresenters
     * can push lists directly.
     */
    private SettingsView view;

    private EditProfileEntryPresenter profileEntryPresenter;
    private GameplaySettingsSection gameplaySection;
    private SubscriptionsSettingsSection subscriptionsSection;
    private NotificationsSettingsSection notificationsSection;
    private LegalSettingsSection legalSection;
    private ChallengeSettingsSection challengeSection;
    private SoundsSettingsSection soundsSection;
    private AccountSettingsSection accountSection;
    private PrivacySettingsSection privacySection;
    private CustomizationSettingsSection customizationSection;
    private Words2UserCenter userCenter;

    private TaxonomyUseCase taxonomyUseCase;
    private WeeklyChallengeManager weeklyChallengeManager;
    /**
     * Held for the listener removal in onDestroy, which must use this same instance.
     */
    private final Words2ConnectivityManager connectivityManager;

    @Inject
    public W3SettingsPresenter(SettingsView view,
                               SubscriptionsSettingsSection subscriptionsSection,
                               NotificationsSettingsSection notificationsInfo,
                               LegalSettingsSection legalSection,
                               ChallengeSettingsSection challengeSection,
                               SoundsSettingsSection soundsSection,
                               PrivacySettingsSection privacySection,
                               AccountSettingsSection accountSection,
                               EditProfileEntryPresenter profileEntryPresenter,
                               CustomizationSettingsSection customizationSection,
                               TaxonomyUseCase taxonomyUseCase,
                               Words2ConnectivityManager connectivityManager,
                               WeeklyChallengeManager weeklyChallengeManager,
                               GameplaySettingsSection gameplaySection,
                               Words2UserCenter userCenter) {
        super(view);

        this.view = view;
        this.profileEntryPresenter = profileEntryPresenter;
        this.subscriptionsSection = subscriptionsSection;
        this.notificationsSection = notificationsInfo;
        this.legalSection = legalSection;
        this.challengeSection = challengeSection;
        this.customizationSection = customizationSection;
        this.privacySection = privacySection;
        this.soundsSection = soundsSection;
        this.accountSection = accountSection;
        this.taxonomyUseCase = taxonomyUseCase;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.connectivityManager = connectivityManager;
        this.gameplaySection = gameplaySection;
        this.userCenter = userCenter;
        // Registered in the constructor and removed in onDestroy.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // The event is built on every entry, so returning to the screen logs it again; family and
        // genus are left null.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("settings_screen")
                .clazz("view")
                .family(null)
                .genus(null)
                .build();

        taxonomyUseCase.execute(event);
        // The list is rebuilt on every entry, so checks such as the weekly challenge switch are
        // evaluated again each time the screen is shown.
        this.rebuildPresenters();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        // Runs on every leave, through the app-wide component provider rather than an injected
        // field.
        W3ComponentProvider.get().provideRNDataSyncHelper().updateSettings();
    }

    /**
     * Builds a new list on each call, so the view always receives a full replacement. Every
     * included section except accounts is followed by a BETWEEN spacer, and so is the profile
     * entry. Example: with the challenge switch hidden and an empty gameplay section, the list
     * holds one TOP, seven BETWEEN and one ADDITIONAL spacer. Showing both sections adds two more
     * BETWEEN spacers.
     */
    private void rebuildPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(profileEntryPresenter);

        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        // SubscriptionsSettingsSection contributes two rows: its header and the subscriptions
        // presenter.
        presenters.addAll(subscriptionsSection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.addAll(notificationsSection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.addAll(legalSection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        // The challenge rows and their trailing spacer are added together, so hiding them leaves
        // no doubled spacer between legal and sounds.
        if (weeklyChallengeManager.shouldShowSettingsSwitch()) {
            presenters.addAll(challengeSection.getPresenters());
            presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        }
        presenters.addAll(soundsSection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        // The gameplay rows go in only when the section's list is non-empty, again together with
        // their spacer.
        if(!ListUtils.isEmpty(gameplaySection.getPresenters())) {
            presenters.addAll(gameplaySection.getPresenters());
            presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        }
        presenters.addAll(privacySection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.addAll(customizationSection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.addAll(accountSection.getPresenters());
        // The last row is an ADDITIONAL spacer rather than BETWEEN.
        presenters.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, false));


        // Goes straight to the stored view. In W3SettingsFragment the list is dropped if the
        // adapter has not been injected yet.
        this.view.setRecyclerViewPresenters(presenters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal the connectivity manager would keep calling rebuildPresenters on a
        // destroyed presenter.
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onConnected() {
        // Connecting and disconnecting both trigger a full rebuild, pushing a new list to the view
        // each time.
        this.rebuildPresenters();
    }

    @Override
    public void onDisconnected() {
        this.rebuildPresenters();
    }
}
