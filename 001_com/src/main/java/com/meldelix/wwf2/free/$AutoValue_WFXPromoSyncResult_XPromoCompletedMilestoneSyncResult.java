package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult;

/**
 * Fields, accessors, equals, hashCode and toString of {@link WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult extends WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult {

  private final long milestoneId;
  private final long gameId;
  private final int incentiveValue;
  private final String incentiveType;
  private final String title;
  private final String caption;
  private final String rewardTitle;
  private final String rewardCaption;

  /**
   * Only the five strings are checked for null. The two ids and incentiveValue are primitives and
   * are stored as given, including zero and negatives.
   */
  public $AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult(
      long milestoneId,
      long gameId,
      int incentiveValue,
      String incentiveType,
      String title,
      String caption,
      String rewardTitle,
      String rewardCaption) {
    this.milestoneId = milestoneId;
    this.gameId = gameId;
    this.incentiveValue = incentiveValue;
    if (incentiveType == null) {
      throw new NullPointerException("Null incentiveType");
    }
    this.incentiveType = incentiveType;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (caption == null) {
      throw new NullPointerException("Null caption");
    }
    this.caption = caption;
    if (rewardTitle == null) {
      throw new NullPointerException("Null rewardTitle");
    }
    this.rewardTitle = rewardTitle;
    if (rewardCaption == null) {
      throw new NullPointerException("Null rewardCaption");
    }
    this.rewardCaption = rewardCaption;
  }

  @Override
  public long milestoneId() {
    return milestoneId;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public int incentiveValue() {
    return incentiveValue;
  }

  @Override
  public String incentiveType() {
    return incentiveType;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String caption() {
    return caption;
  }

  @Override
  public String rewardTitle() {
    return rewardTitle;
  }

  @Override
  public String rewardCaption() {
    return rewardCaption;
  }

  @Override
  public String toString() {
    return "XPromoCompletedMilestoneSyncResult{"
        + "milestoneId=" + milestoneId + ", "
        + "gameId=" + gameId + ", "
        + "incentiveValue=" + incentiveValue + ", "
        + "incentiveType=" + incentiveType + ", "
        + "title=" + title + ", "
        + "caption=" + caption + ", "
        + "rewardTitle=" + rewardTitle + ", "
        + "rewardCaption=" + rewardCaption
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult) {
      WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult that = (WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult) o;
      // Primitives compare with == and strings with equals. The constructor guarantees every
      // string is non-null, so no null branches are needed.
      return this.milestoneId == that.milestoneId()
          && this.gameId == that.gameId()
          && this.incentiveValue == that.incentiveValue()
          && this.incentiveType.equals(that.incentiveType())
          && this.title.equals(that.title())
          && this.caption.equals(that.caption())
          && this.rewardTitle.equals(that.rewardTitle())
          && this.rewardCaption.equals(that.rewardCaption());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every field compared in equals is mixed in here. Adding a field to one method without the
    // other breaks the rule that equal objects share a hash.
    int h$ = 1;
    h$ *= 1000003;
    // This folds the 64-bit id into 32 bits the way Long.hashCode does, XORing the high word into
    // the low word. For 4294967297 (0x100000001) both words are 1, so it contributes 0, just like
    // an id of 0.
    h$ ^= (int) ((milestoneId >>> 32) ^ milestoneId);
    h$ *= 1000003;
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= incentiveValue;
    h$ *= 1000003;
    h$ ^= incentiveType.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= caption.hashCode();
    h$ *= 1000003;
    h$ ^= rewardTitle.hashCode();
    h$ *= 1000003;
    h$ ^= rewardCaption.hashCode();
    return h$;
  }
}
