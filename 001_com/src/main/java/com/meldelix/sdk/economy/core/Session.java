package com.meldelix.sdk.economy.core;

import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.ReflectionUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
* The user session
*/
public class Session implements Serializable {

  /**
   * Only snid, zid, userId, authToken and expires take part in equals; apiToken is derived from
   * them, and verified and valid are transient state.
   */
  private final int mSnid;

  private final String mZid;
  private final String mUserId;

  private String authToken;
  private long expires;

  /**
   * Transient, so a deserialized session always starts unverified; readObject resets it to false
   * explicitly.
   */
  private transient boolean verified = false;

  private transient boolean valid = true;

  private ApiToken apiToken;

  public Session(final int snid, final String zid, final String userId, final String token,
                 final long expires) {
    this.mSnid = snid;
    this.mZid = zid;
    this.mUserId = userId;
    this.authToken = token;
    this.expires = expires;

    // Built eagerly so getApiToken never has to recompute; a null token gives a null apiToken.
    this.apiToken = generateApiToken(snid, zid, userId, token, expires);
  }

  /**
  * Set if the session has been verified
  */
  public void setIsVerified(final boolean verified) {
    this.verified = verified;
  }

  /**
  * Get if the session is verified
  * @return true if verified
  */
  public boolean isVerified() {
    return verified;
  }

  /**
  * Set if the session is valid
  */
  public void setIsValid(final boolean valid) {
    this.valid = valid;
  }

  /**
  * Get if the session is valid
  * @return true if valid
  */
  public boolean isValid() {
    return valid;
  }

  /**
  * Get the SNID of this session
  * @return the session SNID
  */
  public int getSnid() {
    return mSnid;
  }

  /**
  * Get the ZID
  * @return the ZID
  */
  public String getZid() {
    return mZid;
  }

  /**
  * Get the User ID
  * @return the User ID
  */
  public String getUserId() {
    return mUserId;
  }

  /**
  * Get the Auth Token
  * @return the Auth Token
  */
  public String getAuthToken() {
    return authToken;
  }

  /**
  * Get the time at which this session expires
  * @return the expiration time
  */
  public long getExpires() {
    return expires;
  }

  /**
  * Is session anonymous
  * @return true if SNID is Anonymous (24)
  */
  public boolean isAnonymous() {
    return 24 == mSnid;
  }

  /**
  * Is session WithFriendsNetwork
  * @return true if SNID is WFN (104)
  */
  public boolean isWithFriendsNetwork() {
    return 104 == mSnid;
  }

  /**
  * Get the Api Token
  * @return the Api Token
  */
  public ApiToken getApiToken() {
    return apiToken;
  }

  /**
  * {@inheritDoc}
  */
  @Override
  public boolean equals(final Object o) {
    boolean isEqual = true;
    if (o == this) {
      return isEqual;
    }
    if (o == null) {
      return !isEqual;
    }
    if ( ! (o instanceof Session)) {
      return !isEqual & true;
    }

    Session s = (Session)o;
    // Each field is compared null-safely, so two sessions with null ids can still be equal.
    if (mZid == null ? s.mZid != null : !mZid.equals(s.mZid)) {
      isEqual &= false;
    }
    if (mUserId == null ? s.mUserId != null : !mUserId.equals(s.mUserId)) {
      isEqual &= false;
    }
    if (authToken == null ? s.authToken != null : !authToken.equals(s.authToken)) {
      isEqual &= false;
    }

    // Expiry is part of identity: refreshing a token with updateAuthToken makes the session
    // unequal to its earlier copy.
    if (mSnid != s.mSnid || expires != s.expires) {
      isEqual &= false;
    }

    return isEqual;
  }

  /**
  * {@inheritDoc}
  */
  @Override
  public int hashCode() {
    int result = mSnid;
    result = 31 * result + (mZid == null ? 0 : mZid.hashCode());
    result = 31 * result + (mUserId == null ? 0 : mUserId.hashCode());
    result = 31 * result + (authToken == null ? 0 : authToken.hashCode());
    result = 31 * result + (int) (expires ^ (expires >>> 32));
    return result;
  }

