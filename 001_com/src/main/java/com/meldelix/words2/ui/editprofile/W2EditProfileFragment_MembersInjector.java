/*
 * Member injector for W2EditProfileFragment. injectMembers first sets the inherited presenter
 * through the MvpFragment injector and then sets the RecyclerView adapter, each taken from its
 * provider. Both fields must be filled before onCreateView calls presenter.initialize or
 * setPresenters uses the adapter.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2EditProfileFragment_MembersInjector implements MembersInjector<W2EditProfileFragment> {
  private final Provider<EditProfileFragmentPresenter> presenterProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W2EditProfileFragment_MembersInjector(
      Provider<EditProfileFragmentPresenter> presenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W2EditProfileFragment> create(
      Provider<EditProfileFragmentPresenter> presenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {  
    return new W2EditProfileFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public final void injectMembers(W2EditProfileFragment instance) {  
    // A null fragment is rejected at once rather than failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to MvpFragment, so the injector of that class sets it.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter and leaves the presenter as it was.
   */
  public static void injectMRecyclerViewAdapter(W2EditProfileFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
