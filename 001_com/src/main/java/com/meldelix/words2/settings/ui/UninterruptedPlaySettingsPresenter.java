/*
 * Presenter for the uninterrupted-play row, showing a fixed title, a top-cell background and a
 * button label supplied by a use case. The constructor starts the use case at once with a null
 * argument. updateActionItem then stores each result and asks for the cell to be refreshed. A
 * button click opens the referrals dialog with the settings source and then reports the click
 * through the taxonomy helper.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetUninterruptedPlayUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class UninterruptedPlaySettingsPresenter extends RecyclerViewPresenter<Void>
    implements UninterruptedPlayViewHolder.Presenter {

  private GetUninterruptedPlayUseCase useCase;
  private W2ReferralsManager referralsManager;
  private SettingsTaxonomyHelper taxonomyHelper;
  private String actionItem;
  private int titleRes;

  @Inject
  public UninterruptedPlaySettingsPresenter(GetUninterruptedPlayUseCase useCase,
      SettingsTaxonomyHelper taxonomyHelper,
      W2ReferralsManager referralsManager) {
    super(UninterruptedPlayViewHolder.class);
    this.useCase = useCase;
    this.titleRes = R.string.game_settings_adfree_text;
    showOverlayWhenOffline = false;
    this.referralsManager = referralsManager;
    this.taxonomyHelper = taxonomyHelper;
    // Called last, after every field is assigned, so a callback that runs at once already finds
    // them set. getActionItem returns null until this callback first runs.
    useCase.execute(null, this::updateActionItem);
  }

  private void updateActionItem(String actionItem) {
    this.actionItem = actionItem;
    updateCellSafe();
  }

  @Override
  public void onActionButtonClicked() {
    // The dialog is triggered before the click is reported to the taxonomy helper.
    referralsManager.triggerSendReferralsDialog("settings");
    taxonomyHelper.uninterruptedPlayClicked();
  }

  @Override
  public int getTitle() {
    return titleRes;
  }

  @Override
  public String getActionItem() {
    return actionItem;
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_top_states;
  }
}
