package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.user.data.User;
import java.util.List;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardItemData;

/**
 * Immutable value class for {@link ClaimRewardDialogData}, written as AutoValue generates it.
 */
public final class AutoValue_ClaimRewardDialogData extends ClaimRewardDialogData {

  private final String titleText;
  private final String rewardTitleText;
  private final String subHeaderText;
  private final String ctaButtonText;
  private final User avatarUser;
  private final boolean shouldShowCoinBalance;
  private final boolean shouldShowGiftImageView;
  private final boolean shouldShowInfoButton;
  private final List<ClaimRewardItemData> rewardItemData;

  /**
   * Every reference argument except ctaButtonText must be non-null. A null one throws
   * NullPointerException naming the field, so no half-built object ever exists. The three flags
   * are primitives and are always present.
   */
  public AutoValue_ClaimRewardDialogData(
      String titleText,
      String rewardTitleText,
      String subHeaderText,
      @Nullable String ctaButtonText,
      User avatarUser,
      boolean shouldShowCoinBalance,
      boolean shouldShowGiftImageView,
      boolean shouldShowInfoButton,
      List<ClaimRewardItemData> rewardItemData) {
    if (titleText == null) {
      throw new NullPointerException("Null titleText");
    }
    this.titleText = titleText;
    if (rewardTitleText == null) {
      throw new NullPointerException("Null rewardTitleText");
    }
    this.rewardTitleText = rewardTitleText;
    if (subHeaderText == null) {
      throw new NullPointerException("Null subHeaderText");
    }
    this.subHeaderText = subHeaderText;
    // ctaButtonText alone may be null. Equals, hashCode and toString all allow for that.
    this.ctaButtonText = ctaButtonText;
    if (avatarUser == null) {
      throw new NullPointerException("Null avatarUser");
    }
    this.avatarUser = avatarUser;
    this.shouldShowCoinBalance = shouldShowCoinBalance;
    this.shouldShowGiftImageView = shouldShowGiftImageView;
    this.shouldShowInfoButton = shouldShowInfoButton;
    if (rewardItemData == null) {
      throw new NullPointerException("Null rewardItemData");
    }
    // The list is stored as passed, not copied. Later changes to it therefore change what equals
    // and hashCode report.
    this.rewardItemData = rewardItemData;
  }

  @Override
  public String titleText() {
    return titleText;
  }

  @Override
  public String rewardTitleText() {
    return rewardTitleText;
  }

  @Override
  public String subHeaderText() {
    return subHeaderText;
  }

  @Nullable
  @Override
  public String ctaButtonText() {
    return ctaButtonText;
  }

  @Override
  public User avatarUser() {
    return avatarUser;
  }

  @Override
  public boolean shouldShowCoinBalance() {
    return shouldShowCoinBalance;
  }

  @Override
  public boolean shouldShowGiftImageView() {
    return shouldShowGiftImageView;
  }

  @Override
  public boolean shouldShowInfoButton() {
    return shouldShowInfoButton;
  }

  @Override
  public List<ClaimRewardItemData> rewardItemData() {
    return rewardItemData;
  }

