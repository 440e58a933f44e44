/*
 * Drives the old achievements list: it loads achievement categories, then all achievements, and
 * shows the achievements of the current category as card presenters in the fragment's recycler
 * view. onEnterFragment shows a single loading row and starts the chain; onCategoriesLoaded picks
 * the first category and starts the achievements load; onAchievementsLoaded then runs the first
 * filter. Filtering happens on a background executor and the results are delivered on the Android
 * main thread. Choosing a tab reruns the filter against the stored achievements without fetching
 * them again.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import androidx.annotation.UiThread;

import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.achievements.domain.GetAchievementCategoriesUseCase;
import com.meldelix.words2.achievements.domain.GetAchievementsUseCase;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@PerFragment
public class OldAchievementsListPresenter extends BaseFragmentPresenter<OldAchievementsListFragment> {
    private static final String TAG = "OldAchievementsListPresenter";

    private final GetAchievementCategoriesUseCase getAchievementCategoriesUseCase;
    private final GetAchievementsUseCase getAchievementsUseCase;
    private final AchievementCardPresenterFactory achievementCardPresenterFactory;
    private ExceptionLogger exceptionLogger;

    // State Objects
    private AchievementCategory currentCategory;
    /**
     * Set by onCategoriesLoaded; setCurrentCategoryPosition indexes into it, so it must not be
     * called before categories arrive.
     */
    private List<AchievementCategory> categories;
    private List<Achievement> achievements;
    private boolean loaded;
    /**
     * Non-null only while a filter run is pending; onFilteredAchievements clears it once results
     * are shown.
     */
    private Subscription filterSubscription;

    @Inject
    OldAchievementsListPresenter(OldAchievementsListFragment fragment,
                                 GetAchievementCategoriesUseCase getAchievementCategoriesUseCase,
                                 GetAchievementsUseCase getAchievementsUseCase,
                                 AchievementCardPresenterFactory achievementCardPresenterFactory,
                                 ExceptionLogger exceptionLogger) {
        super(fragment);
        this.getAchievementCategoriesUseCase = getAchievementCategoriesUseCase;
        this.getAchievementsUseCase = getAchievementsUseCase;
        this.achievementCardPresenterFactory = achievementCardPresenterFactory;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // When loaded is false, the list is replaced by one full-screen loading row before the
        // categories request begins.
        if(!this.loaded) {
            List presenters = new ArrayList<>(1);
            presenters.add(new FullScreenLoadingPresenter());
            view.setRecyclerViewPresenters(presenters);

            this.registerSubscription(this.getAchievementCategoriesUseCase.execute(null, this::onCategoriesLoaded));
        }
    }

    /**
     * The list must be non-empty, because get(0) on an empty list throws; the first entry becomes
     * the initial filter.
     */
    private void onCategoriesLoaded(List<AchievementCategory> categories) {
        this.categories = categories;
        this.currentCategory = categories.get(0);
        this.view.setCategories(this.categories);
        // Achievement load errors are logged, and the loading row stays on screen.
        this.registerSubscription(this.getAchievementsUseCase.execute(null, this::onAchievementsLoaded, this::logError));
    }

    /**
     * The full list is kept so that later category changes filter it locally.
     */
    private void onAchievementsLoaded(List<Achievement> achievements) {
        this.achievements = achievements;
        this.filterByCategory(this.currentCategory);
    }

    @UiThread
    private void filterByCategory(AchievementCategory checkCategory) {
        // With no achievements stored, the loading row is shown again in place of an empty card
        // list.
        if(!ListUtils.isEmpty(this.achievements)) {
            // Any earlier filter run is cancelled first, so a slower run for an old category
            // cannot replace the newer result.
            if(this.filterSubscription != null) {
                this.filterSubscription.unsubscribe();
                this.filterSubscription = null;
            }

            // toList emits once, after every matching achievement has been turned into a card
            // presenter, so the view gets one full list per category.
            this.filterSubscription = Observable.from(this.achievements)
                    .filter(achievement -> matchesCategory(checkCategory, achievement))
                    .map(this.achievementCardPresenterFactory::create)
                    .toList()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onFilteredAchievements, this::logError);
            this.registerSubscription(this.filterSubscription);
        } else {
            List presenters = new ArrayList<>(1);
            presenters.add(new FullScreenLoadingPresenter());
            this.view.setRecyclerViewPresenters(presenters);
        }
    }

    /**
     * ALL matches every achievement; any other category matches by identity, so ALL with any
     * achievement gives true, and category A against an achievement in B gives false.
     */
    private static Boolean matchesCategory(AchievementCategory category, Achievement achievement) {
        return category == AchievementCategory.ALL || achievement.category() == category;
    }

    /**
     * Runs on the main thread because of observeOn, and clearing the field marks that no filter is
     * pending.
     */
    private void onFilteredAchievements(List achievementCardPresenters) {
        this.view.setRecyclerViewPresenters(achievementCardPresenters);
        this.filterSubscription = null;
    }

    private void logError(Throwable throwable) {
        this.exceptionLogger.caughtException(TAG, throwable);
    }

    /**
     * The position indexes the same list that was passed to setCategories; an out-of-range
     * position makes List.get throw.
     */
    public void setCurrentCategoryPosition(int position) {
        this.currentCategory = this.categories.get(position);
        this.filterByCategory(this.currentCategory);
    }
    /**
     * Swallows the throwable without logging it.
     */
    private static void ignoreError(Throwable e) {
    }
}
