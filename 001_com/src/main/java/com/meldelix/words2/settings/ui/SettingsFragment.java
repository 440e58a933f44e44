/*
 * Shows the settings screen as a RecyclerView list whose rows come from RecyclerViewPresenter
 * objects. onCreateView inflates the layout, binds views, builds a settings subcomponent around
 * this fragment and injects the adapter, then configures the list; setRecyclerViewPresenters later
 * hands rows to that adapter. Entering and leaving the fragment are forwarded to the adapter as
 * active and paused.
 */
package com.meldelix.words2.settings.ui;
import com.meldelix.wwf3.settings.ui.SettingsDxModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends MvpFragment<Words2SettingsPresenter> implements SettingsView {

    @Inject
    protected RecyclerViewAdapter recyclerViewAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SettingsFragmentDxComponent settingsFragmentDxComponent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_new, container, false);
        ButterKnife.bind(this, view);

        // Must run before setAdapter: recyclerViewAdapter is filled only by this injection, and
        // the module passes this fragment in as the SettingsView.
        settingsFragmentDxComponent = W2ComponentProvider.get().newSettingsActivityComponent(new SettingsDxModule(this));
        settingsFragmentDxComponent.inject(this);

        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(recyclerViewAdapter);
        mRecyclerView.setEnabled(true);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations on the default animator stops rows from cross-fading each
        // time a presenter updates its cell.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }

        return view;
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
        // Ignored while the adapter is null, which is the case before onCreateView has injected
        // it.
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.setPresenters(presenters);
        }
    }

    @Override
    public void scrollToItem(int itemPosition) {
        // Requires the view to exist, since mRecyclerView and its layout manager are only set in
        // onCreateView.
        mRecyclerView.getLayoutManager().scrollToPosition(itemPosition);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.onViewPaused();
        }
    }
}
