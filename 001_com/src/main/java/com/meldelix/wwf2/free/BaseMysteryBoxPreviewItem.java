package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxConfigData;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxConfigData.PreviewItem;

/**
 * Fields, accessors, equals, hashCode and toString of {@link MysteryBoxConfigData.PreviewItem}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class BaseMysteryBoxPreviewItem extends MysteryBoxConfigData.PreviewItem {

  private final String name;
  private final int max;
  private final int min;

  /**
   * Only name is checked. max and min are stored as given, with no check that min is at most max.
   */
  public BaseMysteryBoxPreviewItem(
      String name,
      int max,
      int min) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.max = max;
    this.min = min;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public int max() {
    return max;
  }

  @Override
  public int min() {
    return min;
  }

  @Override
  public String toString() {
    return "PreviewItem{"
        + "name=" + name + ", "
        + "max=" + max + ", "
        + "min=" + min
        + "}";
  }

  /**
   * Any PreviewItem implementation with the same name, max and min is equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxConfigData.PreviewItem) {
      MysteryBoxConfigData.PreviewItem that = (MysteryBoxConfigData.PreviewItem) o;
      return this.name.equals(that.name())
          && this.max == that.max()
          && this.min == that.min();
    }
    return false;
  }

  /**
   * Fields are mixed in declaration order. Each int is xored in directly and overflow wraps.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= max;
    h$ *= 1000003;
    h$ ^= min;
    return h$;
  }
}
