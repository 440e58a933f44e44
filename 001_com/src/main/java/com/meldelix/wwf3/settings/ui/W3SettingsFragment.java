/*
 * Hosts the settings screen as a vertical RecyclerView whose rows W3SettingsPresenter supplies
 * through setRecyclerViewPresenters. onCreateView inflates the layout, binds the list view, builds
 * the per-fragment injection component and injects the adapter, connectivity manager and
 * offline-dialog navigator, then wires up the list. Entering and leaving the fragment forward to
 * the adapter's onViewActive and onViewPaused, and losing connectivity opens the offline dialog.
 */
package com.meldelix.wwf3.settings.ui;


import com.meldelix.words2.ui.settings.SettingsDxModule;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.ui.settings.SettingsView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.List;

import javax.inject.Inject;

public class W3SettingsFragment extends MvpFragment<W3SettingsPresenter> implements Words2ConnectivityManager.ConnectionChangedListener, SettingsView {

    /**
     * Filled by injection inside onCreateView, so it is null before that runs; the null checks
     * below depend on this.
     */
    @Inject protected RecyclerViewAdapter mAdapter;
    @BindView(R.id.recycler_settings) RecyclerView mRecyclerView;
    @Inject Words2ConnectivityManager mConnectivityManager;
    @Inject OfflineDialogNavigator mOfflineDialogNavigator;

    private W3SettingsFragmentDxComponent dxComponent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_new, container, false);
        ButterKnife.bind(this, view);

        // Injection must run before the next lines, which use the connectivity manager and adapter
        // fields that stay null until then.
        dxComponent = W3ComponentProvider.get().newW3SettingsActivityComponent(new SettingsDxModule(this));
        dxComponent.inject(this);
        mConnectivityManager.addConnectivityListener(this);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // specify an adapter
        mRecyclerView.setAdapter(mAdapter);

        // Change animations are switched on only when the animator is a SimpleItemAnimator, which
        // RecyclerView's default animator is; any other animator is left as it is.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(true);
        }
        return view;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> list) {
        // The presenter calls this. If the call arrives before injection, the list is dropped
        // rather than stored.
        if (mAdapter != null) {
            mAdapter.setPresenters(list);
        }
    }

    @Override
    public void scrollToItem(int position) {
        // Must be called after onCreateView, which sets the layout manager this call uses.
        mRecyclerView.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        if (mAdapter != null) {
            mAdapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        if (mAdapter != null) {
            mAdapter.onViewPaused();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        mConnectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

        // The navigator runs with no data, and every disconnect triggers it again.
        mOfflineDialogNavigator.execute(null);
    }
}
