/*
 * Supplies the ProfileView binding by delegating each get call to ProfileViewDxModule.provideView,
 * which takes no inputs. It fails with a NullPointerException if the module returns null, rather
 * than passing null on to consumers.
 */
package com.meldelix.words2.ui.main.myprofile;


import com.meldelix.words2.myprofile.ui.ProfileView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideViewFactory implements Factory<ProfileView> {
  private final ProfileViewDxModule module;
  public ProfileViewDxModule_ProvideViewFactory(ProfileViewDxModule module) 
  {  assert module != null;
    this.module = module;
  }

  @Override
  public final ProfileView get() {  
      return Preconditions.checkNotNull(
          module.provideView(), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileView> create(ProfileViewDxModule module) {    return new ProfileViewDxModule_ProvideViewFactory(module);
  }
}
