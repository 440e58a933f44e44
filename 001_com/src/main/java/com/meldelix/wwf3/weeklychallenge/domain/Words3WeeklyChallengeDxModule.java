/*
 * Dagger module whose nested Declarations interface binds the W3 dialog presenter factory as the
 * implementation for injections of IWeeklyChallengeDialogPresenterFactory. The outer module adds
 * nothing itself and only pulls Declarations in through includes.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeDialogPresenterFactory;

import dagger.Binds;
import dagger.Module;

@Module(includes = Words3WeeklyChallengeDxModule.Declarations.class)
public class Words3WeeklyChallengeDxModule {

    @Module
    public interface Declarations {

        @Binds
        IWeeklyChallengeDialogPresenterFactory bindWeeklyChallengeDialogPresenterFactory(
            W3WeeklyChallengeDialogPresenterFactory weeklyChallengeDialogPresenterFactory);

    }
}
