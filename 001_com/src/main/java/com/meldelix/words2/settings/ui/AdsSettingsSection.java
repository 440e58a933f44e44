/*
 * Builds the ads part of the settings list: a header, an optional uninterrupted play row and a
 * remove ads row, in that order. Whether the middle row appears is decided once, in the
 * constructor, from the referrals config and the referrals manager. A later change in referral
 * state does not change a section that is already built.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.referrals.domain.W2ReferralsManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdsSettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;

    private UninterruptedPlaySettingsPresenter uninterruptedPlaySettingsPresenter;
    private RemoveAdsSettingsPresenter removeAdsSettingsPresenter;

    private W2ReferralsManager referralsManager;
    private ReferralsEOSConfig referralsConfig;

    @Inject
    public AdsSettingsSection(UninterruptedPlaySettingsPresenter uninterruptedPlaySettingsPresenter, RemoveAdsSettingsPresenter removeAdsSettingsPresenter, W2ReferralsManager referralsManager, ReferralsEOSConfig referralsConfig) {
        TextHeaderPresenter adsHeader = new TextHeaderPresenter(R.string.game_settings_ads_header);
        this.uninterruptedPlaySettingsPresenter = uninterruptedPlaySettingsPresenter;
        this.removeAdsSettingsPresenter = removeAdsSettingsPresenter;
        this.referralsManager = referralsManager;
        this.referralsConfig = referralsConfig;

        presenters = new ArrayList<>();
        presenters.add(adsHeader);
        // show uninterrupted play settings if sender optimization is enabled, it's not in recipient flow and we've seen first sender dialog
        if (referralsConfig.isSenderOptimizationEnabled() &&
                !this.referralsManager.isInRecipientFlow() &&
                this.referralsManager.hasSeenFirstSenderDialog()) {
            // Reached only when all three checks pass, which gives three rows. If any check fails,
            // the list has two rows: the header, then remove ads. Because && stops early, the
            // referrals manager is not asked anything when sender optimization is off.
            presenters.add(this.uninterruptedPlaySettingsPresenter);
        }
        presenters.add(this.removeAdsSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the same list on every call, as fixed by the constructor.
        return presenters;
    }
}
