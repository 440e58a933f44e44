package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigator;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;

/**
 * Immutable value class for {@link WordsLiveFTUENavigatorData}, written as AutoValue generates it.
 */
public final class WordsLiveFTUENavigatorDataAutoValue extends WordsLiveFTUENavigatorData {

  private final WordsLiveFTUENavigator.FlowContext flowContext;
  private final WordsLiveNavigatorData deferredNavigatorData;

  /**
   * Only flowContext is required. A null deferredNavigatorData is stored as null, equals counts
   * two nulls as equal, and hashCode gives it 0.
   */
  public WordsLiveFTUENavigatorDataAutoValue(
      WordsLiveFTUENavigator.FlowContext flowContext,
      @Nullable WordsLiveNavigatorData deferredNavigatorData) {
    if (flowContext == null) {
      throw new NullPointerException("Null flowContext");
    }
    this.flowContext = flowContext;
    this.deferredNavigatorData = deferredNavigatorData;
  }

  @Override
  public WordsLiveFTUENavigator.FlowContext flowContext() {
    return flowContext;
  }

  @Nullable
  @Override
  public WordsLiveNavigatorData deferredNavigatorData() {
    return deferredNavigatorData;
  }

  @Override
  public String toString() {
    return "WordsLiveFTUENavigatorData{"
        + "flowContext=" + flowContext + ", "
        + "deferredNavigatorData=" + deferredNavigatorData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveFTUENavigatorData) {
      WordsLiveFTUENavigatorData that = (WordsLiveFTUENavigatorData) o;
      return this.flowContext.equals(that.flowContext())
          && (this.deferredNavigatorData == null ? that.deferredNavigatorData() == null : this.deferredNavigatorData.equals(that.deferredNavigatorData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= flowContext.hashCode();
    h$ *= 1000003;
    h$ ^= (deferredNavigatorData == null) ? 0 : deferredNavigatorData.hashCode();
    return h$;
  }

  public static class Builder extends WordsLiveFTUENavigatorData.Builder {
    private WordsLiveFTUENavigator.FlowContext flowContext;
    private WordsLiveNavigatorData deferredNavigatorData;

    public Builder() {
    }

    @Override
    public WordsLiveFTUENavigatorData.Builder flowContext(WordsLiveFTUENavigator.FlowContext flowContext) {
      // A null is rejected at set time, not only in build(). A builder whose flowContext was never
      // set fails in build() instead, with the "Missing required properties" message.
      if (flowContext == null) {
        throw new NullPointerException("Null flowContext");
      }
      this.flowContext = flowContext;
      return this;
    }

    @Override
    public WordsLiveFTUENavigatorData.Builder deferredNavigatorData(WordsLiveNavigatorData deferredNavigatorData) {
      // null is accepted here, and it replaces any value set earlier.
      this.deferredNavigatorData = deferredNavigatorData;
      return this;
    }

    @Override
    public WordsLiveFTUENavigatorData build() {
      // The missing names are gathered into one message; flowContext is the only one checked.
      String missing = "";
      if (this.flowContext == null) {
        missing += " flowContext";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new WordsLiveFTUENavigatorDataAutoValue(this.flowContext,
          this.deferredNavigatorData);
    }
  }
}
