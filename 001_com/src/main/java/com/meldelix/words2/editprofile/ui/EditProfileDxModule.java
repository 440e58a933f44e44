/*
 * Supplies the fragment view it was constructed with, that view's activity, and the fragment
 * presenter bound to its W2EditProfileFragmentPresenter implementation.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class EditProfileDxModule {
    private EditProfileFragmentView view;

    public EditProfileDxModule(EditProfileFragmentView view) {
        this.view = view;
    }

    @Provides
    public EditProfileFragmentView provideView() {
        return view;
    }

    @Provides
    public Words2UXBaseActivity provideActivity() {
        // Throws ClassCastException if the host activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity) view.getActivity();
    }

    /**
     * Scoped per fragment, so requests for the presenter interface within one component share a
     * single instance.
     */
    @PerFragment
    @Provides
    public EditProfileFragmentPresenter providePresenter(W2EditProfileFragmentPresenter presenter) {
        return presenter;
    }
}
