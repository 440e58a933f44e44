package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.domain.AutoValue_XPromoMilestoneSyncData;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.xpromo.domain.XPromoMilestoneSyncData;
import com.meldelix.words2.xpromo.domain.XPromoCompletedMilestone;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

/**
 * Fields, accessors, equals, hashCode and toString of {@link XPromoMilestoneSyncData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class XPromoMilestoneSyncDataAutoValueBuilders extends XPromoMilestoneSyncData {

  /**
   * All four lists may be null and are stored as passed, with no copy, so a caller that later
   * changes its list also changes this value's accessors, equals and hash code.
   */
  private final List<XPromoMilestone> gamelistMilestones;
  private final List<XPromoMilestone> noTurnUXMilestones;
  private final List<XPromoMilestone> afterTurnUXMilestones;
  private final List<XPromoCompletedMilestone> completedMilestones;

  /**
   * No argument is checked. Null means absent and stays null; it is not turned into an empty list.
   */
  public XPromoMilestoneSyncDataAutoValueBuilders(
      @Nullable List<XPromoMilestone> gamelistMilestones,
      @Nullable List<XPromoMilestone> noTurnUXMilestones,
      @Nullable List<XPromoMilestone> afterTurnUXMilestones,
      @Nullable List<XPromoCompletedMilestone> completedMilestones) {
    this.gamelistMilestones = gamelistMilestones;
    this.noTurnUXMilestones = noTurnUXMilestones;
    this.afterTurnUXMilestones = afterTurnUXMilestones;
    this.completedMilestones = completedMilestones;
  }

  @Nullable
  @Override
  public List<XPromoMilestone> gamelistMilestones() {
    return gamelistMilestones;
  }

  @Nullable
  @Override
  public List<XPromoMilestone> noTurnUXMilestones() {
    return noTurnUXMilestones;
  }

  @Nullable
  @Override
  public List<XPromoMilestone> afterTurnUXMilestones() {
    return afterTurnUXMilestones;
  }

  @Nullable
  @Override
  public List<XPromoCompletedMilestone> completedMilestones() {
    return completedMilestones;
  }

  @Override
  public String toString() {
    return "XPromoMilestoneSyncData{"
        + "gamelistMilestones=" + gamelistMilestones + ", "
        + "noTurnUXMilestones=" + noTurnUXMilestones + ", "
        + "afterTurnUXMilestones=" + afterTurnUXMilestones + ", "
        + "completedMilestones=" + completedMilestones
        + "}";
  }

  /**
   * Compares against any XPromoMilestoneSyncData through its accessors, so another implementation
   * with equal lists is equal to this one. A null list matches only a null list, and an empty list
   * is never equal to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoMilestoneSyncData) {
      XPromoMilestoneSyncData that = (XPromoMilestoneSyncData) o;
      return (this.gamelistMilestones == null ? that.gamelistMilestones() == null : this.gamelistMilestones.equals(that.gamelistMilestones()))
          && (this.noTurnUXMilestones == null ? that.noTurnUXMilestones() == null : this.noTurnUXMilestones.equals(that.noTurnUXMilestones()))
          && (this.afterTurnUXMilestones == null ? that.afterTurnUXMilestones() == null : this.afterTurnUXMilestones.equals(that.afterTurnUXMilestones()))
          && (this.completedMilestones == null ? that.completedMilestones() == null : this.completedMilestones.equals(that.completedMilestones()));
    }
    return false;
  }

  /**
   * Field order matters: swapping two lists changes the hash. A null list adds 0 while an empty
   * list adds 1 (List.hashCode), so null and empty hash differently, which agrees with equals.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (gamelistMilestones == null) ? 0 : gamelistMilestones.hashCode();
    h$ *= 1000003;
    h$ ^= (noTurnUXMilestones == null) ? 0 : noTurnUXMilestones.hashCode();
    h$ *= 1000003;
    h$ ^= (afterTurnUXMilestones == null) ? 0 : afterTurnUXMilestones.hashCode();
    h$ *= 1000003;
    h$ ^= (completedMilestones == null) ? 0 : completedMilestones.hashCode();
    return h$;
  }

  /**
   * Every setter accepts null, and an unset field stays null, so build() never fails on a missing
   * field.
   */
  public static final class XPromoMilestoneSyncDataBuilderImpl extends XPromoMilestoneSyncData.Builder {
    private List<XPromoMilestone> gamelistMilestones;
    private List<XPromoMilestone> noTurnUXMilestones;
    private List<XPromoMilestone> afterTurnUXMilestones;
    private List<XPromoCompletedMilestone> completedMilestones;

    public XPromoMilestoneSyncDataBuilderImpl() {
    }

    @Override
    public XPromoMilestoneSyncData.Builder setGamelistMilestones(List<XPromoMilestone> gamelistMilestones) {
      this.gamelistMilestones = gamelistMilestones;
      return this;
    }

    @Override
    public XPromoMilestoneSyncData.Builder setNoTurnUXMilestones(List<XPromoMilestone> noTurnUXMilestones) {
      this.noTurnUXMilestones = noTurnUXMilestones;
      return this;
    }

    @Override
    public XPromoMilestoneSyncData.Builder setAfterTurnUXMilestones(List<XPromoMilestone> afterTurnUXMilestones) {
      this.afterTurnUXMilestones = afterTurnUXMilestones;
      return this;
    }

    @Override
    public XPromoMilestoneSyncData.Builder setCompletedMilestones(List<XPromoCompletedMilestone> completedMilestones) {
      this.completedMilestones = completedMilestones;
      return this;
    }

    /**
     * Each call makes a new value from the current fields. The builder can be reused, and later
     * setter calls do not reach values already built, though those values hold the same list
     * references.
     */
    @Override
    public XPromoMilestoneSyncData build() {
      return new AutoValue_XPromoMilestoneSyncData(this.gamelistMilestones, this.noTurnUXMilestones, this.afterTurnUXMilestones, this.completedMilestones);
    }
  }
}
