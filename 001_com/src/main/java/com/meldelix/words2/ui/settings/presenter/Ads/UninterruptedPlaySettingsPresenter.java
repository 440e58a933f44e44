/*
 * Presents the uninterrupted-play settings row. The constructor starts the uninterrupted-play use
 * case, whose callback stores the returned text on this instance and refreshes the cell; until
 * then getActionItem returns null. A click triggers the send-referrals dialog with the "settings"
 * source and records a click event. The title and background are fixed resources.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetUninterruptedPlayUseCase;
import com.meldelix.words2.ui.settings.viewholders.UninterruptedPlayViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class UninterruptedPlaySettingsPresenter extends RecyclerViewPresenter<Void> implements UninterruptedPlayViewHolder.Presenter {

    private GetUninterruptedPlayUseCase getUninterruptedPlayUseCase;
    private W2ReferralsManager referralsManager;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    private int titleResId;
    /**
     * This field is per instance, unlike the remove-ads presenter's static text, so each presenter
     * holds only the text delivered by its own use case call.
     */
    private String actionItem;

    @Inject
    public UninterruptedPlaySettingsPresenter(GetUninterruptedPlayUseCase getUninterruptedPlayUseCase,
                                              SettingsTaxonomyHelper settingsTaxonomyHelper, W2ReferralsManager referralsManager) {
        super(UninterruptedPlayViewHolder.class);
        this.getUninterruptedPlayUseCase = getUninterruptedPlayUseCase;
        this.titleResId = R.string.game_settings_adfree_text;
        this.showOverlayWhenOffline = false;
        this.referralsManager = referralsManager;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
        // The use case is started last, so every field is already assigned if the callback runs.
        this.getUninterruptedPlayUseCase.execute(null, text -> setActionItemText(this, text));
    }

    private static void setActionItemText(UninterruptedPlaySettingsPresenter uninterruptedPlaySettingsPresenter,
                                          String text) {
        uninterruptedPlaySettingsPresenter.actionItem = text;
        uninterruptedPlaySettingsPresenter.updateCellSafe();
    }

    @Override
    public void onActionButtonClicked() {
        this.referralsManager.triggerSendReferralsDialog("settings");
        settingsTaxonomyHelper.uninterruptedPlayClicked();
    }

    @Override
    public int getTitle() {
        return this.titleResId;
    }

    @Override
    public String getActionItem() {
        return this.actionItem;
    }

    @Override
    public int getBackgroundResource() {
            // This row always uses the middle-cell background; unlike the remove-ads row, it
            // consults no referrals state.
            return R.drawable.cell_bg_white_middle_states;
    }
}
