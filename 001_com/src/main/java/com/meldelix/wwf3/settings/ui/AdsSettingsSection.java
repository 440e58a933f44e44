/*
 * Builds the row list for the ads part of a settings screen. The constructor always adds a header
 * and the remove-ads row, and places the uninterrupted-play row between them only when the
 * referrals config and manager allow it at construction time. The decision is never revisited:
 * getPresenters returns the same list on each call, so a later change in referral state does not
 * show up in this section.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.ui.RemoveAdsSettingsPresenter;
import com.meldelix.words2.settings.ui.UninterruptedPlaySettingsPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdsSettingsSection implements Section {
    private UninterruptedPlaySettingsPresenter uninterruptedPlayPresenter;
    private RemoveAdsSettingsPresenter removeAdsPresenter;
    private List<RecyclerViewPresenter> presenters;
    private W2ReferralsManager referralsManager;
    private ReferralsEOSConfig referralsConfig;

    @Inject
    public AdsSettingsSection(final UninterruptedPlaySettingsPresenter uninterruptedPlaySettingsPresenter,
                              final RemoveAdsSettingsPresenter removeAdsPresenter,
                              W2ReferralsManager referralsManger,
                              ReferralsEOSConfig referralsConfig) {
        // Both are stored before the condition below reads them through these fields.
        this.referralsManager = referralsManger;
        this.referralsConfig = referralsConfig;

        final TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_ads_header);
        headerPresenter.setMargins(-Words2UXMetrics.sectionHeaderInset, 0, 0, 0);

        this.uninterruptedPlayPresenter = uninterruptedPlaySettingsPresenter;
        this.removeAdsPresenter = removeAdsPresenter;

        presenters = new ArrayList<>();
        presenters.add(headerPresenter);

        // Uninterrupted play is only offered to referral senders who have already seen the first sender dialog.
        if (this.referralsConfig.isSenderOptimizationEnabled()
                && !this.referralsManager.isInRecipientFlow()
                && this.referralsManager.hasSeenFirstSenderDialog()) {
            // Example: with sender optimization on, outside the recipient flow and with the first
            // sender dialog seen, the list is header, uninterrupted play, remove ads; if any check
            // fails, it is header, remove ads.
            presenters.add(this.uninterruptedPlayPresenter);
        }

        // Added last, so it always follows the optional row.
        presenters.add(this.removeAdsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

}
