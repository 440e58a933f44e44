/*
 * Dagger module that holds the fragment's ProfileView and provides the per-fragment
 * ProfileViewPresenter by passing that view to W2ProfileViewPresenterFactory.create.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class W2ProfileViewPresenterDxModule {

  private ProfileView view;

  public W2ProfileViewPresenterDxModule(ProfileView view){
    this.view = view;
  }

  @Provides @PerFragment final ProfileViewPresenter providePresenter(W2ProfileViewPresenterFactory factory){
    return factory.create(view);
  }
}
