package com.meldelix.wwf2.free;

import java.util.Map;
import com.meldelix.words2.config.data.GetConfigCommandResult;

/**
 * Immutable value class for {@link GetConfigCommandResult}, written as AutoValue generates it.
 */
public final class GetConfigCommandResultValue extends GetConfigCommandResult {

  private final Map<String, Object> configValues;

  /**
   * A null map is rejected, but an empty map is accepted. The map is kept by reference, so later
   * changes to it show up in equals, hashCode and toString.
   */
  public GetConfigCommandResultValue(
      Map<String, Object> configValues) {
    if (configValues == null) {
      throw new NullPointerException("Null configValues");
    }
    this.configValues = configValues;
  }

  @Override
  public Map<String, Object> configValues() {
    return configValues;
  }

  @Override
  public String toString() {
    return "GetConfigCommandResult{"
        + "configValues=" + configValues
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetConfigCommandResult) {
      GetConfigCommandResult that = (GetConfigCommandResult) o;
      return this.configValues.equals(that.configValues());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= configValues.hashCode();
    return h$;
  }
}
