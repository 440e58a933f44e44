package com.meldelix.words2.ui.dialog.claimreward;

/**
 * Callbacks for the dialog's buttons.
 */
public interface ClaimRewardDialogPresenter$Listener<T> {
    /**
     * Called when user clicks on the call to action button and the view dismisses.
     *
     * @param rewardPayload the payload associated with the reward, this will be null if no reward associated with dialog.
     */
    void onRewardClaim(T rewardPayload);

    /**
     * Called when the user clicks on the information button.
     */
    void onInfoButtonClicked();
}
