/*
 * Immutable AutoValue record holding everything ClaimRewardDialogView.setupView reads to fill the
 * claim dialog: texts, the user shown in the avatar, visibility flags and the reward items.
 * Callers get a Builder from builder(), set the required properties and call build. The dialog
 * view never changes the record after that.
 */
package com.meldelix.words2.referrals.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.AutoValue_ClaimRewardDialogData;

import java.util.List;

@AutoValue
public abstract class ClaimRewardDialogData extends DialogMvpModel.DialogMvpData {

  // Section with the title, the reward value and the description
  public abstract String titleText();
  public abstract String rewardTitleText();
  public abstract String subHeaderText();

  //CTA button at the bottom.
  @Nullable
  public abstract String ctaButtonText();

  //User information.
  public abstract User avatarUser();
  /**
   * When false, setupView hides the wallet view; when true, the wallet keeps whatever visibility
   * the layout gives it.
   */
  public abstract boolean shouldShowCoinBalance();

  //Gift icon in the rewardTitle view visible or not?
  public abstract boolean shouldShowGiftImageView();

  //Info button at the top right corner.
  public abstract boolean shouldShowInfoButton();

  // List of item rewards.
  public abstract List<ClaimRewardItemData> rewardItemData();

  /**
   * Presets the optional properties: no CTA text, which keeps the layout's own button label, and
   * all three flags false. titleText, rewardTitleText, subHeaderText, avatarUser and
   * rewardItemData have no defaults, so build fails with AutoValue's missing-property error unless
   * each is set.
   */
  public static Builder builder() {
    return new AutoValue_ClaimRewardDialogData.Builder()
            .ctaButtonText(null)
            .shouldShowCoinBalance(false)
            .shouldShowInfoButton(false)
            .shouldShowGiftImageView(false);
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder titleText(String titleText);
    public abstract Builder rewardTitleText(String rewardTitleText);
    public abstract Builder subHeaderText(String subHeaderText);

    public abstract Builder ctaButtonText(String ctaButtonText);

    public abstract Builder avatarUser(User user);
    public abstract Builder shouldShowCoinBalance(boolean showCoinBalance);

    public abstract Builder shouldShowGiftImageView(boolean shouldShowGiftImageView);
    public abstract Builder shouldShowInfoButton(boolean shouldShowInfoButton);

    /**
     * An empty list is allowed; the view then hides the divider, the reward title and the item
     * list.
     */
    public abstract Builder rewardItemData(List<ClaimRewardItemData> data);

    public abstract ClaimRewardDialogData build();
  }
}
