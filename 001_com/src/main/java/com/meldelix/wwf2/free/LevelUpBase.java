package com.meldelix.wwf2.free;

import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ClaimableClaimResult.LevelUp;

/**
 * Immutable value class for {@link ClaimableClaimResult.LevelUp}, written as AutoValue generates it.
 */
public final class LevelUpBase extends ClaimableClaimResult.LevelUp {

  private final String claimType;
  private final long levelNumber;
  private final long levelUpId;
  private final String packageIdentifier;

  /**
   * claimType and packageIdentifier are required. levelNumber and levelUpId take any long,
   * including 0 and negatives.
   */
  public LevelUpBase(
      String claimType,
      long levelNumber,
      long levelUpId,
      String packageIdentifier) {
    if (claimType == null) {
      throw new NullPointerException("Null claimType");
    }
    this.claimType = claimType;
    this.levelNumber = levelNumber;
    this.levelUpId = levelUpId;
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
  }

  @Override
  public String claimType() {
    return claimType;
  }

  @Override
  public long levelNumber() {
    return levelNumber;
  }

  @Override
  public long levelUpId() {
    return levelUpId;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public String toString() {
    return "LevelUp{"
        + "claimType=" + claimType + ", "
        + "levelNumber=" + levelNumber + ", "
        + "levelUpId=" + levelUpId + ", "
        + "packageIdentifier=" + packageIdentifier
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any ClaimableClaimResult.LevelUp with equal fields is
    // equal, whatever its class.
    if (o instanceof ClaimableClaimResult.LevelUp) {
      ClaimableClaimResult.LevelUp that = (ClaimableClaimResult.LevelUp) o;
      return this.claimType.equals(that.claimType())
          && this.levelNumber == that.levelNumber()
          && this.levelUpId == that.levelUpId()
          && this.packageIdentifier.equals(that.packageIdentifier());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= claimType.hashCode();
    h$ *= 1000003;
    // Folds each long into 32 bits as Long.hashCode does. For example, levelNumber 3 contributes
    // 3, and 2^32 contributes 1.
    h$ ^= (int) ((levelNumber >>> 32) ^ levelNumber);
    h$ *= 1000003;
    h$ ^= (int) ((levelUpId >>> 32) ^ levelUpId);
    h$ *= 1000003;
    h$ ^= packageIdentifier.hashCode();
    return h$;
  }

  /**
   * Holds Long rather than long so build can tell an unset levelNumber or levelUpId from one set
   * to 0.
   */
  public static class Builder extends ClaimableClaimResult.LevelUp.Builder {
    private String claimType;
    private Long levelNumber;
    private Long levelUpId;
    private String packageIdentifier;

    public Builder() {
    }

    @Override
    public ClaimableClaimResult.LevelUp.Builder claimType(String claimType) {
      // A null is rejected when set, so the exception points at the caller rather than at build.
      if (claimType == null) {
        throw new NullPointerException("Null claimType");
      }
      this.claimType = claimType;
      return this;
    }

    @Override
    public ClaimableClaimResult.LevelUp.Builder levelNumber(long levelNumber) {
      this.levelNumber = levelNumber;
      return this;
    }

    @Override
    public ClaimableClaimResult.LevelUp.Builder levelUpId(long levelUpId) {
      this.levelUpId = levelUpId;
      return this;
    }

    @Override
    public ClaimableClaimResult.LevelUp.Builder packageIdentifier(String packageIdentifier) {
      if (packageIdentifier == null) {
        throw new NullPointerException("Null packageIdentifier");
      }
      this.packageIdentifier = packageIdentifier;
      return this;
    }

    /**
     * Checks all four properties before failing, so one exception names every unset one. For
     * example, "Missing required properties: levelNumber levelUpId".
     */
    @Override
    public ClaimableClaimResult.LevelUp build() {
      String missing = "";
      if (this.claimType == null) {
        missing += " claimType";
      }
      if (this.levelNumber == null) {
        missing += " levelNumber";
      }
      if (this.levelUpId == null) {
        missing += " levelUpId";
      }
      if (this.packageIdentifier == null) {
        missing += " packageIdentifier";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above make the unboxing of levelNumber and levelUpId here free of null.
      return new LevelUpBase(this.claimType,
          this.levelNumber,
          this.levelUpId,
          this.packageIdentifier);
    }
  }
}
