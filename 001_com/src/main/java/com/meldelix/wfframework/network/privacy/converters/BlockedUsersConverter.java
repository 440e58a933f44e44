package com.meldelix.wfframework.network.privacy.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the account's blocked list, {"blocked_users": [id, ...]}, into user ids; a null list is empty.
 */
public class BlockedUsersConverter extends BaseJSONObjectConverter<Void, List<Long>> {

    public BlockedUsersConverter() {
        // The key names the result type, giving "java.util.List::java.lang.Long".
        super(String.format("%s::%s", List.class.getName(), Long.class.getName()), null);
    }

    @Override
    protected List<Long> parse(JSONObject root) throws JSONException {
        List<Long> blockedIds = new ArrayList<>();
        // isNull is true for a missing key or a JSON null, and both give an empty list. A
        // non-array value or a non-numeric element throws JSONException.
        if (!root.isNull("blocked_users")) {
            JSONArray users = root.getJSONArray("blocked_users");
            for (int i = 0; i < users.length(); i++) {
                blockedIds.add(users.getLong(i));
            }
        }
        return blockedIds;
    }
}
