/*
 * Tracks whether a set number of moves has been submitted since a given task finished. initialize
 * reads the JSON, registers this instance with the DependencyManager under the task id and loads
 * any baseline already stored for it. onTaskFinished records the current moves-since-install total
 * as the baseline and persists it, and isSatisfied subtracts that baseline from the current total.
 * initialize must run first, because it sets the task id the other calls use.
 */
package com.meldelix.wwf3.dependency.domain;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.domain.IDependencyPrecondition;
import com.meldelix.words2.dependency.domain.IDependencyTaskPrecondition;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;

@AutoFactory()
public class MovesSinceTaskPrecondition implements IDependencyPrecondition, IDependencyTaskPrecondition {

    public DependencyManager dependencyManager;
    public DependencyRepository dependencyRepository;
    public String dependentTaskId;
    // -1 until the dependent task has finished
    public int baselineMoves;
    public int requiredMoves;

    @Inject
    public MovesSinceTaskPrecondition(@Provided DependencyManager dependencyManager, @Provided DependencyRepository dependencyRepository) {
        this.dependencyManager = dependencyManager;
        this.dependencyRepository = dependencyRepository;
    }

    /*
        IDependencyTaskPrecondition
     */
    @Override
    @Nullable
    public String getDependentTaskId() {
        return dependentTaskId;
    }

    @Override
    public void onTaskReady(String taskId) {
    }

    @Override
    public void onTaskFinished(String taskId) {
        if (baselineMoves == -1) {
            // Only the first finish captures a baseline, so a later finish does not reset the
            // count. The taskId argument is ignored and dependentTaskId is used.
            baselineMoves = dependencyRepository.getMovesSubmittedSinceInstall();
            dependencyRepository.storeMovesSinceTask(dependentTaskId, baselineMoves);
        }
    }

    /*
        IDependencyPrecondition
     */
    @Override
    public void initialize(JsonElement json) {
        JsonObject as = json.getAsJsonObject();
        // Expects an object with an int "moves" and a string "task"; a missing key makes get
        // return null, so the chained call throws.
        requiredMoves = as.get("moves").getAsInt();
        this.dependentTaskId = as.get("task").getAsString();
        dependencyManager.addTask(this, this.dependentTaskId);
        baselineMoves = dependencyRepository.getMovesSinceTask(dependentTaskId);
    }

    @Override
    public boolean isSatisfied() {
        // Example: with a baseline of 40, 55 moves now and 10 required, 15 >= 10 is satisfied.
        // While the baseline is -1 the count is -1, so any requirement of zero or more fails.
        int movesSinceDependentTask = baselineMoves == -1 ? -1 : dependencyRepository.getMovesSubmittedSinceInstall() - baselineMoves;
        return movesSinceDependentTask >= requiredMoves;
    }

}
