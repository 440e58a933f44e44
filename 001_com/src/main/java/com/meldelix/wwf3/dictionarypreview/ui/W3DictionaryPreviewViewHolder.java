/*
 * Drives a dictionary preview cell in a recycler view through its loading, has-definition and
 * no-definition looks, switching between them when the W3DictionaryPreviewListener callbacks
 * arrive. The Presenter supplies the word and the Context, and it receives the expand-button
 * click. The constructor uses mSpinner right after super returns, so the annotated views must
 * already be bound by the time the superclass constructor finishes.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;
import com.meldelix.wwf3.dictionary.ui.DictionaryDataCard;

import java.util.List;

public class W3DictionaryPreviewViewHolder extends W3ViewHolder<W3DictionaryPreviewViewHolder.Presenter>
        implements FragmentView, W3DictionaryPreviewListener {

    // Dictionary Loading
    @BindView(R.id.layout_dictionary_loading) ViewGroup mDictionaryLoadingState;
    @BindView(R.id.dictionary_loading_spinner) Words2ProgressView mSpinner;

    // Content
    @BindView(R.id.dictionary_view_container) ViewGroup mDictionaryViewContainer;

    // Invalid Word
    @BindView(R.id.dictionary_null_tile_word) ImageView mInvalidWordTile;
    @BindView(R.id.textview_dictionary_invalid_word) TextView mInvalidWordFlavorText;

    /**
     * Contract the cell's presenter fulfils; inside this class only getWord, getContext and
     * onExpandButtonClicked are called.
     */
    public interface Presenter {
        String getWord();
        String getEntryRich();
        Context getContext();
        void setDictionaryData(String dictionaryWord, AppModelCallback<DictionaryDefinitions> callback);
        void setDictionaryData(DictionaryDefinitions dictionaryDefinitions);
        void setDefinitionSize(int definitionSize);
        void onShareButtonClicked();
        DictionaryDataCard getDictionaryDataCard();
        void onAudioButtonClicked();
        void onExpandButtonClicked();
        void onFullDefinitionClicked();
        String getDictionaryWord();
        boolean hasAudio();
        boolean hasDefinition();
        List<DictionaryDefinitions.PartsOfSpeech> getPartsOfSpeech();
        String getEtymology();
        String getPronunciationIpa();
        void setDictionaryWord(String word);
        void setDictionaryNullData(String word);
        void setFromPreview(boolean fromPreview);
        void setWordHistory(String wordHistoryJson);
        void setFromFTUE(boolean fromFTUE);
    }

    public W3DictionaryPreviewViewHolder(final ViewGroup parent) {
        super(parent, R.layout.words3_dictionary_container);
        // The cell starts in the loading look, and it stays there until one of the listener
        // callbacks below changes it.
        mSpinner.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.dictionary_expand_definition)
    void onExpandButtonClicked() {
        this.mPresenter.onExpandButtonClicked();
    }

    @Override
    public void onDictionaryRequestNoDefinition() {
        mDictionaryLoadingState.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
        this.setDictionaryNoDefinition(this.mPresenter.getWord());
    }

    @Override
    public void onDictionaryRequestWithDefinition() {
        mDictionaryLoadingState.setVisibility(View.GONE);
        mSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onDictionaryRequestLoading() {
        mDictionaryLoadingState.setVisibility(View.GONE);
        mSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean inFragment() { return false; }

    /**
     * The tile bitmap is loaded through the app image loader, and the tile becomes visible only
     * when the loader runs the callback, so it stays hidden until then.
     */
    private void setDictionaryNoDefinition(String word) {
        Words3Application.getInstance().getImageLoader().displayWordBitmap(mInvalidWordTile, word, 0, 1.f, 1, new Runnable() {
            @Override
            public void run() {
                mInvalidWordTile.setVisibility(View.VISIBLE);
            }
        });
        // A word the game logic accepts but that has no definition gets the no-definition text;
        // any other word gets the invalid-word text. Both strings have the word formatted into
        // them.
        if (GameLogicCallbacks.isValidWord(word)) {
            mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_no_definition, word));
        } else {
            mInvalidWordFlavorText.setText(mPresenter.getContext().getString(R.string.dictionary_invalid_word, word));
        }
    }

    @Override
    public Activity getActivity() {
        return findActivity(mPresenter.getContext());
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it reaches an Activity. It
     * returns null once it reaches a context that is not a wrapper, for example when the
     * presenter's context does not belong to any activity.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
