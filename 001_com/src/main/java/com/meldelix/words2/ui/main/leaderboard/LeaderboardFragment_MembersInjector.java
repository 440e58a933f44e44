/*
 * Fills a LeaderboardFragment's injected fields for dependency injection. It keeps one provider
 * per dependency. injectMembers sets the presenter through the base fragment's injector, then
 * takes one instance each for the solo-play and random-game navigators. The static helpers set a
 * single navigator field from any provider.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardFragment_MembersInjector implements MembersInjector<LeaderboardFragment> {

   private final Provider<Words2LeaderboardPresenter> presenterProvider;
   private final Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider;
   private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;


   /**
    * The null checks are Java asserts, so they only run when assertions are enabled.
    */
   public LeaderboardFragment_MembersInjector(Provider<Words2LeaderboardPresenter> presenterProvider, Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider, Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider) {
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert createSoloPlayNavigatorProvider != null;
      this.createSoloPlayNavigatorProvider = createSoloPlayNavigatorProvider;
      assert createRandomGameNavigatorProvider != null;
      this.createRandomGameNavigatorProvider = createRandomGameNavigatorProvider;
   }

   public static MembersInjector<LeaderboardFragment> create(Provider<Words2LeaderboardPresenter> presenterProvider, Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider, Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider) {
      return new LeaderboardFragment_MembersInjector(presenterProvider, createSoloPlayNavigatorProvider, createRandomGameNavigatorProvider);
   }

   @Override
   public final void injectMembers(LeaderboardFragment fragment) {
      // A null fragment fails with an explicit message instead of failing on the first field
      // write.
      if(fragment == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The presenter is set through MvpFragment_MembersInjector rather than directly by this
         // class.
         MvpFragment_MembersInjector.injectMPresenter(fragment, this.presenterProvider);
         // get() is called on every injection; whether it returns a new or a shared instance
         // depends on the provider's scope.
         fragment.mCreateSoloPlayNavigator = this.createSoloPlayNavigatorProvider.get();
         fragment.mCreateRandomGameNavigator = this.createRandomGameNavigatorProvider.get();
      }
   }

   /**
    * Sets only the solo-play navigator and leaves the other fields as they are.
    */
   public static void injectMCreateSoloPlayNavigator(LeaderboardFragment fragment, Provider<CreateSoloPlayNavigator> provider) {
      fragment.mCreateSoloPlayNavigator = provider.get();
   }

   public static void injectMCreateRandomGameNavigator(LeaderboardFragment fragment, Provider<CreateRandomGameNavigator> provider) {
      fragment.mCreateRandomGameNavigator = provider.get();
   }
}
