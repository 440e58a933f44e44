/*
 * Use case that maps an opponent's user id to the id of the game with that opponent, emitting -1
 * when GameCenter finds no such game.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.game.data.Game;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameIdWithStreakUserUseCase extends UseCase<Long, Long> {

    private GameCenter gameCenter;

    @Inject
    public GetGameIdWithStreakUserUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, GameCenter gameCenter){
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.gameCenter = gameCenter;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(Long oppIdWithStreakUser) {
        // defer postpones the GameCenter lookup until subscription, so each subscription queries
        // the current state rather than a value captured when the observable was built.
        return Observable.defer(() -> fetchGameIdObservable(oppIdWithStreakUser));
    }

    private Observable fetchGameIdObservable(Long oppIdWithStreakUser){
        Game gameByOpponent = gameCenter.getGameByOpponent(oppIdWithStreakUser, false);
        if(gameByOpponent == null){
            // -1 marks that no game exists, so callers must test for it; the stream is neither
            // empty nor failed in this case.
            return Observable.just(-1L);
        } else {
            return Observable.just(gameByOpponent.getGameId());
        }
    }
}
