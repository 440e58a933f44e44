package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.AchievementResponse.Description;

/**
 * Fields, accessors, equals, hashCode and toString of {@link AchievementResponse.Description}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_AchievementResponse_Description extends AchievementResponse.Description {

  private final AchievementResponse.Description.LanguageData englishLanguageData;

  public $AutoValue_AchievementResponse_Description(
      AchievementResponse.Description.LanguageData englishLanguageData) {
    // equals and hashCode dereference englishLanguageData without a null guard, so null is
    // rejected when the object is built.
    if (englishLanguageData == null) {
      throw new NullPointerException("Null englishLanguageData");
    }
    this.englishLanguageData = englishLanguageData;
  }

  @Override
  public AchievementResponse.Description.LanguageData englishLanguageData() {
    return englishLanguageData;
  }

  @Override
  public String toString() {
    return "Description{"
        + "englishLanguageData=" + englishLanguageData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementResponse.Description) {
      AchievementResponse.Description that = (AchievementResponse.Description) o;
      return this.englishLanguageData.equals(that.englishLanguageData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the result is 1000003 ^ englishLanguageData.hashCode(), so a field hash of 0
    // gives 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= englishLanguageData.hashCode();
    return h$;
  }
}
