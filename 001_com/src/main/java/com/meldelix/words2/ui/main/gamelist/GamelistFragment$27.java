/*
 * Runnable that forces an immediate sync through SyncServiceManager with the Force poll type and
 * the fragment's current context.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.syncservice.domain.SyncService.SyncServicePollType;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;

final class GamelistFragment$27 implements Runnable {
    final GamelistFragment fragment;

    GamelistFragment$27(GamelistFragment gamelistFragment) {
        this.fragment = gamelistFragment;
    }

    public final void run() {
        SyncServiceManager.getInstance().doSync(this.fragment.getContext(), SyncServicePollType.Force);
    }
}
