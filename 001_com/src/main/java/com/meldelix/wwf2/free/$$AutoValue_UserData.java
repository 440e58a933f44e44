package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import java.util.List;
import java.util.Map;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.data.AutoValue_UserData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link UserData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $$AutoValue_UserData extends UserData {

  private final long totalXP;
  private final long level;
  private final long coins;
  private final String language;
  private final Map<String, String> recentOpponents;
  private final List<String> enabledLocales;
  private final long currentTime;
  private final int userShouldBeFacebookAuthenticated;
  private final List <BadgesSyncResult.BadgeSyncResult> badgeData;
  private final List<InventoryItemDatabaseEntity> inventoryItems;
  private final Map<String, String> extendedData;
  private final Map<String, String> levelUpDates;

  public $$AutoValue_UserData(
      long totalXP,
      long level,
      long coins,
      String language,
      Map<String, String> recentOpponents,
      List<String> enabledLocales,
      long currentTime,
      int userShouldBeFacebookAuthenticated,
      @Nullable List <BadgesSyncResult.BadgeSyncResult> badgeData,
      @Nullable List<InventoryItemDatabaseEntity> inventoryItems,
      @Nullable Map<String, String> extendedData,
      @Nullable Map<String, String> levelUpDates) {
    this.totalXP = totalXP;
    this.level = level;
    this.coins = coins;
    // Checks run in field order, and only the first null is reported.
    if (language == null) {
      throw new NullPointerException("Null language");
    }
    this.language = language;
    if (recentOpponents == null) {
      throw new NullPointerException("Null recentOpponents");
    }
    // Collections are stored by reference. Later changes by the caller show through the accessors
    // and change equals and hashCode.
    this.recentOpponents = recentOpponents;
    if (enabledLocales == null) {
      throw new NullPointerException("Null enabledLocales");
    }
    this.enabledLocales = enabledLocales;
    this.currentTime = currentTime;
    this.userShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticated;
    this.badgeData = badgeData;
    this.inventoryItems = inventoryItems;
    this.extendedData = extendedData;
    this.levelUpDates = levelUpDates;
  }

  @Override
  public long totalXP() {
    return totalXP;
  }

  @Override
  public long level() {
    return level;
  }

  @Override
  public long coins() {
    return coins;
  }

  @Override
  public String language() {
    return language;
  }

  @Override
  public Map<String, String> recentOpponents() {
    return recentOpponents;
  }

  @Override
  public List<String> enabledLocales() {
    return enabledLocales;
  }

  @Override
  public long currentTime() {
    return currentTime;
  }

  @Override
  public int userShouldBeFacebookAuthenticated() {
    return userShouldBeFacebookAuthenticated;
  }

  @Nullable
  @Override
  public List <BadgesSyncResult.BadgeSyncResult> badgeData() {
    return badgeData;
  }

  @Nullable
  @Override
  public List<InventoryItemDatabaseEntity> inventoryItems() {
    return inventoryItems;
  }

  @Nullable
  @Override
  public Map<String, String> extendedData() {
    return extendedData;
  }

  @Nullable
  @Override
  public Map<String, String> levelUpDates() {
    return levelUpDates;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserData) {
      UserData that = (UserData) o;
      // A nullable property matches only when both sides are null or both are equal.
      return this.totalXP == that.totalXP()
          && this.level == that.level()
          && this.coins == that.coins()
          && this.language.equals(that.language())
          && this.recentOpponents.equals(that.recentOpponents())
          && this.enabledLocales.equals(that.enabledLocales())
          && this.currentTime == that.currentTime()
          && this.userShouldBeFacebookAuthenticated == that.userShouldBeFacebookAuthenticated()
          && (this.badgeData == null ? that.badgeData() == null : this.badgeData.equals(that.badgeData()))
          && (this.inventoryItems == null ? that.inventoryItems() == null : this.inventoryItems.equals(that.inventoryItems()))
          && (this.extendedData == null ? that.extendedData() == null : this.extendedData.equals(that.extendedData()))
          && (this.levelUpDates == null ? that.levelUpDates() == null : this.levelUpDates.equals(that.levelUpDates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded to int by xoring its high and low halves. For example, totalXP = 2^32 + 5
    // gives 1 ^ 5 = 4.
    h$ ^= (int) ((totalXP >>> 32) ^ totalXP);
    h$ *= 1000003;
    h$ ^= (int) ((level >>> 32) ^ level);
    h$ *= 1000003;
    h$ ^= (int) ((coins >>> 32) ^ coins);
    h$ *= 1000003;
    h$ ^= language.hashCode();
    h$ *= 1000003;
    h$ ^= recentOpponents.hashCode();
    h$ *= 1000003;
    h$ ^= enabledLocales.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((currentTime >>> 32) ^ currentTime);
    h$ *= 1000003;
    h$ ^= userShouldBeFacebookAuthenticated;
    h$ *= 1000003;
    // A null property adds 0, which is also an empty map's hash, while an empty list's hash is 1.
    // equals still tells null apart from empty.
    h$ ^= (badgeData == null) ? 0 : badgeData.hashCode();
    h$ *= 1000003;
    h$ ^= (inventoryItems == null) ? 0 : inventoryItems.hashCode();
    h$ *= 1000003;
    h$ ^= (extendedData == null) ? 0 : extendedData.hashCode();
    h$ *= 1000003;
    h$ ^= (levelUpDates == null) ? 0 : levelUpDates.hashCode();
    return h$;
  }

  @Override
  protected UserData.Builder createBuilder() {
    // Seeds a builder with every current value, so changing one property keeps all the others.
    return new Builder(this);
  }

  public static class Builder extends UserData.Builder {
    /**
     * Boxed so that build() can tell a property never set from one set to 0.
     */
    private Long totalXP;
    private Long level;
    private Long coins;
    private String language;
    private Map<String, String> recentOpponents;
    private List<String> enabledLocales;
    private Long currentTime;
    private Integer userShouldBeFacebookAuthenticated;
    private List <BadgesSyncResult.BadgeSyncResult> badgeData;
    private List<InventoryItemDatabaseEntity> inventoryItems;
    private Map<String, String> extendedData;
    private Map<String, String> levelUpDates;

    public Builder() {
    }

    /**
     * Copies references, so the new builder shares the same maps and lists as the source.
     */
    Builder(UserData source) {
      this.totalXP = source.totalXP();
      this.level = source.level();
      this.coins = source.coins();
      this.language = source.language();
      this.recentOpponents = source.recentOpponents();
      this.enabledLocales = source.enabledLocales();
      this.currentTime = source.currentTime();
      this.userShouldBeFacebookAuthenticated = source.userShouldBeFacebookAuthenticated();
      this.badgeData = source.badgeData();
      this.inventoryItems = source.inventoryItems();
      this.extendedData = source.extendedData();
      this.levelUpDates = source.levelUpDates();
    }

    @Override
    public UserData.Builder totalXP(long totalXP) {
      this.totalXP = totalXP;
      return this;
    }

    @Override
    public UserData.Builder level(long level) {
      this.level = level;
      return this;
    }

    @Override
    public UserData.Builder coins(long coins) {
      this.coins = coins;
      return this;
    }

    @Override
    public UserData.Builder language(String language) {
      // Required reference setters reject null at once. The nullable setters below accept it.
      if (language == null) {
        throw new NullPointerException("Null language");
      }
      this.language = language;
      return this;
    }

    @Override
    public UserData.Builder recentOpponents(Map<String, String> recentOpponents) {
      if (recentOpponents == null) {
        throw new NullPointerException("Null recentOpponents");
      }
      this.recentOpponents = recentOpponents;
      return this;
    }

    @Override
    public UserData.Builder enabledLocales(List<String> enabledLocales) {
      if (enabledLocales == null) {
        throw new NullPointerException("Null enabledLocales");
      }
      this.enabledLocales = enabledLocales;
      return this;
    }

    @Override
    public UserData.Builder currentTime(long currentTime) {
      this.currentTime = currentTime;
      return this;
    }

    @Override
    public UserData.Builder inventoryItems(List<InventoryItemDatabaseEntity> inventoryItems) {
      this.inventoryItems = inventoryItems;
      return this;
    }

    @Override
    public UserData.Builder extendedData(Map<String, String> extendedData) {
      this.extendedData = extendedData;
      return this;
    }

    @Override
    public UserData.Builder badgeData(List<BadgesSyncResult.BadgeSyncResult> badgeData) {
      this.badgeData = badgeData;
      return this;
    }

    @Override
    public UserData.Builder userShouldBeFacebookAuthenticated(int userShouldBeFacebookAuthenticated) {
      this.userShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticated;
      return this;
    }

    @Override
    public UserData.Builder levelUpDates(Map<String,String> levelUpDates) {
      this.levelUpDates = levelUpDates;
      return this;
    }

    @Override
    public UserData build() {
      // Collects every missing name before throwing. With only language set, the message lists
      // totalXP level coins recentOpponents enabledLocales currentTime
      // userShouldBeFacebookAuthenticated.
      String missing = "";
      if (this.totalXP == null) {
        missing += " totalXP";
      }
      if (this.level == null) {
        missing += " level";
      }
      if (this.coins == null) {
        missing += " coins";
      }
      if (this.language == null) {
        missing += " language";
      }
      if (this.recentOpponents == null) {
        missing += " recentOpponents";
      }
      if (this.enabledLocales == null) {
        missing += " enabledLocales";
      }
      if (this.currentTime == null) {
        missing += " currentTime";
      }
      if (this.userShouldBeFacebookAuthenticated == null) {
        missing += " userShouldBeFacebookAuthenticated";
      }
      // Nullable properties are never reported, so leaving them unset yields null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing here cannot throw, because every boxed required field was checked above.
      return new AutoValue_UserData(this.totalXP,
          this.level,
          this.coins,
          this.language,
          this.recentOpponents,
          this.enabledLocales,
          this.currentTime,
          this.userShouldBeFacebookAuthenticated,
          this.badgeData,
          this.inventoryItems,
          this.extendedData,
          this.levelUpDates);
    }
  }
}
