/*
 * Builds a W2EditProfileFragmentPresenter from fifteen providers, one per dependency type. Each
 * get call asks every provider again and passes the results to a seventeen-argument constructor.
 * The base cell presenter provider is asked three times to fill three separate arguments, so
 * whether those arguments share one instance depends on how that binding is scoped. create is a
 * static shortcut to the constructor, taking the providers in the same order.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCase;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileDialogNavigator;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2EditProfileFragmentPresenter_Factory implements Factory<W2EditProfileFragmentPresenter> {
  /**
   * Each provider is only stored here; none is called until get runs, so building the factory
   * resolves no dependency.
   */
  private final Provider<EditProfileFragmentView> viewProvider;

  private final Provider<EditProfileUsernamePicturePresenter> usernamePicturePresenterProvider;

  /**
   * This one provider is used for three constructor arguments, the third, fourth and eighth.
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

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Stores the providers without calling any of them; each is called later in get.
   */
  public W2EditProfileFragmentPresenter_Factory(Provider<EditProfileFragmentView> viewProvider,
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
      Provider<ProfilesController> profilesControllerProvider, Provider<RNHelper> rnHelperProvider) {
    this.viewProvider = viewProvider;
    this.usernamePicturePresenterProvider = usernamePicturePresenterProvider;
    this.baseCellPresenterProvider = baseCellPresenterProvider;
    this.countryPresenterProvider = countryPresenterProvider;
    this.genderPresenterProvider = genderPresenterProvider;
    this.collegePresenterProvider = collegePresenterProvider;
    this.passwordPresenterProvider = passwordPresenterProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.applicationProvider = applicationProvider;
    this.ztrackHelperProvider = ztrackHelperProvider;
    this.ztrackManagerProvider = ztrackManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.profilesControllerProvider = profilesControllerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W2EditProfileFragmentPresenter get() {
    // Argument order: view, username and picture presenter, two base cells, country, gender,
    // college, a third base cell, password, then dialog navigator, application, the two tracking
    // objects, exception logger, profile update use case, profiles controller and the React Native
    // helper.
    return new W2EditProfileFragmentPresenter(
        viewProvider.get(),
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
        profilesControllerProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Static shortcut with the same provider order as the constructor.
   */
  public static Factory<W2EditProfileFragmentPresenter> create(
      Provider<EditProfileFragmentView> viewProvider,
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
      Provider<ProfilesController> profilesControllerProvider, Provider<RNHelper> rnHelperProvider) {
    return new W2EditProfileFragmentPresenter_Factory(
        viewProvider,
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
        profilesControllerProvider,
        rnHelperProvider);
  }
}
