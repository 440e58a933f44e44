package com.meldelix.words2.zlivesso.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZAuthAuthenticationServiceTest {

    @Test
    public void theManifestsWords2AuthenticatorServiceBindsAnAuthenticatorThatRefusesNewAccounts() throws Exception {
        // AbstractAccountAuthenticator's binder checks the caller for ACCOUNT_MANAGER, so without
        // this grant the call is refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        // Binding with the authenticator action returns the authenticator's binder.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(ZAuthAuthenticationService.class).create().get()
                        .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));

        final Bundle[] reply = new Bundle[1];
        authenticator.addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle result) { reply[0] = result; }
            @Override public void onRequestContinued() { }
            @Override public void onError(int code, String message) { }
        }, "com.meldelix.zlive", null, null, new Bundle());

        assertNotNull(reply[0]);
        // getInt returns 0 when the key is absent, so a reply without an error code fails too.
        assertEquals(-1, reply[0].getInt(AccountManager.KEY_ERROR_CODE));
    }
}
