/*
 * Declares a single-method contract that turns an Input value into an Output value.
 */
package com.meldelix.wwf3.mapper;

public interface Mapper<Input, Output> {
  public Output map(final Input input);
}
