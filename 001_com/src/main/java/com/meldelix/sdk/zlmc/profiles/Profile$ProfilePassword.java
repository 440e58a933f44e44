package com.meldelix.sdk.zlmc.profiles;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a new password so it is serialized under the key used for password changes.
 */
public class Profile$ProfilePassword
{
    private String password;

    public Profile$ProfilePassword(String password)
    {
        this.password = password;
    }

    public JSONObject toJSONObject() throws JSONException
    {
        JSONObject retVal = new JSONObject();

        // Always sent under "newPassword". With org.json, putting a null value removes the key, so
        // a null password leaves it out.
        retVal.put("newPassword", password);

        return retVal;
    }

    /**
     * Utility method to convert the password into a map of available fields.
     *
     * @return A map representing the user password.
     */
    public Map<String, Object> toMap()
    {
        Map<String, Object> retVal = new HashMap();

        retVal.put("newPassword", password);

        return retVal;
    }

    public String getPassword()
    {
        return this.password;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean retVal = true;

        if (obj == null)
        {
            // Equal to null only when no password is set, the same convention
            // Profile$ProfileLocation uses.
            retVal = this.password == null;
        }
        else if (!(obj instanceof Profile$ProfilePassword))
        {
            retVal = false;
        }
        else
        {
            Profile$ProfilePassword pass = (Profile$ProfilePassword) obj;

            retVal = this.password == null ? pass.password == null : this.password.equals(pass.password);
        }

        return retVal;
    }

    @Override
    public String toString()
    {
        // A null password gives an empty string rather than "null".
        return this.password != null ? this.password : "";
    }

    @Override
    public int hashCode()
    {
        return this.password != null ? this.password.hashCode() : 0;
}
}
