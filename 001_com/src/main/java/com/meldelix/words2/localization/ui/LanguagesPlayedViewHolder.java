/*
 * Recycler-view cell that shows up to four languages, each as a name with a large flag above it,
 * plus an add-language button. Binding reads getLanguages from the Presenter and fills the four
 * text views in order. Button taps are passed back to the same presenter.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class LanguagesPlayedViewHolder extends ViewHolder<LanguagesPlayedViewHolder.Presenter> {
    /**
     * The views are bound in this order, which sets the display order of the languages; the list
     * always holds four views.
     */
    @BindViews({R.id.languages_played_one, R.id.languages_played_two, R.id.languages_played_three, R.id.languages_played_four})
    protected List<TextView> mLanguagesPlayedViews;

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The parent binding runs first, which is where the presenter used later by the click
        // handler is stored.
        setupForLanguages(presenter.getLanguages());
    }

    @OnClick(R.id.add_language_button)
    protected void onAddLanguageClicked(){
        mPresenter.onAddLanguageClicked();
    }

    public LanguagesPlayedViewHolder(ViewGroup parent) {
        super(parent, R.layout.languages_played_cell_layout);
    }

    /**
     * One view is shown per language and the rest are set to GONE so they take no space, and any
     * language past the fourth is ignored. Example: a two-item list fills views one and two and
     * hides three and four.
     */
    public void setupForLanguages(List<GameLanguage> languages) {
        int size = mLanguagesPlayedViews.size();
        for (int x = 0; x < size; x++) {
            TextView text = mLanguagesPlayedViews.get(x);
            if (x < languages.size()) {
                text.setVisibility(View.VISIBLE);
                GameLanguage language = languages.get(x);
                text.setText(LocalizationManager.getLanguageString(Words2Application.getInstance(), language));
                // The flag goes in the top drawable slot, above the text.
                text.setCompoundDrawablesWithIntrinsicBounds(0, language.getLargeFlagIconResource(), 0, 0);
            } else {
                text.setVisibility(View.GONE);
            }
        }
    }

    public interface Presenter {
        void onAddLanguageClicked();
        List<GameLanguage> getLanguages();
    }
}
