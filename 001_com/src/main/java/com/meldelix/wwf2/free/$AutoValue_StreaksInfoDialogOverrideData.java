package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.meldelix.wwf3.streaks.domain.StreaksInfoDialogOverrideData;
import com.meldelix.wwf3.streaks.domain.AutoValue_StreaksInfoDialogOverrideData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link StreaksInfoDialogOverrideData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_StreaksInfoDialogOverrideData extends StreaksInfoDialogOverrideData {

  /**
   * Every override is optional. Any of the seven may be null, and null is stored, compared and
   * hashed as a value of its own.
   */
  private final String descriptionOverrideEN;
  private final String descriptionOverrideGB;
  private final String descriptionOverrideDE;
  private final String descriptionOverrideFR;
  private final String descriptionOverrideIT;
  private final String descriptionOverridePT;
  private final String descriptionOverrideES;

  /**
   * Nothing is checked here: null and empty strings are both kept as given, and the two are not
   * equal to each other.
   */
  public $AutoValue_StreaksInfoDialogOverrideData(
      @Nullable String descriptionOverrideEN,
      @Nullable String descriptionOverrideGB,
      @Nullable String descriptionOverrideDE,
      @Nullable String descriptionOverrideFR,
      @Nullable String descriptionOverrideIT,
      @Nullable String descriptionOverridePT,
      @Nullable String descriptionOverrideES) {
    this.descriptionOverrideEN = descriptionOverrideEN;
    this.descriptionOverrideGB = descriptionOverrideGB;
    this.descriptionOverrideDE = descriptionOverrideDE;
    this.descriptionOverrideFR = descriptionOverrideFR;
    this.descriptionOverrideIT = descriptionOverrideIT;
    this.descriptionOverridePT = descriptionOverridePT;
    this.descriptionOverrideES = descriptionOverrideES;
  }

  @Nullable
  @Override
  public String descriptionOverrideEN() {
    return descriptionOverrideEN;
  }

  @Nullable
  @Override
  public String descriptionOverrideGB() {
    return descriptionOverrideGB;
  }

  @Nullable
  @Override
  public String descriptionOverrideDE() {
    return descriptionOverrideDE;
  }

  @Nullable
  @Override
  public String descriptionOverrideFR() {
    return descriptionOverrideFR;
  }

  @Nullable
  @Override
  public String descriptionOverrideIT() {
    return descriptionOverrideIT;
  }

  @Nullable
  @Override
  public String descriptionOverridePT() {
    return descriptionOverridePT;
  }

  @Nullable
  @Override
  public String descriptionOverrideES() {
    return descriptionOverrideES;
  }

  @Override
  public String toString() {
    return "StreaksInfoDialogOverrideData{"
        + "descriptionOverrideEN=" + descriptionOverrideEN + ", "
        + "descriptionOverrideGB=" + descriptionOverrideGB + ", "
        + "descriptionOverrideDE=" + descriptionOverrideDE + ", "
        + "descriptionOverrideFR=" + descriptionOverrideFR + ", "
        + "descriptionOverrideIT=" + descriptionOverrideIT + ", "
        + "descriptionOverridePT=" + descriptionOverridePT + ", "
        + "descriptionOverrideES=" + descriptionOverrideES
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreaksInfoDialogOverrideData) {
      StreaksInfoDialogOverrideData that = (StreaksInfoDialogOverrideData) o;
      // Each field is compared null-safely: a null matches only a null, and otherwise
      // String.equals decides, so any difference in case or whitespace makes the values unequal.
      return (this.descriptionOverrideEN == null ? that.descriptionOverrideEN() == null : this.descriptionOverrideEN.equals(that.descriptionOverrideEN()))
          && (this.descriptionOverrideGB == null ? that.descriptionOverrideGB() == null : this.descriptionOverrideGB.equals(that.descriptionOverrideGB()))
          && (this.descriptionOverrideDE == null ? that.descriptionOverrideDE() == null : this.descriptionOverrideDE.equals(that.descriptionOverrideDE()))
          && (this.descriptionOverrideFR == null ? that.descriptionOverrideFR() == null : this.descriptionOverrideFR.equals(that.descriptionOverrideFR()))
          && (this.descriptionOverrideIT == null ? that.descriptionOverrideIT() == null : this.descriptionOverrideIT.equals(that.descriptionOverrideIT()))
          && (this.descriptionOverridePT == null ? that.descriptionOverridePT() == null : this.descriptionOverridePT.equals(that.descriptionOverridePT()))
          && (this.descriptionOverrideES == null ? that.descriptionOverrideES() == null : this.descriptionOverrideES.equals(that.descriptionOverrideES()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0 at its step, but the multiply still runs. A field's position therefore
    // keeps affecting the result even when the field is null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (descriptionOverrideEN == null) ? 0 : descriptionOverrideEN.hashCode();
    h$ *= 1000003;
    h$ ^= (descriptionOverrideGB == null) ? 0 : descriptionOverrideGB.hashCode();
    h$ *= 1000003;
    h$ ^= (descriptionOverrideDE == null) ? 0 : descriptionOverrideDE.hashCode();
    h$ *= 1000003;
    h$ ^= (descriptionOverrideFR == null) ? 0 : descriptionOverrideFR.hashCode();
    h$ *= 1000003;
    h$ ^= (descriptionOverrideIT == null) ? 0 : descriptionOverrideIT.hashCode();
    h$ *= 1000003;
    h$ ^= (descriptionOverridePT == null) ? 0 : descriptionOverridePT.hashCode();
    h$ *= 1000003;
    h$ ^= (descriptionOverrideES == null) ? 0 : descriptionOverrideES.hashCode();
    return h$;
  }

  /**
   * This builder has no required properties. Each field starts null and stays null unless its
   * setter is called.
   */
  public static class Builder extends StreaksInfoDialogOverrideData.Builder {
    private String descriptionOverrideEN;
    private String descriptionOverrideGB;
    private String descriptionOverrideDE;
    private String descriptionOverrideFR;
    private String descriptionOverrideIT;
    private String descriptionOverridePT;
    private String descriptionOverrideES;

    public Builder() {
    }

    /**
     * Setters accept null and overwrite any earlier value, so calling one twice keeps only the
     * last value.
     */
    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideEN(String descriptionOverrideEN) {
      this.descriptionOverrideEN = descriptionOverrideEN;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideGB(String descriptionOverrideGB) {
      this.descriptionOverrideGB = descriptionOverrideGB;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideDE(String descriptionOverrideDE) {
      this.descriptionOverrideDE = descriptionOverrideDE;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideFR(String descriptionOverrideFR) {
      this.descriptionOverrideFR = descriptionOverrideFR;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideIT(String descriptionOverrideIT) {
      this.descriptionOverrideIT = descriptionOverrideIT;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverridePT(String descriptionOverridePT) {
      this.descriptionOverridePT = descriptionOverridePT;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideES(String descriptionOverrideES) {
      this.descriptionOverrideES = descriptionOverrideES;
      return this;
    }

    /**
     * build does no missing-field check, so a builder with no setter calls yields an instance
     * whose seven overrides are all null. The builder keeps its fields, so build can be called
     * again after further setter calls, and each call reads the current values.
     */
    @Override
    public StreaksInfoDialogOverrideData build() {
      return new AutoValue_StreaksInfoDialogOverrideData(this.descriptionOverrideEN,
          this.descriptionOverrideGB,
          this.descriptionOverrideDE,
          this.descriptionOverrideFR,
          this.descriptionOverrideIT,
          this.descriptionOverridePT,
          this.descriptionOverrideES);
    }
  }
}
