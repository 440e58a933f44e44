/*
 * Dagger module for the edit-profile screen that supplies the fragment's view, its host activity,
 * the presenter and a list adapter. It is built with the view, so one module instance serves one
 * screen, and the activity binding reads the view's activity at the time it is provided.
 */
package com.meldelix.words2.ui.editprofile;


import com.meldelix.words2.editprofile.ui.EditProfileFragmentPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileFragmentView;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class EditProfileDxModule {
    private EditProfileFragmentView view;

    public EditProfileDxModule(EditProfileFragmentView view) { this.view = view; }

    @Provides
    public EditProfileFragmentView provideView() { return this.view; }

    @Provides
    public Words2UXBaseActivity provideActivity() { return (Words2UXBaseActivity)this.view.getActivity(); }

    @Provides
    @Singleton
    public EditProfileFragmentPresenter providePresenter(W2EditProfileFragmentPresenter presenter) { return presenter; }

    @Provides
    @Singleton
    public RecyclerViewAdapter provideRecyclerViewAdapter() {
        return new RecyclerViewAdapter();
    }
}
