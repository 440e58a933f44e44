/*
 * Fragment that shows the GDPR data-request screen as a vertical list. onCreateView inflates the
 * layout, binds its views, then builds a component around a module that wraps this fragment and
 * injects it. The adapter configured here is later filled with row presenters by the presenter.
 * The header's back button hands control to the activity's own back handling.
 */
package com.meldelix.words2.gdpr.ui;

import android.app.Activity;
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
import butterknife.OnClick;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

public class GdprRequestDataFragment extends MvpFragment<GdprRequestDataFragmentPresenter> {
    @BindView(R.id.gdpr_header)
    HeaderWithBack mHeaderWithBack;

    @BindView(R.id.gdpr_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set by the injection inside onCreateView, and read directly by the presenter when it
     * installs the row list.
     */
    @Inject @Named("gdpr_recycler_view_adapter") RecyclerViewAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gdpr_request_data, container, false);
        ButterKnife.bind(this, view);
        // Must run after binding and before setAdapter below; if moved later, a null adapter would
        // be handed to the RecyclerView.
        W2ComponentProvider.get().newGDPRRequestDataActivityComponent(new GdprRequestDataDxModule(this)).inject(this);

        // Rows are added and removed through the adapter, not by resizing the list, so a fixed
        // size skips relayout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEnabled(true);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();

        // Disable change animations on row updates.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        return view;
    }

    @OnClick(R.id.button_headerwithback_back)
    public void onHeaderBackClicked() {
        Activity activity = getActivity();
        // Does nothing when the fragment has no activity or the activity is already finishing, so
        // a late click cannot trigger a second back action.
        if(activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
