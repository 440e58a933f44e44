package com.meldelix.words2.dependency.domain;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

/**
 * One condition that a configured task must meet before it becomes Ready.
 */
public interface IDependencyPrecondition {

    /**
     * The optional data could be used to identify the dependent task
     * on which the precondition is depending.
     * If dependent task is identified, the data can be later accessed
     * using {@link IDependencyPrecondition#getDependentTaskId()}.
     */
    void initialize(@Nullable JsonElement optionalData);

    /**
     * May be called repeatedly, and its answer can change as moves are made.
     */
    boolean isSatisfied();

    @Nullable
    String getDependentTaskId();
}