  @Override
  public String toString() {
    return "ClaimRewardDialogData{"
        + "titleText=" + titleText + ", "
        + "rewardTitleText=" + rewardTitleText + ", "
        + "subHeaderText=" + subHeaderText + ", "
        + "ctaButtonText=" + ctaButtonText + ", "
        + "avatarUser=" + avatarUser + ", "
        + "shouldShowCoinBalance=" + shouldShowCoinBalance + ", "
        + "shouldShowGiftImageView=" + shouldShowGiftImageView + ", "
        + "shouldShowInfoButton=" + shouldShowInfoButton + ", "
        + "rewardItemData=" + rewardItemData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ClaimRewardDialogData is compared through its accessors, so another implementation
    // holding the same values counts as equal.
    if (o instanceof ClaimRewardDialogData) {
      ClaimRewardDialogData that = (ClaimRewardDialogData) o;
      return this.titleText.equals(that.titleText())
          && this.rewardTitleText.equals(that.rewardTitleText())
          && this.subHeaderText.equals(that.subHeaderText())
          && (this.ctaButtonText == null ? that.ctaButtonText() == null : this.ctaButtonText.equals(that.ctaButtonText()))
          && this.avatarUser.equals(that.avatarUser())
          && this.shouldShowCoinBalance == that.shouldShowCoinBalance()
          && this.shouldShowGiftImageView == that.shouldShowGiftImageView()
          && this.shouldShowInfoButton == that.shouldShowInfoButton()
          && this.rewardItemData.equals(that.rewardItemData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XORing its hash; int overflow
    // simply wraps. Field order matters, so reordering the steps changes the hash values.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= titleText.hashCode();
    h$ *= 1000003;
    h$ ^= rewardTitleText.hashCode();
    h$ *= 1000003;
    h$ ^= subHeaderText.hashCode();
    h$ *= 1000003;
    h$ ^= (ctaButtonText == null) ? 0 : ctaButtonText.hashCode();
    h$ *= 1000003;
    h$ ^= avatarUser.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= shouldShowCoinBalance ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= shouldShowGiftImageView ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= shouldShowInfoButton ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= rewardItemData.hashCode();
    return h$;
  }

  /**
   * Every field stays null until its setter runs. The flags are boxed Booleans so that build can
   * tell "never set" apart from false.
   */
  public static class Builder extends ClaimRewardDialogData.Builder {
    private String titleText;
    private String rewardTitleText;
    private String subHeaderText;
    private String ctaButtonText;
    private User avatarUser;
    private Boolean shouldShowCoinBalance;
    private Boolean shouldShowGiftImageView;
    private Boolean shouldShowInfoButton;
    private List<ClaimRewardItemData> rewardItemData;

    public Builder() {
    }

    @Override
    public ClaimRewardDialogData.Builder titleText(String titleText) {
      // Required setters reject null at once, so the failure shows at the call site rather than
      // later in build.
      if (titleText == null) {
        throw new NullPointerException("Null titleText");
      }
      this.titleText = titleText;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder rewardTitleText(String rewardTitleText) {
      if (rewardTitleText == null) {
        throw new NullPointerException("Null rewardTitleText");
      }
      this.rewardTitleText = rewardTitleText;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder subHeaderText(String subHeaderText) {
      if (subHeaderText == null) {
        throw new NullPointerException("Null subHeaderText");
      }
      this.subHeaderText = subHeaderText;
      return this;
    }

    /**
     * There is no null check because ctaButtonText is optional and build does not require it.
     */
    @Override
    public ClaimRewardDialogData.Builder ctaButtonText(String ctaButtonText) {
      this.ctaButtonText = ctaButtonText;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder avatarUser(User avatarUser) {
      if (avatarUser == null) {
        throw new NullPointerException("Null avatarUser");
      }
      this.avatarUser = avatarUser;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder shouldShowCoinBalance(boolean shouldShowCoinBalance) {
      this.shouldShowCoinBalance = shouldShowCoinBalance;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder shouldShowGiftImageView(boolean shouldShowGiftImageView) {
      this.shouldShowGiftImageView = shouldShowGiftImageView;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder shouldShowInfoButton(boolean shouldShowInfoButton) {
      this.shouldShowInfoButton = shouldShowInfoButton;
      return this;
    }

    @Override
    public ClaimRewardDialogData.Builder rewardItemData(List<ClaimRewardItemData> rewardItemData) {
      if (rewardItemData == null) {
        throw new NullPointerException("Null rewardItemData");
      }
      this.rewardItemData = rewardItemData;
      return this;
    }

    @Override
    public ClaimRewardDialogData build() {
      // All unset required properties are collected before throwing, so one exception names them
      // all, e.g. "Missing required properties: titleText avatarUser".
      String missing = "";
      if (this.titleText == null) {
        missing += " titleText";
      }
      if (this.rewardTitleText == null) {
        missing += " rewardTitleText";
      }
      if (this.subHeaderText == null) {
        missing += " subHeaderText";
      }
      if (this.avatarUser == null) {
        missing += " avatarUser";
      }
      if (this.shouldShowCoinBalance == null) {
        missing += " shouldShowCoinBalance";
      }
      if (this.shouldShowGiftImageView == null) {
        missing += " shouldShowGiftImageView";
      }
      if (this.shouldShowInfoButton == null) {
        missing += " shouldShowInfoButton";
      }
      if (this.rewardItemData == null) {
        missing += " rewardItemData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the flags here cannot throw, because the checks above have already rejected any
      // null one.
      return new AutoValue_ClaimRewardDialogData(this.titleText,
          this.rewardTitleText,
          this.subHeaderText,
          this.ctaButtonText,
          this.avatarUser,
          this.shouldShowCoinBalance,
          this.shouldShowGiftImageView,
          this.shouldShowInfoButton,
          this.rewardItemData);
    }
  }
}
