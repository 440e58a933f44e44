/*
 * Shows the request-data screen as a vertical list of rows driven by an injected adapter, with a
 * header back button. onCreateView inflates the layout, binds the views, injects the fragment
 * through a component built around itself, and then wires the list to the adapter. The presenter
 * fills that adapter with its rows.
 */
package com.meldelix.wwf3.gdpr.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.header.HeaderWithBack;

import javax.inject.Inject;
import javax.inject.Named;

public class GdprRequestDataFragment extends MvpFragment<GdprRequestDataFragmentPresenter> {
    @Inject
    @Named("gdpr_recycler_view_adapter")
    public RecyclerViewAdapter adapter;

    @BindView(R.id.gdpr_header)
    public HeaderWithBack mHeaderWithBack;

    @BindView(R.id.gdpr_recycler_view)
    public RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gdpr_request_data, container, false);
        // Binding has to run before the list setup below, because mRecyclerView is null until
        // then.
        ButterKnife.bind(this, view);

        // Injection sets adapter along with the presenter, lifecycle relay and exception logger
        // fields, so it must come before setAdapter, which would otherwise receive null. It runs
        // on every view creation and builds a new component each time.
        W2ComponentProvider.get()
                .newGDPRRequestDataActivityComponent(new GdprRequestDataDxModule(this))
                .inject(this);

        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEnabled(true);

        // Turning off change animations makes item updates redraw in place instead of
        // cross-fading.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        return view;
    }

    @OnClick(R.id.button_headerwithback_back)
    public void onHeaderBackClicked() {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, and a finishing activity is
        // skipped so a second tap does not send another back press.
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
