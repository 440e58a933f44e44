/*
 * Supplies the profile fragment's dependencies from two constructor values: the view and the
 * opponent user id. Four flags are read from resource booleans through the view's activity, so
 * those providers need the view attached to an activity when they run. The language flag comes
 * from the default locale instead.
 */
package com.meldelix.words2.theirprofile.ui;


import com.meldelix.words2.ui.theirprofile.TheirProfileView;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewPresenter;
import com.meldelix.words2.ui.theirprofile.W2TheirProfileViewPresenter;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;

@SuppressWarnings("CheckReturnValue")
@Module
public class TheirProfileViewDxModule {
    TheirProfileView view;
    private long opponentUserId;

    public TheirProfileViewDxModule(TheirProfileView view, long opponentUserId) {
        this.view = view;
        this.opponentUserId = opponentUserId;
    }

    /**
     * Casts the view's activity, so a host that is not a Words2UXBaseActivity fails with a
     * ClassCastException. The result is kept for the fragment scope.
     */
    @PerFragment
    @Provides
    final Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) view.getActivity();
    }

    @Provides
    @Named("opponent_user_id")
    public long provideOpponentUserId() {
        return opponentUserId;
    }

    @Provides
    @Named("spacer_between_head_to_head_sections")
    public boolean provideSpacerBetweenHeadToHeadSections() {
        return view.getActivity().getResources().getBoolean(R.bool.their_profile_one_head_to_head_section);
    }

    @Provides
    @Named("is_current_language_english")
    public boolean provideIsCurrentLanguageEnglish() {
        // Compares only the language code, so any English region, such as en_GB, counts as
        // English.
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

    /**
     * Passes the injected adapter through unchanged, only so it is bound under this name with
     * fragment scope.
     */
    @Provides
    @PerFragment
    @Named("main_recycler_view_adapter")
    public RecyclerViewAdapter mRecyclerViewAdapter(RecyclerViewAdapter adapter) {
        return adapter;
    }

    @PerFragment
    @Provides
    public TheirProfileViewPresenter providePresenter(W2TheirProfileViewPresenter presenter) {
        return presenter;
    }

    /**
     * Returns a fixed value of 4; it is not read from resources.
     */
    @Provides
    @Named("span_size")
    public int provideSpanSize() {
        return 4;
    }
}
