/*
 * Reports its condition as met once the repository's total count of submitted moves reaches a
 * threshold read from JSON; it is not tied to any task.
 */
package com.meldelix.wwf3.dependency.domain;
import com.meldelix.words2.dependency.domain.IDependencyPrecondition;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.JsonElement;
import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;

@AutoFactory()
public class TotalMovesPrecondition implements IDependencyPrecondition {

    public DependencyRepository dependencyRepository;
    public int requiredMoves;

    @Inject
    public TotalMovesPrecondition(@Provided DependencyRepository dependencyRepository) {
        this.dependencyRepository = dependencyRepository;
    }

    /*
        IDependencyPrecondition
     */
    @Override
    public void initialize(JsonElement jsonElement) {
        // The JSON is a bare number such as 25, not an object; getAsInt throws if the element is
        // not a single number.
        requiredMoves = jsonElement.getAsInt();

    }

    @Override
    public boolean isSatisfied() {
        // With requiredMoves at 25, a total of 24 fails and 25 passes. Before initialize runs, the
        // threshold is 0.
        return dependencyRepository.getTotalMovesSubmitted() >= requiredMoves;
    }

    @Override
    @Nullable
    public String getDependentTaskId() {
        // Returning null marks this precondition as independent of any task.
        return null;
    }

}
