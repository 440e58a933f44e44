/*
 * Keeps the leaderboard cache in step with user actions. It subscribes to move-submitted events
 * when constructed and clears the repository on each one. It also clears the repository on logout
 * and after sending an opt-out request.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.move.domain.GameMoveSubmittedEvent;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LeaderboardManager implements EventBus.IEventHandler {

    /**
     * Leaderboard shown when no other is chosen.
     */
    public static final Leaderboard DEFAULT_LEADERBOARD = Leaderboard.AGGREGATE_THIS_WEEK_TOTAL_POINTS;

    private final GetLeaderboardCellDataUseCase getCellDataUseCase;
    private final LeaderboardRepository repository;
    private final Words2UserCenter userCenter;


    @Inject
    public LeaderboardManager(GetLeaderboardCellDataUseCase getCellDataUseCase,
                              LeaderboardRepository repository,
                              Words2UserCenter userCenter,
                              EventBus eventBus) {
        this.getCellDataUseCase = getCellDataUseCase;
        this.repository = repository;
        this.userCenter = userCenter;

        // Registering in the constructor makes the handler active as soon as the instance is
        // built.
        eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
    }

    public void onLogout() {
        repository.clear();
    }

    /**
     * Sends the opt-out first, then drops cached data so the next read goes to the network.
     */
    public void optOutFromLeaderboard() {
        repository.optOutFromLeaderboard();
        repository.clear();
    }

    @Override
    public void onEventDispatched(Event event) {
        // The instanceof check guards the cast. Only the GAME_MOVE_SUBMITTED type clears the
        // cache, and any other event type is ignored.
        if (event instanceof GameMoveSubmittedEvent) {
            GameMoveSubmittedEvent moveSubmittedEvent = (GameMoveSubmittedEvent) event;
            switch (moveSubmittedEvent.getEventType()) {
                case GAME_MOVE_SUBMITTED:
                    repository.clear();
                    break;
                default:
                    break;
            }
        }
    }
}
