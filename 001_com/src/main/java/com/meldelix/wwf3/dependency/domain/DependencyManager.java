/*
 * Tracks named tasks against preconditions loaded by DependencyEOSConfig and notifies registered
 * listeners when a task becomes Ready or Finished. initialize clears state, loads the move
 * counter, subscribes to EventBus events and tries to load the config, and an EOS assignment event
 * retries a load that failed. taskDependents links a task to those refreshed when it finishes.
 * States only move forward in enum order, and every read reports Invalid until the config has
 * loaded.
 */
package com.meldelix.wwf3.dependency.domain;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.dependency.data.DependencyRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyManager implements EventBus.IEventHandler {
    /**
     * Declaration order matters: setTaskState compares ordinals, so Blocked to Ready is accepted
     * while Ready to Blocked is ignored.
     */
    public enum DependencyTaskState {
        Invalid, // task is invalid
        Pending,
        Blocked, // preconditions are not yet satisfied
        Ready, // ready to be run
        Finished, // finished running
    }

    public DependencyRepository repository;
    public DependencyEOSConfig eosConfig;
    public EventBus eventBus;
    public Map<String, List<IDependencyTaskPrecondition>> taskListeners;
    public Map<String, DependencyTaskState> taskStates;
    // taskDependents contains a mapping of a task id to the other tasks whose state
    // is refreshed after the completion of the first task.
    public Map<String, Set<String>> taskDependents;
    //Need to load EOS config and need UserData.
    public boolean configLoaded, userDataFetched;

    @Inject
    public DependencyManager(DependencyRepository repository, DependencyEOSConfig eosConfig, EventBus eventBus) {
        this.repository = repository;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;
        this.taskListeners = new HashMap<>();
        this.taskStates = new HashMap<>();
        this.taskDependents = new HashMap<>();
        this.configLoaded = false;
        this.userDataFetched = false;
    }

    /**
     * Ignores a request equal to or behind the current state; otherwise stores it, calls
     * onTaskReady or onTaskFinished on each listener for the id, and on Finished refreshes the
     * dependent tasks. Before the config loads the current state reads as Invalid, so any state
     * can be stored then.
     */
    public final void setTaskState(DependencyTaskState state, String taskId) {
        DependencyTaskState currentState = getTaskState(taskId);

        if (currentState == state) {
            return;
        } else if (currentState.ordinal() > state.ordinal()) {
            String.format("Can't make state change backwards from state %s to state %s", currentState.name(), state.name());
            return;
        } else if (currentState == DependencyTaskState.Finished) {
            String.format("Can't make state change for finished task to state %s", state.name());
            return;
        }

        this.taskStates.put(taskId, state);
        String.format("Task: %s state change from: %s to %s", taskId, currentState.name(), state.name());

        List<IDependencyTaskPrecondition> listeners = this.taskListeners.get(taskId);

        if (state == DependencyTaskState.Ready) {
            if (listeners != null) {
                // notify listener that the task is ready to be executed.
                for (IDependencyTaskPrecondition listener : listeners) {
                    listener.onTaskReady(taskId);
                }
            }
        } else if (state == DependencyTaskState.Finished) {
            if (listeners != null) {
                // notify listener that the task has been successfully marked as finished
                for (IDependencyTaskPrecondition listener : listeners) {
                    listener.onTaskFinished(taskId);
                }
            }

            // Task is finished so need to update all of the other tasks that depend on this task.
            updateTaskDependents(taskId);
        }
    }

    /**
     * Starts at Pending; if the task is already further along the request is ignored, so a new
     * listener gets no onTaskReady for a task already Ready.
     */
    public void addTask(IDependencyTaskPrecondition task, String taskId) {
        addTask(task, taskId, DependencyTaskState.Pending);
    }

    /**
     * Recomputes Ready or Blocked only when the task has preconditions; setTaskState drops a
     * backward result, so Ready and Finished tasks stay put.
     */
    public final void refreshTaskState(String taskId) {
        List<IDependencyPrecondition> preconditions = getPreconditions(taskId);

        if (!ListUtils.isEmpty(preconditions)) {
            boolean areAllPreconditionsSatisfied = true;

            for (IDependencyPrecondition precondition : preconditions) {
                if (!precondition.isSatisfied()) {
                    areAllPreconditionsSatisfied = false;
                    break;
                }
            }

            DependencyTaskState newState = areAllPreconditionsSatisfied ? DependencyTaskState.Ready : DependencyTaskState.Blocked;
            setTaskState(newState, taskId);
        }
    }

    /**
     * Resets the task maps, the config map and configLoaded, but leaves userDataFetched and event
     * subscriptions as they are.
     */
    public void clearAllDependencies() {
        this.taskListeners = new HashMap<>();
        this.taskStates = new HashMap<>();
        this.taskDependents = new HashMap<>();
        this.eosConfig.clear();
        this.configLoaded = false;
    }

    public void finishTask(String taskId) {
        DependencyTaskState taskState = getTaskState(taskId);
        // Finishing from Invalid, Pending or Blocked still succeeds; only a warning is logged.
        if (taskState.ordinal() < DependencyTaskState.Ready.ordinal()) {
            Log.w("DependencyManager", "Finishing a task that's not ready yet");
        }
        this.setTaskState(DependencyTaskState.Finished, taskId);
    }

    public List<IDependencyPrecondition> getPreconditions(String taskId) {
        return this.eosConfig.getPreconditions(taskId);
    }

    public DependencyTaskState getTaskState(String taskId) {
        DependencyTaskState state = DependencyTaskState.Invalid;

        // Before the config loads every task reads as Invalid, even one already stored in
        // taskStates.
        if (!this.configLoaded) {
            return state;
        }

        DependencyTaskState dependencyTaskState = this.taskStates.get(taskId);

        if (dependencyTaskState != null) {
            state = dependencyTaskState;
        }

        return state;
    }

    public void initialize() {
        this.clearAllDependencies();
        this.repository.initialize();

        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        this.eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
        this.eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);

        // Runs after registration so a successful load can deregister EOS_ASSIGN_SUCCEEDED; in the
        // reverse order the handler would stay subscribed.
        initializeDependencies();
    }

    public void initializeDependencies() {
        // Loading happens at most once per clear; later calls, including repeated assignment
        // events, return here.
        if (this.configLoaded) {
            return;
        }
        this.configLoaded = this.eosConfig.initialize();
        if (this.configLoaded) {
            Set<String> taskIds = this.eosConfig.getTaskIds();

            // Tasks are set up in map order, so a task may be set up before the task it depends
            // on; its link is still recorded and used when that task finishes.
            for (String taskId : taskIds) {
                setupDependenciesForTaskId(taskId);
            }

            this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        }

        // Never try to mark finished tasks if user data hasn't come in yet.
        if (this.userDataFetched) {
            this.markFinishedTasks();
        }
    }

    public boolean isTaskFinished(String taskId) {
        return getTaskState(taskId) == DependencyTaskState.Finished;
    }

    /**
     * Ready gives true and Finished false without touching state; any other state is refreshed
     * first, which can move the task and notify its listeners.
     */
    public boolean isTaskReady(String taskId) {
        DependencyTaskState state = getTaskState(taskId);

        if (state == DependencyTaskState.Ready) {
            return true;
        }

        if (state == DependencyTaskState.Finished) {
            return false;
        }

        // try refreshing the task state if we haven't finished working with the given task
        refreshTaskState(taskId);

        state = getTaskState(taskId);
        return state == DependencyTaskState.Ready;
    }

    /**
     * Does nothing until the config is loaded; it then unsubscribes from
     * USER_DATA_FETCH_COMPLETED, so user data is awaited once per login.
     */
    public void markFinishedTasks() {
        if (!this.configLoaded) {
            return;
        }
        this.eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    // EventBus.IEventHandler implementation

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case GAME_MOVE_SUBMITTED:
                // Each submitted move adds one to the persisted install-wide count and to the
                // repository's in-memory total.
                this.repository.incrementMovesSubmitted();
                break;
            case EOS_ASSIGN_SUCCEEDED:
                this.initializeDependencies();
                break;
            case USER_DATA_FETCH_COMPLETED:
                this.userDataFetched = true;
                this.markFinishedTasks();
                break;
        }
    }

    // Event Bus Methods End

    public void onLogout() {
        // Re-subscribes to all three events, since a completed load and user-data fetch drop two
        // of them; the config reloads only on the next assignment event or initialize. Stored move
        // counts are left in place.
        this.userDataFetched = false;
        this.clearAllDependencies();
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        this.eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
        this.eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    /**
     * A task starts as Ready and becomes Blocked if any precondition is unsatisfied. The list must
     * not be null, which holds for ids taken from getTaskIds.
     */
    public void setupDependenciesForTaskId(String taskId) {
        DependencyTaskState state = DependencyTaskState.Ready;

        List<IDependencyPrecondition> preconditions = getPreconditions(taskId);
        boolean hasPreconditions = !preconditions.isEmpty();

        boolean areAllPreconditionsSatisfied = true;

        // No early exit, so every dependent id is recorded: if task "b" has a precondition naming
        // "a", taskDependents gets a -> {b}, and finishing a refreshes b.
        for (IDependencyPrecondition precondition : preconditions) {
            if (!precondition.isSatisfied()) {
                areAllPreconditionsSatisfied = false;
            }

            String dependentTaskId = precondition.getDependentTaskId();

            if (!TextUtils.isEmpty(dependentTaskId)) {
                if (!taskDependents.containsKey(dependentTaskId)) {
                    taskDependents.put(dependentTaskId, new HashSet<String>());
                }
                taskDependents.get(dependentTaskId).add(taskId);
            }
        }

        if (hasPreconditions) {
            if (!areAllPreconditionsSatisfied) {
                state = DependencyTaskState.Blocked;
            }

            setTaskState(state, taskId);
        } else {
            // no preconditions
            setTaskState(state, taskId);
        }
    }

    public void updateTaskDependents(String taskId) {
        if (!isTaskFinished(taskId)) {
            return;
        }

        Set<String> dependents = this.taskDependents.get(taskId);

        if (dependents != null) {
            for (String dependentId : dependents) {
                refreshTaskState(dependentId);
            }
        }
    }

    /**
     * Creates the listener list on first use for an id, appends the listener, then requests
     * initialState through the usual forward-only rule.
     */
    public void addTask(IDependencyTaskPrecondition task, String taskId, DependencyTaskState initialState) {
        List<IDependencyTaskPrecondition> listeners;
        if (!this.taskListeners.containsKey(taskId)) {
            listeners = new ArrayList<>();
            this.taskListeners.put(taskId, listeners);
        } else {
            listeners = this.taskListeners.get(taskId);
        }

        listeners.add(task);

        setTaskState(initialState, taskId);
    }
}
