/*
 * Asks for an opponent's username, looks that user up, and starts a game once a language is
 * picked. Play or the keyboard search action calls searchUserAndCreateGame, which locks the input
 * and posts searchUser after a delay. searchUser normalizes the name, checks the network and the
 * player's own name, then hands the search to the user center with UserSearchAppModelCallback. On
 * a match that callback closes the dialog, opens the language grid and listens on the event bus,
 * where the chosen board mode picks the game create type. Every failure is reported through the
 * callback given to the constructor.
 */
package com.meldelix.words2.ui.main.creategame;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class UserNameSearchDialog extends Dialog
{
    final EditText inputEditText;
    private Button positiveButton;
    private Button negativeButton;
    private View progressBar;
    /**
     * Created on the constructing thread, so the delayed search runs on that thread's looper.
     */
    private Handler handler;
    /**
     * The pending delayed search, kept so that a newer request or cancel can remove it before it
     * runs.
     */
    Runnable searchRunnable;
    /**
     * The normalized name last sent to the user center, used to word the not-found message when a
     * search ends in UnexpectedFailure.
     */
    String lastSearchedUsername;
    /**
     * Receives the dialog's errors and is also passed to the game create manager as the result
     * callback for the created Game.
     */
    AppModelCallback<Game> callback;

    /**
     * One handler per dialog, reused for every search and for the event bus registrations after a
     * match.
     */
    private final UserSearchAppModelCallback userSearchCallback = new UserSearchAppModelCallback(this);

    public UserNameSearchDialog(final Context context, final String selectedGamePuzzleId, AppModelCallback<Game> progressCallback)
    {
        super(context);

        this.callback = progressCallback;

        handler = new Handler();

        // Whole-screen metrics set the top offset to an eighth of the height; a 1920-pixel tall
        // screen gives y = 240 below the top gravity.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // Window features must be requested before setContentView below, or the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT);
        getWindow().setGravity(Gravity.TOP);
        getWindow().getAttributes().y = metrics.heightPixels / 8;

        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Keeps the keyboard shown when the dialog gets focus and stops the window resizing or
        // panning for it, so the fixed offset holds.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Back still cancels through the cancel override, but a touch outside the dialog does not
        // close it.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_username_search);

        TextView title = (TextView) findViewById(R.id.textview_confirmation_dialog_title);
        title.setText(R.string.create_username_enter);

        inputEditText = (EditText) findViewById(R.id.edittext_confirmation_dialog_input);
        // hookup the enter press to play button.
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the search action starts a lookup; returning false leaves the event to
                // default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    String text = inputEditText.getText().toString();
                    if (text != null)
                    {
                        searchUserAndCreateGame(text);
                    }
                }
                return false;
            }
        });

        progressBar = findViewById(R.id.progressbar_username_searching);

        negativeButton = (Button) findViewById(R.id.button_confirmation_dialog_negative);
        negativeButton.setText(R.string.creategame_cancel);
        negativeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "clicked", "cancel", selectedGamePuzzleId, null, null);
                cancel();
            }
        });

        positiveButton = (Button) findViewById(R.id.button_confirmation_dialog_positive);
        positiveButton.setText(R.string.dialog_play);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String text = inputEditText.getText().toString();
                // The entered text is logged before the search starts, blank or not.
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "clicked", "start_game", selectedGamePuzzleId, null, text);
                if (text != null)
                {
                    searchUserAndCreateGame(text);
                }
            }
        });
    }

    @Override
    public void cancel()
    {
        // A lookup still waiting out its delay is dropped, so a cancelled dialog starts no search.
        handler.removeCallbacks(searchRunnable);
        super.cancel();
    }

    /**
     * Whitespace-only input reports UserNotFound at once and leaves the dialog open and editable.
     * Other input disables the field and both buttons, shows the spinner, and replaces any earlier
     * pending search with one due 2500 ms later. Repeated requests inside that window therefore
     * end in a single lookup.
     */
    protected void searchUserAndCreateGame(final String username)
    {
        // A null username skips this branch and reaches searchUser, which then only restores the
        // input state.
        if (username != null && username.trim().length() == 0)
        {
            callback.onError(AppModelErrorCode.UserNotFound,
                             String.format(getContext().getString(R.string.create_username_not_found_message), username));
        }
        else
        {
            inputEditText.setEnabled(false);
            positiveButton.setClickable(false);
            negativeButton.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);

            handler.removeCallbacks(searchRunnable);

            searchRunnable = new Runnable()
            {
                @Override
                public void run() {
                    searchUser(username);
                }
            };
            handler.postDelayed(searchRunnable, 2500);

            hideSoftKeyboard();
        }
    }

    /**
     * Runs on the handler after the delay. The name is trimmed and lower-cased in English rules,
     * so "  Alice " becomes "alice" for both the self-check and the query.
     */
    protected void searchUser(String username)
    {
        if (username == null)
        {
            resetInputState();
        }
        else
        {
            username = username.trim().toLowerCase(Locale.ENGLISH);

            // Without a network the controls are re-enabled and nothing is reported, leaving the
            // dialog open for another try.
            if (!CurrentDevice.hasActiveNetwork(getContext()))
            {
                resetInputState();
            }
            else
            {
                if (username != null && username.length() > 0)
                {
                    IUserCenter userCenter = Words2Application.getInstance().getUserCenter();
                    try
                    {
                        // Entering your own name closes the dialog and reports InvalidOpponent
                        // without querying the user center.
                        if (username.equals(userCenter.getUser().getName().toLowerCase(Locale.ENGLISH)))
                        {
                            cancel();
                            callback.onError(AppModelErrorCode.InvalidOpponent, getContext().getString(R.string.create_username_yourself));
                        }
                        else
                        {
                            lastSearchedUsername = username;
                            userCenter.searchUser(username, userSearchCallback);
                        }
                    }
                    catch (UserNotFoundException e)
                    {
                        cancel();
                        callback.onError(AppModelErrorCode.UserNotFound,
                                String.format(getContext().getString(R.string.create_username_not_found_message), username));
                    }
                }

                // Plays whenever the network check passes, whatever the search outcome.
                W2ComponentProvider.get().provideAudioManager().tryPlaySound(910);
            }
        }
    }

    /**
     * Undoes the locking from searchUserAndCreateGame; INVISIBLE keeps the spinner's layout space.
     */
    private void resetInputState()
    {
        inputEditText.setEnabled(true);
        positiveButton.setClickable(true);
        negativeButton.setClickable(true);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void showSoftKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEditText, 0);
    }

    public void hideSoftKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    /**
     * Handles the search outcome for one dialog and then stays registered on the event bus until
     * the language grid reports a choice or is dismissed.
     */
    public static class UserSearchAppModelCallback implements EventBus.IEventHandlerWithArgs, AppModelCallback<User>
    {
        final UserNameSearchDialog dialog;

        public UserSearchAppModelCallback(UserNameSearchDialog inDialog)
        {
            dialog =  inDialog;
        }

        @Override
        public void onComplete(User user)
        {
            // The fast-play default flag is read here and passed to the grid as isFastMode.
            boolean isFastMode = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();

            // Closing goes through the cancel override, which also removes any pending delayed
            // search.
            dialog.cancel();

            LocalizationGridDialog grid = new LocalizationGridDialog();
            // The found user is registered as the event argument, so a language pick delivers it
            // to onEventDispatchedWithArgs as args[0].
            EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, user);
            // Listening for dismissal lets the handler drop both registrations if the grid closes
            // without a choice.
            EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
            grid.onLanguageGridShow(dialog.getOwnerActivity(), LocalizationGridDialog.DialogExperience.CREATE_GAME, user, LocalizationEvent.Subtype.Versus_CreateGame, isFastMode);
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage)
        {
            dialog.cancel();
            // An UnexpectedFailure after a query is reworded as not found for the searched name,
            // such as "alice"; any other error passes through unchanged.
            if (errorCode == AppModelErrorCode.UnexpectedFailure && dialog.lastSearchedUsername != null)
            {
                dialog.callback.onError(AppModelErrorCode.UserNotFound, String.format(dialog.getContext().getString(R.string.create_username_not_found_message), dialog.lastSearchedUsername));
            }
            else
            {
                dialog.callback.onError(errorCode, errorMessage);
            }
        }

        @Override
        public void onEventDispatched(Event e)
        {
            // Dismissal removes both registrations so this handler stops receiving grid events;
            // other events are ignored.
            switch (e.getEventType())
            {
                case DIALOG_DISMISSED:
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                    EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onEventDispatchedWithArgs(Event e, Object[] args)
        {
            if (e instanceof LocalizationEvent)
            {
                LocalizationEvent evt = (LocalizationEvent) e;
                switch(evt.getEventType())
                {
                    case LOC_LANGUAGE_SELECTED:

                        // Anything other than a User skips game creation, but both registrations
                        // are still removed below.
                        if (args[0] instanceof User)
                        {
                            User user = (User) args[0];
                            try
                            {
                                GameData gameData = GameData.NO_GAME_DATA;
                                // FAST creates a FastUsernameSearch game, while CLASSIC and any
                                // other mode create a UsernameSearch game; both pass the dialog's
                                // callback with the BackgroundThreadCallbackToUI thread mode.
                                switch (evt.boardMode)
                                {
                                    case FAST:
                                        W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(user.getUserId(), GameCreateType.FastUsernameSearch, dialog.callback, ThreadMode.BackgroundThreadCallbackToUI, evt.language, gameData);
                                        break;
                                    case CLASSIC:
                                    default:
                                        W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(user.getUserId(), GameCreateType.UsernameSearch, dialog.callback, ThreadMode.BackgroundThreadCallbackToUI, evt.language, gameData);
                                        break;
                                }
                            }
                            catch (UserNotFoundException ex)
                            {
                                // This failure goes to the application's exception handler, not to
                                // the dialog's callback.
                                Words2Application.getInstance().caughtException(ex);
                            }
                        }
                        // Removing the registrations after a choice stops a later language pick
                        // from creating a second game.
                        EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                        EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
