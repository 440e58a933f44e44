/*
 * Contact-picker screen for the invite flow, split in MVP style. The fragment binds views and
 * forwards input to Words2SmsInvitePresenter, which calls back through SmsInviteView to switch
 * between the spinner, the contact list and the empty view and to update the send button.
 * onCreateView binds the views before injection. The adapter is filled when showContactListView
 * receives presenters, and each presenter gets this fragment as its interactor so that cell clicks
 * return through onSmsInviteContactClicked. The search box stays disabled until a contact list is
 * shown.
 */
package com.meldelix.words2.smsinvite.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.header.HeaderWithBackSmall;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.widget.Button_Museo_700;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.smsinvite.SmsInviteContactPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class SmsInviteFragment extends MvpFragment<Words2SmsInvitePresenter> implements SmsInviteContactPresenter.Interactor, SmsInviteView {

    @BindView(R.id.header)
    protected HeaderWithBackSmall mHeader;

    @BindView(R.id.send_button)
    protected Button mSendButton;

    @BindView(R.id.sms_recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.sms_list_loading_icon)
    protected Words2ProgressView mLoadingSpinner;

    @BindView(R.id.no_sms_contacts_view)
    protected View mNoContactView;

    @BindView(R.id.search_text)
    protected EditText mSearchText;

    @BindView(R.id.search_cancel_button)
    protected android.widget.Button mSearchCancelButton;

    @Inject
    protected RecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, v);
        // Injected once the views are bound: the presenter sets up the send button and loading view.
        Words2Application.getInstance().getWords2DxComponent().inject(this);

        mHeader.setTitle(getSafeString(R.string.sms_invite_contacts));
        mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onSendClicked();
            }
        });

        // With change animations off, selection updates through handleDataChange redraw the row in
        // place instead of cross-fading it.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Kept disabled so no search text reaches the presenter before showContactListView runs.
        mSearchText.setEnabled(false);
        return v;
    }

    /**
     * Subclasses may override this, but the layout must contain every view id bound above or
     * ButterKnife binding fails.
     */
    protected int getLayoutId() {
        return R.layout.sms_invite_fragment;
    }

    @Override
    public void onSmsInviteContactClicked(SmsInviteContactPresenter presenter) {
        mPresenter.onSmsInviteCellSelected(presenter);
    }

    // SmsInviteView
    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void showLoadingSpinner() {
        // Hides the list but leaves the empty view as it is; showContactListView or
        // showNoContactsView settle the final state.
        mRecyclerView.setVisibility(View.GONE);
        mLoadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoadingSpinner() {
        // Does not bring the list back; showContactListView is what makes the list visible.
        mLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void showContactListView(@NonNull List<RecyclerViewPresenter> presenterList) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mNoContactView.setVisibility(View.GONE);

        for (RecyclerViewPresenter item : presenterList){
            item.setInteractor(this);
        }
        // Replaces and rebinds the whole list; single-row changes go through
        // updateSmsInviteContactCell instead.
        adapter.setPresenters(presenterList);
        adapter.notifyDataSetChanged();
        mSearchText.setEnabled(true);
    }

    @Override
    public void showNoContactsView() {
        mRecyclerView.setVisibility(View.GONE);
        mNoContactView.setVisibility(View.VISIBLE);
        mSearchText.setEnabled(false);
    }

    @Override
    public void showSearchCancelButton() {
        mSearchCancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchCancelButton() {
        mSearchCancelButton.setVisibility(View.GONE);
    }

    @Override
    public void enableSendButton(int countContactsSelected) {
        mSendButton.setEnabled(true);
        // The count fills the placeholder in sms_send_count; for example, 3 selected contacts put
        // 3 into the label.
        mSendButton.setText(getSafeString(R.string.sms_send_count, countContactsSelected));
    }

    @Override
    public void disableSendButton() {
        mSendButton.setEnabled(false);
        // Resets to the plain label; the Button subclass below also dims itself when disabled.
        mSendButton.setText(getSafeString(R.string.sms_send));
    }

    @Override
    public void updateSmsInviteContactCell(SmsInviteContactPresenter presenter) {
        adapter.handleDataChange(presenter);
    }

    @Override
    public void clearSearchText() {
        // setText fires the text watcher, so the presenter sees the cleared text through
        // onSearchTextChanged like any other edit.
        mSearchText.setText(null);
    }

    @Override
    public String getTrackingPhylum(){
        // The cast requires the host to be SmsInviteActivity, and the value is null if that
        // activity received no extras.
        return ((SmsInviteActivity)getActivity()).getTrackingPhylum();
    }

    @Override
    public SmsInviteActivity.SEND_TYPE getSendType(){
        return ((SmsInviteActivity)getActivity()).getSendType();
    }

    @OnTextChanged(R.id.search_text)
    protected void onSearchTextChanged(CharSequence s) {
        // Forwarded on every change, with no delay or batching.
        mPresenter.onSearchTextChanged(s.toString());
    }

    @OnClick(R.id.search_cancel_button)
    protected void onSearchCancelClicked() {
        // Clears the text the same way as clearSearchText, so the presenter is told through the
        // text-change callback.
        mSearchText.setText(null);
    }

    /**
     * Type of mSendButton; it shows the disabled state as 40% opacity.
     */
    public static class Button extends Button_Museo_700 {

        public Button(Context context) {
            super(context);
        }

        public Button(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            // Alpha follows every setEnabled call; for example, disableSendButton leaves it at
            // 0.4.
            setAlpha(enabled ? 1.0f : 0.4f);
        }
    }
}
