package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;

/**
 * Immutable value class for {@link CreateGameAgainstUserData}, written as AutoValue generates it.
 */
public final class AutoValue_CreateGameAgainstUserData extends CreateGameAgainstUserData {

  private final long userId;
  private final boolean useMeldelixAccountId;
  private final GameCreateType createType;
  private final GameLanguage gameLanguage;
  private final String source;

  /**
   * Only createType and gameLanguage are checked for null. userId and useMeldelixAccountId are
   * primitives, and source may be null.
   */
  public AutoValue_CreateGameAgainstUserData(
      long userId,
      boolean useMeldelixAccountId,
      GameCreateType createType,
      GameLanguage gameLanguage,
      @Nullable String source) {
    this.userId = userId;
    this.useMeldelixAccountId = useMeldelixAccountId;
    if (createType == null) {
      throw new NullPointerException("Null createType");
    }
    this.createType = createType;
    if (gameLanguage == null) {
      throw new NullPointerException("Null gameLanguage");
    }
    this.gameLanguage = gameLanguage;
    this.source = source;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public boolean useMeldelixAccountId() {
    return useMeldelixAccountId;
  }

  @Override
  public GameCreateType createType() {
    return createType;
  }

  @Override
  public GameLanguage gameLanguage() {
    return gameLanguage;
  }

  @Nullable
  @Override
  public String source() {
    return source;
  }

  @Override
  public String toString() {
    return "CreateGameAgainstUserData{"
        + "userId=" + userId + ", "
        + "useMeldelixAccountId=" + useMeldelixAccountId + ", "
        + "createType=" + createType + ", "
        + "gameLanguage=" + gameLanguage + ", "
        + "source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CreateGameAgainstUserData is compared through its accessors. source matches when both
    // are null or equal.
    if (o instanceof CreateGameAgainstUserData) {
      CreateGameAgainstUserData that = (CreateGameAgainstUserData) o;
      return this.userId == that.userId()
          && this.useMeldelixAccountId == that.useMeldelixAccountId()
          && this.createType.equals(that.createType())
          && this.gameLanguage.equals(that.gameLanguage())
          && (this.source == null ? that.source() == null : this.source.equals(that.source()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The long userId is folded as Long.hashCode does. For userId 0x200000005 this step yields 2 ^
    // 0x200000005 = 0x200000007, which casts to 7.
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= useMeldelixAccountId ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= createType.hashCode();
    h$ *= 1000003;
    h$ ^= gameLanguage.hashCode();
    h$ *= 1000003;
    // A null source contributes 0, consistent with equals.
    h$ ^= (source == null) ? 0 : source.hashCode();
    return h$;
  }
}
