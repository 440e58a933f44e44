package com.meldelix.wwf2.free;

import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.words2.navigators.CreateGameAgainstUserData;

/**
 * Immutable value class for {@link CreateGameAgainstUserData}, written as AutoValue generates it.
 */
public final class CreateGameAgainstUserDataImpl extends CreateGameAgainstUserData {
  private final long userId;
  private final CreateType createType;
  private final GameLanguage gameLanguage;
  private final String source;

  /**
   * source may be null. createType and gameLanguage are checked in that order, so a null one
   * throws before the object exists.
   */
  public CreateGameAgainstUserDataImpl(long userId, CreateType createType, GameLanguage gameLanguage, String source) {
    this.userId = userId;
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
  public CreateType createType() {
    return createType;
  }

  @Override
  public GameLanguage gameLanguage() {
    return gameLanguage;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public String toString() {
    return "CreateGameAgainstUserData{"
        + "userId=" + userId
        + ", createType=" + createType
        + ", gameLanguage=" + gameLanguage
        + ", source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any CreateGameAgainstUserData through its accessors, so another implementation
    // with equal values is equal. A null source matches only a null source.
    if (o instanceof CreateGameAgainstUserData) {
      CreateGameAgainstUserData that = (CreateGameAgainstUserData) o;
      return this.userId == that.userId()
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
    // Folds the 64-bit id to 32 bits the way Long.hashCode does. For example, 4294967297 (2^32 +
    // 1) gives 1 ^ 4294967297, and the cast keeps only the low 32 bits, which are 0.
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= createType.hashCode();
    h$ *= 1000003;
    h$ ^= gameLanguage.hashCode();
    h$ *= 1000003;
    h$ ^= (source == null) ? 0 : source.hashCode();
    return h$;
  }
}
