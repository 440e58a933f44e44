/*
 * Presenter for the dictionary view. It holds the current word history string and data card,
 * answers queries about them with fallback values when no card is set, and fetches word frequency
 * through DictionaryManager, passing the result to the attached view. It registers with the
 * connectivity manager when built and forwards connect and disconnect events to the view if one is
 * attached; onDestroy unregisters it.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import javax.inject.Inject;

public class W3DictionaryPresenter extends BaseFragmentPresenter<W3DictionaryView> implements
        Words2ConnectivityManager.ConnectionChangedListener, W3DictionaryViewHolder.Presenter {
    private static final String LOG_TAG = W3DictionaryPresenter.class.getSimpleName();
    private String wordHistory;
    private DictionaryDataCard dataCard;
    private DictionaryManager dictionaryManager;

    private final Words2ConnectivityManager connectivityManager;

    @Inject
    public W3DictionaryPresenter(@NonNull W3DictionaryView dictionaryView,
                                 Words2ConnectivityManager connectivityManager,
                                 DictionaryManager dictionaryManager) {
        super(dictionaryView);

        this.connectivityManager = connectivityManager;

        this.dictionaryManager = dictionaryManager;

        // The manager keeps this presenter as a listener until onDestroy removes it.
        this.connectivityManager.addConnectivityListener(this);
    }

    public void setWordHistory(String history) {
        this.wordHistory = history;
    }

    @Override
    public String getWordHistory() {
        return this.wordHistory;
    }

    public void setDictionaryDataCard(DictionaryDataCard card) {
        this.dataCard = card;
    }

    public void setWordFrequencyData() {
        // The callback is built from getContext(), so this call needs a view to be attached.
        SimpleRemoteServiceCallback<DictionaryFrequencies, DictionaryFrequencies> callback = new SimpleRemoteServiceCallback<DictionaryFrequencies, DictionaryFrequencies>(this.getContext(), null) {
            @Override
            public void onComplete(int status, final DictionaryFrequencies frequencies) {
                // The view may have been detached by the time the request completes; the
                // frequencies are then dropped.
                if (view != null) {
                    view.onWordFrequency(frequencies);
                }
            }

            @Override
            public void onPostExecute(int status, final DictionaryFrequencies frequencies) {

            }
        };
        // With no data card set, the request is made for the empty word "".
        dictionaryManager.getDictionaryWordFrequency(getWord(), callback);
    }

    public boolean hasWordsPlayed() {
        // Only the exact string "[]" means no words played; null, "" or "[ ]" with a space all
        // return true.
        return !"[]".equals(getWordHistory());
    }

    public boolean hasDefinition() {
        // False when no card is set, whatever the card would report.
        return dataCard != null && dataCard.hasDefinition();
    }

    public String getWord() {
        return dataCard == null ? "" : dataCard.getWord();
    }

    public long getTopScoreUserID() {
        // -1 stands for no card here and in getTopScore; the name getters fall back to "".
        return dataCard == null ? -1 : dataCard.getTopScoreUserID();
    }

    public String getTopScoreUserName() {
        return dataCard == null ? "" : dataCard.getTopScoreUserName();
    }

    public int getTopScore() {
        return dataCard == null ? -1 : dataCard.getTopScore();
    }

    @Override
    public void onConnected() {
        if (this.view != null) {
            view.onConnected();
        }
    }

    @Override
    public void onDisconnected() {
        if (this.view != null) {
            view.onDisconnected();
        }
    }

    /**
     * Needs a view to be attached, because it dereferences view without a null check.
     */
    public Context getContext() {
        return this.view.getActivity();
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the listener is removed so connectivity events stop
        // reaching this presenter.
        super.onDestroy();
        this.connectivityManager.removeConnectivityListener(this);
    }
}
