package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the edit-profile list and the header save button. The presenter, adapter and view
 * references come from injection in onCreateView, not in onCreate.
 */
public class W2EditProfileFragment extends MvpFragment<EditProfileFragmentPresenter> implements View.OnClickListener, EditProfileFragmentView {
    private Animation pullUpAnimation;
    private Animation pushOutAnimation;

    @Inject
    protected RecyclerViewAdapter adapter;

    @BindView(R.id.view_header_bar)
    protected HeaderWithBack mHeader;

    @BindView(R.id.edit_profile_progress)
    protected ViewGroup mProgress;

    @BindView(R.id.darken_view)
    protected View mProgressView;

    @BindView(R.id.new_profile_recycler_view)
    protected RecyclerView mRecyclerView;

    protected void buildObjectGraph() {
        W2ComponentProvider.get().newEditProfileDxComponent(new EditProfileDxModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_profile_edit, container, false);
        // Views are bound before buildObjectGraph so they already exist when the presenter is
        // created and initialized.
        ButterKnife.bind(this, view);

        // getActivity() must not be null here, and FORCE_REFRESH defaults to false.
        boolean forceRefresh = getActivity().getIntent().getBooleanExtra("FORCE_REFRESH", false);

        buildObjectGraph();

        setupViews();
        // Runs after setupViews so the spinner and animations exist before the presenter can
        // dismiss them.
        mPresenter.initialize(forceRefresh);
        return view;
    }

    @Override
    public void finishFragment() {
        hideSoftKeyboard();
    }

    public void setupViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mHeader.setTitle(getString(R.string.profile_edit_title));
        mHeader.setBackButtonVisible(View.VISIBLE);
        mHeader.setCloseButtonVisible(View.GONE);

        // The close slot serves as the save button but stays hidden (GONE) at this point.
        mHeader.setCloseButtonDrawableAndText(R.drawable.button_save_states, R.string.profile_edit_save);
        mHeader.setHeaderBackgroundDrawable(R.drawable.header_bg_small);
        // One listener covers the whole header; onClick routes by view id.
        mHeader.setOnClickListener(this);

        setupTopHeaderBackground();
        pullUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_up_from_bottom);
        pushOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_to_bottom);
        pushOutAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The end callback can run after the views are released, so both views are
                // null-checked.
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
                if (mProgressView != null) {
                    mProgressView.setVisibility(View.GONE);
                }
            }
        });
        // The spinner shows at once; the presenter is expected to dismiss it when it finishes
        // loading.
        showProgressSpinner();
    }

    @Override
    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        // Subclasses can add spacer rows before the list is handed to the adapter.
        addSpacers(presenters);

        adapter.setPresenters(presenters);
        mRecyclerView.setAdapter(adapter);
    }

    protected void addSpacers(List<RecyclerViewPresenter> presenters) {
        // default implementation is to do nothing.
    }


    @Override
    public void enableSave() {
        mHeader.setCloseButtonEnabled(true);
    }

    @Override
    public void disableSave() {
        mHeader.setCloseButtonEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        mPresenter.onActivityResult(requestCode, responseCode, data);
    }

    public void onKeyboardShown() {
        mPresenter.onKeyboardShown();
    }

    @Override
    public void showProgressSpinner() {
        if (isAdded()) {
            // Posted to the UI thread so the presenter can call from any thread. The isAdded check
            // avoids a null activity.
            getActivity().runOnUiThread(() -> showProgress());
        }
    }

    private void showProgress() {
        // Only mProgress is checked; mProgressView is assumed to be bound alongside it.
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
            mProgressView.setVisibility(View.VISIBLE);
            mProgress.startAnimation(pullUpAnimation);
        }
    }

    @Override
    public void dismissProgressSpinner() {
        if (isAdded()) {
            getActivity().runOnUiThread(() -> hideProgress());
        }
    }

    private void hideProgress() {
        if (mProgress != null) {
            // The views are hidden in the push-out listener once the animation ends, not here.
            mProgress.startAnimation(pushOutAnimation);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_headerwithback_back) {
            hideSoftKeyboard();
            onBackButtonClicked();
        }
    }

    public void onBackButtonClicked() {
        mPresenter.onBackButtonClicked();
    }

    @Override
    public void hideSoftKeyboard() {
        // Returns early without a focused view, because a window token is needed to hide the
        // keyboard.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void setupTopHeaderBackground() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Focus is cleared on pause, which fires the username field's lose-focus validation.
        if (mRecyclerView.getFocusedChild() != null) {
            mRecyclerView.getFocusedChild().clearFocus();
        }
    }
}
