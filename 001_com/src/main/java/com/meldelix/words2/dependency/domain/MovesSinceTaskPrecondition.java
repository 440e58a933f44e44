/*
 * A precondition that is met once a given number of moves has been submitted since another task
 * finished. initialize reads "moves" and "task" from its param and registers itself as a listener
 * on that task. onTaskFinished then takes the install-wide move count as a baseline and stores it
 * for that task. Example: baseline 40, moves 5, a count of 45 gives 45 - 40 = 5, so it is
 * satisfied.
 */
package com.meldelix.words2.dependency.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.dependency.data.DependencyRepository;

import javax.inject.Inject;

@AutoFactory
public class MovesSinceTaskPrecondition implements IDependencyPrecondition, IDependencyTaskPrecondition {

    private DependencyManager dependencyManager;

    private DependencyRepository repository;

    private int movesRequired;

    private String taskId;

    private int movesAtStart;

    @Inject
    public MovesSinceTaskPrecondition(@Provided DependencyManager dependencyManager,
                                      @Provided DependencyRepository repository) {
        this.dependencyManager = dependencyManager;
        this.repository = repository;
    }

    @Override
    public void initialize(@Nullable JsonElement optionalData) {
        // A missing param or key throws here, and DependencyPreconditionFactory then discards this
        // precondition.
        final JsonObject obj = optionalData.getAsJsonObject();
        this.movesRequired = obj.get("moves").getAsInt();
        this.taskId = obj.get("task").getAsString();
        this.dependencyManager.addTask(this, taskId);
        // -1 means no baseline has been stored for that task yet.
        movesAtStart = this.repository.getMovesSinceTask(this.taskId);
    }

    @Override
    public boolean isSatisfied() {
        // Without a baseline, movesMade is -1, so the check fails for any required count of 0 or
        // more.
        int movesMade = movesAtStart != -1 ?
                this.repository.getMovesSubmittedSinceInstall() - movesAtStart :
                -1;
        return movesMade >= this.movesRequired;
    }

    @Nullable
    @Override
    public String getDependentTaskId() {
        return taskId;
    }

    @Override
    public void onTaskReady(@NonNull String taskId) {

    }

    @Override
    public void onTaskFinished(@Nullable String taskId) {
        // Only the first finish sets the baseline; a value loaded from storage or set earlier is
        // kept.
        if (this.movesAtStart == -1) {
            this.movesAtStart = this.repository.getMovesSubmittedSinceInstall();
            this.repository.storeMovesSinceTask(this.taskId, this.movesAtStart);
        }
    }
}
