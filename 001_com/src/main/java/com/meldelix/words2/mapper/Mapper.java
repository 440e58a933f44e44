/*
 * Declares a one-way conversion: map turns one Input into one Output.
 */
package com.meldelix.words2.mapper;

public interface Mapper<Input, Output> {
    public Output map(Input input);
}
