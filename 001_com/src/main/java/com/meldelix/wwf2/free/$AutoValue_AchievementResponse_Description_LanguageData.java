package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.AchievementResponse.Description.LanguageData;
import com.meldelix.words2.achievements.data.responses.AchievementResponse.Description;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementResponse.Description.LanguageData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_AchievementResponse_Description_LanguageData extends AchievementResponse.Description.LanguageData {

  private final String singularString;
  private final String pluralString;

  public $AutoValue_AchievementResponse_Description_LanguageData(
      String singularString,
      String pluralString) {
    // Both strings are required because equals and hashCode call methods on them without null
    // checks. A null singularString throws before pluralString is checked.
    if (singularString == null) {
      throw new NullPointerException("Null singularString");
    }
    this.singularString = singularString;
    if (pluralString == null) {
      throw new NullPointerException("Null pluralString");
    }
    this.pluralString = pluralString;
  }

  @Override
  public String singularString() {
    return singularString;
  }

  @Override
  public String pluralString() {
    return pluralString;
  }

  @Override
  public String toString() {
    return "LanguageData{"
        + "singularString=" + singularString + ", "
        + "pluralString=" + pluralString
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementResponse.Description.LanguageData) {
      AchievementResponse.Description.LanguageData that = (AchievementResponse.Description.LanguageData) o;
      // Strings compare by content, position by position, so an instance with the two values
      // swapped is not equal.
      return this.singularString.equals(that.singularString())
          && this.pluralString.equals(that.pluralString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Swapping the two strings generally changes the hash, because the first is multiplied by
    // 1000003 once more than the second.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= singularString.hashCode();
    h$ *= 1000003;
    h$ ^= pluralString.hashCode();
    return h$;
  }
}
