/*
 * Dagger module built from a profile view and an opponent id. It supplies what the profile
 * screen's graph needs: the id, a grid span, layout flags read from resources through the view's
 * activity, an English-locale check, and scoped adapter and presenter bindings.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf2.free.R;

import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class TheirProfileViewDxModule
{
    TheirProfileView view;
    /**
     * Stored unchanged from the constructor and handed out as the named opponent id.
     */
    private long opponentUserId;

    public TheirProfileViewDxModule(TheirProfileView view, long opponentUserId) {
        this.view = view;
        this.opponentUserId = opponentUserId;
    }

    @Provides
    @Named("opponent_user_id")
    public long provideOpponentUserId() {
        return opponentUserId;
    }

    @Provides
    @Named("span_size")
    public int provideSpanSize() {
        // Fixed at 4 for every screen, independent of resources.
        return 4;
    }
    
    /**
     * Singleton within the subcomponent, so every injection site in one graph shares a single
     * adapter.
     */
    @Singleton
    @Provides
    public RecyclerViewAdapter provideRecyclerViewAdapter() {
        return new RecyclerViewAdapter();
    }
    
    @Singleton
    @Provides
    public TheirProfileViewPresenter providePresenter(W2TheirProfileViewPresenter presenter) {
        return presenter;
    }

    @Provides
    @Named("spacer_between_head_to_head_sections")
    public boolean provideSpacerBetweenHeadToHeadSections() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_one_head_to_head_section);
    }

    @Provides
    @Named("is_current_language_english")
    public boolean provideIsCurrentLanguageEnglish() {
        // Compares only language codes, so any English region, for example en_GB, gives true; the
        // default locale is read again on each call.
        return Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage());
    }

    @Provides
    @Named("use_spacer")
    public boolean provideUseSpacer() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_use_spacer);
    }

    @Provides
    @Named("use_footer")
    public boolean provideUseFooter() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_use_footer);
    }

    @Provides
    @Named("show_offline_dialog")
    public boolean providesShowOfflineDialog() {
        return view.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
    }
}
