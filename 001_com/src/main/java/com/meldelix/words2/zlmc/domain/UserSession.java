/*
 * Abstract holder of a user's id, access token and session key, with a social network id and extra
 * data filled in afterwards through the public fields; each subclass defines how getDapiToken
 * builds its token.
 */
package com.meldelix.words2.zlmc.domain;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

/**
 * Describes a user session
 */
public abstract class UserSession
{
    private final static String TAG = UserSession.class.getSimpleName();

    public String userId;
    public String accessToken;
    public String sessionKey;

    public SocialUtil.SNID snid;

    public String extraData;


    /**
     * Package-private, so only subclasses in this package can call it; snid and extraData stay
     * null until assigned.
     */
    UserSession(String userId, String accessToken, String sessionKey) {
        if (!TextUtils.isEmpty(this.userId) || !TextUtils.isEmpty(this.accessToken) || !TextUtils.isEmpty(this.sessionKey)) {
            Log.e(TAG, "Some params were empty");
        }
        this.userId = userId;
        this.accessToken = accessToken;
        this.sessionKey = sessionKey;
    }

    public abstract String getDapiToken();
}
