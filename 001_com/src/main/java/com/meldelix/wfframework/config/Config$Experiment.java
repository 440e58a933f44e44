package com.meldelix.wfframework.config;

/**
 * The Experiment class to represent a single Experiment
 *
 */
public class Config$Experiment extends Config$ConfigValue<Integer> {
  // optional label of the experiment
  String experimentLabel = null;
  /**
   * The variant is stored as the default value, so getInt falls back to it when nothing has been
   * stored.
   */
  public Config$Experiment(String name, Integer variant) {
    super(name, variant);
  }

  public Config$Experiment(String name, Integer variant, String label) {
    super(name, variant);
    experimentLabel = label;
  }

  @Override
  public String toString() {
    // Shows the registered variant, not any stored or overridden one.
    return "Experiment [experimentName=" + fieldName + ", variant=" + defaultValue + "]";
  }
}
