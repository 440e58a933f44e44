/*
 * Injects RNPracticeModeBridge's four fields, three navigator factories and the application, from
 * providers. The constructor and the static create method store one Provider per field.
 * injectMembers then gets a value from each in a fixed order and assigns it through a static
 * setter that writes the bridge field directly. That order differs from the bridge's declaration
 * order, which does not matter because each setter writes only its own field.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNPracticeModeBridge_MembersInjector implements MembersInjector<RNPracticeModeBridge> {
  private final Provider<CreateSoloPlayNavigatorFactory> createSoloPlayNavigatorFactory;

  private final Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactory;

  private final Provider<GameNavigatorFactory> gameNavigatorFactory;

  private final Provider<Words2Application> application;

  /**
   * All four parameters have distinct Provider types, so passing them in the wrong order fails to
   * compile.
   */
  public RNPracticeModeBridge_MembersInjector(
      Provider<CreateSoloPlayNavigatorFactory> createSoloPlayNavigatorFactory,
      Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactory,
      Provider<GameNavigatorFactory> gameNavigatorFactory, Provider<Words2Application> application) {
    this.createSoloPlayNavigatorFactory = createSoloPlayNavigatorFactory;
    this.createGameErrorDialogNavigatorFactory = createGameErrorDialogNavigatorFactory;
    this.gameNavigatorFactory = gameNavigatorFactory;
    this.application = application;
  }

  public static MembersInjector<RNPracticeModeBridge> create(
      Provider<CreateSoloPlayNavigatorFactory> createSoloPlayNavigatorFactory,
      Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactory,
      Provider<GameNavigatorFactory> gameNavigatorFactory, Provider<Words2Application> application) {
    // Forwards its arguments in the constructor's order.
    return new RNPracticeModeBridge_MembersInjector(createSoloPlayNavigatorFactory, createGameErrorDialogNavigatorFactory, gameNavigatorFactory, application);
  }

  @Override
  public void injectMembers(RNPracticeModeBridge instance) {
    // Each get() runs at injection time. If a provider throws, the fields after it, ending with
    // mApplication, stay null.
    injectMCreateSoloPlayNavigatorFactory(instance, createSoloPlayNavigatorFactory.get());
    injectMCreateGameErrorDialogNavigatorFactory(instance, createGameErrorDialogNavigatorFactory.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactory.get());
    injectMApplication(instance, application.get());
  }

  /**
   * Static setters let one field be assigned from an existing instance without a provider.
   */
  public static void injectMCreateSoloPlayNavigatorFactory(
      RNPracticeModeBridge instance,
      CreateSoloPlayNavigatorFactory mCreateSoloPlayNavigatorFactory) {
    instance.mCreateSoloPlayNavigatorFactory = mCreateSoloPlayNavigatorFactory;
  }

  public static void injectMCreateGameErrorDialogNavigatorFactory(
      RNPracticeModeBridge instance,
      CreateGameErrorDialogNavigatorFactory mCreateGameErrorDialogNavigatorFactory) {
    instance.mCreateGameErrorDialogNavigatorFactory = mCreateGameErrorDialogNavigatorFactory;
  }

  public static void injectMGameNavigatorFactory(
      RNPracticeModeBridge instance, GameNavigatorFactory mGameNavigatorFactory) {
    instance.mGameNavigatorFactory = mGameNavigatorFactory;
  }

  public static void injectMApplication(
      RNPracticeModeBridge instance, Words2Application mApplication) {
    // A direct write, so the bridge's fields must stay non-private and this class must stay in the
    // same package.
    instance.mApplication = mApplication;
  }
}
