package com.meldelix.words2.dependency.domain;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.JsonElement;
import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;

/**
 * Precondition to check given total moves is submitted by user.
 * requires the number of moves as an {@code int} as data.
 */
@AutoFactory
public class TotalMovesPrecondition implements IDependencyPrecondition {

    private DependencyRepository dependencyRepository;
    private int requiredMoves;

    @Inject
    public TotalMovesPrecondition(@Provided DependencyRepository dependencyRepository) {
        this.dependencyRepository = dependencyRepository;
    }

    @Override
    public void initialize(JsonElement json) {
        // Throws if the JSON element is not a single number; until this runs, requiredMoves stays
        // 0, so isSatisfied is true for any non-negative count.
        requiredMoves = json.getAsInt();
    }

    @Override
    public boolean isSatisfied() {
        // Inclusive test: with requiredMoves 5, the precondition is met at exactly 5 submitted
        // moves.
        return dependencyRepository.getTotalMovesSubmitted() >= requiredMoves;
    }

    @Nullable
    @Override
    public String getDependentTaskId() {
        return null;
    }
}
