/*
 * A condition set up from a JSON element that may name a task whose finishing triggers a recheck.
 */
package com.meldelix.wwf3.dependency.domain;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

public interface IDependencyPrecondition {
    void initialize(JsonElement precondition);
    @Nullable String getDependentTaskId();
    boolean isSatisfied();
}
