/*
 * Dagger module that makes BasicEventChallengeManager the object injected for
 * EventChallengeManager<?>, via the abstract @Binds method in its nested Declarations module,
 * which the outer module includes.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.eventchallenge.domain.BasicEventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeManager;

import dagger.Binds;
import dagger.Module;

@Module(includes = {EventChallengeDxModule.Declarations.class})
public class EventChallengeDxModule {

    @Module
    public interface Declarations {

        @Binds
        EventChallengeManager<?> bindEventChallengeManager(BasicEventChallengeManager basicEventChallengeManager);

    }

}
