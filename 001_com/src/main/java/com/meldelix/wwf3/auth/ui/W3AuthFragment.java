/*
 * Extends the base auth fragment with two extra views, an SSO headline and a spacer above the
 * password form, plus a path into a React Native login. onCreate injects dependencies.
 * onCreateView then finds the extra views and registers them in extendedViewMap. After that it
 * either resumes a given auth flow, or shows the splash and starts the RN login or the ordinary
 * entry flow. configureUI chooses, per configuration, which base views and which extra views show.
 */
package com.meldelix.wwf3.auth.ui;
import com.meldelix.words2.auth.ui.AuthWidgetLoginForm;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.auth.domain.ZisAuthEOSConfig;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;

import javax.inject.Inject;

public class W3AuthFragment extends Words2AuthFragment {
  public enum ExtendedAuthView {
    SSOHeadline,
    LoginWithPasswordTopSpacer
    ;
  }

  /**
   * Filled by initViewMap. A key with no entry, or with a view that was not found in the layout,
   * reads as null, and configureUI skips it.
   */
  public final EnumMap<ExtendedAuthView, View> extendedViewMap = new EnumMap(ExtendedAuthView.class);
  /**
   * Null until configureUI first runs; each run rebuilds it starting from the empty set.
   */
  public EnumSet<ExtendedAuthView> visibleAuthViews;

  @Inject public ZisAuthEOSConfig zisAuthEOSConfig;
  @Inject public RNDataSyncHelper rnDataSyncHelper;
  @Inject public RNHelper rnHelper;

  public TextView headerTextView;
  public TextView ssoHeadlineView;
  public View loginWithPasswordTopSpacerView;

  @Override
  public void configureUI(Configuration configuration) {
    super.configureUI(configuration);
    // Because this starts empty, any configuration not matched below leaves both extra views
    // hidden, while visibleViews keeps its current value.
    visibleAuthViews = EnumSet.noneOf(ExtendedAuthView.class);

    switch (configuration) {
      case LoginZPIDFB:
        visibleViews = EnumSet.of(
            AuthView.PrimaryLayout,
            AuthView.Logo,
            AuthView.ButtonFacebook,
            AuthView.BackCTA,
            AuthView.LegalInfo
        );

        visibleAuthViews = EnumSet.of(ExtendedAuthView.SSOHeadline);
        break;
      case LoginZPIDGWF:
        visibleViews = EnumSet.of(
            AuthView.PrimaryLayout,
            AuthView.Logo,
            AuthView.ButtonNext,
            AuthView.BackCTA,
            AuthView.LegalInfo
        );

        visibleAuthViews = EnumSet.of(ExtendedAuthView.SSOHeadline);
        break;
      case LoginWithPassword:
        visibleViews = EnumSet.of(
            AuthView.PrimaryLayout,
            AuthView.LoginForm,
            AuthView.ForgotPassword,
            AuthView.Header,
            AuthView.LegalInfo
        );

        visibleAuthViews = EnumSet.of(ExtendedAuthView.LoginWithPasswordTopSpacer);
        loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);
        break;
    }

    setupAuthViews(visibleViews);

    // Hide all the invisible resources.
    EnumSet<ExtendedAuthView> invisibleAuthViews = EnumSet.complementOf(visibleAuthViews);
    Iterator iterator = invisibleAuthViews.iterator();
    while (iterator.hasNext()) {
      View v = extendedViewMap.get(iterator.next());
      if (v != null) {
        v.setVisibility(View.GONE);
      }
    }

    // Show all the visible ones.
    iterator = visibleAuthViews.iterator();
    while (iterator.hasNext()) {
      View v = extendedViewMap.get(iterator.next());
      if (v != null) {
        v.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void flowCreateEmailAccount() {
    super.flowCreateEmailAccount();
    headlineText.setText("");
    headerTextView.setText(R.string.auth_header_welcome);
  }

  @Override
  public void initViewMap() {
    super.initViewMap();
    extendedViewMap.put(ExtendedAuthView.SSOHeadline, ssoHeadlineView);
    extendedViewMap.put(ExtendedAuthView.LoginWithPasswordTopSpacer, loginWithPasswordTopSpacerView);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    W3ComponentProvider.get().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    headerTextView = (TextView)view.findViewById(R.id.auth_fragment_header_title);
    ssoHeadlineView = (TextView)view.findViewById(R.id.auth_fragment_textview_sso_headline);
    loginWithPasswordTopSpacerView = view.findViewById(R.id.auth_fragment_login_with_password_top_spacer);

    // Must follow the three lookups above. Otherwise the map would hold nulls, and configureUI
    // would leave these views untouched.
    initViewMap();

    if (authFlow != null) {
      flowOptions();
    } else {
      showSplash();

      // Kick off ZIS if allowed
      if (zisAuthEOSConfig.isZisEnabled() && getFragmentListener() != null) {
        // The pre-auth mark and the experiment event are both sent before launchRNLogin hands
        // control to the listener.
        rnHelper.setIsPreAuth(true);
        rnDataSyncHelper.sendEventZisPreAuthExperiment();
        getFragmentListener().launchRNLogin();
      } else {
        flowEntry(configManager.getBoolean("flag_logout", false), false);
      }
    }

    return view;
  }

  @Override
  public void setDefaultText() {
    super.setDefaultText();

    // headerTextView stays null until onCreateView assigns it, so this guard covers calls made
    // before that point.
    if (headerTextView != null) {
      headerTextView.setText(R.string.auth_reskin_header_text);
    }
  }

  @Override
  public void setMessage(String msg) {
    // The cast throws ClassCastException unless the form really is a W3AuthWidgetLoginForm, so the
    // layout must use that subclass.
    W3AuthWidgetLoginForm w3AuthWidgetLoginForm = (W3AuthWidgetLoginForm)loginForm;
    w3AuthWidgetLoginForm.displayErrorMessage(msg);
  }

  @Override
  public void showLoginZPIDFB(boolean showBack) {
    super.showLoginZPIDFB(showBack);
    ssoHeadlineView.setText(R.string.auth_headline_zpid_fb);
  }

  @Override
  public void showLoginZPIDGWF(String name, boolean showBack, View.OnClickListener backListener) {
    super.showLoginZPIDGWF(name, showBack, backListener);

    // The string resource is a format template; the name is substituted into it, and the result is
    // parsed as HTML so its markup renders as styling. This local variable shadows the inherited
    // headlineText field, which this method leaves alone.
    String headlineText = String.format(getContext().getString(R.string.auth_headline_zpid_gwf), name);
    ssoHeadlineView.setText(Html.fromHtml(headlineText));
  }
}
