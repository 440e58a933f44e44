/*
 * Builds the ads part of a settings list: a header, an optional uninterrupted-play row and a
 * remove-ads row. The constructor checks the referrals manager three times to decide whether the
 * optional row appears, and it makes that choice only once. The list therefore holds two or three
 * presenters for the life of the section.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.Section;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.presenter.Ads.RemoveAdsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Ads.UninterruptedPlaySettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdsSettingsSection implements Section {

  private List<RecyclerViewPresenter> presenters;

  private UninterruptedPlaySettingsPresenter uninterruptedPlayPresenter;
  private RemoveAdsSettingsPresenter removeAdsPresenter;
  private W2ReferralsManager referralsManager;

  @Inject
  public AdsSettingsSection(UninterruptedPlaySettingsPresenter uninterruptedPlaySettingsPresenter,
                            RemoveAdsSettingsPresenter removeAdsSettingsPresenter,
                            W2ReferralsManager referralsManager) {

    this.referralsManager = referralsManager;

    RecyclerViewPresenter header = new TextHeaderPresenter(R.string.game_settings_ads_header);

    this.uninterruptedPlayPresenter = uninterruptedPlaySettingsPresenter;
    this.removeAdsPresenter = removeAdsSettingsPresenter;

    this.presenters = new ArrayList<>();
    this.presenters.add(header);

    // All three checks must pass, and the && chain stops at the first false one. If sender
    // optimization is off, the manager is never asked about the recipient flow or the first sender
    // dialog. Example: enabled, not in the recipient flow and dialog seen gives [header,
    // uninterrupted play, remove ads]; any other mix gives [header, remove ads].
    if (this.referralsManager.isSenderOptimizationEnabled() &&
        !this.referralsManager.isInRecipientFlow() &&
        this.referralsManager.hasSeenFirstSenderDialog()) {
      this.presenters.add(this.uninterruptedPlayPresenter);
    }

    this.presenters.add(this.removeAdsPresenter);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    return presenters;
  }

}
