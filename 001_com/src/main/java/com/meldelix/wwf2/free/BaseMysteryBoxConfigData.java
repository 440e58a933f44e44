package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import java.util.List;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxConfigData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link MysteryBoxConfigData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseMysteryBoxConfigData extends MysteryBoxConfigData {

  private final String rollType;
  private final List<MysteryBoxConfigData.PreviewItem> previewItems;
  private final List<MysteryBoxConfigData.RollItem> rollData;

  /**
   * rollType and rollData are required, and only previewItems may be null. A null previewItems is
   * not equal to an empty list: null hashes as 0, while an empty list hashes as 1.
   */
  public BaseMysteryBoxConfigData(
      String rollType,
      @Nullable List<MysteryBoxConfigData.PreviewItem> previewItems,
      List<MysteryBoxConfigData.RollItem> rollData) {
    if (rollType == null) {
      throw new NullPointerException("Null rollType");
    }
    this.rollType = rollType;
    this.previewItems = previewItems;
    if (rollData == null) {
      throw new NullPointerException("Null rollData");
    }
    this.rollData = rollData;
  }

  @Override
  public String rollType() {
    return rollType;
  }

  @Nullable
  @Override
  public List<MysteryBoxConfigData.PreviewItem> previewItems() {
    return previewItems;
  }

  @Override
  public List<MysteryBoxConfigData.RollItem> rollData() {
    return rollData;
  }

  @Override
  public String toString() {
    return "MysteryBoxConfigData{"
        + "rollType=" + rollType + ", "
        + "previewItems=" + previewItems + ", "
        + "rollData=" + rollData
        + "}";
  }

  /**
   * Both lists compare element by element in order, so reordering the roll items makes two configs
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxConfigData) {
      MysteryBoxConfigData that = (MysteryBoxConfigData) o;
      return this.rollType.equals(that.rollType())
          && (this.previewItems == null ? that.previewItems() == null : this.previewItems.equals(that.previewItems()))
          && this.rollData.equals(that.rollData());
    }
    return false;
  }

  /**
   * previewItems folds in as 0 when null, so the other fields still shape the hash.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rollType.hashCode();
    h$ *= 1000003;
    h$ ^= (previewItems == null) ? 0 : previewItems.hashCode();
    h$ *= 1000003;
    h$ ^= rollData.hashCode();
    return h$;
  }
}
