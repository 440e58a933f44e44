/*
 * Debug menu button that creates an English bot game from a seed the user types. A click opens a
 * DebugMenuDialogView prompt whose text defaults to "-1". On completion the text is parsed as a
 * long and passed to GameCreateManager, while a progress dialog is shown on the weakly held
 * activity. The game callback dismisses that dialog and then toasts through the base class
 * context. A parse failure, or any other exception thrown while starting the request, becomes a
 * toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugCreateGameAgainstBotPresenter extends DebugMenuButtonPresenter {
    /**
     * The activity is held weakly so the presenter does not keep it alive. get() can return null
     * once the activity has been collected, and both dialogs are built from that result.
     */
    private WeakReference<Activity> activityRef;
    private final GameCreateManager gameCreateManager;

    @Inject
    public DebugCreateGameAgainstBotPresenter(final Words2UXBaseActivity activity,
                                              final GameCreateManager gameCreateManager) {
        super(R.string.debug_game_create_against_bot);

        activityRef = new WeakReference<>(activity);
        this.gameCreateManager = gameCreateManager;
    }

    @Override
    public void onButtonClicked() {
        // The prompt's title comes from context, so the context must already be set when the
        // button is clicked.
        DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData
                .builder()
                .title(context.getString(R.string.debug_game_create_seed_prompt))
                .defaultValue("-1")
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    // Errors from the prompt dialog are dropped, so a failed or cancelled prompt
                    // creates no game and shows nothing.
                    @Override
                    public void onError(final AppModelErrorCode code, final String message) {
                    }

                    @Override
                    public void onComplete(final String result) {
                        // The entered text is used as the bot game's seed
                        try {
                            // Building the progress dialog inside the try means an exception here
                            // is toasted like any other.
                            final ProgressDialog dialog = new ProgressDialog(activityRef.get());
                            dialog.setTitle("Creating...");

                            // Both outcomes dismiss the progress dialog before toasting, so it
                            // does not stay on screen after the request ends.
                            AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                                @Override
                                public void onError(final AppModelErrorCode code, final String message) {
                                    dialog.dismiss();
                                    showToast(message);
                                }

                                @Override
                                public void onComplete(final Game game) {
                                    dialog.dismiss();
                                    showToast(context.getString(R.string.debug_game_create_successful));
                                }
                            };
                            // Long.parseLong runs before the request starts and before
                            // dialog.show(). Text such as "abc" or an empty entry throws
                            // NumberFormatException, so no request is made and the progress dialog
                            // never appears. The default "-1" parses to -1L.
                            gameCreateManager.createBotGame(callback,
                                    Long.parseLong(result),
                                    GameLanguage.ENGLISH);
                            dialog.show();
                        } catch (Exception e) {
                            DebugCreateGameAgainstBotPresenter.class.getSimpleName();
                            e.getMessage();
                            showToast(e.getMessage());
                        }
                    }
                })
                .build();

        // The prompt is built on whatever the weak reference holds at click time.
        DebugMenuDialogView.create(activityRef.get(), data).show();
    }

    /**
     * All toasts go through context, not the activity reference.
     */
    final void showToast(final String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
