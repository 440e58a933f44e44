/*
 * Runnable that, given a resync result, collects the game ids above zero from it, deletes those
 * games and their moves, partial moves and chat messages from local storage, then hands the whole
 * result to GameCenter.handleGamesResponse; a null result does nothing at all.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;

import java.util.ArrayList;
import java.util.List;

class GameCenter$10$1 implements Runnable {
    final GameCenter$10 this$1;
    final RemoteServiceResyncResult val$syncResult;

    GameCenter$10$1(GameCenter$10 resyncCallback, RemoteServiceResyncResult remoteServiceResyncResult) {
        this.this$1 = resyncCallback;
        this.val$syncResult = remoteServiceResyncResult;
    }

    public void run() {
        if (this.val$syncResult != null) {
            List games = this.val$syncResult.getGames();
            int size = this.val$syncResult.getGames().size();
            List arrayList = new ArrayList();
            for (int i = 0; i < size; i++) {
                // Ids of zero or below are skipped, so such games keep their local data; for
                // example ids 12, 0 and 7 give deletions for 12 and 7 only.
                if (((Game) games.get(i)).getGameId() > 0) {
                    arrayList.add(Long.valueOf(((Game) games.get(i)).getGameId()));
                }
            }
            // Drop all local state of the resynced games before storing the server's version
            ILocalStorage localStorage = this.this$1.this$0.mLocalStorage;
            localStorage.getGameStorage().deleteGames(arrayList);
            localStorage.getMoveStorage().deleteMovesFromGames(arrayList);
            localStorage.getPartialMoveStorage().deletePartialMovesFromGames(arrayList);
            localStorage.getChatMessageStorage().deleteChatsFromGames(arrayList);
            // handleGamesResponse still receives every game in the result, including those whose
            // ids were skipped above.
            this.this$1.this$0.handleGamesResponse(this.val$syncResult);
        }
    }
}