  /**
   * Rejects a null token, unlike the constructor, so an existing session can never lose its
   * apiToken through an update.
   */
  protected void updateAuthToken(final String token, final long expires) {
    if (token == null) {
      throw new NullPointerException("token == null");
    }

    this.authToken = token;
    this.expires = expires;
    // Regenerated after the fields change so the api token always reflects the current auth token
    // and expiry.
    this.apiToken = generateApiToken(mSnid, mZid, mUserId, this.authToken, this.expires);
  }


  /**
   * Returns null for a null auth token; otherwise never returns null, even when JSON assembly
   * fails.
   */
  protected static ApiToken generateApiToken(int snid, String zid, String userId,
          String authToken, long expires) {
    if (authToken == null) {
      return null;
    }

    String apiTokenString = null;
    switch (snid) {
      // anonymous and WithFriendsNetwork sessions use the raw auth token
      case 24:
      case 104:
        apiTokenString = authToken;
        break;
      default:
        // Other networks get a JSON token, e.g. snid 1 and user "42" give userId "1:42" with the
        // raw token under session.access_token.
        JSONObject json = new JSONObject();
        try {
          JSONObject jsonSession = new JSONObject();
          jsonSession.put("user_id", userId);
          jsonSession.put("access_token", authToken);

          json.put("appId", EconomyConfiguration.sharedConfiguration().getGameId());
          json.put("snId", snid);
          json.put("userId", snid + ":" + userId);
          json.put("session", jsonSession);

          return new ApiToken(json);
        } catch (JSONException e) {
          EconomyLog.w("UserSession",
              "Could not assemble a Bluebird API session token, an empty session token has been returned");
          // Whatever was put into json before the failure is kept, so the token may be partially
          // filled.
          return new ApiToken(json);
        }
    }
    return new ApiToken(apiTokenString);
  }

  /**
   * Bump when the field order below changes; readObject rejects any other version.
   */
  private static final int SERIALIZE_OBJECT_VERSION = 1;
  private void writeObject(ObjectOutputStream oos) throws IOException {
    try {
      // The read order in readObject must match this write order exactly.
      oos.writeInt(SERIALIZE_OBJECT_VERSION);
      oos.writeObject(mZid);
      oos.writeObject(mUserId);  
      oos.writeObject(this.authToken);
      oos.writeLong(this.expires);
      oos.writeInt(this.mSnid);
      oos.writeObject(this.apiToken);
    }
    catch (RuntimeException e) {
      // Runtime failures are rethrown as IOException so callers of the stream only handle one
      // failure type.
      throw new IOException("Unable to write ApiToken " + e.toString());
    }
  }

  private void readObject(ObjectInputStream ois)
      throws IOException {
    try {
      final int obj_version = ois.readInt();
      if (obj_version != SERIALIZE_OBJECT_VERSION) {
        throw new IOException("Unexpected object version " + obj_version);
      }
      try {
        // final fields are restored by name through reflection
        ReflectionUtils.setObjectField(this, "mZid", (String) ois.readObject());
        ReflectionUtils.setObjectField(this, "mUserId", (String) ois.readObject());
        this.authToken = (String) ois.readObject();
        this.expires = ois.readLong();
        // mSnid is final, so it can only be restored through reflection; renaming the field breaks
        // deserialization with NoSuchFieldException.
        ReflectionUtils.setIntField(this, "mSnid", ois.readInt());
        this.apiToken = (ApiToken) ois.readObject();
        // Transient flags are not restored by the stream, so they are reset here to the
        // constructor defaults.
        this.valid = true;
        this.verified = false;
      } catch (IllegalAccessException e) {
        throw new IOException("Unable to read ApiToken " + e);
      } catch (NoSuchFieldException e) {
        throw new IOException("Unable to read ApiToken " + e);
      } catch (ClassNotFoundException e) {
        throw new IOException("Unable to read ApiToken " + e);
      }
    }
    catch (RuntimeException e) {
      throw new IOException("Unable to read ApiToken " + e.toString());
    }
  }
}
