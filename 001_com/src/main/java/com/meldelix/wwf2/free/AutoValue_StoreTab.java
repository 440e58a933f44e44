package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import java.util.List;
import java.util.Map;
import com.meldelix.words2.store.ui.StoreTab;
import com.meldelix.words2.store.ui.StoreItemPresenter;

/**
 * Immutable value class for {@link StoreTab}, written as AutoValue generates it.
 */
public final class AutoValue_StoreTab extends StoreTab {

  private final StoreTabEnum storeTabType;
  /**
   * The map is stored by reference, not copied. Later changes to it or to its lists show up in
   * subtabs(), equals and hashCode.
   */
  private final Map<StoreSubtab, List<StoreItemPresenter>> subtabs;
  private final int numPackages;
  private final int numUnseenPackages;

  public AutoValue_StoreTab(
      StoreTabEnum storeTabType,
      Map<StoreSubtab, List<StoreItemPresenter>> subtabs,
      int numPackages,
      int numUnseenPackages) {
    // storeTabType and subtabs are required; the integer counts take any value, including
    // negatives.
    if (storeTabType == null) {
      throw new NullPointerException("Null storeTabType");
    }
    this.storeTabType = storeTabType;
    if (subtabs == null) {
      throw new NullPointerException("Null subtabs");
    }
    this.subtabs = subtabs;
    this.numPackages = numPackages;
    this.numUnseenPackages = numUnseenPackages;
  }

  @Override
  public StoreTabEnum storeTabType() {
    return storeTabType;
  }

  @Override
  public Map<StoreSubtab, List<StoreItemPresenter>> subtabs() {
    return subtabs;
  }

  @Override
  public int numPackages() {
    return numPackages;
  }

  @Override
  public int numUnseenPackages() {
    return numUnseenPackages;
  }

  @Override
  public String toString() {
    return "StoreTab{"
        + "storeTabType=" + storeTabType + ", "
        + "subtabs=" + subtabs + ", "
        + "numPackages=" + numPackages + ", "
        + "numUnseenPackages=" + numUnseenPackages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreTab) {
      StoreTab that = (StoreTab) o;
      // subtabs is compared with Map equality, so map order does not matter, but each list's
      // element order does.
      return this.storeTabType.equals(that.storeTabType())
          && this.subtabs.equals(that.subtabs())
          && this.numPackages == that.numPackages()
          && this.numUnseenPackages == that.numUnseenPackages();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003 then XOR scheme as equals' field order: type, map, then both
    // counts.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= storeTabType.hashCode();
    h$ *= 1000003;
    h$ ^= subtabs.hashCode();
    h$ *= 1000003;
    h$ ^= numPackages;
    h$ *= 1000003;
    h$ ^= numUnseenPackages;
    return h$;
  }

  /**
   * The returned builder already holds every property, so build() succeeds with no further calls.
   * It shares the same subtabs map instance as this object.
   */
  @Override
  protected StoreTab.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends StoreTab.Builder {
    private StoreTabEnum storeTabType;
    private Map<StoreSubtab, List<StoreItemPresenter>> subtabs;
    /**
     * Boxed so that build() can tell an unset count from an explicit 0.
     */
    private Integer numPackages;
    private Integer numUnseenPackages;

    public Builder() {
    }

    private Builder(StoreTab source) {
      this.storeTabType = source.storeTabType();
      this.subtabs = source.subtabs();
      this.numPackages = source.numPackages();
      this.numUnseenPackages = source.numUnseenPackages();
    }

    @Override
    public StoreTab.Builder storeTabType(StoreTabEnum storeTabType) {
      if (storeTabType == null) {
        throw new NullPointerException("Null storeTabType");
      }
      this.storeTabType = storeTabType;
      return this;
    }

    @Override
    public StoreTab.Builder subtabs(Map<StoreSubtab, List<StoreItemPresenter>> subtabs) {
      if (subtabs == null) {
        throw new NullPointerException("Null subtabs");
      }
      this.subtabs = subtabs;
      return this;
    }

    @Override
    public StoreTab.Builder numPackages(int numPackages) {
      this.numPackages = numPackages;
      return this;
    }

    @Override
    public StoreTab.Builder numUnseenPackages(int numUnseenPackages) {
      this.numUnseenPackages = numUnseenPackages;
      return this;
    }

    @Override
    public StoreTab build() {
      // Gathers every missing name first; a builder with nothing set reports " storeTabType
      // subtabs numPackages numUnseenPackages".
      String missing = "";
      if (this.storeTabType == null) {
        missing += " storeTabType";
      }
      if (this.subtabs == null) {
        missing += " subtabs";
      }
      if (this.numPackages == null) {
        missing += " numPackages";
      }
      if (this.numUnseenPackages == null) {
        missing += " numUnseenPackages";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StoreTab(this.storeTabType,
          this.subtabs,
          this.numPackages,
          this.numUnseenPackages);
    }
  }
}
