/*
 * Wraps an API token given either as a JSON object or as a string, and serializes it by hand as a
 * version number followed by both forms as text. Each constructor sets exactly one of the two
 * forms. readObject restores them through reflection because the fields are final.
 */
package com.meldelix.sdk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiToken implements Serializable {

    private static final long serialVersionUID = -6188924924796691788L;
    private final JSONObject mJsonToken;
    private final String mStringToken;
    /**
     * Transient and reset in readObject, so it is null after deserialization; getToken prefers it
     * whenever it is non-null.
     */
    private transient String mDapiToken;

    private static final int SERIALIZE_VERSION_1 = 1;

    public ApiToken(JSONObject token) {
        if (token == null) {
            throw new NullPointerException("token == null");
        }
        mJsonToken = token;
        mStringToken = null;
        mDapiToken = null;
    }

    public ApiToken(String token) {
        if (token == null) {
            throw new NullPointerException("token == null");
        }
        mJsonToken = null;
        mStringToken = token;
        mDapiToken = null;
    }

    @Override
    public String toString() {
        // Delegates to the chosen token's own toString, so a JSON token prints as its JSON text.
        return getToken().toString();
    }

    protected String getDapiToken() {
        return mDapiToken;
    }

    protected void setDapiToken(String dapiToken) {
    }

    /**
     * Order of preference is mDapiToken, then mJsonToken, then mStringToken. Since the
     * constructors and readObject each ensure one of the last two is set, the result is never
     * null.
     */
    protected Object getToken() {
        return (mDapiToken != null ? mDapiToken : mJsonToken != null ? mJsonToken : mStringToken);
    }

    /**
     * writeObject/readObject used to control serialization of stateful properties.
     */
    private void writeObject(ObjectOutputStream os) throws IOException {
        try {
            os.writeInt(SERIALIZE_VERSION_1);
            os.writeObject(mStringToken);
            // The JSON form is written as text, so no JSONObject goes into the stream. A null is
            // written for whichever form is absent, so every stream holds two slots after the
            // version.
            os.writeObject(mJsonToken == null ? null : mJsonToken.toString());
        } catch (RuntimeException r) {
            throw new IOException("Unable to write ApiToken " + r.toString());
        }
    }

    /**
     * writeObject/readObject used to control serialization of stateful properties.
     */
    private void readObject(ObjectInputStream is) throws IOException {
        try {
            int serializeVersion = is.readInt();
            if (serializeVersion != SERIALIZE_VERSION_1) {
                throw new IOException("Unexpected object version " + serializeVersion);
            }
            try {
                // Read in the order writeObject wrote them: the string token, then the JSON text.
                String stringToken = (String) is.readObject();
                // The token fields are final, so they are assigned by name through
                // ReflectionUtils. Renaming either field makes this throw NoSuchFieldException,
                // which is rethrown as IOException.
                ReflectionUtils.setObjectField(this, "mStringToken", stringToken);
                String jsonTokenString = (String) is.readObject();
                JSONObject jsonToken = null;
                if (jsonTokenString != null) {
                    jsonToken = new JSONObject(jsonTokenString);
                }
                ReflectionUtils.setObjectField(this, "mJsonToken", jsonToken);

                mDapiToken = null;

                // The inner handlers do not catch this IllegalStateException; the outer
                // RuntimeException handler turns it into an IOException, so every failure here
                // reaches the caller as an IOException.
                if (mStringToken == null && mJsonToken == null) {
                    throw new IllegalStateException("Inavlid ApiToken, mStringToken and mJsonToken cannot both be null");
                }

            } catch (IllegalAccessException e) {
                throw new IOException("Unable to read ApiToken " + e);
            } catch (NoSuchFieldException e) {
                throw new IOException("Unable to read ApiToken " + e);
            } catch (ClassNotFoundException e) {
                throw new IOException("Unable to read ApiToken " + e);
            } catch (JSONException e) {
                throw new IOException("Unable to read ApiToken " + e);
            }
        } catch (RuntimeException r) {
            throw new IOException("Unable to read ApiToken " + r.toString());
        }
    }
}
