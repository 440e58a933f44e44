/*
 * Base for achievement screens: a header RecyclerView holding one HUD presenter above a container
 * for a React Native fragment. onCreate fixes the order: layout, subclass injection, view binding,
 * adapter setup, the header presenter, the first fragment, and then connectivity registration.
 * Subclasses supply the injection and the React Native component name. The fragment made in
 * newFragment is kept so resume, back and destroy can pass enter and leave events to it. Losing
 * connectivity opens the offline dialog.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf3.reactnative.RNFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.domain.AchievementsUIManager;
import com.meldelix.wwf3.hud.AchievementHudPresenter;
import com.meldelix.wwf3.hud.AchievementHudPresenterFactory;
import com.meldelix.wwf3.hud.ui.HeaderType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base activity for achievement screens: an achievement header above a React Native fragment.
 */
public abstract class BaseAchievementActivity extends Words2UXBaseActivity implements Words2ConnectivityManager.ConnectionChangedListener, AchievementHudPresenter.Interactor {


    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.achievements_header_recyclerview) RecyclerView mHeaderRecyclerView;

    @Inject @Named("header_adapter") protected RecyclerViewAdapter headerAdapter;
    @Inject Words2ConnectivityManager connectivityManager;
    @Inject OfflineDialogNavigator offlineDialogNavigator;

    @Inject protected AchievementsUIManager uiManager;
    @Inject AchievementHudPresenterFactory hudPresenterFactory;

    /**
     * Set only when newFragment runs and null until then, which is why every use checks it first.
     */
    private RNFragment reactFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        // Injection must precede attaching headerAdapter below and registering with
        // connectivityManager; run later, both fields would still be null there.
        buildObjectGraph();
        // Binding must follow setContentView because the header RecyclerView is looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        // Now initialize all of our views.
        mHeaderRecyclerView.setHasFixedSize(true);
        mHeaderRecyclerView.setAdapter(headerAdapter);
        mHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Disable change animations.
        RecyclerView.ItemAnimator animator = mHeaderRecyclerView.getItemAnimator();
        // Only DefaultItemAnimator exposes the change-animation switch, so other animators are
        // left as they are.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        setHeaderPresenters();
        loadInitialFragment();
        connectivityManager.addConnectivityListener(this);
    }

    public void setHeaderPresenters() {
        List presenters = new ArrayList<>();
        // The list always holds exactly one presenter, the HUD for the achievement screen header,
        // with this activity as its interactor.
        presenters.add(hudPresenterFactory.create(this, HeaderType.ACHIEVEMENT_SCREEN_HEADER));
        headerAdapter.setPresenters(presenters);
        headerAdapter.notifyDataSetChanged();
    }

    protected abstract void buildObjectGraph();

    @Override
    public int getActivityLayoutId() {
        return R.layout.fragment_achievements;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.achievements_rn_container;
    }

    protected abstract String getRNComponentName();

    @Override
    public Words2UXBaseFragment newFragment() {
        // The created fragment is kept so onResume, onBackButtonClicked and onDestroy can reach
        // it.
        reactFragment = RNFragment.create(getRNComponentName(), null);

        return reactFragment;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onBackButtonClicked() {
        // The fragment is told it is being left before the activity handles the back press.
        if (reactFragment != null) {
            reactFragment.onLeaveFragment();
        }

        onBackPressed();
    }

    @Override
    public void onProgressBarUpdateFinish() {

    }

    @Override
    public void onDisconnected() {
        offlineDialogNavigator.execute(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reactFragment != null) {
            reactFragment.onEnterFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reactFragment != null) {
            reactFragment.onLeaveFragment();
        }

        // Removes the listener added at the end of onCreate, so a destroyed activity stops
        // receiving connectivity callbacks.
        connectivityManager.removeConnectivityListener(BaseAchievementActivity.this);
    }
}
