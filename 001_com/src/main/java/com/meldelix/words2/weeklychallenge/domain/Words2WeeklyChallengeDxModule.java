/*
 * Binds the dialog presenter factory interface that WeeklyChallengeManager injects to
 * WeeklyChallengeDialogPresenterFactory.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenterFactory;

import dagger.Binds;
import dagger.Module;

@Module(includes = Words2WeeklyChallengeDxModule.Declarations.class)
public class Words2WeeklyChallengeDxModule {

    @Module
    public interface Declarations {
        @Binds
        public IWeeklyChallengeDialogPresenterFactory bindWeeklyChallengeDialogPresenterFactory(WeeklyChallengeDialogPresenterFactory wmbPresenterFactory);
    }
}
