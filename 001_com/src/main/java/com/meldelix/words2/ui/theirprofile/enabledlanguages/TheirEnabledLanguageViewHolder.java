/*
 * Shows one flag image for each of the opponent's enabled languages in a container, picking large
 * or small icons from the presenter.
 */
package com.meldelix.words2.ui.theirprofile.enabledlanguages;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class TheirEnabledLanguageViewHolder extends ViewHolder<TheirEnabledLanguageViewHolder$Presenter> {

    @BindView(R.id.profile_enabled_flags_container) ViewGroup mEnabledFlagsContainer;

    public TheirEnabledLanguageViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_enabled_language);
    }

    @Override
    public void bindPresenterData(final TheirEnabledLanguageViewHolder$Presenter uiPresenter){
        super.bindPresenterData(uiPresenter);

        setupForLanguage(uiPresenter.getLanguages(), uiPresenter.useLargeFlags());
    }

    private void setupForLanguage(List<Game.GameLanguage> languages, boolean largeFlags){
        // Clears flags from an earlier bind so a recycled row does not show duplicates.
        mEnabledFlagsContainer.removeAllViews();

        Context context = itemView.getContext();

        // The size is read once before the loop; an empty list leaves the container empty.
        for(int i = 0, size = languages.size(); i < size; i++ ){
            Game.GameLanguage gameLanguage = languages.get(i);

            ImageView flagView = new ImageView(context);
            flagView.setImageResource(largeFlags ? gameLanguage.getLargeFlagIconResource() : gameLanguage.getSmallFlagIconResource());
            // Right padding only, which spaces the flags apart in a row.
            flagView.setPadding(0, 0, Words2UXMetrics.size10dp, 0);
            // Inserting at index i keeps the flags in the same order as the language list.
            mEnabledFlagsContainer.addView(flagView, i);
        }
    }
}
