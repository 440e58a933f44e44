/*
 * Shows the FTUE opponent picker. onCreateView inflates and binds the views, shows the user's
 * assigned username in the footer, injects through a per-fragment subcomponent and connects the
 * RecyclerView to the injected adapter. Search text and skip taps go to the presenter.
 * replaceOpponentEntries, onConnected and onDisconnected let callers update the rows, show the
 * search field or end the flow.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.widget.EditText_Museo;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;

import java.util.List;

import javax.inject.Inject;

public class W3FTUEFragment extends MvpFragment<W3FTUEPresenter> {

    @BindView(R.id.edittext_ftue_search)
    EditText_Museo mEditTextSearch;
    @BindView(R.id.ftue_footer_text)
    TextView mFooterTextview;
    @BindView(R.id.ftue_search)
    View mFTUESearch;
    @BindView(R.id.ftue_recycler_view)
    protected RecyclerView mRecyclerView;

    @Inject
    RecyclerViewAdapter adapter;

    private W3FTUEDxComponent dxComponent;
    /**
     * Set only once onCreateView has finished its setup, so inFragment reports false until then.
     */
    private boolean viewReady = false;

    @OnClick(2131296593)
    protected void onSkipClicked()
    {
        mPresenter.onSkipClicked();
    }

    @OnTextChanged(2131296975)
    protected void onSearchText(CharSequence text, int start, int before, int count) {
        // Trimmed before it is passed on: "  ab " gives "ab", and spaces only give "".
        String searchString = text.toString().trim();
        mPresenter.onSearchTextChanged(searchString);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.ftue_pick_opponent, viewGroup, false);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, view);

        if(mEditTextSearch != null)
        {
            mEditTextSearch.addXButton(android.R.drawable.presence_offline);
            mEditTextSearch.setOnKeyboardDismissListener(new EditText_Museo.OnKeyboardDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    mEditTextSearch.clearFocus();
                }
            });
        }

        // If getUser throws UserNotFoundException, the footer keeps the text it has from the
        // layout.
        try {
            final User user =  Words3Application.getInstance().getUserCenter().getUser();
            final String yourUsername = user.getUsername();
            final String assignedUsernameText = Words3Application.getInstance().getApplicationContext().getString(R.string.ftue_your_username_is, yourUsername);
            mFooterTextview.setText(assignedUsernameText);
        }
        catch (UserNotFoundException e) {

        }


        // Injection happens here, before setAdapter, because adapter and mPresenter are null until
        // inject runs.
        this.dxComponent = W3ComponentProvider.get().W3FTUEDxComponent(new W3FTUEDxModule(this));
        this.dxComponent.inject(this);

        // Row changes don't resize the list, so adapter updates don't re-measure the whole
        // RecyclerView.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(this.adapter);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Change animations are turned off so rows updated in place are not cross-faded.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        viewReady = true;
        return view;
    }

    public void onConnected()
    {
        mFTUESearch.setVisibility(View.VISIBLE);
    }

    public void onDisconnected()
    {

        // Skipped when the fragment has no activity or the activity is already finishing, so
        // finish is not called on null or called twice.
        if(getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish(); // finish the FTUE
        }
    }

    @Override
    public boolean inFragment() {
        return viewReady;
    }

    /**
     * Replaces the whole row list and redraws it; must run on the main thread.
     */
    @UiThread
    public void replaceOpponentEntries(List<RecyclerViewPresenter> presenters) {
        adapter.setPresenters(presenters);
        adapter.notifyDataSetChanged();
    }

    /**
     * For presenters that were changed in place: the list stays the same and only the rows are
     * redrawn.
     */
    @UiThread
    public void notifyAdapterDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed()
    {
      // Returns false, so W3FTUEActivity handles every back press itself.
      return false;
    }

}
