/*
 * Launches the FirebaseUI phone-number sign-in screen for the current activity. It offers phone
 * sign-in as the only provider, may limit it to configured countries, and attaches the app's terms
 * and privacy URLs. The outcome returns to the activity's onActivityResult.
 */
package com.meldelix.words2.auth.ui;

import android.app.Activity;

import com.firebase.ui.auth.AuthUI;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.firebase.auth.FirebaseAuth;
import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.List;

@AutoFactory
public class FirebasePhoneAuthNavigator extends BaseNavigator<Void> {

    private PhoneAuthEOSConfig phoneAuthConfig;

    public FirebasePhoneAuthNavigator(Words2UXBaseActivity activity, @Provided PhoneAuthEOSConfig phoneAuthConfig){
        super(activity);
        this.phoneAuthConfig = phoneAuthConfig;
    }

    @Override
    public void execute(Void voidVal) {

        // Use the app's language for the firebase auth UI
        FirebaseAuth.getInstance().useAppLanguage();

        AuthUI.IdpConfig.PhoneBuilder phoneBuilder = new AuthUI.IdpConfig.PhoneBuilder();

        List<String> whitelistCCs = phoneAuthConfig.getWhitelistCountries();
        // Countries are restricted only when the configured list is non-empty by ListUtils' test;
        // otherwise the builder's default country set applies.
        if (!ListUtils.isEmpty(whitelistCCs)) {
            phoneBuilder.setWhitelistedCountries(whitelistCCs);
        }

        AuthUI.SignInIntentBuilder intentBuilder = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(Collections.singletonList(phoneBuilder.build()))
                .setTheme(R.style.Theme_FirebasePhoneAuthUI);
        intentBuilder.setTosAndPrivacyPolicyUrls(Config.getTermsOfServiceURL(), Config.getPrivacyPolicyURL());

        // If the activity is gone, the intent is built but never started.
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivityForResult(
                    intentBuilder.build(),
                    7777);
        }
    }

}
