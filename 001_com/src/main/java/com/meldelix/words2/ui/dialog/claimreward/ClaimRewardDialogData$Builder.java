/*
 * Abstract fluent builder for ClaimRewardDialogData: each setter returns the builder so calls
 * chain, and build yields the finished data. Setters cover three header texts, the call-to-action
 * label, three visibility flags, the reward row presenters and the user whose avatar is shown.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public abstract class ClaimRewardDialogData$Builder {
    public abstract ClaimRewardDialogData$Builder titleText(String titleText);

    public abstract ClaimRewardDialogData$Builder rewardTitleText(String rewardTitleText);

    public abstract ClaimRewardDialogData$Builder subHeaderText(String subHeaderText);

    public abstract ClaimRewardDialogData$Builder ctaButtonText(String ctaButtonText);

    public abstract ClaimRewardDialogData$Builder shouldShowCoinBalance(boolean shouldShowCoinBalance);

    public abstract ClaimRewardDialogData$Builder shouldShowInfoButton(boolean shouldShowInfoButton);

    public abstract ClaimRewardDialogData$Builder shouldShowGiftImageView(boolean shouldShowGiftImageView);

    public abstract ClaimRewardDialogData$Builder recyclerViewPresenters(List<RecyclerViewPresenter> recyclerViewPresenters);

    public abstract ClaimRewardDialogData$Builder avatarUser(User avatarUser);

    public abstract ClaimRewardDialogData build();
}
