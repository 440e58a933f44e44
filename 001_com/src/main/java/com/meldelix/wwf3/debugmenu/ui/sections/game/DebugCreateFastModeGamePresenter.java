/*
 * Debug menu button that asks GameCreateManager for a fast solo game against a bot when clicked.
 * The request uses English and a seed of -1. The result comes back through a callback that toasts
 * either the manager's error message or a success string, using the base class context.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import android.widget.Toast;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugCreateFastModeGamePresenter extends DebugMenuButtonPresenter {
    /**
     * Injected once and reused for every click, so each click starts a separate create request.
     */
    private GameCreateManager gameCreateManager;

    @Inject
    public DebugCreateFastModeGamePresenter(final GameCreateManager gameCreateManager) {
        super(R.string.debug_game_create_fast_game);
        this.gameCreateManager = gameCreateManager;
    }

    @Override
    public void onButtonClicked() {
        // Both outcomes toast through context, so the context must still be set when the callback
        // fires.
        AppModelCallback<Game> callback = new AppModelCallback<Game>() {
            @Override
            public void onError(final AppModelErrorCode code, final String message) {
                // The manager's message is shown unchanged as the toast text.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete(final Game game) {
                Toast.makeText(context,
                        R.string.debug_game_create_successful,
                        Toast.LENGTH_LONG)
                        .show();
            }
        };
        // The -1 passed here matches the default that DebugCreateGameAgainstBotPresenter puts in
        // its seed prompt. FastSoloMode is the only difference from that presenter's create call.
        gameCreateManager.createBotGame(callback,
                -1L,
                GameLanguage.ENGLISH,
                GameCreateType.FastSoloMode);
    }
}
