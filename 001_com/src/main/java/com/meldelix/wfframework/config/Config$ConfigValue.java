package com.meldelix.wfframework.config;

/**
 * The generic config value class that represents a single config value.
 *
 */
public class Config$ConfigValue<T> {
  /**
   * The default's runtime class also fixes the expected type in Config, so the default must never
   * be null.
   */
  final String fieldName;
  final T defaultValue;
  public Config$ConfigValue (String fieldName, T defaultValue) {
    this.fieldName = fieldName;
    this.defaultValue = defaultValue;
  }

  public String getFieldName() {
    return fieldName;
  }

  public T getDefaultValue() {
    return defaultValue;
  }
}
