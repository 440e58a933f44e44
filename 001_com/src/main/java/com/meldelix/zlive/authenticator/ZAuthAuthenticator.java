/*
 * Account authenticator that turns down account creation and reports no features. Every other
 * request returns null or throws, so it never creates an account or hands out a token itself.
 */
package com.meldelix.zlive.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

public class ZAuthAuthenticator extends AbstractAccountAuthenticator {

    public ZAuthAuthenticator(Context context) {
        // The context goes to the base class, which builds the binder that getIBinder returns.
        super(context);
    }

    // Accounts are not created here; an error bundle is returned instead.
    @Override
    public Bundle addAccount(
            AccountAuthenticatorResponse response,
            String accountType,
            String authTokenType,
            String[] requiredFeatures,
            Bundle options) {
        Bundle replyResult = new Bundle();
        // AccountManager passes this error code and message back to the caller in place of a new
        // account.
        replyResult.putInt(AccountManager.KEY_ERROR_CODE, -1);
        replyResult.putString(AccountManager.KEY_ERROR_MESSAGE, "Use Northwind game to create an account");
        return replyResult;
    }

    @Override
    public Bundle confirmCredentials(
            AccountAuthenticatorResponse response,
            Account account,
            Bundle options) {
        // A null return means the result is to arrive through the response object instead.
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Property editing is unsupported and fails at once with this exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle getAuthToken(
            AccountAuthenticatorResponse response,
            Account account,
            String authTokenType,
            Bundle options) throws NetworkErrorException {
        // No token is produced here, whatever token type is asked for.
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // No label is given for any token type.
        return null;
    }

    @Override
    public Bundle hasFeatures(
            AccountAuthenticatorResponse response,
            Account account,
            String[] features) {
        Bundle result = new Bundle();
        // Every feature query answers false, whatever features are listed, even none.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public Bundle updateCredentials(
            AccountAuthenticatorResponse response,
            Account account,
            String authTokenType,
            Bundle options) {
        // Credential updates, like confirmation, return null.
        return null;
    }
}
