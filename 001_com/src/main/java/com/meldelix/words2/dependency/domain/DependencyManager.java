/*
 * Tracks one state per task id (Invalid, Pending, Blocked, Ready, Finished), and a state only ever
 * moves forward. Preconditions read by DependencyEOSConfig decide whether a task is Blocked or
 * Ready. Setup needs both the config loaded (initializeDependencies, retried on each
 * EOS_ASSIGN_SUCCEEDED until it succeeds) and the user-data event, and whichever comes second runs
 * markFinishedTasks. When a task finishes, the listeners added through addTask are told, and each
 * task whose precondition names it is re-evaluated through taskDependents; submitted moves are
 * counted in DependencyRepository, which the move-based preconditions read.
 */
package com.meldelix.words2.dependency.domain;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.dependency.data.DependencyRepository;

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

    private static final String TAG = DependencyManager.class.getSimpleName();

    private DependencyRepository repository;

    private DependencyEOSConfig eosConfig;

    /**
     * Listeners per task id, filled by addTask. setTaskState calls onTaskReady or onTaskFinished
     * on each of them when that task reaches Ready or Finished.
     */
    private Map<String, List<IDependencyTaskPrecondition>> taskPreconditions;

    /**
     * This is a mapping from task id to set of dependent task ids, such that
     * when the mapped task id finishes all its dependents can be notified to
     * refresh their state.
     */
    private Map<String, Set<String>> taskDependents;

    /**
     * Current state per task. It is read only through getTaskState, which reports Invalid for
     * unknown ids, and for every id while initialized is false.
     */
    private Map<String, DependencyTaskState> taskStates;

    /**
     * True only after eosConfig.initialize() has succeeded; clearAllDependencies sets it back to
     * false.
     */
    protected boolean initialized;

    /**
     * Set by USER_DATA_FETCH_COMPLETED and cleared on logout, so initializeDependencies knows to
     * run markFinishedTasks when the config arrives after the user data.
     */
    private boolean userDataFetched;

    private EventBus eventBus;

    @Inject
    public DependencyManager(DependencyRepository repository,
                             DependencyEOSConfig eosConfig,
                             EventBus eventBus) {
        this.repository = repository;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;

        this.taskPreconditions = new HashMap<>();
        this.taskStates = new HashMap<>();
        this.taskDependents = new HashMap<>();
        this.initialized = false;
        this.userDataFetched = false;
    }

    public void initialize() {
        // Starts from empty maps, so a repeated initialize does not keep states from an earlier
        // run.
        clearAllDependencies();
        this.repository.initialize();
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        this.eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
        this.eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
        initializeDependencies();
    }

    /**
     * Loads the task preconditions from the EOS config once and sets up
     * the initial state of every configured task.
     */
    public void initializeDependencies() {
        if (initialized) {
            return;
        }
        // Preconditions are built inside eosConfig.initialize(), so their addTask calls run while
        // initialized is still false. getTaskState then reports Invalid, and those tasks are
        // stored as Pending.
        this.initialized = this.eosConfig.initialize();
        if (initialized) {
            // Each config task moves to Ready or Blocked here. A task that a listener already put
            // at Pending moves forward from that state.
            for (final String taskId : this.eosConfig.getTaskIds()) {
                setupDependenciesForTaskId(taskId);
            }
            // Once the config is loaded, later EOS assignments do not reload it. On failure this
            // registration stays, so the next EOS_ASSIGN_SUCCEEDED retries.
            this.eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        }

        // If the user data arrived first, setup finishes now; otherwise the
        // USER_DATA_FETCH_COMPLETED handler finishes it.
        if(userDataFetched) {
            markFinishedTasks();
        }
    }

    public void onLogout() {
        this.userDataFetched = false;
        // Reset dependencies so that they depend on the new state.
        clearAllDependencies();
        // Registers again because initializeDependencies and markFinishedTasks deregister these
        // events once they succeed. initialized is now false, so setup waits for the next EOS
        // assignment or a call to initialize().
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        this.eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
        this.eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    public void markFinishedTasks() {
        // Needs the config loaded. If it is not, the user-data registration stays, and a later
        // initializeDependencies retries through userDataFetched.
        if(!initialized){
            return;
        }
        // Sets up the FTUE tasks that depend on the user's products.
        W2ComponentProvider.get().provideEconomyManager().setupProductDependentFtueTasks();
        this.eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                initializeDependencies();
                break;
            case GAME_MOVE_SUBMITTED:
                // Counts every submitted move; MovesSinceTaskPrecondition reads this count to
                // decide whether enough moves have passed.
                this.repository.incrementMovesSubmitted();
                break;
            case USER_DATA_FETCH_COMPLETED:
                this.userDataFetched = true;
                // After a logout the repository fetches the new user's move total here.
                this.repository.initialize();
                markFinishedTasks();
                break;
        }
    }

    /**
     * Also clears the config's preconditions and resets initialized, so getTaskState reports
     * Invalid for all ids until initializeDependencies succeeds again.
     */
    public void clearAllDependencies() {
        this.taskPreconditions = new HashMap<>();
        this.taskStates = new HashMap<>();
        this.taskDependents = new HashMap<>();
        this.eosConfig.clear();
        this.initialized = false;
    }

    public List<IDependencyPrecondition> getPreconditions(@NonNull String taskId) {
        return this.eosConfig.getPreconditions(taskId);
    }

    /**
     * taskId must be a config task id, because the list is used without a null check. Example:
     * config task "b" with a MovesSince precondition naming task "a" adds "b" to
     * taskDependents["a"], and "b" is Blocked until that precondition holds. A task with an empty
     * list is Ready.
     */
    public void setupDependenciesForTaskId(@NonNull String taskId) {
        final List<IDependencyPrecondition> preconditions = getPreconditions(taskId);
        boolean hasPreconditions = !preconditions.isEmpty();
        boolean satisfiedPreconditions = true;

        // All preconditions are visited even after one fails, because each one must still be
        // entered into taskDependents.
        for (final IDependencyPrecondition precondition : preconditions) {
            if (!precondition.isSatisfied()) {
                satisfiedPreconditions = false;
            }
            final String dependentTaskId = precondition.getDependentTaskId();
            if (!TextUtils.isEmpty(dependentTaskId)) {
                if (!this.taskDependents.containsKey(dependentTaskId)) {
                    this.taskDependents.put(dependentTaskId, new HashSet<String>());
                }
                this.taskDependents.get(dependentTaskId).add(taskId);
            }
        }

        if (hasPreconditions) {
            setTaskState(
                    satisfiedPreconditions ? DependencyTaskState.Ready : DependencyTaskState.Blocked, taskId);
        } else {
            setTaskState(DependencyTaskState.Ready, taskId);
        }
    }

    public void addTask(@NonNull IDependencyTaskPrecondition precondition,
                        @NonNull String taskId) {
        addTask(precondition, taskId, DependencyTaskState.Pending);
    }

    /**
     * One task can hold several listeners. The state changes only if it moves forward, so adding
     * at Pending leaves a Ready task Ready.
     */
    public void addTask(@NonNull IDependencyTaskPrecondition precondition,
                        @NonNull String taskId,
                        @NonNull DependencyTaskState state) {
        if (!this.taskPreconditions.containsKey(taskId)) {
            this.taskPreconditions.put(taskId, new ArrayList<IDependencyTaskPrecondition>());
        }
        this.taskPreconditions.get(taskId).add(precondition);
        setTaskState(state, taskId);
    }

    public void finishTask(@NonNull String taskId) {
        // For states below Ready (Invalid, Pending, Blocked) this only logs a warning, and the
        // task is still marked Finished.
        if(getTaskState(taskId).ordinal() < DependencyTaskState.Ready.ordinal()){
            Log.w(TAG, "Finishing a task that's not ready yet");
        }
        setTaskState(DependencyTaskState.Finished, taskId);
    }

    public @NonNull DependencyTaskState getTaskState(@NonNull String taskId) {
        if(!this.initialized) {
            return DependencyTaskState.Invalid;
        }
        DependencyTaskState state = this.taskStates.get(taskId);
        state = state != null ? state : DependencyTaskState.Invalid;
        return state;
    }

    /**
     * The state changes only forward in enum order Invalid < Pending < Blocked < Ready < Finished.
     * A request for an equal or earlier state leaves the stored state alone, so a Ready task
     * refreshed to Blocked stays Ready.
     */
    private void setTaskState(@NonNull DependencyTaskState state,
                              @NonNull String taskId) {
        final DependencyTaskState currentState = getTaskState(taskId);
        if (currentState == state) {
            // state has not changed.
        } else if (currentState.ordinal() > state.ordinal()) {
            // should always be moving forward, disallow backsliding
            String.format("Can't make state change backwards from state %s to state %s",
                    currentState.name(),
                    state.name());
        } else if (currentState == DependencyTaskState.Finished) {
            String.format("Can't make state change for finished task to state %s",
                    state.name());
        } else {
            this.taskStates.put(taskId, state);
            String.format("Task: %s state change from: %s to %s",
                    taskId,
                    currentState.name(),
                    state.name());

            // Listeners hear only about Ready and Finished; changes to Pending or Blocked are not
            // reported to them.
            List<IDependencyTaskPrecondition> preconditions = taskPreconditions.get(taskId);
            if (state == DependencyTaskState.Ready) {
                if (preconditions != null) {
                    for (final IDependencyTaskPrecondition precondition : preconditions) {
                        precondition.onTaskReady(taskId);
                    }
                }
            } else if (state == DependencyTaskState.Finished) {
                if (preconditions != null) {
                    for (final IDependencyTaskPrecondition precondition : preconditions) {
                        precondition.onTaskFinished(taskId);
                    }
                }
                // Listeners run before dependents are refreshed, so a MovesSinceTaskPrecondition
                // has already recorded its starting move count when its dependent task is
                // re-evaluated.
                updateTaskDependents(taskId);
            }
        }
    }

    public void updateTaskDependents(@NonNull String taskId) {
        // Returns early while initialized is false, because getTaskState then reports Invalid, so
        // a task finished before setup does not refresh its dependents.
        if (!isTaskFinished(taskId)) {
            return;
        }
        Set<String> dependents = this.taskDependents.get(taskId);
        if (dependents != null) {
            for (final String dependentTaskId : dependents) {
                refreshTaskState(dependentTaskId);
            }
        }
    }

    /**
     * Stops at the first precondition that is not satisfied. When ListUtils reports the list
     * empty, the state is left as it is.
     */
    private void refreshTaskState(@NonNull String taskId) {
        final List<IDependencyPrecondition> preconditions = getPreconditions(taskId);
        if (!ListUtils.isEmpty(preconditions)) {
            boolean satisfiedPreconditions = true;
            for (final IDependencyPrecondition precondition : preconditions) {
                if (!precondition.isSatisfied()) {
                    satisfiedPreconditions = false;
                    break;
                }
            }

            setTaskState(
                    satisfiedPreconditions ? DependencyTaskState.Ready : DependencyTaskState.Blocked, taskId);
        }
    }

    /**
     * Finished counts as not ready. Any earlier state is re-evaluated first, so a Blocked task
     * whose required moves have since been made becomes Ready here, and its listeners are told.
     */
    public boolean isTaskReady(@NonNull String taskId) {
        final DependencyTaskState currentState = getTaskState(taskId);
        if (currentState == DependencyTaskState.Ready) {
            return true;
        } else if (currentState == DependencyTaskState.Finished) {
            return false;
        }
        refreshTaskState(taskId);
        return getTaskState(taskId) == DependencyTaskState.Ready;
    }

    public boolean isTaskFinished(@NonNull String taskId) {
        return getTaskState(taskId) == DependencyTaskState.Finished;
    }

    public boolean isTaskReadyOrFinished(@NonNull String taskId) {
        // isTaskReady returns false for a Finished task, which is why the second check is needed.
        return isTaskReady(taskId) || isTaskFinished(taskId);
    }

    /**
     * setTaskState compares states by ordinal, so the order of these constants is the order of
     * progress, and reordering them changes which transitions are allowed.
     */
    public enum DependencyTaskState {
        Invalid,
        Pending,
        Blocked,
        Ready,
        Finished
    }
}
