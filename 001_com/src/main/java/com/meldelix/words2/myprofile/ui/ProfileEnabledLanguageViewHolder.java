/*
 * Shows one flag image per enabled language inside a container and forwards taps on the row to its
 * presenter. On each bind it asks the presenter for the language list and for the large-flag
 * choice, then rebuilds every flag image from scratch.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class ProfileEnabledLanguageViewHolder
        extends ViewHolder<ProfileEnabledLanguageViewHolder.Presenter>
{
    @BindView(R.id.profile_enabled_flags_container)
    ViewGroup mEnabledFlagsContainer;

    /**
     * Pixel size loaded from a dimension resource and applied only as right padding, which spaces
     * the flags apart.
     */
    @BindDimen(R.dimen.profile_enabled_language_flag_padding)
    int mFlagPaddingRight;

    public ProfileEnabledLanguageViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.profile_enabled_language);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        super.bindPresenterData(presenter);
        setupForLanguage(presenter.getLanguages(), presenter.useLargeFlags());
    }

    private void setupForLanguage(List<GameLanguage> languages, boolean supportsLargeFlags)
    {
        // Clearing first keeps a recycled holder from stacking a second set of flags on top of the
        // previous bind's set.
        mEnabledFlagsContainer.removeAllViews();
        Context context = itemView.getContext();
        // languages.size() is read, so the list must be non-null; an empty list leaves the
        // container with no flags.
        for (int i = 0, presenterLanguagesLen = languages.size(); i < presenterLanguagesLen; i++)
        {
            GameLanguage gameLanguage = languages.get(i);
            ImageView enabledFlag = new ImageView(context);
            //If this profile is showing a tablet, show our larger flags.
            int flagResourceId = supportsLargeFlags ? gameLanguage.getLargeFlagIconResource() : gameLanguage.getSmallFlagIconResource();
            enabledFlag.setImageResource(flagResourceId);
            enabledFlag.setPadding(0, 0, mFlagPaddingRight, 0);
            // Inserting at index i keeps the flags in list order; for example, three languages
            // fill positions 0, 1 and 2.
            mEnabledFlagsContainer.addView(enabledFlag, i);
        }
    }

    /**
     * The click target is the enclosing languages container, not the flag container, so a tap
     * anywhere on the row counts. The null check drops taps that arrive before a presenter is
     * bound.
     */
    @OnClick(R.id.stats_enabled_languages_container)
    void onLanguagesClicked()
    {
        if (mPresenter != null)
        {
            mPresenter.onEnabledLanguagesClicked();
        }
    }

    public interface Presenter
    {
        List<GameLanguage> getLanguages();

        void onEnabledLanguagesClicked();

        boolean useLargeFlags();
    }
}
