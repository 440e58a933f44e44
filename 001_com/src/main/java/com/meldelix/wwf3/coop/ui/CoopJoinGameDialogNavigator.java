/*
 * Routes a request to join a cooperative game to one of two outcomes. If the quality-of-service
 * config says the feature is unavailable, the feature-disabled navigator runs for the requested
 * game type. Otherwise only a request from the entry points opens the search-game dialog. Callers
 * build a CoopJoinGameDialogNavigatorData with a game type and a source type, then pass it to
 * execute. The disabled-dialog navigator is made once, in the constructor, for the same activity
 * this navigator holds.
 */
package com.meldelix.wwf3.coop.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.qualityofservice.domain.QualityOfServiceEOSConfig;

import javax.inject.Inject;

@AutoFactory
public class CoopJoinGameDialogNavigator extends BaseNavigator<CoopJoinGameDialogNavigator.CoopJoinGameDialogNavigatorData>
{
    /**
     * Kept as a factory so that each execute call gets a new search dialog presenter for the
     * requested game type.
     */
    private SearchGameDialogPresenterFactory mSearchGameDialogPresenterFactory;
    private CoopFeatureDisabledDialogNavigator mCoopFeatureDisabledDialogNavigator;
    private QualityOfServiceEOSConfig mQualityOfServiceEOSConfig;

    /**
     * Immutable input to execute, built through AutoValue; neither property is marked nullable, so
     * build() fails unless both a game type and a source type were set.
     */
    @com.google.auto.value.AutoValue
    public static abstract class CoopJoinGameDialogNavigatorData {
        public static Builder builder()
        {
            return new AutoValue_CoopJoinGameDialogNavigator_CoopJoinGameDialogNavigatorData.Builder();
        }
        public abstract CoopGameType coopGameType();
        public abstract SourceType sourceType();

        @com.google.auto.value.AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder coopGameType(CoopGameType value);
            public abstract Builder sourceType(SourceType value);
            public abstract CoopJoinGameDialogNavigatorData build();
        }
    }

    /**
     * Records where the join request came from; only ENTRY_POINTS leads to the search dialog.
     */
    public enum SourceType {
        ENTRY_POINTS,
        GAMEBOARD
    }

    @Inject
    public CoopJoinGameDialogNavigator(final @Provided SearchGameDialogPresenterFactory searchGameDialogPresenterFactory,
                                       final @Provided CoopFeatureDisabledDialogNavigatorFactory coopFeatureDisabledDialogNavigatorFactory,
                                       final @Provided QualityOfServiceEOSConfig qualityOfServiceEOSConfig,
                                       final Words2UXBaseActivity activity)
    {
        super(activity);
        mSearchGameDialogPresenterFactory = searchGameDialogPresenterFactory;
        // Made here from the injected factory, so it shares this navigator's activity for as long
        // as this navigator lives.
        mCoopFeatureDisabledDialogNavigator = coopFeatureDisabledDialogNavigatorFactory.create(activity);
        mQualityOfServiceEOSConfig = qualityOfServiceEOSConfig;
    }

    @Override
    public void execute(final CoopJoinGameDialogNavigatorData data)
    {
        Words2UXBaseActivity activity = getActivity();
        // When the activity is gone, nothing is shown at all, not even the feature-disabled
        // dialog.
        if (activity != null)
        {
            // The config check comes before the source type, so a gameboard request also gets the
            // disabled dialog when the feature is unavailable.
            if (mQualityOfServiceEOSConfig.shouldShowTVTUnavailableDialog()) {
                mCoopFeatureDisabledDialogNavigator.execute(data.coopGameType());
              } else
            {
                switch (data.sourceType()) {
                    case ENTRY_POINTS:
                        // From the entry points, we present the search game dialog.
                        mSearchGameDialogPresenterFactory.create(data.coopGameType()).show(activity);
                        break;
                    case GAMEBOARD:
                        // Nothing is shown from the gameboard.
                        break;
                }
            }
        }
    }
}
