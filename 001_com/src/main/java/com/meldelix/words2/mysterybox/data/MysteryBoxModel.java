/*
 * Immutable value type for one stored mystery box, built with AutoValue and identified by
 * serverId. builder() starts from MysteryBoxModelBuilderImpl.Builder with empty-string taxonomy
 * and override fields and isCollected false, so only serverId and packageId must be set by the
 * caller. toBuilder copies an existing model so that one field can change, as MysteryBoxRepository
 * does to mark a box collected.
 */
package com.meldelix.words2.mysterybox.data;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.MysteryBoxModelBuilderImpl;

@AutoValue
public abstract class MysteryBoxModel implements IModelObject {
  @Override
  public abstract long serverId();

  // Should be ignored in all cases
  @Override
  public void setPrimaryKey(int primaryKey) {};

  public abstract String packageId();

  public abstract String taxonomyClazz();

  public abstract String taxonomyGenus();

  public abstract boolean isCollected();

  public abstract String titleOverride();

  public abstract String subtitleOverride();

  /**
   * serverId and packageId get no defaults here; MysteryBoxRepository sets both when it creates a
   * box from an inventory item.
   */
  public static Builder builder() {
    return new MysteryBoxModelBuilderImpl.Builder()
        .taxonomyClazz("")
        .taxonomyGenus("")
        .isCollected(false)
        .titleOverride("")
        .subtitleOverride("");
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder serverId(long serverId);

    public abstract Builder packageId(String packageId);

    public abstract Builder taxonomyClazz(String taxonomyClazz);

    public abstract Builder taxonomyGenus(String taxonomyGenus);

    public abstract Builder isCollected(boolean isCollected);

    public abstract Builder titleOverride(String titleOverride);

    public abstract Builder subtitleOverride(String subtitleOverride);

    public abstract MysteryBoxModel build();
  }
}
