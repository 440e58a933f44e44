/*
 * Mapping step in the sync chain that runs follow-up work gated by feature flags and always emits
 * true, whatever value it receives.
 */
package com.meldelix.wfframework.appmodel.game;

import rx.functions.Func1;

class GameCenter$6$2 implements Func1<Boolean, Boolean> {

    final GameCenter$6 outer;

    GameCenter$6$2(GameCenter$6 outer) {
        this.outer = outer;
    }

    @Override
    public Boolean call(Boolean bool) {
        // sanitizeGamesWithExistingGames runs before resynchronizeOOSGames when both flags are
        // active; each one is skipped when its flag is off.
        if (this.outer.gameCenter.mFeatureManager.isActive("wf_sanitize_games")) {
            this.outer.gameCenter.sanitizeGamesWithExistingGames();
        }
        if (this.outer.gameCenter.mFeatureManager.isActive("wf_resync_oos_games")) {
            this.outer.gameCenter.resynchronizeOOSGames();
        }
        return Boolean.valueOf(true);
    }
}
