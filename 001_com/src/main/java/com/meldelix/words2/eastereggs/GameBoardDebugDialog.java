/*
 * A debug dialog fragment over the game board with four tools. It can show an interstitial ad with
 * fixed test arguments and let the AI play the current player's move. It can list every possible
 * word into a spinner and toggle dictionary checking. The ad and AI buttons, and the back key,
 * close the dialog through finish, which removes the fragment with a transaction. The word search
 * runs asynchronously: showProgress and hideProgress share the progressDialog field. Every UI step
 * re-checks isAdded, because the fragment may be detached by the time a callback or posted
 * Runnable runs.
 */
package com.meldelix.words2.eastereggs;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.game.data.Game;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.ICallback;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils.AnalyticsMoveType;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;

import java.util.Arrays;

public class GameBoardDebugDialog extends DialogFragment {
    /**
     * Holds the one progress dialog currently shown, or the last one; showProgress replaces it and
     * hideProgress dismisses it.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.gb_debug, container, false);
        // init UI views

        // Ads
        fragmentView.findViewById(R.id.pop_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 // Fixed test inputs: English, player "testplayer", and the WORD_PLAYED move type
                 // passed as its enum ordinal.
                 Words2Bindings.displayInterstitial(true,
                     GameLanguage.ENGLISH.toLanguageCode(),
                     "testplayer",
                     65,
                     Arrays.asList(new String[]{"testplayer"}),
                     Words2AnalyticsUtils.AnalyticsMoveType.WORD_PLAYED.ordinal());
                finish();
            }
        });

        // Automate move run AI for the current player
        fragmentView.findViewById(R.id.automate_move).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Words2Callbacks.automateMoveForCurrentPlayer();
                finish();
            }
        });

        // Find all words
        final Spinner spinner = (Spinner) fragmentView.findViewById(R.id.all_words_spinner);
        final TextView bestWordTextView = (TextView) fragmentView.findViewById(R.id.all_words_best_word);
        final TextView numWordsTextView = (TextView) fragmentView.findViewById(R.id.all_words_num_words);
        // Stays disabled until a search returns at least one word, so an empty spinner can't be
        // picked from.
        spinner.setEnabled(false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                bestWordTextView.setText(spinner.getAdapter().getItem(i).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                bestWordTextView.setText("");
            }
        });
        fragmentView.findViewById(R.id.find_all_words).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                // The callback may arrive off the UI thread, so its work is posted with
                // runOnUiThread. isAdded is checked before posting and again inside, since the
                // fragment can detach in between.
                Words2Callbacks.getAllPossibleWords(new ICallback<String[]>() {
                    @Override
                    public void callback(final String[] words) {
                        if (!isAdded()) {return;}
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) {return;}
                                hideProgress();
                                // prepare spinner
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, words);
                                spinner.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // A non-empty result shows the first word and the count; for three
                                // words the label reads "Number of Words : 3". An empty result
                                // leaves the spinner disabled and hidden.
                                if (words.length > 0) {
                                    spinner.setEnabled(true);
                                    bestWordTextView.setText(words[0]);
                                    numWordsTextView.setText("Number of Words : " + words.length);
                                } else {
                                    spinner.setEnabled(false);
                                    bestWordTextView.setText("No Words");
                                    spinner.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
            }
        });

        // Enable/disable dictionary
        final Button disableDictButton = (Button) fragmentView.findViewById(R.id.disable_dict);
        // The label names the action a tap will take: when the dictionary is enabled it reads
        // "Disable dictionary".
        boolean isDictionaryEnabled = GameLogicCallbacks.isDictionaryEnabled();
        disableDictButton.setText((isDictionaryEnabled ? "Disable" : "Enable") + " dictionary");
        disableDictButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the live state on each click rather than a cached one, so the label stays
                // right even if something else changed the setting.
                boolean oldEnabledVal = GameLogicCallbacks.isDictionaryEnabled();
                GameLogicCallbacks.setDictionaryEnabled(!oldEnabledVal);
                disableDictButton.setText((!oldEnabledVal ? "Disable" : "Enable") + " dictionary");
            }
        });

        // Focus is needed for the view's key listener to receive the back key.
        fragmentView.setFocusableInTouchMode(true);
        fragmentView.requestFocus();
        fragmentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                switch (i) {
                    case KeyEvent.KEYCODE_BACK:
                        // Both DOWN and UP of the back key are consumed, but only UP closes the
                        // dialog, so one press acts once.
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            return onBackPressed();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        return fragmentView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar and sets the custom background; this must happen before the
        // dialog's content is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.gameboard_dialog);
        return dialog;
    }

    public void finish() {
        // Once detached, getActivity() is null, so this returns early instead of building a
        // transaction.
        if (!isAdded()) {return;}
        getActivity().getSupportFragmentManager().
                beginTransaction().
                remove(GameBoardDebugDialog.this).
                commit();
    }

    public void showProgress() {
        if (!isAdded()) {return;}
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {return;}
                // Dismisses any earlier dialog first, so repeated searches don't stack progress
                // dialogs.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setTitle("Finding Words...");
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
            }
        });

    }

    public void hideProgress() {
        if (!isAdded()) {return;}
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checks again on the UI thread, because detachment or a missing dialog can occur
                // after posting.
                if (isAdded() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Always closes the dialog and reports the event as handled.
     */
    public boolean onBackPressed() {
        finish();
        return true;
    }
}
