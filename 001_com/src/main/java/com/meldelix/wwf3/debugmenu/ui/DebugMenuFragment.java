/*
 * Shows one page of the debug menu as a vertical RecyclerView under a header with a back button.
 * onCreateView first inflates and binds the views, then injects the fragment through a
 * per-fragment subcomponent. It next copies the section, page and page_data arguments onto the
 * presenter and attaches the injected adapter. The presenter fills the list and title through
 * setPresenters and setTitle.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import java.util.List;

import javax.inject.Inject;

public class DebugMenuFragment extends MvpFragment<DebugMenuPresenter> {
    @BindView(R.id.debug_menu_header) public HeaderWithBack mHeader;
    @BindView(R.id.debug_menu_recycler_view) public RecyclerView mRecyclerView;

    @Inject public RecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_debug_menu, container, false);
        ButterKnife.bind(this, view);

        // This must run before the presenter fields are assigned and before setupRecyclerView,
        // because injection supplies both mPresenter and the adapter.
        buildObjectGraph();

        // Arguments must be present. A missing key simply yields null, and the presenter reads
        // these three fields when it builds the page.
        mPresenter.sectionType = (DebugMenuSection.SectionType)getArguments().getSerializable("section");
        mPresenter.pageType = (DebugTextPageSection.PageType)getArguments().getSerializable("page");
        mPresenter.pageData = getArguments().getString("page_data");

        setupRecyclerView();
        return view;
    }

    public void buildObjectGraph() {
        W3ComponentProvider.get()
                .newDebugMenuDxComponent(new DebugMenuDxModule(this))
                .inject(this);
    }

    @UiThread
    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        // Calls that arrive before injection has set the adapter are ignored.
        if(this.adapter != null) {
            this.adapter.setPresenters(presenters);
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String title) {
        mHeader.setTitle(title);
    }

    public void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 
                LinearLayoutManager.VERTICAL,
                false));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.button_headerwithback_back)
    public void onHeaderBackPressed() {
        final FragmentActivity activity = getActivity();
        // Skips the back action when the fragment is detached or its activity is already
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
