package com.meldelix.wwf3.wordslive.ui;


/**
 * Immutable value class for {@link WordsLiveNavigatorData}, written as AutoValue generates it.
 */
final class AutoValue_WordsLiveNavigatorData extends WordsLiveNavigatorData {


  AutoValue_WordsLiveNavigatorData() {
  }

  @Override
  public String toString() {
    return "WordsLiveNavigatorData{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // With no properties, any two WordsLiveNavigatorData instances are equal, whatever their
    // concrete class.
    if (o instanceof WordsLiveNavigatorData) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The constant hash agrees with equals, which treats all instances alike.
    int h$ = 1;
    return h$;
  }

  static class Builder extends WordsLiveNavigatorData.Builder {

    Builder() {
    }

    @Override
    public WordsLiveNavigatorData build() {
      return new AutoValue_WordsLiveNavigatorData();
    }
  }
}
