/*
 * Presents the remove-ads settings row. The constructor starts the ads action-string use case,
 * whose callback stores the text in a static field and refreshes this cell.
 * shouldShowRemoveAdsButton is true only when that text is the no-ads-purchased or
 * pending-purchase string, and reading any other non-null text logs an ads view event. A click
 * runs the store navigator, and the background follows the referrals manager's sender-optimization
 * state.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import com.meldelix.words2.navigators.OldStoreNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetAdsActionStringNameUseCase;
import com.meldelix.words2.ui.settings.viewholders.RemoveAdsViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class RemoveAdsSettingsPresenter extends RecyclerViewPresenter<Void> implements RemoveAdsViewHolder.Presenter {

    /**
     * This field is static, so it is shared by all instances: text delivered through one presenter
     * is what every instance returns from getActionItem.
     */
    private static String actionItemText;

    private int titleResId;
    private OldStoreNavigator oldStoreNavigator;
    private W2ReferralsManager referralsManager;
    private GetAdsActionStringNameUseCase actionStringNameUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public RemoveAdsSettingsPresenter(OldStoreNavigator oldStoreNavigator,
                                      W2ReferralsManager referralsManager,
                                      GetAdsActionStringNameUseCase actionStringNameUseCase,
                                      SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(RemoveAdsViewHolder.class);
        this.oldStoreNavigator = oldStoreNavigator;
        this.referralsManager = referralsManager;
        this.showOverlayWhenOffline = false;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;

        this.actionStringNameUseCase = actionStringNameUseCase;
        this.titleResId = R.string.game_settings_ads_text;
        // If no text has been delivered yet, actionItemText is null, so getActionItem returns
        // null, logs nothing and the button stays hidden.
        this.actionStringNameUseCase.execute(null, text -> setActionItemText(this, text));
    }

    private static void setActionItemText(RemoveAdsSettingsPresenter adsSettingsPresenter, String text) {
        actionItemText = text;
        adsSettingsPresenter.updateCellSafe();
    }

    @Override
    public void onActionButtonClicked() {
        this.oldStoreNavigator.execute(this);
    }

    @Override
    public int getTitle() {
        return this.titleResId;
    }

    @Override
    public String getActionItem() {
        if(actionItemText != null
                && !actionItemText.equals(context.getResources().getString(R.string.no_ads_purchased))
                && !actionItemText.equals(context.getResources().getString(R.string.store_pending_purchase))) {
            settingsTaxonomyHelper.adsViewEvent();
        }

        return actionItemText;
    }

    @Override
    public boolean shouldShowRemoveAdsButton() {
        // getActionItem is called up to three times here. For text outside both strings, all three
        // calls run and each one logs an ads view event, so a single check logs three events. For
        // the pending-purchase text, the comparison short-circuits after two calls and no event is
        // logged.
        return getActionItem() != null
                && (getActionItem().equals(context.getResources().getString(R.string.store_pending_purchase))
                || getActionItem().equals(context.getResources().getString(R.string.no_ads_purchased)));
    }

    @Override
    public int getBackgroundResource() {
        if (referralsManager.isSenderOptimizationEnabled() &&
                (referralsManager.isInRecipientFlow() || !referralsManager.hasSeenFirstSenderDialog())) {
            return R.drawable.cell_bg_white_states;
        } else {
            return R.drawable.cell_bg_white_middle_states;
        }
    }
}
