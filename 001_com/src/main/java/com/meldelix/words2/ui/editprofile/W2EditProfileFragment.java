/*
 * Shows the edit-profile form as a RecyclerView whose rows are presenters handed in through
 * setPresenters, and implements the view calls its presenter makes: save-button state, a sliding
 * progress overlay and keyboard hiding. onCreateView binds the views, injects the presenter and
 * adapter, configures the header and animations, and only then starts the presenter, so everything
 * the presenter touches is ready. User actions are forwarded to the presenter: the header back
 * button, the host activity's back key, keyboard appearance and activity results.
 */
package com.meldelix.words2.ui.editprofile;


import com.meldelix.words2.editprofile.ui.EditProfileFragmentPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileFragmentView;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.utils.AnimUtils;
import com.meldelix.wwf2.free.DismissProgressRunnables;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ShowProgressRunnables;

import java.util.List;

import javax.inject.Inject;

public class W2EditProfileFragment extends MvpFragment<EditProfileFragmentPresenter> implements OnClickListener, EditProfileFragmentView
{
  @Inject
  protected RecyclerViewAdapter adapter;

  @BindView(R.id.edit_profile_header)
  protected HeaderWithBack mHeader;

  @BindView(R.id.recyclerview_profile_edit)
  protected RecyclerView mRecyclerView;

  @BindView(R.id.layout_editprofile_loading)
  protected ViewGroup mProgress;

  @BindView(R.id.progressbar_editprofile_loading)
  protected View mProgressView;

  private Animation pullUpAnimation;
  private Animation pushOutAnimation;

  /**
   * Builds a component around an EditProfileDxModule that holds this fragment, and injects the
   * presenter and adapter; this must run before presenter is used.
   */
  protected void buildObjectGraph()
  {
    W2ComponentProvider.get().newEditProfileDxComponent(new EditProfileDxModule(this)).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.new_fragment_profile_edit, container, false);
    ButterKnife.bind(this, view);
    // FORCE_REFRESH from the host activity's intent, false when absent, is passed to initialize.
    boolean forceRefresh = getActivity().getIntent().getBooleanExtra("FORCE_REFRESH", false);
    // Order matters: views are bound first, then injection, then setupViews loads the animations
    // that showProgress needs, and only then does the presenter start.
    buildObjectGraph();
    setupViews();
    presenter.initialize(forceRefresh);
    return view;
  }

  @Override
  public void finishFragment() {
    hideSoftKeyboard();
  }

  public void setupViews()
  {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mHeader.setTitle(getString(R.string.profile_edit_title));
    mHeader.setBackButtonVisible(View.VISIBLE);
    mHeader.setCloseButtonVisible(View.GONE);
    // The close button stays hidden but is labelled as Save; enableSave and disableSave only
    // toggle its enabled state.
    mHeader.setCloseButtonDrawableAndText(R.drawable.button_save_states, R.string.profile_edit_save);
    mHeader.setHeaderBackgroundDrawable(R.drawable.header_bg_small);
    mHeader.setOnClickListener(this);
    setupTopHeaderBackground();

    pullUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_up_from_bottom);
    pushOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_to_bottom);
    // The overlay stays visible while it slides out and is hidden only when the animation ends;
    // the null checks cover views already cleared by unbinding.
    pushOutAnimation.setAnimationListener(new AnimUtils.SimpleAnimationListener() {
      @Override
      public final void onAnimationEnd(Animation animation)
      {
        if (mProgress != null) {
          mProgress.setVisibility(View.GONE);
        }
        if (mProgressView != null) {
          mProgressView.setVisibility(View.GONE);
        }
      }
    });
    // The form opens with the progress overlay showing until the presenter dismisses it.
    showProgressSpinner();
  }

  protected void setupTopHeaderBackground() {
    // No-op by default; subclasses may override
  }

  protected void addSpacers(List<RecyclerViewPresenter> presenterList) {
    // No-op by default; subclasses may override
  }

  @Override
  public void setPresenters(List<RecyclerViewPresenter> presenterList)
  {
    // Spacers are added before the adapter receives the list, so a subclass can insert rows into
    // that same list; the adapter is reattached on every call.
    addSpacers(presenterList);
    adapter.setPresenters(presenterList);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public void enableSave()
  {
    mHeader.setCloseButtonEnabled(true);
  }

  @Override
  public void disableSave()
  {
    mHeader.setCloseButtonEnabled(false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public void onPause()
  {
    //Force the focused child to lose its focus.
    super.onPause();
    if (mRecyclerView.getFocusedChild() != null)
      mRecyclerView.getFocusedChild().clearFocus();
  }

  public void onKeyboardShown() {
    presenter.onKeyboardShown();
  }

  @Override
  public void showProgressSpinner() {
    if (isAdded()) {
      // Posts to the UI thread, so callers on any thread may use it; it is skipped when the
      // fragment is not added, when getActivity can be null.
      getActivity().runOnUiThread(ShowProgressRunnables.lambdaFactory$(this));
    }
  }

  /**
   * Static entry point taking the fragment explicitly. It does nothing once unbinding has cleared
   * mProgress, and it expects mProgressView to be set whenever mProgress is.
   */
  public static void showProgress(W2EditProfileFragment fragment)
  {
    if(fragment.mProgress != null) {
      fragment.mProgress.setVisibility(View.VISIBLE);
      fragment.mProgressView.setVisibility(View.VISIBLE);
      fragment.mProgress.startAnimation(fragment.pullUpAnimation);
    }
  }

  @Override
  public void dismissProgressSpinner() {
    if (isAdded()) {
      getActivity().runOnUiThread(DismissProgressRunnables.lambdaFactory$(this));
    }
  }

  /**
   * Only starts the slide-out; the listener on pushOutAnimation hides the views when the animation
   * ends.
   */
  public static void hideProgress(W2EditProfileFragment fragment) {
    if (fragment.mProgress != null) {
      fragment.mProgress.startAnimation(fragment.pushOutAnimation);
    }
  }

  @Override
  public void onClick(View v)
  {
    // The header is the only view given this listener, and any click in it other than the back
    // button is ignored.
    if (v.getId() == R.id.button_headerwithback_back)
    {
      hideSoftKeyboard();
      onBackButtonClicked();
    }
  }

  public void onBackButtonClicked() {
    presenter.onBackButtonClicked();
  }

  @Override
  public void hideSoftKeyboard()
  {
    // With no focused view there is no window token to pass, so nothing is hidden.
    if (getActivity().getCurrentFocus() != null)
    {
      InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }
  }
}
