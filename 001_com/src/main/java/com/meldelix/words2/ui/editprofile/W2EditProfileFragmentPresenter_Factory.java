/*
 * Factory that builds W2EditProfileFragmentPresenter. It keeps one provider per dependency plus a
 * members injector. Each get() call pulls a value from every provider and passes them to the
 * presenter's 16-argument constructor. It then runs the members injector on the new object, so
 * constructor injection happens before field injection. Every get() yields a new presenter, while
 * whether its dependencies are new or shared depends on how each provider is scoped. The static
 * create method takes the same arguments in the same order as the constructor.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileDialogNavigator;
import com.meldelix.words2.editprofile.ui.EditProfileBaseCellPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileCollegePresenter;
import com.meldelix.words2.editprofile.ui.EditProfileCountryPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileGenderPresenter;
import com.meldelix.words2.editprofile.ui.EditProfilePasswordPresenter;
import com.meldelix.words2.ui.editprofile.presenters.EditProfileUsernamePicturePresenter;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2EditProfileFragmentPresenter_Factory implements Factory<W2EditProfileFragmentPresenter> {
  /**
   * Applies the presenter's field and method injection after the constructor has run.
   */
  private final MembersInjector<W2EditProfileFragmentPresenter> membersInjector;

  /**
   * Supplies the view object passed as the presenter's first constructor argument.
   */
  private final Provider<EditProfileFragmentView> view;

  /**
   * Each provider from here on feeds one constructor argument and is read once per get(), except
   * the base cell provider.
   */
  private final Provider<EditProfileUsernamePicturePresenter> usernamePicturePresenterProvider;

  /**
   * Feeds three separate constructor arguments; get() calls it once for each of them.
   */
  private final Provider<EditProfileBaseCellPresenter> baseCellPresenterProvider;

  private final Provider<EditProfileCountryPresenter> countryPresenterProvider;

  private final Provider<EditProfileGenderPresenter> genderPresenterProvider;

  private final Provider<EditProfileCollegePresenter> collegePresenterProvider;

  private final Provider<EditProfilePasswordPresenter> passwordPresenterProvider;

  private final Provider<EditProfileDialogNavigator> dialogNavigatorProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2ZTrackHelper> ztrackHelperProvider;

  private final Provider<ZTrackManager> ztrackManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<ProfilesController> profilesControllerProvider;

  /**
   * Keeps the providers exactly as given; none of them may be null.
   */
  public W2EditProfileFragmentPresenter_Factory(
      MembersInjector<W2EditProfileFragmentPresenter> membersInjector,
      Provider<EditProfileFragmentView> view,
      Provider<EditProfileUsernamePicturePresenter> usernamePicturePresenterProvider,
      Provider<EditProfileBaseCellPresenter> baseCellPresenterProvider,
      Provider<EditProfileCountryPresenter> countryPresenterProvider,
      Provider<EditProfileGenderPresenter> genderPresenterProvider,
      Provider<EditProfileCollegePresenter> collegePresenterProvider,
      Provider<EditProfilePasswordPresenter> passwordPresenterProvider,
      Provider<EditProfileDialogNavigator> dialogNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider,
      Provider<ZTrackManager> ztrackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<ProfilesController> profilesControllerProvider) {  
    // These checks run only when assertions are enabled; a null provider otherwise fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert view != null;
    this.view = view;  
    assert usernamePicturePresenterProvider != null;
    this.usernamePicturePresenterProvider = usernamePicturePresenterProvider;  
    assert baseCellPresenterProvider != null;
    this.baseCellPresenterProvider = baseCellPresenterProvider;  
    assert countryPresenterProvider != null;
    this.countryPresenterProvider = countryPresenterProvider;  
    assert genderPresenterProvider != null;
    this.genderPresenterProvider = genderPresenterProvider;  
    assert collegePresenterProvider != null;
    this.collegePresenterProvider = collegePresenterProvider;  
    assert passwordPresenterProvider != null;
    this.passwordPresenterProvider = passwordPresenterProvider;  
    assert dialogNavigatorProvider != null;
    this.dialogNavigatorProvider = dialogNavigatorProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert ztrackHelperProvider != null;
    this.ztrackHelperProvider = ztrackHelperProvider;  
    assert ztrackManagerProvider != null;
    this.ztrackManagerProvider = ztrackManagerProvider;  
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;  
    assert updateProfileUseCaseProvider != null;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;  
    assert profilesControllerProvider != null;
    this.profilesControllerProvider = profilesControllerProvider;
  }

  @Override
  public W2EditProfileFragmentPresenter get() {
    // Arguments follow the constructor's parameter order. The base cell provider is called at
    // positions three, four and eight, so an unscoped binding gives three distinct cell presenters
    // and a scoped one gives the same object three times.
    return MembersInjectors.injectMembers(
      membersInjector, 
      new W2EditProfileFragmentPresenter(
      		view.get(), 
      		usernamePicturePresenterProvider.get(), 
      		baseCellPresenterProvider.get(), 
      		baseCellPresenterProvider.get(), 
      		countryPresenterProvider.get(), 
      		genderPresenterProvider.get(), 
      		collegePresenterProvider.get(), 
      		baseCellPresenterProvider.get(), 
      		passwordPresenterProvider.get(), 
      		dialogNavigatorProvider.get(), 
      		applicationProvider.get(), 
      		ztrackHelperProvider.get(), 
      		ztrackManagerProvider.get(), 
      		exceptionLoggerProvider.get(), 
      		updateProfileUseCaseProvider.get(), 
      		profilesControllerProvider.get()));
  }

  /**
   * Static factory equivalent to the constructor; the arguments are passed through unchanged and
   * in the same order.
   */
  public static Factory<W2EditProfileFragmentPresenter> create(
      MembersInjector<W2EditProfileFragmentPresenter> membersInjector,
      Provider<EditProfileFragmentView> view,
      Provider<EditProfileUsernamePicturePresenter> usernamePicturePresenterProvider,
      Provider<EditProfileBaseCellPresenter> baseCellPresenterProvider,
      Provider<EditProfileCountryPresenter> countryPresenterProvider,
      Provider<EditProfileGenderPresenter> genderPresenterProvider,
      Provider<EditProfileCollegePresenter> collegePresenterProvider,
      Provider<EditProfilePasswordPresenter> passwordPresenterProvider,
      Provider<EditProfileDialogNavigator> dialogNavigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider,
      Provider<ZTrackManager> ztrackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<ProfilesController> profilesControllerProvider) {  
    return new W2EditProfileFragmentPresenter_Factory(
        membersInjector, 
        view, 
        usernamePicturePresenterProvider, 
        baseCellPresenterProvider, 
        countryPresenterProvider, 
        genderPresenterProvider, 
        collegePresenterProvider, 
        passwordPresenterProvider, 
        dialogNavigatorProvider, 
        applicationProvider, 
        ztrackHelperProvider, 
        ztrackManagerProvider, 
        exceptionLoggerProvider, 
        updateProfileUseCaseProvider, 
        profilesControllerProvider);
  }
}
