/*
 * Fragment that shows the settings screen as one RecyclerView of row presenters. onCreateView
 * inflates the layout and binds the list view. It then builds a settings subcomponent around this
 * fragment, injects the presenter and adapter, and wires the adapter into the list. The presenter
 * later pushes rows through setRecyclerViewPresenters, and onEnterFragment and onLeaveFragment
 * forward the active and paused states to the adapter.
 */
package com.meldelix.words2.ui.settings;


import com.meldelix.words2.settings.ui.SettingsFragmentDxComponent;
import com.meldelix.words2.settings.ui.Words2SettingsPresenter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends MvpFragment<Words2SettingsPresenter> implements SettingsView
{

    @Inject
    protected RecyclerViewAdapter adapter;

    private SettingsFragmentDxComponent component;

    @BindView(R.id.recycler_settings)
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        String tag = SettingsFragment.class.getSimpleName();
        View v = inflater.inflate(R.layout.fragment_settings_new, container, false);
        ButterKnife.bind(this, v);

        // Injection has to come before setAdapter below, because the adapter field stays null
        // until inject runs. A new component is built on every onCreateView, so a recreated view
        // gets fresh singletons.
        this.component = W2ComponentProvider.get().newSettingsActivityComponent(new SettingsDxModule(this));
        this.component.inject(this);

        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // specify an adapter
        mRecyclerView.setAdapter(this.adapter);
        mRecyclerView.setEnabled(true);

        final RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops rows that are rebound in place from cross-fading
        // when the presenter rebuilds the list.
        if (itemAnimator instanceof SimpleItemAnimator)
        {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        return v;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters)
    {
        // This guard covers calls that arrive before onCreateView has injected the adapter.
        if (this.adapter != null)
        {
            this.adapter.setPresenters(presenters);
        }
    }

    @Override
    public void scrollToItem(int position)
    {
        // This requires onCreateView to have run, because the list view and its layout manager are
        // only set there.
        mRecyclerView.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();

        if (this.adapter != null)
        {
            this.adapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment()
    {

        super.onLeaveFragment();

        if (this.adapter != null)
        {
            this.adapter.onViewPaused();
        }
    }

}
