/*
 * Dagger module that binds EventChallengeManager<?> to ScoreEventChallengeManager instead, through
 * the @Binds method in its nested Declarations module; a component including both this module and
 * EventChallengeDxModule would hold two bindings for one key.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeManager;

import dagger.Binds;
import dagger.Module;

@Module(includes = {ScoreEventChallengeDxModule.Declarations.class})
public class ScoreEventChallengeDxModule {

    @Module
    public interface Declarations {

        @Binds
        EventChallengeManager<?> bindEventChallengeManager(ScoreEventChallengeManager scoreEventChallengeManager);

    }

}
