/*
 * Dagger module that provides, at per-fragment scope, one GdprRequestDataFragment, its host
 * activity and a named recycler adapter.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class GdprRequestDataDxModule {
    private GdprRequestDataFragment fragment;

    GdprRequestDataDxModule(final GdprRequestDataFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    public GdprRequestDataFragment provideView() {
        return this.fragment;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity(){
        // Requires the fragment to be attached to a Words2UXBaseActivity at this point. Otherwise
        // the cast throws, or null is returned if no activity is attached.
        return (Words2UXBaseActivity) this.fragment.getActivity();
    }

    @Provides
    @Named ("gdpr_recycler_view_adapter")
    @PerFragment
    public RecyclerViewAdapter provideRecyclerViewAdapter(final RecyclerViewAdapter adapter) {
        // Provides the unnamed adapter again under the gdpr_recycler_view_adapter name and at
        // per-fragment scope.
        return adapter;
    }
}
