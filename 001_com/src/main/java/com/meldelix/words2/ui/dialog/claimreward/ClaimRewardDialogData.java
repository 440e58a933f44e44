package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel$DialogMvpData;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.ClaimRewardDialogDataBuilderImpl;

import java.util.Collections;
import java.util.List;

public abstract class ClaimRewardDialogData extends DialogMvpModel$DialogMvpData {

  public abstract String titleText();

  public abstract String rewardTitleText();

  public abstract String subHeaderText();

  /**
   * The call to action button text for the dialog.
   *
   * @return the text to display on the call to action button in the dialog.
   */
  @Nullable
  public abstract String ctaButtonText();

  /**
   * Should we show the coin balance in the top right corner of the dialog?
   *
   * @return true if the balance should be shown.
   */
  public abstract boolean shouldShowCoinBalance();

  /**
   * Should we be showing the information button in the dialog?
   *
   * @return true if there is an info button to handle presses on.
   */
  public abstract boolean shouldShowInfoButton();

  /**
   * Should we be showing the gift image view instead of hiding it?
   *
   * @return true if the gift image view should be shown.
   */
  public abstract boolean shouldShowGiftImageView();

  public abstract List<RecyclerViewPresenter> recyclerViewPresenters();

  public abstract User avatarUser();

  /**
   * Defaults: no CTA text, empty presenter list, and all three flags off. The title texts and
   * avatarUser have no default here.
   */
  public static ClaimRewardDialogData$Builder builder() {
    return new ClaimRewardDialogDataBuilderImpl()
      .ctaButtonText(null)
      .recyclerViewPresenters(Collections.emptyList())
      .shouldShowCoinBalance(false)
      .shouldShowInfoButton(false)
      .shouldShowGiftImageView(false);
  }
}
